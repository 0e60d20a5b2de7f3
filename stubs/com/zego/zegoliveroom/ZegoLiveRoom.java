// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoliveroom.ZegoLiveRoom (not served): the audio
// engine is a device that is not here. It accepts init, login and logout of a room, publishing,
// playing, muting and the audio settings, and calls back on the main thread as the SDK reports
// success (code 0). A room has no other member here, so login finds no streams. Room messages
// and custom commands are not carried (their calls return false).
package com.zego.zegoliveroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.zego.zegoaudioroom.ZegoAudioPostpDelegate;
import com.zego.zegoaudioroom.ZegoAudioPrepDelegate2;
import com.zego.zegoaudioroom.callback.ZegoBigRoomMessageDelegate;
import com.zego.zegoaudioroom.callback.ZegoCustomCommandDelegate;
import com.zego.zegoaudioroom.callback.ZegoRoomMessageDelegate;
import com.zego.zegoavkit2.ZegoStreamExtraPlayInfo;
import com.zego.zegoliveroom.callback.IZegoAVEngineCallback;
import com.zego.zegoliveroom.callback.IZegoAudioPrepCallback;
import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;
import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback;
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherExCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoExtPrepSet;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ZegoLiveRoom {
    private static final String TAG = "ZegoLiveRoom";
    private static final int MAX_PLAY_CHANNEL_COUNT = 12;
    /** The engine inited last; the sound level monitor reads its streams. */
    private static ZegoLiveRoom active;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean inited;
    private String roomId;
    private String publishStreamId;
    private final Set<String> playing = new LinkedHashSet<>();
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePlayerCallback playerCallback;

    public static void setConfig(String config) {
    }

    public static boolean setUser(String userId, String userName) {
        return userId != null && !userId.isEmpty();
    }

    public static void setTestEnv(boolean useTestEnv) {
    }

    public static void setVerbose(boolean verbose) {
    }

    public static void setAudioDeviceMode(int mode) {
    }

    public static boolean setAudioDevice(int audioEngineType, String deviceId) {
        return true;
    }

    public static void enableAudioPrep2(boolean enable, ZegoExtPrepSet set) {
    }

    public static int getMaxPlayChannelCount() {
        return MAX_PLAY_CHANNEL_COUNT;
    }

    /**
     * Sends nothing in this stub, unlike the SDK, which uploads its log files.
     */
    public static void uploadLog() {
    }

    /**
     * A fixed text in this stub, unlike the SDK, which gives its own version.
     */
    public static String version() {
        return "stand-in";
    }

    public static String version2() {
        return "stand-in";
    }

    public static void _logPrint(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    /** Streams the engine inited last is playing (for the sound level monitor). */
    public static synchronized List<String> playingStreams() {
        return active == null ? new ArrayList<String>() : new ArrayList<>(active.playing);
    }

    /** The stream the engine inited last is publishing, or null (for the sound level monitor). */
    public static synchronized String publishingStream() {
        return active == null ? null : active.publishStreamId;
    }

    /**
     * Uses none of its arguments in this stub, unlike the SDK, which starts its engine for that
     * app id and sign key; here it only marks the engine ready and makes it the one the sound
     * level monitor reads.
     */
    public boolean initSDK(long appId, byte[] signKey, Context context) {
        synchronized (ZegoLiveRoom.class) {
            inited = true;
            active = this;
        }
        return true;
    }

    public boolean unInitSDK() {
        synchronized (ZegoLiveRoom.class) {
            logoutRoom();
            inited = false;
            publisherCallback = null;
            playerCallback = null;
            if (active == this) {
                active = null;
            }
        }
        return true;
    }

    /**
     * The callback is dropped in this stub, so no kick-out, disconnect, stream or user update ever
     * arrives; the SDK keeps it and reports room events through it.
     */
    public void setZegoRoomCallback(IZegoRoomCallback callback) {
    }

    /**
     * Dropped in this stub, so no live event reaches the app.
     */
    public void setZegoLiveEventCallback(IZegoLiveEventCallback callback) {
    }

    public void setZegoDeviceEventCallback(IZegoDeviceEventCallback callback) {
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoLivePublisherExCallback(IZegoLivePublisherExCallback callback) {
    }

    public void setZegoAudioRecordCallback(IZegoAudioRecordCallback2 callback) {
    }

    public void setZegoAudioPrepCallback(IZegoAudioPrepCallback callback) {
    }

    public void setZegoAVEngineCallback(IZegoAVEngineCallback callback) {
    }

    /**
     * Dropped in this stub; the SDK delivers room messages and commands from other members through
     * it.
     */
    public void setZegoIMCallback(IZegoIMCallback callback) {
    }

    public void setZegoAudioPrepCallback2(ZegoAudioPrepDelegate2 callback) {
    }

    public void setAudioPrepCallback(ZegoAudioPrepDelegate2 callback, ZegoExtPrepSet set) {
    }

    public void setAudioPostpCallback(ZegoAudioPostpDelegate callback, ZegoExtPrepSet set) {
    }

    public boolean loginRoom(String roomId, int role, final IZegoLoginCompletionCallback callback) {
        if (!inited) {
            return false;
        }
        synchronized (ZegoLiveRoom.class) {
            this.roomId = roomId;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoginCompletion(0, new ZegoStreamInfo[0]);
            }
        });
        return true;
    }

    public boolean logoutRoom() {
        synchronized (ZegoLiveRoom.class) {
            roomId = null;
            publishStreamId = null;
            playing.clear();
        }
        return true;
    }

    public boolean startPublishing(final String streamId, String title, int flag) {
        if (roomId == null) {
            return false;
        }
        synchronized (ZegoLiveRoom.class) {
            publishStreamId = streamId;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (publisherCallback != null) {
                    publisherCallback.onPublishStateUpdate(0, streamId, new HashMap<String, Object>());
                }
            }
        });
        return true;
    }

    public boolean stopPublishing() {
        synchronized (ZegoLiveRoom.class) {
            publishStreamId = null;
        }
        return true;
    }

    public boolean startPlayingStream(String streamId, View view) {
        return startPlayingStream(streamId, view, null);
    }

    /**
     * The view and extra info are ignored in this stub; the SDK renders the stream's video into
     * the view.
     */
    public boolean startPlayingStream(final String streamId, View view, ZegoStreamExtraPlayInfo info) {
        if (roomId == null) {
            return false;
        }
        synchronized (ZegoLiveRoom.class) {
            playing.add(streamId);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playerCallback != null) {
                    playerCallback.onPlayStateUpdate(0, streamId);
                }
            }
        });
        return true;
    }

    public boolean stopPlayingStream(String streamId) {
        synchronized (ZegoLiveRoom.class) {
            playing.remove(streamId);
        }
        return true;
    }

    /** Sets the volume of one played stream; false when the engine is not playing it. */
    public boolean setPlayVolume(int volume, String streamId) {
        // The volume itself is dropped in this stub; the SDK applies it to that stream.
        synchronized (ZegoLiveRoom.class) {
            return playing.contains(streamId);
        }
    }

    public void setPlayVolume(int volume) {
    }

    public boolean sendRoomMessage(int category, int type, String content, ZegoRoomMessageDelegate callback) {
        return false;
    }

    public boolean sendBigRoomMessage(int category, int type, String content, ZegoBigRoomMessageDelegate callback) {
        return false;
    }

    public boolean sendCustomCommand(ZegoUser[] users, String content, ZegoCustomCommandDelegate callback) {
        return false;
    }

    public boolean updateStreamExtraInfo(String extraInfo) {
        return publishStreamId != null;
    }

    /**
     * Always 0 in this stub, since nothing is captured; the SDK returns the live level of the
     * microphone.
     */
    public float getCaptureSoundLevel() {
        return 0f;
    }

    public float getSoundLevelOfStream(String streamId) {
        return 0f;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableMicDevice(boolean enable) {
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        return true;
    }

    public boolean setBuiltInSpeakerOn(boolean on) {
        return true;
    }

    public boolean enableLoopback(boolean enable) {
        return true;
    }

    public boolean enableCamera(boolean enable) {
        return true;
    }

    public boolean enableNoiseSuppress(boolean enable) {
        return true;
    }

    public boolean setNoiseSuppressMode(int mode) {
        return true;
    }

    public void enableAEC(boolean enable) {
    }

    public void enableAECWhenHeadsetDetected(boolean enable) {
    }

    public void setAECMode(int mode) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableVAD(boolean enable) {
    }

    public void enableDTX(boolean enable) {
    }

    public void enableTrafficControl(int properties, boolean enable) {
    }

    public void enableAudioPostp(boolean enable, String streamId) {
    }

    public boolean enableSelectedAudioRecord(int mask, int sampleRate) {
        return true;
    }

    public boolean enableSelectedAudioRecord(ZegoAudioRecordConfig config) {
        return true;
    }

    public boolean muteAux(boolean mute) {
        return true;
    }

    public void setAuxVolume(int volume) {
    }

    public void pauseModule(int moduleType) {
    }

    public void resumeModule(int moduleType) {
    }

    public boolean setAudioBitrate(int bitrate) {
        return true;
    }

    public void setAudioChannelCount(int count) {
    }

    public boolean setAudioEqualizerGain(int bandIndex, float bandGain) {
        return true;
    }

    public void setCaptureVolume(int volume) {
    }

    public void setLoopbackVolume(int volume) {
    }

    public void setCustomToken(String token) {
    }

    public void setLatencyMode(int mode) {
    }

    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
    }
}
