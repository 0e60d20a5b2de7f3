/*
 * Wraps one ZegoLiveRoom engine as an audio-only room and adds its own publish and play
 * bookkeeping on top of the SDK. Static methods forward process-wide settings, and most instance
 * methods forward straight to the engine. initWithAppId registers one DelegateImpl for every SDK
 * callback. loginRoom then joins the room and, unless manual publish is set, publishes a stream
 * whose ID is built from the static user ID and the current second. Stream lists from login and
 * from onStreamUpdated flow through HandleAddedStream and HandleDeletedStream, which play streams
 * automatically unless manual play is set. DelegateImpl checks the room ID, publishStreamId and
 * playStreamSet before forwarding events to the app's delegates, so setUser, initWithAppId and the
 * manual flags should all be set before loginRoom.
 */
package com.zego.zegoaudioroom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zego.zegoaudioroom.callback.ZegoBigRoomMessageDelegate;
import com.zego.zegoaudioroom.callback.ZegoCustomCommandDelegate;
import com.zego.zegoaudioroom.callback.ZegoRoomMessageDelegate;
import com.zego.zegoavkit2.ZegoStreamExtraPlayInfo;
import com.zego.zegoavkit2.entities.ZegoStreamRelayCDNInfo;
import com.zego.zegoavkit2.error.ZegoError;
import com.zego.zegoliveroom.ZegoLiveRoom;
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
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoExtPrepSet;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * 音频直播房间
 */
public class ZegoCylaRa {

    /**
     * Created in the constructor, so forwarding calls work before initWithAppId, but SDK callbacks
     * reach this class only after initWithAppId succeeds.
     */
    private ZegoLiveRoom mZegoLiveRoom;
    /**
     * Bound to the main looper; only the login result and login-time stream updates go through it,
     * and other callbacks reach delegates on the thread the SDK calls from.
     */
    private Handler mUIHandler;

    /**
     * Each delegate field is read at the moment an event arrives; a null field makes DelegateImpl
     * drop that event silently.
     */
    private ZegoCylaRaDelegate mCylaRaDelegate;
    private ZegoAudioLiveEventDelegate mAudioLiveEventDelegate;
    private ZegoAudioDeviceEventDelegate mAudioDeviceEventDelegate;
    private ZegoAudioLivePublisherDelegate mAudioLivePublisherDelegate;
    private ZegoAudioLivePublisherExDelegate mAudioLivePublisherExDelegate;
    private ZegoAudioLivePlayerDelegate mAudioLivePlayerDelegate;
    private ZegoAudioLiveRecordDelegate mAudioLiveRecordDelegate;
    private ZegoAudioPrepareDelegate mAudioLivePrepareDelegate;
    private ZegoAudioAVEngineDelegate mAudioAVEngineDelegate;

    /**
     * Set by loginRoom and not cleared by logoutRoom; DelegateImpl compares it with
     * TextUtils.equals and ignores disconnect, kick-out and stream-list events for any other room.
     */
    private String roomId;

    /**
     * When false, loginRoom publishes on its own and startPublish/stopPublish refuse to run;
     * unInit resets only this flag, not manualPlay.
     */
    private boolean manualPublish = false;
    /**
     * When false, every stream reported by the room is played and removed automatically; when
     * true, only streams passed to startPlay are played, and stopPlay must be used to end them.
     */
    private boolean manualPlay = false;
    /**
     * Non-null from the moment _startPublish asks the SDK to publish until _stopPublish or
     * logoutRoom; publisher callbacks for any other ID are dropped, so a null value drops them
     * all.
     */
    private String publishStreamId;
    // 当前的推流状态
    private int currentPublishStateCode = -1;
    /**
     * Static, so every ZegoCylaRa in the process builds its publish stream ID from the same last
     * value passed to setUser.
     */
    private static String currentUserId;
    /**
     * Keyed by stream ID. Filled from room stream lists in auto mode and only by startPlay in
     * manual mode; player callbacks for IDs not present here are dropped.
     */
    private HashMap<String, ZegoAudioStreamEx> playStreamSet;
    /**
     * The value is always true, so only key presence matters; a key means the last play state for
     * that stream was a retryable failure.
     */
    private HashMap<String, Boolean> failedPlayStreamSet;

    //超过最大拉流数错误码
    public static int ERROR_OUT_OF_MAX_PLAY_CHANNEL_COUNT = 0x10000001;
    /**
     * Created only after initSDK succeeds and set to null by unInit; the same object is registered
     * for all ten callback interfaces.
     */
    private DelegateImpl delegateImpl;

    /**
     * Does not initialize the SDK; initWithAppId must succeed before room operations can deliver
     * callbacks.
     */
    public ZegoCylaRa() {
        mUIHandler = new Handler(Looper.getMainLooper());
        mZegoLiveRoom = new ZegoLiveRoom();
        playStreamSet = new HashMap<>();
        failedPlayStreamSet = new HashMap<>();
    }

    @Deprecated
    public static void enableAudioPrep2(boolean enable, ZegoExtPrepSet ExtEncoderSet) {
        ZegoLiveRoom.enableAudioPrep2(enable, ExtEncoderSet);
    }

    /**
     * 获取最大可拉流数量
     *
     * @return 最大可拉流数量
     */
    public static int getMaxPlayChannelCount() {
        return ZegoLiveRoom.getMaxPlayChannelCount();
    }

    /**
     * audio device mode
     *
     * @param mode audio device mode
     */
    public static void setAudioDeviceMode(int mode) {
        ZegoLiveRoom.setAudioDeviceMode(mode);
    }

    /**
     * Calls a non-public static setter on ZegoLiveRoom by reflection; any failure, such as the
     * method being absent, is printed and swallowed, so the environment is left as it was.
     */
    private static void setUseAlphaEnv(boolean useAlpha) {
        try {
            Method method = ZegoLiveRoom.class.getDeclaredMethod("setAlphaEnv", Boolean.TYPE);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            method.invoke(null, useAlpha);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设用户名
     *
     * @param userId   用户 id
     * @param userName 用户名
     * @return 成功返回 true，失败返回 false
     */
    public static boolean setUser(String userId, String userName) {
        // The ID is stored even when the SDK rejects it. Because it is static, every ZegoCylaRa
        // uses it to build publish stream IDs.
        currentUserId = userId;
        return ZegoLiveRoom.setUser(userId, userName);
    }

    /**
     * set environment test
     *
     * @param useTestEnv true test env, false online env
     */
    public static void setUseTestEnv(boolean useTestEnv) {
        ZegoLiveRoom.setTestEnv(useTestEnv);
    }

    /**
     * 启用调试信息
     *
     * @param verbose 是否打印
     */
    public static void setVerbose(boolean verbose) {
        ZegoLiveRoom.setVerbose(verbose);
    }

    /**
     * 上传日志
     */
    public static void uploadLog() {
        ZegoLiveRoom.uploadLog();
    }

    /**
     * version
     *
     * @return the sdk version string
     */
    public static String version() {
        return ZegoLiveRoom.version();
    }

    /**
     * version2
     *
     * @return the sdk version2 string
     */
    public static String version2() {
        return ZegoLiveRoom.version2();
    }

    /**
     * enable Acoustic Echo Cancellation
     *
     * @param enable true enable, false disable
     */
    public void enableAEC(boolean enable) {
        mZegoLiveRoom.enableAEC(enable);
    }

    /**
     * enable acoustic echo cancellation when detected headset is plugged in (earphones, etc.)
     *
     * @param enable true enabed，false disabled
     */
    public void enableAECWhenHeadsetDetected(boolean enable) {
        mZegoLiveRoom.enableAECWhenHeadsetDetected(enable);
    }

    /**
     * enable Automatic Gain Control
     *
     * @param enable true enable, false disable
     */
    public void enableAGC(boolean enable) {
        mZegoLiveRoom.enableAGC(enable);
    }

    public void enableAudioPostp(boolean enable, String channel) {
        mZegoLiveRoom.enableAudioPostp(enable, channel);
    }

    /**
     * enable audio traffic control
     *
     * @param enable true enable, false disable
     */
    public void enableAudioTrafficControl(boolean enable) {
        // The first argument is passed to the SDK unchanged; only the enable flag comes from the
        // caller.
        mZegoLiveRoom.enableTrafficControl(4,
                enable);
    }

    /**
     * 启用发送静音包
     *
     * @param enable true enabled,false disabled
     */
    public void enableDTX(boolean enable) {
        mZegoLiveRoom.enableDTX(enable);
    }

    /**
     * 本地耳返
     *
     * @param enable true enable, false disable
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean enableLoopback(boolean enable) {
        return mZegoLiveRoom.enableLoopback(enable);
    }

    /**
     * 开关麦克风
     *
     * @param enable true 开启，false 不开启
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean enableMic(boolean enable) {
        return mZegoLiveRoom.enableMic(enable);
    }

    /**
     * enable or disable the microphone
     *
     * @param enable enalbe or diasble
     * @return true:success， false:failure
     */
    public boolean enableMicDevice(boolean enable) {
        return mZegoLiveRoom.enableMicDevice(enable);
    }

    /**
     * enable noise suppression
     *
     * @param enable true enable，false disable
     */
    public boolean enableNoiseSuppress(boolean enable) {
        return mZegoLiveRoom.enableNoiseSuppress(enable);
    }

    /**
     * 采集选择开关
     * enable selected audio record
     *
     * @param mask param see ZegoAudioMask
     * @return true:success， failure：failure
     */
    @Deprecated
    public boolean enableSelectedAudioRecord(int mask, int flag) {
        return mZegoLiveRoom.enableSelectedAudioRecord(mask, flag);
    }

    /**
     * 开关扬声器
     *
     * @param enable true 开启，false 不开启
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean enableSpeaker(boolean enable) {
        return mZegoLiveRoom.enableSpeaker(enable);
    }

    /**
     * enable voice activity detection
     *
     * @param enable true enalbe，false disable
     */
    public void enableVAD(boolean enable) {
        mZegoLiveRoom.enableVAD(enable);
    }

    /**
     * 获取采集的声音大小
     *
     * @return soundLevel
     */
    public float getCaptureSoundLevel() {
        return mZegoLiveRoom.getCaptureSoundLevel();
    }

    /**
     * 获取 ZegoLiveRoom 对象，用于调用SDK的其它方法
     *
     * @return ZegoLiveRoom 对象
     */
    public ZegoLiveRoom getLiveRoomInstance() {
        return mZegoLiveRoom;
    }

    /**
     * 获取拉取流的大小
     *
     * @param streamId 流 id
     * @return soundLevel
     */
    public float getSoundLevelOfStream(String streamId) {
        return mZegoLiveRoom.getSoundLevelOfStream(streamId);
    }

    /**
     * 初始化 SDK，成功后注册各类回调
     *
     * @param applicationId 开发者的 AppID
     * @param signKey       开发者的 SignKey
     * @param context       当前上下文
     * @return 成功或失败
     */
    public boolean initWithAppId(long applicationId, byte[] signKey, Context context) {
        // Callbacks are registered only when initSDK returns true; on failure nothing is wired and
        // the method returns false without touching delegateImpl.
        if (mZegoLiveRoom.initSDK(applicationId, signKey, context)) {
            delegateImpl = new DelegateImpl();
            mZegoLiveRoom.setZegoRoomCallback(delegateImpl);
            mZegoLiveRoom.setZegoLiveEventCallback(delegateImpl);
            mZegoLiveRoom.setZegoDeviceEventCallback(delegateImpl);
            mZegoLiveRoom.setZegoLivePlayerCallback(delegateImpl);
            mZegoLiveRoom.setZegoLivePublisherCallback(delegateImpl);
            mZegoLiveRoom.setZegoLivePublisherExCallback(delegateImpl);
            mZegoLiveRoom.setZegoAudioRecordCallback(delegateImpl);
            mZegoLiveRoom.setZegoAudioPrepCallback(delegateImpl);
            mZegoLiveRoom.setZegoAVEngineCallback(delegateImpl);
            mZegoLiveRoom.setZegoIMCallback(delegateImpl);
            return true;
        }
        return false;
    }

    /**
     * 登录房间
     *
     * @param roomId  房间 id
     * @param resultListener login room result listener
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean loginRoom(String roomId, final ZegoLoginCylaRaCallback resultListener) {
        // Null or empty IDs are rejected before any state changes, so roomId keeps its previous
        // value.
        if (TextUtils.isEmpty(roomId)) {
            ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] roomId is empty, return.");
            return false;
        }
        // Stored before the SDK call, so that room-filtered callbacks arriving during login
        // already match this room.
        this.roomId = roomId;
        final long currentTime = System.currentTimeMillis();
        // 2: room role
        boolean result = mZegoLiveRoom.loginRoom(roomId, 2,
                new IZegoLoginCompletionCallback() {
                    @Override
                    public void onLoginCompletion(final int errorCode, final ZegoStreamInfo[] streamList) {
                        int _errorCode;
                        _errorCode = errorCode;
                        if (_errorCode == 0) {
                            // With auto publish, reaching the play channel limit aborts the login:
                            // for example, with a limit of 4 and 4 streams in the list, 4 >= 4
                            // causes a logout, and the listener gets
                            // ERROR_OUT_OF_MAX_PLAY_CHANNEL_COUNT instead of 0.
                            int maxCount = ZegoLiveRoom.getMaxPlayChannelCount();
                            if (!manualPublish && streamList != null && streamList.length >= maxCount) {
                                //超过最大拉流数量，返回 ERROR_OUT_OF_MAX_PLAY_CHANNEL_COUNT,退出房间
                                ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] out of max channel count.");
                                mZegoLiveRoom.logoutRoom();
                                _errorCode = ERROR_OUT_OF_MAX_PLAY_CHANNEL_COUNT;
                            }
                        }
                        // The result is posted to the main thread; login-time stream updates are
                        // posted after this, so the listener hears about the login before its
                        // streams.
                        if (resultListener != null) {
                            final int _errorCode2 = _errorCode;
                            mUIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    resultListener.onLoginCompletion(_errorCode2);
                                }
                            });
                        }
                        // Streams are handled only when the final code is 0, so a login aborted by
                        // the channel limit plays nothing and reports no streams.
                        if (_errorCode == 0 && streamList != null) {
                            HandleAddedStream(streamList, true);
                        }
                    }
                });
        // Auto publishing starts as soon as the SDK accepts the login request, without waiting for
        // onLoginCompletion.
        if (!manualPublish && result) {
            _startPublish();
        }
        return result;
    }

    /**
     * 登出房间
     *
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean logoutRoom() {
        // Clearing the ID without calling stopPublishing still makes DelegateImpl drop later
        // publisher callbacks, because TextUtils.equals(null, id) is false for any non-null ID.
        if (publishStreamId != null) {
            publishStreamId = null;
        }
        playStreamSet.clear();
        failedPlayStreamSet.clear();
        // Resetting to -1 lets restartPublishStream judge a fresh session rather than the previous
        // room's last error.
        currentPublishStateCode = -1;
        return mZegoLiveRoom.logoutRoom();
    }

    /**
     * 是否开启辅助音
     *
     * @param muted true 开启，false 关闭
     * @return 操作成功返回 true，失败返回 false
     */
    @Deprecated
    public boolean muteAux(boolean muted) {
        return mZegoLiveRoom.muteAux(muted);
    }

    /**
     * 暂停使用音频模块
     * 与 resumeAudioModule 结对使用
     */
    public void pauseAudioModule() {
        // 12: audio module type
        mZegoLiveRoom.pauseModule(12);
    }

    /**
     * 暂停某一模块的功能
     *
     * @param moduleType param see ZegoConstants
     */
    public void pauseModule(int moduleType) {
        mZegoLiveRoom.pauseModule(moduleType);
    }

    /**
     * restart play stream
     * 只能重新拉取拉流失败且允许重试的流
     *
     * @param streamId the failed play stream
     * @return 成功还是失败
     */
    public boolean restartPlayStream(String streamId) {
        // Only streams whose last onPlayStateUpdate was a retryable error qualify; successful,
        // stopped or never-failed streams are refused.
        if (!isStreamPlayFailed(streamId)) {
            ZegoLiveRoom._logPrint("Jni_zegoaudioroom_sdk] streamId : %s not in failedPlayStreamSet, can't restartPlayStream", streamId);
            return false;
        }
        ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] restartPlayStream : %s", streamId);
        // Reuses the extra play info that startPlay saved or that HandleAddedStream carried over;
        // the two-argument call is used when no entry is tracked.
        ZegoAudioStreamEx audioStream = playStreamSet.get(streamId);
        if (audioStream != null) {
            return mZegoLiveRoom.startPlayingStream(streamId, null, audioStream.getExtraPlayInfo());
        } else {
            return mZegoLiveRoom.startPlayingStream(streamId, null);
        }
    }

    /**
     * restart publish stream
     * 只有当前推流状态允许重试时才会重新推流
     *
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean restartPublishStream() {
        // Uses the last publish state code; not-logged-in, forbidden and denied codes block the
        // restart, and other codes, including 0, allow it.
        if (!isAllowedRestartPublish(currentPublishStateCode)) {
            ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] has publish, can't restartPublishStream currentPublishStateCode: %d", currentPublishStateCode);
            return false;
        }
        int maxCount = ZegoLiveRoom.getMaxPlayChannelCount();
        // Applies the same limit as startPublish: for example, with a limit of 4 and 4 tracked
        // play streams, 4 >= 4 refuses the restart.
        if (playStreamSet.size() >= maxCount) {
            //超过最大拉流数量，返回 false
            ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] out of max channel count, can't restartPublishStream");
            return false;
        }
        ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] restartPublishStream : %s", publishStreamId);
        // The old publish is stopped first; _startPublish then builds a new ID from the current
        // second, so a restart within the same second reuses the same ID.
        mZegoLiveRoom.stopPublishing();
        return _startPublish();
    }

    /**
     * 恢复使用音频模块
     * 与 pauseAudioModule 结对使用
     */
    public void resumeAudioModule() {
        // 12: audio module type
        mZegoLiveRoom.resumeModule(12);
    }

    /**
     * 恢复某一模块的功能
     *
     * @param moduleType param see ZegoConstants
     */
    public void resumeModule(int moduleType) {
        mZegoLiveRoom.resumeModule(moduleType);
    }

    /**
     * 发送超大房间消息
     *
     * @param category     param see ZegoBigRoomMessageCategory
     * @param type         param see ZegoBigRoomMessageType
     * @param content      消息内容
     * @param msgDelegate  发送结果回调
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean sendBigRoomMessage(int category, int type, String content, ZegoBigRoomMessageDelegate msgDelegate) {
        return mZegoLiveRoom.sendBigRoomMessage(category, type, content, msgDelegate);
    }

    /**
     * send custom command
     *
     * @param userlist Recipient list
     * @param content  Command content
     * @param delegate A [CustomCommandDelegate] that callbacks the results of sending
     * @return 请求是否被执行，true：执行，false：被丢弃
     */
    public boolean sendCustomCommand(ZegoUser[] userlist, String content, ZegoCustomCommandDelegate delegate) {
        return mZegoLiveRoom.sendCustomCommand(userlist, content, delegate);
    }

    /**
     * 向房间中的所有人或者某人发送消息
     *
     * @param category 消息种类，参见 ZegoRoomMessageCategory 类型
     * @param type     消息类型，参见 ZegoRoomMessageType 类型
     * @param content  消息内容
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean sendRoomMessage(int category, int type, String content, ZegoRoomMessageDelegate msgDelegate) {
        return mZegoLiveRoom.sendRoomMessage(category, type, content, msgDelegate);
    }

    /**
     * 设置回声消除模式（推流效果）
     *
     * @param mode param see ZegoConstants.AECMode
     */
    public void setAECMode(int mode) {
        mZegoLiveRoom.setAECMode(mode);
    }

    /**
     * 设置 audio av engineDelegate
     *
     * @param delegate audio av engineDelegate
     */
    public void setAudioAVEngineDelegate(ZegoAudioAVEngineDelegate delegate) {
        mAudioAVEngineDelegate = delegate;
    }

    /**
     * 设置音频码率
     *
     * @param audioBitrate 码率
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean setAudioBitrate(int audioBitrate) {
        return mZegoLiveRoom.setAudioBitrate(audioBitrate);
    }

    /**
     * 设置音频通道数
     *
     * @param audioChannelCount 通道数
     */
    public void setAudioChannelCount(int audioChannelCount) {
        mZegoLiveRoom.setAudioChannelCount(audioChannelCount);
    }

    /**
     * 设置音频设备回调
     *
     * @param deviceDelegate 设备回调
     */
    public void setAudioDeviceEventDelegate(ZegoAudioDeviceEventDelegate deviceDelegate) {
        mAudioDeviceEventDelegate = deviceDelegate;
    }

    /**
     * 设置均衡器增益
     *
     * @param bandIndex 增益序号,ZegoConstants.ZegoEqualizerBand
     * @param bandGain  增益值
     */
    public boolean setAudioEqualizerGain(int bandIndex, float bandGain) {
        return mZegoLiveRoom.setAudioEqualizerGain(bandIndex, bandGain);
    }

    /**
     * 设置 audio livevent callback
     *
     * @param callback live event callback
     */
    public void setAudioLiveEventDelegate(ZegoAudioLiveEventDelegate callback) {
        mAudioLiveEventDelegate = callback;
    }

    /**
     * 设置 audio playerDelegate
     *
     * @param delegate audioplayerDelegate
     */
    public void setAudioPlayerDelegate(ZegoAudioLivePlayerDelegate delegate) {
        mAudioLivePlayerDelegate = delegate;
    }

    /**
     * Set audio post processing callback.
     *
     * @param extPrepSet audior prepare setting
     */
    public void setAudioPostpDelegate(ZegoAudioPostpDelegate audioPostpDelegate, ZegoExtPrepSet extPrepSet) {
        mZegoLiveRoom.setAudioPostpCallback(audioPostpDelegate, extPrepSet);
    }

    /**
     * set audio prepare callback
     *
     * @param ExtEncoder audio prepare setting, see ZegoExtPrepSet
     */
    public void setAudioPrepDelegate(ZegoAudioPrepDelegate2 audioPrepDelegate, ZegoExtPrepSet ExtEncoder) {
        mZegoLiveRoom.setAudioPrepCallback(audioPrepDelegate, ExtEncoder);
    }

    /**
     * 设置 audio prepare callback2
     *
     * @param delegate audio prepareDelegate
     */
    @Deprecated
    public void setAudioPrepDelegate2(ZegoAudioPrepDelegate2 delegate) {
        mZegoLiveRoom.setZegoAudioPrepCallback2(delegate);
    }

    /**
     * 设置 audiointerfacedelegate
     *
     * @param delegate audiointerfacedelegate
     */
    @Deprecated
    public void setAudioPrepareDelegate(ZegoAudioPrepareDelegate delegate) {
        mAudioLivePrepareDelegate = delegate;
    }

    /**
     * 设置 audioinlivepublishedelegate
     *
     * @param delegate audioinlivepublishedelegate
     */
    public void setAudioPublisherDelegate(ZegoAudioLivePublisherDelegate delegate) {
        mAudioLivePublisherDelegate = delegate;
    }

    /**
     * 设置 audioinlivepublishexdelegate
     *
     * @param delegate audioinlivepublishexdelegate
     */
    public void setAudioPublisherExDelegate(ZegoAudioLivePublisherExDelegate delegate) {
        mAudioLivePublisherExDelegate = delegate;
    }

    /**
     * 设置 audio recorddelegate
     *
     * @param delegate audio recorddelegate
     */
    public void setAudioRecordDelegate(ZegoAudioLiveRecordDelegate delegate) {
        mAudioLiveRecordDelegate = delegate;
    }

    /**
     * 设置 app 回调
     */
    public void setCylaRaDelegate(ZegoCylaRaDelegate roomDelegate) {
        mCylaRaDelegate = roomDelegate;
    }

    /**
     * 设置辅助音量
     *
     * @param vol 音量
     */
    @Deprecated
    public void setAuxVolume(int vol) {
        mZegoLiveRoom.setAuxVolume(vol);
    }

    /**
     * 设置是否使用扬声器
     *
     * @param useSpeaker true 开启扬声器 ，false 关闭扬声器
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean setBuiltinSpeakerOn(boolean useSpeaker) {
        return mZegoLiveRoom.setBuiltInSpeakerOn(useSpeaker);
    }

    /**
     * 设置 audio capture stream volume
     *
     * @param vol volume
     */
    public void setCaptureVolume(int vol) {
        mZegoLiveRoom.setCaptureVolume(vol);
    }

    /**
     * 设置 custom token
     *
     * @param token token
     */
    public void setCustomToken(String token) {
        mZegoLiveRoom.setCustomToken(token);
    }

    /**
     * 设置拉推流延迟模式
     *
     * @param latencyMode ZegoAVApiDefines.ZegoAVAPILatencyMode
     */
    public void setLatencyMode(int latencyMode) {
        mZegoLiveRoom.setLatencyMode(latencyMode);
    }

    /**
     * 设置本地耳返音量
     *
     * @param vol 音量
     */
    public void setLoopbackVolume(int vol) {
        mZegoLiveRoom.setLoopbackVolume(vol);
    }

    /**
     * 设置手动拉流，设置 true，调用登录房间后，不会主动拉流，需要调用 startPlay 才会拉流
     *
     * @param manual 是否手动拉流标志
     */
    public void setManualPlay(boolean manual) {
        ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] setManualPlay manual: %b", manual);
        manualPlay = manual;
    }

    /**
     * 设置手动推流，设置 true，调用登录房间后，不会主动推流，需要调用 startPublish 才会推流
     *
     * @param manual 是否手动推流标志
     */
    public void setManualPublish(boolean manual) {
        ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] setManualPublish manual: %b", manual);
        manualPublish = manual;
    }

    /**
     * 设置噪音消除模式
     *
     * @param noiseSuppressMode param see ZegoConstants.ZegoNoiseSuppressMode
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean setNoiseSuppressMode(int noiseSuppressMode) {
        return mZegoLiveRoom.setNoiseSuppressMode(noiseSuppressMode);
    }

    public boolean setPlayVolume(int volume, String streamID) {
        return mZegoLiveRoom.setPlayVolume(volume, streamID);
    }

    /**
     * 设置播放流音量
     *
     * @param vol 音量
     */
    public void setPlayVolume(int vol) {
        mZegoLiveRoom.setPlayVolume(vol);
    }

    /**
     * 设置流随房间信息更新
     *
     * @param enable true enable, false disable
     */
    public void setUserStateUpdate(boolean enable) {
        mZegoLiveRoom.setRoomConfig(true, enable);
    }

    /**
     * 开始拉流
     *
     * @param streamId 需要拉取的流 id
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean startPlay(String streamId) {
        // Passes null as extra play info, which also replaces any info saved by an earlier
        // startPlay for the same stream.
        return startPlay(streamId, null);
    }

    /**
     * 开始推流，手动推流能调用，自动推流调用返回 false
     * 推流的流 id 是内部产生的，推流是否成功需要看 setAudioPublisherDelegate 回调 onPublishStateUpdate
     *
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean startPublish() {
        // Refused in auto mode, when a publish is already in progress, or when the tracked play
        // streams have reached the play channel limit.
        if (!manualPublish) {
            ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] manual publish is false, can't publish stream");
            return false;
        }
        if (publishStreamId != null) {
            ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] is already publish, can't publish stream");
            return false;
        }
        int maxCount = ZegoLiveRoom.getMaxPlayChannelCount();
        if (playStreamSet.size() >= maxCount) {
            //超过最大拉流数量，返回 false
            ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] out of max channel count, can't publish stream");
            return false;
        }
        return _startPublish();
    }

    /**
     * 停止拉流，手动拉流能调用，自动拉流调用返回 false
     *
     * @param streamId 流 id
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean stopPlay(String streamId) {
        // Returns true even when the stream was never tracked; the SDK is told to stop only for
        // streams that are in playStreamSet.
        if (!manualPlay) {
            ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] manual play is false, can't stop play stream");
            return false;
        }
        if (streamId == null || streamId.isEmpty()) {
            ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] streamId is empty");
            return false;
        }
        // Removing the failure mark means restartPlayStream will refuse this stream until it fails
        // again.
        if (failedPlayStreamSet.containsKey(streamId)) {
            failedPlayStreamSet.remove(streamId);
        }
        if (playStreamSet.containsKey(streamId)) {
            playStreamSet.remove(streamId);
            mZegoLiveRoom.stopPlayingStream(streamId);
        }
        return true;
    }

    /**
     * 停止推流，手动推流能调用，自动推流调用返回 false
     *
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean stopPublish() {
        if (!manualPublish) {
            ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] manual publish is false, can't stop publish stream");
            return false;
        }
        // A null ID means nothing is published, or logoutRoom already cleared it, so there is
        // nothing to stop.
        if (publishStreamId == null) {
            ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] streamId is is null, can't stop publish stream");
            return false;
        }
        return _stopPublish();

    }

    /**
     * 反初始化 SDK，清除回调和流信息
     */
    public void unInit() {
        // Delegates are cleared before unInitSDK, so events delivered during teardown find null
        // delegates and are dropped.
        manualPublish = false;
        mCylaRaDelegate = null;
        mAudioLiveEventDelegate = null;
        mAudioDeviceEventDelegate = null;
        mAudioLivePublisherDelegate = null;
        mAudioLivePublisherExDelegate = null;
        mAudioLivePlayerDelegate = null;
        mAudioLiveRecordDelegate = null;
        mAudioLivePrepareDelegate = null;
        mZegoLiveRoom.unInitSDK();
        playStreamSet.clear();
        failedPlayStreamSet.clear();
        delegateImpl = null;
    }

    /**
     * 更新流信息
     *
     * @param streamExtraInfo 额外信息
     * @return 操作成功返回 true，失败返回 false
     */
    public boolean updateStreamExtraInfo(String streamExtraInfo) {
        // Null and empty strings are both sent as "", so callers can clear the extra info by
        // passing null.
        if (TextUtils.isEmpty(streamExtraInfo)) {
            streamExtraInfo = "";
        }
        return mZegoLiveRoom.updateStreamExtraInfo(streamExtraInfo);
    }

    /**
     * 采集选择
     *
     * @param configInfo param see ZegoAudioRecordConfig
     */
    public boolean enableSelectedAudioRecord(ZegoAudioRecordConfig configInfo) {
        return mZegoLiveRoom.enableSelectedAudioRecord(configInfo);
    }

    /**
     * Works only in manual play mode. It records the stream so that player callbacks pass the
     * playStreamSet filter, and it saves the extra play info for restartPlayStream.
     */
    public boolean startPlay(String streamId, ZegoStreamExtraPlayInfo param) {
        if (!manualPlay) {
            ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] manual play is false, can't stop play stream");
            return false;
        }
        if (streamId == null || streamId.isEmpty()) {
            ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] streamId is empty, can't play");
            return false;
        }
        ZegoAudioStreamEx audioStream;
        // The first call creates the entry; repeated calls reuse it and overwrite its extra play
        // info with the latest argument, including null.
        if (!playStreamSet.containsKey(streamId)) {
            audioStream = new ZegoAudioStreamEx();
            audioStream.setStreamId(streamId);
            playStreamSet.put(streamId, audioStream);
        } else {
            audioStream = playStreamSet.get(streamId);
        }
        audioStream.setExtraPlayInfo(param);
        return mZegoLiveRoom.startPlayingStream(streamId, null, param);
    }

    /**
     * Handles streams from login (fromLogin true) and from live additions. In auto mode, new IDs
     * are tracked and played, and IDs already tracked are not replayed. In manual mode, only
     * entries the app already started are refreshed with the room's user data, and the others are
     * only reported.
     */
    private void HandleAddedStream(ZegoStreamInfo[] addStreamList, boolean fromLogin) {
        for (ZegoStreamInfo streamInfo : addStreamList) {
            String streamId = streamInfo.streamID;
            ZegoAudioStreamEx audioStream = createAudioStream(streamInfo);
            if (!manualPlay) {
                if (!playStreamSet.containsKey(streamId)) {
                    playStreamSet.put(streamId, audioStream);
                    mZegoLiveRoom.startPlayingStream(streamId, null);
                }
            } else {
                if (playStreamSet.containsKey(streamId)) {
                    // Copies the saved extra play info into the fresh object, because
                    // createAudioStream leaves it unset and restartPlayStream reads it from this
                    // entry.
                    audioStream.setExtraPlayInfo(playStreamSet.get(streamId).getExtraPlayInfo());
                    playStreamSet.put(streamId, audioStream);
                }
            }
            // Reported in both modes, so the app hears about every added stream, including those
            // it has not chosen to play.
            notifyStreamUpdate(ZegoAudioStreamType.ZEGO_AUDIO_STREAM_ADD, audioStream, fromLogin);
        }
    }

    /**
     * In auto mode, each listed stream that is still tracked is stopped and forgotten. In manual
     * mode, tracked streams stay in both sets, so the app must call stopPlay itself. The delegate
     * is notified directly on the callback thread in either mode.
     */
    private void HandleDeletedStream(ZegoStreamInfo[] deleteStreamList) {
        for (ZegoStreamInfo streamInfo : deleteStreamList) {
            String streamId = streamInfo.streamID;
            ZegoAudioStreamEx audioStream = createAudioStream(streamInfo);
            if (!manualPlay) {
                if (playStreamSet.containsKey(streamId)) {
                    mZegoLiveRoom.stopPlayingStream(streamId);
                    playStreamSet.remove(streamId);
                }
                if (failedPlayStreamSet.containsKey(streamId)) {
                    failedPlayStreamSet.remove(streamId);
                }
            }
            if (mCylaRaDelegate != null) {
                mCylaRaDelegate.onStreamUpdate(ZegoAudioStreamType.ZEGO_AUDIO_STREAM_DELETE, audioStream);
            }
        }
    }

    /**
     * Builds the ID from the static user ID and whole seconds since the epoch: user "u1" at 1000
     * seconds gives "s-u1-1000", and a null user ID is formatted as "null".
     */
    private boolean _startPublish() {
        long currentTime = System.currentTimeMillis() / 1000;
        String streamId = String.format("s-%s-%d", currentUserId, currentTime);
        return _startPublish(streamId);
    }

    private boolean _startPublish(String streamId) {
        // Set before the SDK call, so that a state callback delivered during startPublishing
        // already matches. It stays set even if startPublishing returns false, so startPublish
        // keeps refusing until stopPublish or logoutRoom clears it.
        publishStreamId = streamId;
        String title = String.format("publish-%s", streamId);
        // The camera is disabled on every publish so that the stream carries audio only.
        mZegoLiveRoom.enableCamera(false);
        return mZegoLiveRoom.startPublishing(publishStreamId, title, 0);
    }

    /**
     * Returns false without calling the SDK when nothing is being published; otherwise the ID is
     * cleared first, so later callbacks for that stream are dropped.
     */
    private boolean _stopPublish() {
        if (publishStreamId != null) {
            publishStreamId = null;
            return mZegoLiveRoom.stopPublishing();
        }
        return false;
    }

    /**
     * Not-logged-in, forbidden and denied codes mean a retry cannot help; every other code is
     * treated as retryable.
     */
    private boolean isAllowedRestartPublish(int stateCode) {
        if (ZegoError.isNotLoginError(stateCode) ||
                ZegoError.isPublishForbidError(stateCode) ||
                ZegoError.isPublishDeniedError(stateCode)) {
            return false;
        }
        return true;
    }

    /**
     * Same rule as for publishing, with a missing stream added to the errors that cannot be
     * retried.
     */
    private boolean isAllowedRestartPlay(int stateCode) {
        if (ZegoError.isNotLoginError(stateCode)
                || ZegoError.isPlayStreamNotExistError(stateCode)
                || ZegoError.isPlayForbidError(stateCode)
                || ZegoError.isPlayDeniedError(stateCode)) {
            return false;
        }
        return true;
    }

    /**
     * An empty ID or an empty failure set returns false before the map lookup.
     */
    private boolean isStreamPlayFailed(String streamId) {
        if (TextUtils.isEmpty(streamId) || failedPlayStreamSet.size() == 0)
            return false;
        return failedPlayStreamSet.containsKey(streamId);
    }

    /**
     * Login-time updates are posted to the main thread so they follow the posted login result.
     * Live updates from onStreamUpdated are delivered directly on the SDK callback thread. The
     * delegate is read once into a local, so a later setCylaRaDelegate or unInit does not
     * change who receives an update that is already posted.
     */
    private void notifyStreamUpdate(final ZegoAudioStreamType type, final ZegoAudioStream audioStream, boolean fromLogin) {
        final ZegoCylaRaDelegate cylaRaDelegate = mCylaRaDelegate;
        if (cylaRaDelegate != null) {
            if (fromLogin) {
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cylaRaDelegate != null) {
                            cylaRaDelegate.onStreamUpdate(type, audioStream);
                        }
                    }
                });
            } else {
                cylaRaDelegate.onStreamUpdate(type, audioStream);
            }
        }
    }

    /**
     * Returns a new object on each call, with stream ID, user ID, user name and extra info taken
     * from the SDK record; extra play info is left unset.
     */
    private ZegoAudioStreamEx createAudioStream(ZegoStreamInfo streamInfo) {
        return new ZegoAudioStreamEx(
                streamInfo.streamID, streamInfo.userID, streamInfo.userName, streamInfo.extraInfo
        );
    }

    @TargetApi(23)
    public static boolean setAudioDevice(int audioEngineType, String deviceId) {
        return ZegoLiveRoom.setAudioDevice(audioEngineType, deviceId);
    }

    /**
     * A single listener for all SDK callbacks. Room and stream events are filtered against this
     * room's ID, playStreamSet and publishStreamId before they are forwarded; device, record,
     * prep, message and engine events are passed through whenever their delegate is set. Callbacks
     * with empty bodies ignore those events.
     */
    public class DelegateImpl implements IZegoRoomCallback, IZegoLivePublisherCallback, IZegoLivePublisherExCallback,
            IZegoLivePlayerCallback, IZegoLiveEventCallback, IZegoDeviceEventCallback,
            IZegoAudioRecordCallback2, IZegoAudioPrepCallback,
            IZegoAVEngineCallback, IZegoIMCallback {

        /**
         * Only ZegoCylaRa creates it, in initWithAppId.
         */
        private DelegateImpl() {
        }

        @Override
        public void onDisconnect(int errorCode, String roomId) {
            // Events for another room, or any event arriving before loginRoom has set roomId
            // (while the incoming ID is non-null), are ignored.
            if (!TextUtils.equals(roomId, ZegoCylaRa.this.roomId)) {
                return;
            }
            // Both play sets are emptied on disconnect, but publishStreamId is kept, so publisher
            // callbacks for the own stream still pass the filter.
            playStreamSet.clear();
            failedPlayStreamSet.clear();
            if (mCylaRaDelegate != null) {
                mCylaRaDelegate.onDisconnect(errorCode, ZegoCylaRa.this.roomId);
            }
        }

        @Override
        public void onKickOut(int reason, String roomId, String customReason) {
            if (!TextUtils.equals(roomId, ZegoCylaRa.this.roomId)) {
                return;
            }
            if (mCylaRaDelegate != null) {
                mCylaRaDelegate.onKickOut(reason, ZegoCylaRa.this.roomId, customReason);
            }
        }

        @Override
        public void onReconnect(int errorCode, String roomId) {

        }

        @Override
        public void onTempBroken(int errorCode, String roomId) {

        }

        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomId) {
            if (!TextUtils.equals(roomId, ZegoCylaRa.this.roomId)) {
                return;
            }
            // 2001: streams added, otherwise deleted
            if (type == 2001) {
                onStreamAdd(streamList);
            } else {
                onStreamDelete(streamList);
            }
        }

        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String roomId) {
            // Not filtered by room; each SDK record is copied into a plain ZegoAudioStream, and
            // the incoming roomId is passed on unchanged.
            if (mCylaRaDelegate != null) {
                ZegoAudioStream[] allStreams = new ZegoAudioStream[zegoStreamInfos.length];
                for (int i = 0, length = zegoStreamInfos.length; i < length; i++) {
                    ZegoAudioStream stream = new ZegoAudioStream();
                    stream.setExtraInfo(zegoStreamInfos[i].extraInfo);
                    stream.setStreamId(zegoStreamInfos[i].streamID);
                    stream.setUserId(zegoStreamInfos[i].userID);
                    stream.setUserName(zegoStreamInfos[i].userName);
                    allStreams[i] = stream;
                }
                mCylaRaDelegate.onStreamExtraInfoUpdated(allStreams, roomId);
            }
        }

        @Override
        public void onLiveEvent(int evtType, HashMap<String, String> param) {
            if (mAudioLiveEventDelegate != null) {
                // Event types that parse does not map (a null result) are dropped rather than
                // forwarded.
                ZegoAudioLiveEvent event = ZegoAudioLiveEvent.parse(evtType);
                if (event != null) {
                    mAudioLiveEventDelegate.onAudioLiveEvent(event, param);
                }
            }
        }

        @Override
        public void onDeviceError(String deviceID, int errorCode) {
            if (mAudioDeviceEventDelegate != null) {
                mAudioDeviceEventDelegate.onAudioDevice(deviceID, errorCode);
            }
        }

        @Override
        public void onJoinLiveRequest(int seq, String fromUserId, String fromUserName, String roomId) {

        }

        @Override
        public void onInviteJoinLiveRequest(int seq, String fromUserId, String fromUserName, String roomId) {

        }

        @Override
        public void onRecvEndJoinLiveCommand(String fromUserId, String fromUserName, String roomId) {

        }

        @Override
        public void onRecvRoomMessage(String roomId, ZegoRoomMessage[] messageList) {
            if (mCylaRaDelegate != null) {
                mCylaRaDelegate.onRecvRoomMessage(roomId, messageList);
            }
        }

        @Override
        public void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] bigRoomMessages) {
            if (mCylaRaDelegate != null) {
                mCylaRaDelegate.onRecvBigRoomMessage(roomId, bigRoomMessages);
            }
        }

        @Override
        public void onRecvCustomCommand(String fromUserId, String fromUserName, String content, String roomId) {
            if (mCylaRaDelegate != null) {
                mCylaRaDelegate.onRecvCustomCommand(fromUserId, fromUserName, content, roomId);
            }
        }

        @Override
        public void onUpdateOnlineCount(String roomId, int count) {
            if (mCylaRaDelegate != null) {
                mCylaRaDelegate.onUpdateOnlineCount(roomId, count);
            }
        }

        @Override
        public void onUserUpdate(ZegoUserState[] userList, int updateType) {
            if (mCylaRaDelegate != null) {
                mCylaRaDelegate.onUserUpdate(userList, updateType);
            }
        }

        private void onStreamAdd(ZegoStreamInfo[] addStreamList) {
            HandleAddedStream(addStreamList, false);
        }

        private void onStreamDelete(ZegoStreamInfo[] deleteStreamList) {
            HandleDeletedStream(deleteStreamList);
        }

        @Override
        public void onRelayCDNStateUpdate(ZegoStreamRelayCDNInfo[] streamRelayCDNInfoArray, String streamId) {
            if (mAudioLivePublisherExDelegate != null) {
                mAudioLivePublisherExDelegate.onRelayCDNStateUpdate(streamRelayCDNInfoArray, streamId);
            }
        }

        @Override
        public void onCaptureVideoFirstFrame() {

        }

        @Override
        public void onCaptureAudioFirstFrame() {

        }

        @Override
        public void onCaptureVideoSizeChangedTo(int i, int i1) {

        }

        public void onMixStreamConfigUpdate(int errorCode, String mixStreamID, HashMap<String, Object> info) {
        }

        /**
         * The delegate's result is rewrapped in a new AuxData; channel count and sample rate are
         * copied, but dataBuf is assigned rather than cloned, so both objects refer to the same
         * buffer.
         */
        public AuxData onAuxCallback(int dataLen) {
            if (mAudioLivePublisherDelegate != null) {
                // 复制一份返回
                AuxData auxData = mAudioLivePublisherDelegate.onAuxCallback(dataLen);
                if (auxData != null) {
                    AuxData aux = new AuxData();
                    aux.channelCount = auxData.channelCount;
                    aux.sampleRate = auxData.sampleRate;
                    aux.dataBuf = auxData.dataBuf;
                    return aux;
                }
            }
            return null;
        }

        @Override
        public void onAudioRecordCallback(byte[] pcmData, int sampleRate, int numberOfChannels, int sampleBytes, int dataLen) {
            if (mAudioLiveRecordDelegate != null) {
                mAudioLiveRecordDelegate.onAudioRecord(pcmData, sampleRate, numberOfChannels, sampleBytes, dataLen);
            }
        }

        @Override
        public void onAudioPrep(ByteBuffer data, int dataLen, int sampleRate, int channel, ByteBuffer outData) {
            if (mAudioLivePrepareDelegate != null) {
                mAudioLivePrepareDelegate.onAudioPrepared(data, dataLen, sampleRate, channel, outData);
            }
        }

        @Override
        public void onVideoSizeChangedTo(String streamId, int width, int height) {
        }

        @Override
        public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality quality) {
            // Quality reports for streams this object does not track are dropped.
            if (!playStreamSet.containsKey(streamId)) {
                return;
            }
            if (mAudioLivePlayerDelegate != null) {
                mAudioLivePlayerDelegate.onPlayQualityUpdate(streamId, quality);
            }
        }

        @Override
        public void onPlayStateUpdate(int errorCode, String streamId) {
            if (!playStreamSet.containsKey(streamId)) {
                return;
            }
            // 记录可重试的拉流失败，成功或不可重试时移除
            if (errorCode != 0 && isAllowedRestartPlay(errorCode)) {
                failedPlayStreamSet.put(streamId, true);
            } else {
                if (failedPlayStreamSet.containsKey(streamId)) {
                    failedPlayStreamSet.remove(streamId);
                }
            }
            // Passes the tracked ZegoAudioStreamEx object, the same instance that the stream
            // handlers and startPlay keep in playStreamSet.
            ZegoAudioStream audioStream = playStreamSet.get(streamId);
            if (mAudioLivePlayerDelegate != null) {
                mAudioLivePlayerDelegate.onPlayStateUpdate(errorCode, audioStream);
            }
        }

        @Override
        public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality quality) {
            // The delegate is read into a local once, so the filter and the call use the same
            // value even if setAudioPublisherDelegate runs in between.
            ZegoAudioLivePublisherDelegate delegate = mAudioLivePublisherDelegate;
            if (!TextUtils.equals(publishStreamId, streamId)) {
                return;
            }
            if (delegate != null) {
                delegate.onPublishQualityUpdate(streamId, quality);
            }
        }

        @Override
        public void onPublishStateUpdate(int errorCode, String streamId, HashMap<String, Object> info) {
            if (!TextUtils.equals(publishStreamId, streamId)) {
                return;
            }
            // Stored only for the own stream; restartPublishStream reads this code to decide
            // whether a restart is allowed.
            currentPublishStateCode = errorCode;
            if (mAudioLivePublisherDelegate != null) {
                mAudioLivePublisherDelegate.onPublishStateUpdate(errorCode, streamId, info);
            }
        }

        @Override
        public void onAVEngineStart() {
            // mAudioAVEngineDelegate is not among the delegates that unInit clears, so engine
            // start and stop events keep reaching it after unInit.
            if (mAudioAVEngineDelegate != null) {
                mAudioAVEngineDelegate.onAVEngineStart();
            }
        }

        @Override
        public void onAVEngineStop() {
            if (mAudioAVEngineDelegate != null) {
                mAudioAVEngineDelegate.onAVEngineStop();
            }
        }
    }
}
