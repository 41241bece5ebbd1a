/*
 * MIDI sound handler with a shared static instance. enqueue records each clip with a string id and
 * plays it. play replaces any current Player with a new one built from the bytes, and setVolume
 * starts, stops or re-levels the live player. The state field decides what showOptions does: 0
 * does nothing, 1 applies the choice at once, and any other value shows a menu of sound options
 * unless Settings.skipSoundMenu is set.
 */
package game.ui;

import game.Static;
import game.main.GameScreen;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer
{
    /**
     * 0 or below means muted; the VolumeControl level is volume times 20, so 5 gives 100.
     */
    private int volume;

    private Player player;

    public static SoundPlayer instance;

    private Vector queue;

    /**
     * Runs parallel to queue: ids[i] is the string form of the kind for queue[i].
     */
    private Vector ids;

    /**
     * Starts at -1, which sends showOptions down the menu path.
     */
    int state = -1;

    static
    {
        Static.regClass(91);
        cinitclone();
    }

    public final void showOptions(String title, byte key)
    {
        if(state == 0)
        {
            return;
        }
        final SoundChoice choice = new SoundChoice(this, key);
        if(state == 1)
        {
            choice.apply();
            return;
        }
        final Vector opts = new Vector();
        // When the menu is skipped, the built options list is discarded unused.
        if(Settings.skipSoundMenu)
        {
            choice.apply();
            return;
        }
        opts.addElement(new MenuItem(Text.soundOptionLabels[1], new SoundOptionAction(choice)));
        opts.addElement(new MenuItem(Text.soundOptionLabels[2], new AltSoundOptionAction(choice)));
        opts.addElement(new MenuItem(Text.soundMenuLabel, new SoundMenuAction(this)));
        opts.addElement(new MenuItem(Text.soundOptionLabels[0], new BaseSoundOptionAction(choice)));
        GameScreen.showMenu(title, opts);
    }

    /**
     * Linear search of ids that returns -1 when the name is absent; it creates an empty list first
     * if none exists.
     */
    public final int indexOf(String name)
    {
        if(ids == null)
        {
            ids = new Vector();
        }
        for(int i = 0;i < ids.size();i++)
        {
            if(((String)ids.elementAt(i)).equals(name))
            {
                return i;
            }
        }
        return -1;
    }

    public final void enqueue(byte[] data, byte kind)
    {
        if(queue == null)
        {
            queue = new Vector();
            ids = new Vector();
        }
        try
        {
            // ids and queue grow together, so positions from indexOf match positions in queue.
            ids.addElement(String.valueOf(kind));
            queue.addElement(data);
            // Plays through the static instance, which need not be this object.
            instance.play(data);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * stop() is only attempted on a started player; close() runs in every case.
     */
    public final void stop()
    {
        if(player == null)
        {
            return;
        }
        if(player.getState() == Player.STARTED)
        {
            try
            {
                player.stop();
            }
            catch(MediaException e)
            {
                e.printStackTrace();
            }
        }
        player.close();
    }

    public final void play(byte[] data)
    {
        // Any previous player is closed first, so only one player is open at a time.
        stop();
        try
        {
            final ByteArrayInputStream is = new ByteArrayInputStream(data);
            player = Manager.createPlayer(is, "audio/midi");
            player.setLoopCount(1);
            is.close();
            // When muted, the player is created but not started, so a later setVolume above 0 can
            // start it.
            if(volume <= 0)
            {
                return;
            }
            // The level is set after start; VolumeControl levels run from 0 to 100.
            player.start();
            ((VolumeControl)player.getControl("VolumeControl")).setLevel(volume * 20);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The stored volume is updated even when there is no player; a closed player is left untouched.
     */
    public final void setVolume(int value)
    {
        if(player != null)
        {
            if(player.getState() != Player.CLOSED)
            {
                try
                {
                    if(value > 0)
                    {
                        player.start();
                        ((VolumeControl)player.getControl("VolumeControl")).setLevel(value * 20);
                    }
                    else
                    {
                        player.stop();
                    }
                }
                catch(MediaException e)
                {
                    e.printStackTrace();
                }
            }
        }
        volume = value;
    }

    static Vector getQueue(SoundPlayer player)
    {
        return player.queue;
    }

    /**
     * Creates the shared instance; it runs from the static initializer after Static.regClass(91).
     */
    public static void cinitclone()
    {
        instance = new SoundPlayer();
    }

    /**
     * instance stays null until cinitclone runs again.
     */
    public static void clears()
    {
        instance = null;
    }

}
