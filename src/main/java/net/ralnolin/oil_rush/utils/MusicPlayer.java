package net.ralnolin.oil_rush.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

/**
 * Plays one music track at a time from assets music/&lt;name&gt;.ogg (or .wav); asking for the
 * track already playing only changes its volume and looping.
 */
public class MusicPlayer {

    private static MusicPlayer instance;

    private String currentName;
    private Music current;

    public static MusicPlayer get() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    public void playMusic(String name, float volume, boolean looping) {
        // The same name keeps the running track and its position; a new name stops and disposes
        // the old track first.
        if (!name.equals(currentName)) {
            if (current != null) {
                current.stop();
                current.dispose();
            }
            FileHandle file = Gdx.files.internal("music/" + name + ".ogg");
            // .ogg is preferred; .wav is tried only when no .ogg exists.
            if (!file.exists()) {
                file = Gdx.files.internal("music/" + name + ".wav");
            }
            current = Gdx.audio.newMusic(file);
            currentName = name;
        }
        current.setLooping(looping);
        current.setVolume(volume);
        // Not restarted when already playing, so repeated calls do not jump back to the beginning.
        if (!current.isPlaying()) {
            current.play();
        }
    }
}
