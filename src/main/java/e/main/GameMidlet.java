/*
 * Starts the game once and stops it on destroy. startApp resets registered static state, loads the
 * game state and the music bytes, starts the connection, shows a Gui and starts its thread, opens
 * the main menu, then adds the music. destroyApp stops the canvas thread, the connection and the
 * music before clearing static state.
 */
package e.main;

import e.Static;
import game.core2.Connection;
import game.core2.GameState;
import game.core2.MidiPlayer;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import lib.DataFile;

/** The start of game.core2: loads the data, connects, adds the music and shows the main menu. */
public final class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    private boolean started;

    protected final void startApp() {
        // startApp can be called again after a pause, so the flag limits set-up to one run.
        if (started) {
            return;
        }
        started = true;
        instance = this;
        Static.reset(true);
        byte[] music;
        try {
            GameState.load();
            music = DataFile.bytes("/music.mid");
        } catch (IOException e) {
            // A failed load stops the start with an unchecked exception.
            throw new RuntimeException(e.toString());
        }
        Connection.start(this);
        Gui gui = new Gui();
        Display.getDisplay(this).setCurrent(gui);
        new Thread(gui).start();
        GameState.getInstance().setState(0, -1);
        MidiPlayer.instance.addSound(music, (byte) 1);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        Gui.canvas.running = false;
        Connection.stop();
        MidiPlayer.instance.stop();
        Static.reset(false);
    }
}
