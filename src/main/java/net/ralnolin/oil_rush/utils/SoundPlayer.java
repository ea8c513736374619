/*
 * Lazily created singleton that loads each named sound the first time it is asked for, keeps it in
 * a cache, and plays it once or looping at the given volume.
 */
package net.ralnolin.oil_rush.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Plays the sounds of assets sounds/&lt;name&gt;.wav, each loaded once.
 */
public class SoundPlayer {

    private static SoundPlayer instance;

    /**
     * Keyed by the bare name; entries are never removed, so a sound stays loaded once played.
     */
    private final ObjectMap<String, Sound> sounds = new ObjectMap<>();

    public static SoundPlayer get() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public void playSound(String name, float volume) {
        playSound(name, volume, false);
    }

    /**
     * loop: the sound repeats until stopped instead of playing once.
     */
    public void playSound(String name, float volume, boolean loop) {
        Sound sound = sounds.get(name);
        if (sound == null) {
            // Loaded only on first use, so a missing file fails here on the first play rather than
            // at startup.
            sound = Gdx.audio.newSound(Gdx.files.internal("sounds/" + name + ".wav"));
            sounds.put(name, sound);
        }
        if (loop) {
            // Each call starts a new instance of the sound, even when the same sound is already
            // looping.
            sound.loop(volume);
        } else {
            sound.play(volume);
        }
    }
}
