/*
 * A contract only, with no state of its own. load both loads and starts a file, start resumes, and
 * replay restarts the loaded file. The remaining methods query or set playback position, duration
 * and volume, in units the interface leaves to implementations.
 */
package app.player;

/**
 * The background-music player of a voice room: one file at a time, mixed into what the user
 * publishes.
 */
public interface PlayerEngine {

    /**
     * Loads the file and starts playing it.
     */
    void load(String path);

    /**
     * Resumes a paused file.
     */
    void start();

    void pause();

    void stop();

    /**
     * Plays the loaded file again from the start.
     */
    void replay();

    boolean isPlaying();

    long getDuration();

    long getPosition();

    void seekTo(long position);

    int getVolume();

    void setVolume(int volume);
}
