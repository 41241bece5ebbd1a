/*
 * Plays MIDI data held in memory through a single player and keeps a list of added tracks named by
 * their byte id. It can also show a menu of sound options. Each playData stops and closes the
 * previous player before creating a new one. A stored volume decides whether playback starts, with
 * the level set to volume times 20. A static instance is created when the class loads and can be
 * cleared.
 */
package game.core;

import game.Static;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MidiSound {
    private int volume;
    private Player player;
    public static MidiSound instance;
    private Vector trackData;
    private Vector trackNames;
    // 0 disables the prompt, 1 applies the choice without asking
    int state = -1;

    public final void showPrompt(String title, byte mode) {
        if (this.state != 0) {
            SoundChoice prompt = new SoundChoice(this, mode);
            if (this.state == 1) {
                prompt.apply();
                return;
            }
            Vector vector = new Vector();
            // The skip setting has the same effect as state 1: the choice is applied at once and
            // no menu is shown.
            if (Settings.skipSoundPrompt) {
                prompt.apply();
                return;
            }
            vector.addElement(new MenuItem(Texts.soundOptions[1], new SoundOptionAction(prompt)));
            vector.addElement(new MenuItem(Texts.soundOptions[2], new SoundAltOptionAction(prompt)));
            vector.addElement(new MenuItem(Texts.soundMenuLabel, new SoundMenuAction(this)));
            vector.addElement(new MenuItem(Texts.soundOptions[0], new SoundDefaultAction(prompt)));
            // Four options are listed; the third opens a sound menu on this object instead of
            // acting on the choice.
            game.main.MainCanvas.showMenu(title, vector);
        }
    }

    /**
     * Returns the position of the first equal name, or -1; the name list is created on first use,
     * so a lookup before any track is added returns -1.
     */
    public final int indexOfTrack(String name) {
        if (this.trackNames == null) {
            this.trackNames = new Vector();
        }
        for (int i = 0; i < this.trackNames.size(); i++) {
            if (((String) this.trackNames.elementAt(i)).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The name and the data are appended at the same index, so indexOfTrack results also index the
     * data list.
     */
    public final void addTrack(byte[] data, byte id) {
        if (this.trackData == null) {
            this.trackData = new Vector();
            this.trackNames = new Vector();
        }
        try {
            this.trackNames.addElement(String.valueOf(id));
            this.trackData.addElement(data);
            // Playback goes through the static instance, which need not be this object.
            instance.playData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopPlayer() {
        if (this.player != null) {
            // Only a started player is stopped, but any existing one is closed so its resources
            // are released.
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

    public final void playData(byte[] data) {
        stopPlayer();
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            this.player = Manager.createPlayer(stream, "audio/midi");
            // The stream is closed once the player exists; with a volume of 0 or less the player
            // is created but left unstarted.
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
     * A positive volume starts an open player and sets its level to volume times 20, so 3 gives
     * 60; zero or less stops it.
     */
    public final void setVolume(int volume) {
        // A closed player cannot be started, so only the stored volume changes.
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

    static Vector getTrackData(MidiSound midiSound) {
        return midiSound.trackData;
    }

    public static void cinitclone() {
        instance = new MidiSound();
    }

    public static void clears() {
        instance = null;
    }

    static {
        Static.regClass(91);
        cinitclone();
    }
}
