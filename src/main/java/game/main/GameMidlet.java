package game.main;

import game.Static;
import game.core.Connection;
import game.core.Inventory;
import game.core.MidiSound;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import lib.DataFile;
import lib.Display;

/**
 * The start: each module loads its data, connects, adds its music and opens its main menu; the
 * display shows MainCanvas first.
 */
public final class GameMidlet extends MIDlet {
    public static GameMidlet instance;

    private boolean started;

    protected final void startApp() {
        if (started) {
            return;
        }
        started = true;
        instance = this;
        Static.reset(true);
        try {
            // game.core
            Inventory.load();
            Connection.start(this);
            new Thread(new MainCanvas()).start();
            Inventory.getInstance().openScreen(0, -1);
            MidiSound.instance.addTrack(DataFile.bytes("/music.mid"), (byte) 1);
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
        Display.getDisplay(this).setCurrent(MainCanvas.instance);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        // game.core
        MainCanvas.instance.running = false;
        Connection.stop();
        MidiSound.instance.stopPlayer();

        Static.reset(false);
    }
}
