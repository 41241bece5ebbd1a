/*
 * Holds one MIDI player at a time, a volume level, and the received tracks with their names,
 * behind a static instance created at class load. Playing new data closes the previous player
 * first. With volume 0 or less, the new player is created but not started. A positive volume v
 * sets the control level to v * 20, so 5 gives 100. showMenu asks how to handle a sound unless
 * state or autoSound skip the menu.
 */
package app.cache;

import app.Static;
import app.main.MainView;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MidiPlayer {

	private Player player;
	private int volume;
	private Vector tracks;
	private Vector trackNames;

	public static MidiPlayer instance;

	static {
		Static.regClass(91);
		cinitclone();
	}

	/**
	 * Stops a started player, then closes it in any state; the field still refers to the closed
	 * player afterwards.
	 */
	public final void stop() {
		if (player != null) {
			if (player.getState() == Player.STARTED) {
				try {
					player.stop();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
			player.close();
		}
	}

	public final void playMidi(byte[] midi) {
		stop();

		try {
			ByteArrayInputStream s = new ByteArrayInputStream(midi);
			player = Manager.createPlayer(s,"audio/midi");
			// A loop count of 1 plays the data once.
			player.setLoopCount(1);
			s.close();
			
			if(volume <= 0)
				return;
			
			player.start();
			
			((VolumeControl) player.getControl("VolumeControl")).setLevel(volume * 20);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * A closed player is left alone, but the volume is stored in every case and applies to the
	 * next playMidi.
	 */
	public final void setVolume(int volume) {
		if (player != null) {
			if (player.getState() != Player.CLOSED) {
				try {
					if (volume > 0) {
						player.start();
						((VolumeControl) player.getControl("VolumeControl")).setLevel(volume * 20);
					} else
						player.stop();
				} catch(MediaException e) {
					e.printStackTrace();
				}
			}
		}
		this.volume = volume;
	}



	/**
	 * Names are stored as the decimal text of the byte, so byte 7 becomes "7" for indexOfTrack.
	 * Each added track is played at once through the static instance.
	 */
	public final void addTrack(byte[] track, byte name) {
		if(tracks == null) {
			tracks = new Vector();
			trackNames = new Vector();
		}
		
		try {
			trackNames.addElement(String.valueOf(name));
			tracks.addElement(track);
			instance.playMidi(track);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the position of the first matching name, or -1, which includes the case where no
	 * track was ever added.
	 */
	public final int indexOfTrack(String name) {
		if(trackNames == null)
			trackNames = new Vector();
		
		for(int i =0; i < trackNames.size(); i++) {
			if(((String)trackNames.elementAt(i)).equals(name))
				return i;
		}
		
		return -1;
	}
	
	// 0: no prompt at all, 1: confirm without asking
	int state = -1;
	
	
	public final void showMenu(String name, byte id) {
		if(state == 0)
			return;
		
		final SoundPrompt s = new SoundPrompt(this, id);
		if(state == 1) {
			s.confirm();
			return;
		}
		
		// The menu lists sound options 1 and 2, then settings, then option 0 last.
		Vector items = new Vector();
		
		// With autoSound the prompt is confirmed without showing the menu.
		if(Config.autoSound){
			s.confirm();
			return;
		} else {
			items.addElement(new MenuItem(Texts.soundOptions[1],new SecondSoundOption(s)));
			items.addElement(new MenuItem(Texts.soundOptions[2],new ThirdSoundOption(s)));
			items.addElement(new MenuItem(Texts.settingsLabel,new PlayerSettingsAction(this)));
			items.addElement(new MenuItem(Texts.soundOptions[0],new FirstSoundOption(s)));
			MainView.showMenu(name, items);
		}
	}

	static Vector getTracks(MidiPlayer player) {
		return player.tracks;
	}

	public static void cinitclone() {
		instance = new MidiPlayer();
	}

	public static void clears() {
		instance = null;
	}
}
