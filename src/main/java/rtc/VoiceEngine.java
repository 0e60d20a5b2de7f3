/*
 * Interface the room code drives for one voice session. In VoiceEngineImpl, init sets up the
 * channel manager and the music player, so it comes first; joinChannel reports through the
 * JoinCallback. The mic, speaker and effect calls then shape the audio, and destroy ends the
 * session. PlayerEngine adds the music controls.
 */
package rtc;

import android.content.Context;
import android.os.Bundle;

import app.manager.LantaRenManager;
import app.player.PlayerEngine;

/**
 * The audio channel of one voice-room session: joining, publishing from a mic seat, hearing the
 * others, sound effects, and the room's music player.
 */
public interface VoiceEngine extends PlayerEngine {

    void init(Context context);

    /**
     * extra holds the channel "token" and the "firstTips" flag of the join reply.
     */
    void joinChannel(int roomId, int roomType, Bundle extra, LantaRenManager.JoinCallback callback);

    /**
     * Publishes from the given seat.
     */
    void setMicIndex(int micId);

    /**
     * Switches the outgoing voice on or off without ending the publish; stopPublishing ends it.
     */
    void setPublishing(boolean publishing);

    void setMicMuted(boolean muted);

    void stopPublishing();

    /**
     * Silences the room for the user (and resumes it).
     */
    void pauseAudio();

    void resumeAudio();

    /**
     * Ear return: the user hears their own voice.
     */
    void setSoundEnabled(boolean enabled);

    void setVoiceChangeMode(int mode);

    void setReverbMode(int mode);

    void muteUser(int userId);

    void unmuteUser(int userId);

    /**
     * Ends the session; VoiceEngineImpl ignores repeated calls.
     */
    void destroy();
}
