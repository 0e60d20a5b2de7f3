/*
 * Adapts VoiceEngine onto CylaRaManager for the voice channel and onto SoundPlayer for music, and
 * listens to events from both. Calls flow one way into the manager and player. Events flow back
 * out: errors and speaking levels go to LantaRenManager, while login success and the end of a
 * track are posted on EventBus. init must run before the other methods, since it initialises the
 * manager and creates the player.
 */
package rtc;

import android.content.Context;
import android.os.Bundle;

import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.login.bean.User;

import org.greenrobot.eventbus.EventBus;

import app.cylara.CylaRaManager;
import app.cylara.SoundPlayer;
import app.event.BoolEvent;
import app.manager.LantaRenManager;
import app.session2.UserSession;

import cylara.CylaRaReporter;

import voiceevent.JoinRoomEvent;

/**
 * VoiceEngine over the Zego audio room (app.cylara.CylaRaManager) and a Zego media player for the
 * room's music. Entry is finished by LantaRenManager once the channel login succeeds
 * (JoinRoomEvent); speaking levels go to the seat of the speaking user.
 */
public class VoiceEngineImpl implements VoiceEngine, CylaRaManager.AudioEventListener, SoundPlayer.PlaybackCallback {
    /**
     * The engine starts with app id 0 and an empty sign key; the channel login is authorised by
     * the token of the join reply.
     */
    private static final long ZEGO_APP_ID = 0L;
    private static final byte[] ZEGO_SIGN_KEY = new byte[0];

    /**
     * Used only to build the JoinRoomEvent after a successful login.
     */
    private final RoomInfo roomInfo;
    private final CylaRaManager manager = new CylaRaManager();
    /**
     * Created only by init; isPlaying and destroy allow it to be null, but the other music methods
     * expect init to have run.
     */
    private SoundPlayer player;
    /**
     * Set by the first destroy so later calls return at once.
     */
    private boolean destroyed;

    public VoiceEngineImpl(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public void init(Context context) {
        User user = UserSession.getInstance().getUser();
        // The numeric user id is passed as a string; setSpeaking later parses such ids back to
        // ints.
        manager.init(context, ZEGO_APP_ID, ZEGO_SIGN_KEY, String.valueOf(user.userId), user.nickName);
        manager.setCallback2(this);
        player = new SoundPlayer(this);
    }

    @Override
    public void joinChannel(int roomId, int roomType, Bundle extra, final LantaRenManager.JoinCallback callback) {
        // Read up front into a final local for the callback to capture; Bundle returns false when
        // the key is absent.
        final boolean firstTips = extra.getBoolean("firstTips");
        manager.loginRoom(roomId, extra.getString("token"), new CylaRaManager.LoginCallback() {
            @Override
            public void onSuccess() {
                // Success does not call the callback here; JoinRoomEvent carries the callback and
                // firstTips on to its subscriber.
                EventBus.getDefault().post(new JoinRoomEvent(roomInfo, LantaRenManager.ORGAN_TYPE_VOICE, callback, firstTips));
            }

            @Override
            public void onFailure(int code) {
                CylaRaReporter.getInstance().logZegoError("loginRoom(" + roomId + "):" + code);
                // Failure goes straight to the caller, with the login code and null as the second
                // argument.
                callback.onError(code, null);
            }
        });
    }

    @Override
    public void setMicIndex(int micId) {
        manager.switchMic(micId);
    }

    @Override
    public void setPublishing(boolean publishing) {
        // Publishing maps onto the mic mute switch rather than on starting a stream; setMicMuted
        // drives the same switch with the opposite sense.
        if (publishing) {
            manager.unmuteMic();
        } else {
            manager.muteMic();
        }
    }

    @Override
    public void setMicMuted(boolean muted) {
        if (muted) {
            manager.muteMic();
        } else {
            manager.unmuteMic();
        }
    }

    @Override
    public void stopPublishing() {
        manager.endPublish();
    }

    @Override
    public void pauseAudio() {
        manager.muteSpeaker();
    }

    @Override
    public void resumeAudio() {
        manager.unmuteSpeaker();
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        manager.enableLoopback(enabled);
    }

    /**
     * The room's sound panel hands its reverb choice to LantaRenManager.setVoiceChangeMode and its
     * voice choice to setReverbMode (the manager keeps them under those names), so each goes on to
     * the matching Zego setting here.
     */
    @Override
    public void setVoiceChangeMode(int mode) {
        manager.setReverbMode(mode);
    }

    @Override
    public void setReverbMode(int mode) {
        manager.setVoiceChangerMode(mode);
    }

    @Override
    public void muteUser(int userId) {
        // The manager identifies users by string, so the int id is converted here and in
        // unmuteUser.
        manager.muteUser(String.valueOf(userId));
    }

    @Override
    public void unmuteUser(int userId) {
        manager.unmuteUser(String.valueOf(userId));
    }

    /**
     * Releases the engine once: LantaRenManager keeps the engine after a leave and destroys it
     * again when a later join fails before a new engine is made.
     */
    @Override
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        // player is still null if init never ran, hence the check.
        if (player != null) {
            player.release();
        }
        manager.logout();
    }

    @Override
    public void load(String path) {
        // Example: while A plays, load(B) has play swap the path to B; isPlaying is still true, so
        // restart starts B.
        player.play(path);
        // A loaded file only has its path swapped by play, so the new file is started here.
        if (player.isPlaying()) {
            player.restart();
        }
    }

    @Override
    public void start() {
        player.resume();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stopAndClear();
    }

    @Override
    public void replay() {
        player.restart();
    }

    /**
     * SoundPlayer's paused flag is true while its loaded file runs and false after a pause.
     */
    @Override
    public boolean isPlaying() {
        // Worked case: a loaded, running file gives isPlaying true and isPaused true, so this
        // returns true; after pause, isPaused turns false and this returns false; before init,
        // player is null and this returns false.
        return player != null && player.isPlaying() && player.isPaused();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public long getPosition() {
        return player.getPosition();
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    @Override
    public int getVolume() {
        return player.getVolume();
    }

    /**
     * The room's one volume setting: both the music slider and the ear-return slider set it.
     */
    @Override
    public void setVolume(int volume) {
        // Example: setVolume(60) sets the music volume and the ear-return volume both to 60;
        // getVolume reads back only the player's value.
        player.setVolume(volume);
        manager.setLoopbackVolume(volume);
    }

    @Override
    public void onError(int error) {
        CylaRaReporter.getInstance().logZegoError("error:" + error);
        // Only a publish failure is treated as a mic problem; every other code goes to
        // notifyRoomError, and each is logged first.
        if (error == CylaRaManager.ERROR_PUBLISH_FAILURE) {
            LantaRenManager.getInstance().notifyMicError();
        } else {
            LantaRenManager.getInstance().notifyRoomError();
        }
    }

    /**
     * userId is the user part of a Zego stream id; a user on no seat has nothing to light up.
     */
    @Override
    public void setSpeaking(String userId, boolean isSpeaking) {
        int micId;
        try {
            // Example: userId "1024" on seat 3 turns seat 3's speaking state on or off; a
            // non-numeric id returns early, and a micId of 0 means no seat.
            micId = LantaRenManager.getInstance().findMicIdByUser(Integer.parseInt(userId));
        } catch (NumberFormatException e) {
            return;
        }
        if (micId != 0) {
            LantaRenManager.getInstance().onPlaying(micId, isSpeaking);
        }
    }

    /**
     * The music goes through the media player, so the aux input stays silent.
     */
    @Override
    public int fillAuxBuffer(byte[] output) {
        return 0;
    }

    @Override
    public void onProgress(long duration) {
    }

    /**
     * The music player reached the end of the file (or could not play it): the playlist moves on.
     */
    @Override
    public void onPlayFinished() {
        // BoolEvent(true) is the only end-of-track signal and carries no track details.
        EventBus.getDefault().post(new BoolEvent(true));
    }
}
