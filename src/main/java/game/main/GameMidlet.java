/*
 * Starts and stops two independent modules, game.core and game.ui, side by side. On start, each
 * module loads its data file and opens its server connection. It then starts its canvas thread,
 * opens its main menu and queues the same music file. A single screen command is attached to both
 * canvases, and each press swaps the display to the other canvas. destroyApp stops each module's
 * canvas loop, connection and sound before resetting the shared statics.
 */
package game.main;

import game.Static;
import game.core.Connection;
import game.core.Inventory;
import game.core.MidiSound;
import game.ui.InventoryScreen;
import game.ui.SoundPlayer;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import lib.DataFile;

/**
 * The start: each module loads its data, connects, adds its music and opens its main menu; the
 * display shows MainCanvas first, and the screen command on each canvas shows the other.
 */
public final class GameMidlet extends MIDlet implements CommandListener {
    public static GameMidlet instance;

    private boolean started;

    protected final void startApp() {
        // startApp is called again when the MIDlet resumes after a pause. Without this guard, the
        // data would be reloaded and a second set of threads and connections started.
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
            // The MainCanvas constructor stores itself in MainCanvas.instance, which is read at
            // the command setup below. So the canvas must be built before those lines run; the
            // same holds for GameScreen.canvas.
            new Thread(new MainCanvas()).start();
            Inventory.getInstance().openScreen(0, -1);
            MidiSound.instance.addTrack(DataFile.bytes("/music.mid"), (byte) 1);
            // game.ui
            InventoryScreen.load();
            game.ui.Connection.start(this);
            new Thread(new GameScreen()).start();
            InventoryScreen.getInstance().showPanel(0, -1);
            SoundPlayer.instance.enqueue(DataFile.bytes("/music.mid"), (byte) 1);
        } catch (IOException e) {
            // startApp cannot declare IOException, so a missing or unreadable data or music file
            // ends start-up with an unchecked exception.
            throw new RuntimeException(e.toString());
        }
        // One Command object serves both canvases. commandAction tells them apart only by the
        // displayable passed in.
        final Command other = new Command("Chuyển", Command.SCREEN, 1);
        MainCanvas.instance.addCommand(other);
        MainCanvas.instance.setCommandListener(this);
        GameScreen.canvas.addCommand(other);
        GameScreen.canvas.setCommandListener(this);
        Display.getDisplay(this).setCurrent(MainCanvas.instance);
    }

    public final void commandAction(Command c, Displayable d) {
        // Shows whichever canvas is not the one the command came from.
        Display.getDisplay(this).setCurrent(d == MainCanvas.instance ? (Displayable) GameScreen.canvas : MainCanvas.instance);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        // game.core
        MainCanvas.instance.running = false;
        Connection.stop();
        MidiSound.instance.stopPlayer();
        // game.ui
        GameScreen.canvas.running = false;
        game.ui.Connection.stop();
        SoundPlayer.instance.stop();

        Static.reset(false);
    }
}
