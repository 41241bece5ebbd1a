package game.core2;

import e.Static;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MidiPlayer {
    private Player player;
    private int volume;
    public static MidiPlayer instance;
    private Vector sounds;
    private Vector soundIds;
    // 0: sound disabled, 1: play without asking, otherwise ask the user first
    int soundMode = -1;

    static {
        Static.regClass(91);
        cinitclone();
    }

    /**
     * Does nothing when soundMode is 0. Mode 1 plays at once; if sound was already configured, it
     * plays at the saved volume. Otherwise a four-entry menu is
     * shown, with the cancel entry last.
     */
    public final void askAndPlay(String title, byte soundId) {
        if (this.soundMode != 0) {
            SoundRequest request = new SoundRequest(this, soundId);
            if (this.soundMode == 1) {
                request.play();
                return;
            }
            Vector vector = new Vector();
            if (Config.soundConfigured) {
                request.play();
                return;
            }
            vector.addElement(new MenuItem(Texts.soundOptions[1], new EnableSoundAction(request)));
            vector.addElement(new MenuItem(Texts.soundOptions[2], new DisableSoundAction(request)));
            vector.addElement(new MenuItem(Texts.soundSettingsText, new SoundSettingsAction(this)));
            vector.addElement(new MenuItem(Texts.soundOptions[0], new CancelSoundAction(request)));
            e.main.Gui.showMenu(title, vector);
        }
    }

    /**
     * Returns the position of name among the registered ids, or -1 if absent. A null id list is
     * created here so the lookup cannot fail.
     */
    public final int indexOf(String name) {
        if (this.soundIds == null) {
            this.soundIds = new Vector();
        }
        for (int i = 0; i < this.soundIds.size(); i++) {
            if (((String) this.soundIds.elementAt(i)).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Ids are stored as strings at the same index as their data, which keeps both vectors in step.
     * Any failure is printed, not thrown.
     */
    public final void addSound(byte[] data, byte id) {
        if (this.sounds == null) {
            this.sounds = new Vector();
            this.soundIds = new Vector();
        }
        try {
            this.soundIds.addElement(String.valueOf(id));
            this.sounds.addElement(data);
            // Playback goes through the shared instance, not necessarily this object.
            instance.play(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The player is closed even when it was not started, so it cannot be restarted afterwards.
     */
    public final void stop() {
        if (this.player != null) {
            if (this.player.getState() == Player.STARTED) {
                try {
                    this.player.stop();
                } catch (MediaException e) {
                    e.printStackTrace();
                }
            }
            this.player.close();
        }
    }

    /**
     * The old player is always stopped and closed first. When volume is 0 or less the player is
     * created but not started.
     */
    public final void play(byte[] data) {
        stop();
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            this.player = Manager.createPlayer(stream, "audio/midi");
            this.player.setLoopCount(1);
            stream.close();
            if (this.volume <= 0) {
                return;
            }
            this.player.start();
            ((VolumeControl) this.player.getControl("VolumeControl")).setLevel(this.volume * 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new volume is stored even when there is no player. A closed player is left alone.
     */
    public final void setVolume(int volume) {
        if (this.player != null && this.player.getState() != Player.CLOSED) {
            try {
                if (volume > 0) {
                    this.player.start();
                    ((VolumeControl) this.player.getControl("VolumeControl")).setLevel(volume * 20);
                } else {
                    this.player.stop();
                }
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
        this.volume = volume;
    }

    static Vector getSounds(MidiPlayer midiPlayer) {
        return midiPlayer.sounds;
    }

    public static void cinitclone() {
        instance = new MidiPlayer();
    }

    public static void clears() {
        instance = null;
    }
}
