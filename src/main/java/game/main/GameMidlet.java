package game.main;

import game.Static;
import game.ui.Connection;
import game.ui.InventoryScreen;
import game.ui.SoundPlayer;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import lib.DataFile;
import lib.Display;

/**
 * The start: loads the game data, connects to the server, adds the music and shows the main menu.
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
        final byte[] music;
        try {
            InventoryScreen.load();
            music = DataFile.bytes("/music.mid");
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
        Connection.start(this);
        final GameScreen screen = new GameScreen();
        Display.getDisplay(this).setCurrent(screen);
        new Thread(screen).start();
        InventoryScreen.getInstance().showPanel(0, -1);
        SoundPlayer.instance.enqueue(music, (byte) 1);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        GameScreen.canvas.running = false;
        Connection.stop();
        SoundPlayer.instance.stop();
        Static.reset(false);
    }
}
