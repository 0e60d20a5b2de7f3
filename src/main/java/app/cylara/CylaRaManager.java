/*
 * Wraps the ZegoCylaRa audio-room engine for one user. init configures the engine, attaches the
 * listener objects and registers a headset receiver. After that, loginRoom, switchMic/endPublish
 * and the mute, voice and reverb setters drive the engine, and logout tears it all down. Engine
 * callbacks flow back through the delegate fields into the shared maps and flags, then out to the
 * AudioEventListener set by setCallback2. Failed stream plays are retried as StreamPlayTask
 * runnables on the Handler created in init, so init must run before any login or retry work.
 */
package app.cylara;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.zego.zegoaudioroom.ZegoAudioAVEngineDelegate;
import com.zego.zegoaudioroom.ZegoAudioDeviceEventDelegate;
import com.zego.zegoaudioroom.ZegoAudioLiveEvent;
import com.zego.zegoaudioroom.ZegoAudioLiveEventDelegate;
import com.zego.zegoaudioroom.ZegoAudioLivePlayerDelegate;
import com.zego.zegoaudioroom.ZegoAudioLivePublisherDelegate;
import com.zego.zegoaudioroom.ZegoAudioLiveRecordDelegate;
import com.zego.zegoaudioroom.ZegoAudioPrepDelegate2;
import com.zego.zegoaudioroom.ZegoCylaRa;
import com.zego.zegoaudioroom.ZegoCylaRaDelegate;
import com.zego.zegoaudioroom.ZegoAudioStream;
import com.zego.zegoaudioroom.ZegoAuxData;
import com.zego.zegoaudioroom.ZegoLoginCylaRaCallback;
import com.zego.zegoavkit2.audioaux.ZegoAudioAux;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioReverbMode;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoAudioFrame;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CylaRaManager {
  /**
   * Codes passed to AudioEventListener.onError: login failure comes from LoginCompletionCallback
   * once re-login retries run out, and publish failure comes from onPublishStateUpdate.
   */
  public static final int ERROR_LOGIN_FAILURE = 1;
  public static final int ERROR_PUBLISH_FAILURE = 2;
  /**
   * Voice changer presets; setVoiceChangerMode maps each to a fixed parameter, and any other value
   * leaves the current setting untouched.
   */
  public static final int VOICE_ORIGINAL = 0;
  public static final int VOICE_PITCH_HIGH = 1;
  public static final int VOICE_PITCH_LOW = 2;
  public static final int VOICE_PITCH_MEDIUM = 3;
  /**
   * Reverb presets read by setReverbMode, where MODE_NONE turns reverb off.
   */
  public static final int MODE_NONE = 0;
  public static final int MODE_SOFT = 1;
  public static final int MODE_HALL = 2;
  public static final int MODE_WARM = 3;
  /**
   * Format stamped on every aux buffer from onAuxCallback, so bytes written by fillAuxBuffer are
   * declared to the engine as 44100 Hz, two-channel data.
   */
  public static final int CHANNEL_COUNT = 2;
  public static final int SAMPLE_RATE = 44100;
  /**
   * Milliseconds before a stream play is tried, used both for the first attempt and for every
   * repost.
   */
  private static final int RETRY_DELAY = 3_000;

  /**
   * Result of loginRoom; onFailure gets the engine error code, or -1 when the login request is
   * rejected at once.
   */
  public interface LoginCallback {
    void onSuccess();
    void onFailure(int code);
  }

  /**
   * fillAuxBuffer receives a buffer of exactly the length the engine asked for, and its int return
   * value is ignored by onAuxCallback.
   */
  public interface AudioEventListener {
    void onError(int error);
    void setSpeaking(String userId, boolean isSpeaking);
    int fillAuxBuffer(byte[] output);
  }

  // Retries playing a stream until the engine accepts it.
  public class StreamPlayTask implements Runnable {
    /**
     * Key for matching tasks in pendingPlays; addPendingPlay and removePendingPlay compare by this
     * id.
     */
    public String streamId;

    public StreamPlayTask(String streamId) {
      this.streamId = streamId;
    }

    public void run() {
      // Manual-play mode is switched on only around this one startPlay call and restored right
      // after, whatever the result.
      getCylaRa(CylaRaManager.this).setManualPlay(true);
      boolean playing = getCylaRa(CylaRaManager.this).startPlay(streamId);
      getCylaRa(CylaRaManager.this).setManualPlay(false);
      // On success the task leaves pendingPlays; on failure it stays listed and reposts itself, so
      // it repeats every 3 s until it plays or is cancelled by clearPendingPlays or
      // removePendingPlay.
      if (playing) {
        getPendingPlays(CylaRaManager.this).remove(this);
      } else {
        handler.postDelayed(this, RETRY_DELAY);
      }
    }
  }

  public class HeadsetReceiver extends BroadcastReceiver {
    private HeadsetReceiver() {
    }

    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
        // Profile 1 is the Bluetooth headset profile and state 0 is disconnected, so losing the
        // Bluetooth headset sets the flag true and any other state sets it false.
        if (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(1) == 0) {
          CylaRaManager.writeHeadsetConnected(CylaRaManager.this, true);
        } else {
          CylaRaManager.writeHeadsetConnected(CylaRaManager.this, false);
        }
      } else if ("android.intent.action.HEADSET_PLUG".equals(action) &&
          intent.hasExtra("state")) {
        // Wired plug state 0 means unplugged and sets the flag true, state 1 means plugged and
        // sets it false, and other values leave it unchanged.
        if (intent.getIntExtra("state", 0) == 0) {
          CylaRaManager.writeHeadsetConnected(CylaRaManager.this, true);
        } else if (intent.getIntExtra("state", 0) == 1) {
          CylaRaManager.writeHeadsetConnected(CylaRaManager.this, false);
        }
      }
      // The engine is null after logout, so routing is applied only while it exists; the flag is
      // still updated so startPublishing can use it later.
      if (CylaRaManager.getCylaRa(CylaRaManager.this) != null) {
        CylaRaManager.getCylaRa(CylaRaManager.this).setBuiltinSpeakerOn(
                CylaRaManager.readHeadsetConnected(CylaRaManager.this));
      }
    }
  }

  private Context context;
  public Handler handler;
  /**
   * -1 means no mic is held; switchMic sets it, while stopPublishing, a publish failure or a final
   * re-login failure reset it.
   */
  private int micId = -1;
  private long appId;
  private byte[] signKey;
  private String userId;
  private String userName;
  /**
   * Room number stored by loginRoom and sent to the engine as its decimal string.
   */
  private int roomId;
  /**
   * Set only on successful login and cleared by logout or by a re-login that runs out of retries;
   * RetryLoginTask tries to log in again only while it is true.
   */
  private boolean loggedIn;
  /**
   * Not cleared by a disconnect, so LoginCompletionCallback can tell after re-login that
   * publishing should be restarted.
   */
  private boolean publishing;
  // True when no headset is connected, i.e. the built-in speaker should be used.
  private boolean headsetConnected;
  public HeadsetReceiver headsetReceiver;
  private ZegoCylaRa cylaRa;
  private ZegoAudioAux audioAux;
  /**
   * User id to stream id, kept current by RoomEventHandler.onStreamUpdate and used to address
   * per-user play volume.
   */
  private Map<String, String> streamIds = new HashMap<>();
  /**
   * User id to the stream id stored when muteUser succeeded; a non-empty value marks the user as
   * muted.
   */
  private Map<String, String> mutedUserStreams = new HashMap<>();
  private CylaRaManager.AudioEventListener callback;
  /**
   * Play retries that have not yet succeeded, at most one per stream id, each posted on handler.
   */
  private List<CylaRaManager.StreamPlayTask> pendingPlays = new ArrayList<>();

  /**
   * The engine is created before delegates are attached to it, and the no-argument Handler binds
   * to the calling thread's Looper, so every play retry and re-login runs on that thread.
   */
  public void init(Context context, long appId, byte[] signKey, String userId, String userName) {
    this.appId = appId;
    this.signKey = signKey;
    this.userId = userId;
    this.userName = userName;
    this.context = context;
    this.handler = new Handler();
    initCylaRa();
    setupDelegates();
    registerHeadsetReceiver();
  }

  /**
   * Clears leftover play retries and restores play volume, mic, speaker and aux, so a new session
   * starts without earlier mutes. The boolean only says whether the engine accepted the request;
   * the real outcome arrives in callback.
   */
  private boolean loginWithToken(String token, ZegoLoginCylaRaCallback callback) {
    clearPendingPlays();
    cylaRa.setPlayVolume(100);
    cylaRa.setUserStateUpdate(true);
    audioAux.enableAux(false);
    cylaRa.enableMic(true);
    cylaRa.enableSpeaker(true);
    cylaRa.setCustomToken(token);
    return cylaRa.loginRoom(roomId + "", callback);
  }

  /**
   * Skips a stream that already has a task, so repeated play failures for one stream never stack
   * several timers; the first attempt runs after RETRY_DELAY, not immediately.
   */
  private void addPendingPlay(String streamId) {
    for (CylaRaManager.StreamPlayTask task : pendingPlays) {
      if (task.streamId.equals(streamId)) return;
    }
    CylaRaManager.StreamPlayTask task = new CylaRaManager.StreamPlayTask(streamId);
    pendingPlays.add(task);
    handler.postDelayed(task, RETRY_DELAY);
  }

  /**
   * Registered on the init context; logout unregisters it from that same context.
   */
  private void registerHeadsetReceiver() {
    headsetReceiver = new HeadsetReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.intent.action.HEADSET_PLUG");
    filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
    context.registerReceiver(headsetReceiver, filter);
  }

  private void setupDelegates() {
    cylaRa.setCylaRaDelegate(roomDelegate);
    cylaRa.setAudioPublisherDelegate(publisherDelegate);
    cylaRa.setAudioPlayerDelegate(playerDelegate);
    cylaRa.setAudioLiveEventDelegate(liveEventDelegate);
    cylaRa.setAudioRecordDelegate(recordDelegate);
    cylaRa.setAudioDeviceEventDelegate(deviceEventDelegate);
    cylaRa.setAudioPrepDelegate2(audioPrepDelegate);
    cylaRa.setAudioAVEngineDelegate(avEngineDelegate);
    // The sound level monitor is process-wide through getInstance, and its cycle is set to 500
    // before start.
    ZegoSoundLevelMonitor.getInstance().setCycle(500);
    ZegoSoundLevelMonitor.getInstance().setCallback(soundLevelCallback);
    ZegoSoundLevelMonitor.getInstance().start();
  }

  /**
   * Capture volume, noise suppression and echo cancellation are reapplied on every publish, and
   * output routing follows the current headset flag. publishing records only whether startPublish
   * was accepted; a later failure arrives through onPublishStateUpdate.
   */
  private void startPublishing() {
    cylaRa.setCaptureVolume(100);
    cylaRa.enableNoiseSuppress(true);
    cylaRa.enableAEC(true);
    cylaRa.setBuiltinSpeakerOn(this.headsetConnected);
    this.publishing = cylaRa.startPublish();
  }

  /**
   * Clearing the flag here means a later re-login does not restart publishing.
   */
  private void stopPublishing() {
    cylaRa.stopPublish();
    this.publishing = false;
    this.micId = -1;
  }

  /**
   * Room-level events go to RoomEventHandler, which works on this manager's stream map and
   * handler.
   */
  private ZegoCylaRaDelegate roomDelegate = new RoomEventHandler(this);
  private ZegoAudioLivePublisherDelegate publisherDelegate =
          new ZegoAudioLivePublisherDelegate() {
            public void onPublishStateUpdate(
                    int stateCode, String streamID, HashMap<String, Object> streamInfo) {
              // Any non-zero state counts as a failed publish: mic id and flag are reset so a
              // re-login won't restart it, then the listener gets ERROR_PUBLISH_FAILURE.
              if (stateCode != 0) {
                CylaRaManager.writeMicId(CylaRaManager.this, -1);
                CylaRaManager.writePublishing(CylaRaManager.this, false);
                if (CylaRaManager.getCallback(CylaRaManager.this) != null) {
                  CylaRaManager.getCallback(CylaRaManager.this)
                          .onError(ERROR_PUBLISH_FAILURE);
                }
              }
            }

            public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality quality) {
            }

            public ZegoAuxData onAuxCallback(int dataLen) {
              // Non-positive lengths yield null and allocate nothing.
              if (dataLen <= 0) {
                return null;
              }
              // A new zeroed buffer of exactly dataLen bytes is made on each call; without a
              // listener the engine receives that all-zero buffer.
              ZegoAuxData auxData = new ZegoAuxData();
              auxData.dataBuf = new byte[dataLen];
              auxData.sampleRate = SAMPLE_RATE;
              auxData.channelCount = CHANNEL_COUNT;
              if (CylaRaManager.getCallback(CylaRaManager.this) != null) {
                CylaRaManager.getCallback(CylaRaManager.this).fillAuxBuffer(auxData.dataBuf);
              }
              return auxData;
            }
          };
  private ZegoAudioLivePlayerDelegate playerDelegate =
          new ZegoAudioLivePlayerDelegate() {
            public void onPlayStateUpdate(int stateCode, ZegoAudioStream allAudioStream) {
              // A non-zero state means the stream failed to play; it is queued for a retry, which
              // addPendingPlay keeps to one per stream.
              if (stateCode != 0) {
                CylaRaManager.enqueuePlay(
                        CylaRaManager.this, allAudioStream.getStreamId());
              }
            }

            public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality quality) {
            }
          };
  private ZegoAudioLiveEventDelegate liveEventDelegate = new ZegoAudioLiveEventDelegate() {
    @Override
    public void onAudioLiveEvent(ZegoAudioLiveEvent event, HashMap<String, String> info) {
    }
  };
  // The user id is the second dash-separated part of a stream id.
  private IZegoSoundLevelCallback soundLevelCallback = new IZegoSoundLevelCallback() {
    public void onSoundLevelUpdate(ZegoSoundLevelInfo[] allSoundLevelInfo) {
      // Entries without a stream id or without a dash are skipped. For a stream id "s-u7-x",
      // parts[1] is "u7", and that user is reported as speaking when the level exceeds 3.0.
      for (ZegoSoundLevelInfo soundLevelInfo : allSoundLevelInfo) {
        if (soundLevelInfo != null && soundLevelInfo.streamID != null &&
                !soundLevelInfo.streamID.isEmpty()) {
          String[] parts = soundLevelInfo.streamID.split("-");
          if (parts.length < 2) {
            continue;
          }
          String userId = parts[1];
          // Muted users receive no setSpeaking call at all.
          if (!CylaRaManager.this.isUserMuted(userId)) {
            CylaRaManager.getCallback(CylaRaManager.this)
                    .setSpeaking(userId, soundLevelInfo.soundLevel > 3.0F);
          }
        }
      }
    }

    // The local capture level uses the same id parsing and 3.0 threshold but has no mute check.
    public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo soundLevelInfo) {
      if (soundLevelInfo != null && soundLevelInfo.streamID != null &&
              !soundLevelInfo.streamID.isEmpty()) {
        String[] streamIds = soundLevelInfo.streamID.split("-");
        if (streamIds.length < 2) {
          return;
        }
        CylaRaManager.getCallback(CylaRaManager.this)
                .setSpeaking(streamIds[1], soundLevelInfo.soundLevel > 3.0F);
      }
    }
  };
  private ZegoAudioLiveRecordDelegate recordDelegate = new ZegoAudioLiveRecordDelegate() {
    public void onAudioRecord(byte[] buf, int len, int sampleRate, int channels, int bitDepth) {
    }
  };
  private ZegoAudioDeviceEventDelegate deviceEventDelegate =
          new ZegoAudioDeviceEventDelegate() {
            public void onAudioDevice(String deviceName, int deviceType) {
            }
          };
  private ZegoAudioPrepDelegate2 audioPrepDelegate = new ZegoAudioPrepDelegate2() {
    // Captured frames pass through unchanged.
    public ZegoAudioFrame onAudioPrep(ZegoAudioFrame audioFrame) {
      return audioFrame;
    }
  };
  private ZegoAudioAVEngineDelegate avEngineDelegate = new ZegoAudioAVEngineDelegate() {
    @Override
    public void onAVEngineStart() {
    }

    @Override
    public void onAVEngineStop() {
    }
  };

  /**
   * Process-wide settings are made through static calls before the engine instance exists, and
   * both setConfig strings are applied before initWithAppId.
   */
  private void initCylaRa() {
    ZegoCylaRa.setUser(this.userId, this.userName);
    // USE_TEST_ENV is a boxed Boolean and is unboxed here.
    ZegoCylaRa.setUseTestEnv(BuildConfig.USE_TEST_ENV);
    ZegoCylaRa.setVerbose(false);
    ZegoCylaRa.setAudioDeviceMode(1);
    cylaRa = new ZegoCylaRa();
    cylaRa.setManualPublish(true);
    ZegoLiveRoom.setConfig("audio_device_detect_headset=true");
    ZegoLiveRoom.setConfig("max_channels=20");
    cylaRa.initWithAppId(appId, signKey, context);
    cylaRa.setLatencyMode(4);
    audioAux = new ZegoAudioAux();
  }

  public boolean isUserMuted(String userId) {
    // A user with no stored entry, or a null or empty one, counts as unmuted. For example,
    // muteUser on a user absent from streamIds stores null, so isUserMuted still returns false.
    return !TextUtils.isEmpty(mutedUserStreams.get(userId));
  }

  public void loginRoom(
          int roomId, String token, @NonNull final CylaRaManager.LoginCallback callback) {
    // Stored before the attempt, so getRoomId reports it even if login fails.
    this.roomId = roomId;
    ZegoLoginCylaRaCallback loginCallback = new ZegoLoginCylaRaCallback() {
      public void onLoginCompletion(int error) {
        // Error 0 is success; only then is loggedIn set, which also enables automatic re-login
        // after a disconnect.
        if (error == 0) {
          CylaRaManager.writeLoggedIn(CylaRaManager.this, true);
          callback.onSuccess();
        } else {
          callback.onFailure(error);
        }
      }
    };
    // A false return means the request was not issued and no completion will follow, so failure is
    // reported here with -1.
    if (!loginWithToken(token, loginCallback)) {
      callback.onFailure(-1);
    }
  }

  /**
   * Logout also releases the engine and unregisters the headset receiver. Once it has run, calls
   * that use cylaRa need a fresh init.
   */
  public void logout() {
    // cylaRa is nulled below, so a second logout returns here.
    if (cylaRa == null) {
      return;
    }
    audioAux.enableAux(false);
    cylaRa.logoutRoom();
    loggedIn = false;
    publishing = false;
    clearPendingPlays();
    streamIds.clear();
    mutedUserStreams.clear();
    cylaRa.unInit();
    cylaRa = null;
    // The context is cleared after unregistering, so the receiver is unregistered at most once.
    if (context != null) {
      context.unregisterReceiver(headsetReceiver);
      this.context = null;
    }
    roomId = 0;
    micId = -1;
    if (pendingPlays.size() > 0) {
      for (CylaRaManager.StreamPlayTask task : pendingPlays) {
        if (handler != null) {
          handler.removeCallbacks(task);
        }
      }
    }
  }

  public void muteMic() {
    cylaRa.enableMic(false);
  }

  /**
   * Silences all incoming audio through the global play volume, apart from the per-user volumes
   * set by muteUser.
   */
  public void muteSpeaker() {
    cylaRa.setPlayVolume(0);
  }

  public void unmuteSpeaker() {
    cylaRa.setPlayVolume(100);
  }

  public void setCallback2(CylaRaManager.AudioEventListener callBack) {
    this.callback = callBack;
  }

  public void setAuxVolume(int volume) {
    audioAux.setAuxVolume(volume);
  }

  /**
   * Mode 0 passes 0.0, mode 1 passes 6.0, mode 2 passes -3.0 and mode 3 passes 4.0; the setting is
   * global through ZegoAudioProcessing, not per stream.
   */
  public void setVoiceChangerMode(int mode) {
    switch (mode) {
      case VOICE_ORIGINAL:
        ZegoAudioProcessing.setVoiceChangerParam(0.0F);
        break;
      case VOICE_PITCH_HIGH:
        ZegoAudioProcessing.setVoiceChangerParam(6.0F);
        break;
      case VOICE_PITCH_LOW:
        ZegoAudioProcessing.setVoiceChangerParam(-3.0F);
        break;
      case VOICE_PITCH_MEDIUM:
        ZegoAudioProcessing.setVoiceChangerParam(4.0F);
    }
  }

  public void setLoopbackVolume(int volume) {
    cylaRa.setLoopbackVolume(volume);
  }

  public void setReverbMode(int mode) {
    switch (mode) {
      case MODE_NONE:
        // Disabling still passes a reverb mode, since enableReverb takes one either way.
        ZegoAudioProcessing.enableReverb(false, ZegoAudioReverbMode.SOFT_ROOM);
        break;
      case MODE_SOFT:
        ZegoAudioProcessing.enableReverb(true, ZegoAudioReverbMode.SOFT_ROOM);
        break;
      case MODE_HALL:
        ZegoAudioProcessing.enableReverb(true, ZegoAudioReverbMode.CONCERT_HALL);
        break;
      case MODE_WARM:
        ZegoAudioProcessing.enableReverb(true, ZegoAudioReverbMode.WARM_CLUB);
    }
  }

  public void setUser(String userId, String userName) {
    this.userId = userId;
    this.userName = userName;
    ZegoCylaRa.setUser(userId, userName);
  }

  /**
   * With no known stream, streamIds.get returns null and that null goes to the engine as the
   * stream id; the muted entry is removed only when the engine reports success.
   */
  public boolean unmuteUser(String userId) {
    boolean ok = cylaRa.setPlayVolume(100, streamIds.get(userId));
    if (ok) {
      mutedUserStreams.remove(userId);
    }
    return ok;
  }

  public boolean muteUser(String userId) {
    // The stream id is looked up at mute time and stored only if the engine accepts the change.
    boolean ok = cylaRa.setPlayVolume(0, streamIds.get(userId));
    if (ok) {
      mutedUserStreams.put(userId, streamIds.get(userId));
    }
    return ok;
  }

  public void endPublish() {
    stopPublishing();
  }

  /**
   * The mic id is recorded first, and each call publishes again through startPublishing even if
   * already publishing.
   */
  public void switchMic(int micId) {
    this.micId = micId;
    startPublishing();
  }

  public void unmuteMic() {
    cylaRa.enableMic(true);
  }

  public void enableAux(boolean enableAux) {
    audioAux.enableAux(enableAux);
  }

  public void enableLoopback(boolean enable) {
    cylaRa.enableLoopback(enable);
  }

  public void enableSpeaker(boolean enableSpeaker) {
    cylaRa.enableSpeaker(enableSpeaker);
  }

  public int getMicId() {
    return micId;
  }

  public int getRoomId() {
    return roomId;
  }

  /**
   * Each scheduled task is cancelled before the list is emptied, so no retry can run later.
   */
  private void clearPendingPlays() {
    for (CylaRaManager.StreamPlayTask task : pendingPlays) {
      handler.removeCallbacks(task);
    }
    pendingPlays.clear();
  }

  /**
   * Returning right after the removal ends the loop before the iterator can see the changed list.
   */
  private void removePendingPlay(String streamId) {
    for (CylaRaManager.StreamPlayTask task : pendingPlays) {
      if (task.streamId.equals(streamId)) {
        handler.removeCallbacks(task);
        pendingPlays.remove(task);
        return;
      }
    }
  }

  public boolean isLoggedIn() {
    return loggedIn;
  }

  public boolean isPublishing() {
    return publishing;
  }

  /**
   * Static accessors used by RoomEventHandler, the login retry classes and the inner classes; each
   * write returns the value just assigned.
   */
  public static boolean readLoggedIn(CylaRaManager instance) {
    return instance.loggedIn;
  }

  public static int writeRoomId(CylaRaManager instance, int value) {
    return instance.roomId = value;
  }

  public static boolean writeLoggedIn(CylaRaManager instance, boolean value) {
    return instance.loggedIn = value;
  }

  public static ZegoCylaRa getCylaRa(CylaRaManager instance) {
    return instance.cylaRa;
  }

  public static void removePendingStream(CylaRaManager instance, String id) {
    instance.removePendingPlay(id);
  }

  /**
   * Returns the live map, so RoomEventHandler's puts and removes change this manager's state
   * directly.
   */
  public static Map getStreamIds(CylaRaManager instance) {
    return instance.streamIds;
  }

  public static boolean readHeadsetConnected(CylaRaManager instance) {
    return instance.headsetConnected;
  }

  public static boolean writeHeadsetConnected(CylaRaManager instance, boolean value) {
    return instance.headsetConnected = value;
  }

  public static List getPendingPlays(CylaRaManager instance) {
    return instance.pendingPlays;
  }

  public static void enqueuePlay(CylaRaManager instance, String streamId) {
    instance.addPendingPlay(streamId);
  }

  public static int writeMicId(CylaRaManager instance, int value) {
    return instance.micId = value;
  }

  public static boolean readPublishing(CylaRaManager instance) {
    return instance.publishing;
  }

  public static boolean writePublishing(CylaRaManager instance, boolean value) {
    return instance.publishing = value;
  }

  public static CylaRaManager.AudioEventListener getCallback(CylaRaManager instance) {
    return instance.callback;
  }

  public static void triggerStartPublishing(CylaRaManager instance) {
    instance.startPublishing();
  }
}
