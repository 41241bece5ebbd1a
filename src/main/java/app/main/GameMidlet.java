package app.main;

import app.Static;
import app.cache.Connection;
import app.cache.Game;
import app.cache.MidiPlayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.midlet.MIDlet;

import lib.Display;

/**
 * The start of the app.cache module: loads the game data, connects to the server, adds the music
 * and shows the main menu.
 */
public final class GameMidlet extends MIDlet {

	public static GameMidlet instance;

	private boolean started;

	protected final void startApp() {
		if (started)
			return;
		started = true;
		instance = this;
		Static.reset(true);
		try {
			Game.load();
		} catch (final IOException e) {
			throw new RuntimeException(e.toString());
		}
		Connection.start(this);
		final MainView view = new MainView();
		Display.getDisplay(this).setCurrent(view);
		new Thread(view).start();
		Game.getInstance().openScreen(0, -1);
		MidiPlayer.instance.addTrack(read("/music.mid"), (byte) 1);
	}

	private static byte[] read(final String name) {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			final InputStream in = GameMidlet.class.getResourceAsStream(name);
			for (int b; (b = in.read()) != -1;)
				bytes.write(b);
			in.close();
		} catch (final IOException e) {
		}
		return bytes.toByteArray();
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
