/*
 * Starts the game once per run and tears it down on destroy, setting the static state up first so
 * a restart in the same VM begins afresh.
 */
package app.main;

import app.Static;
import app.cache.Connection;
import app.cache.Game;
import app.cache.MidiPlayer;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import lib.DataFile;

/**
 * The start of the app.cache module: loads the game data, connects to the server, adds the music
 * and shows the main menu.
 */
public final class GameMidlet extends MIDlet {

	public static GameMidlet instance;

	private boolean started;

	protected final void startApp() {
		// startApp can be called again after a pause; the flag keeps the load and threads from
		// starting twice.
		if (started)
			return;
		started = true;
		instance = this;
		Static.reset(true);
		final byte[] music;
		try {
			Game.load();
			music = DataFile.bytes("/music.mid");
		} catch (final IOException e) {
			// An unreadable data file stops startup before any thread starts.
			throw new RuntimeException(e.toString());
		}
		Connection.start(this);
		final MainView view = new MainView();
		Display.getDisplay(this).setCurrent(view);
		new Thread(view).start();
		// The view must exist first, since showMenu repaints through MainView.canvas.
		Game.getInstance().openScreen(0, -1);
		MidiPlayer.instance.addTrack(music, (byte) 1);
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(final boolean unconditional) {
		MainView.canvas.running = false;
		Connection.stop();
		MidiPlayer.instance.stop();
		Static.reset(false);
	}
}
