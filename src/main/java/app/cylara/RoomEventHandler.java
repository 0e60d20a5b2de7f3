/*
 * Receives room events from the engine. A disconnect starts the re-login retry loop shared with
 * RetryLoginTask and LoginCompletionCallback. Stream updates keep the manager's user-to-stream map
 * and pending play retries in step, and other events are ignored.
 */
package app.cylara;

import com.zego.zegoaudioroom.ZegoCylaRaDelegate;
import com.zego.zegoaudioroom.ZegoAudioStream;
import com.zego.zegoaudioroom.ZegoAudioStreamType;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

public class RoomEventHandler implements ZegoCylaRaDelegate {
  public final CylaRaManager manager;
  private Runnable retryTask;
  private String roomId;
  private int retryCount;

  public RoomEventHandler(final CylaRaManager manager) {
    this.manager = manager;
    this.retryTask = new RetryLoginTask(this);
  }

  public static String getRoomId(RoomEventHandler instance) {
    return instance.roomId;
  }

  public static int getRetryCount(RoomEventHandler instance) {
    return instance.retryCount;
  }

  /**
   * Post-decrement, so it returns the count from before the decrease; LoginCompletionCallback
   * ignores the returned value.
   */
  public static int decrementRetryCount(RoomEventHandler instance) {
    return instance.retryCount--;
  }

  public static Runnable getRetryTask(RoomEventHandler instance) {
    return instance.retryTask;
  }

  // Stops publishing and schedules up to three re-login attempts.
  public void onDisconnect(int error, final String roomId) {
    CylaRaManager.getCylaRa(this.manager).stopPublish();
    // Each disconnect resets the budget to 3. After the first posted attempt fails, counts 3, 2
    // and 1 each allow one more try 3 s apart before the state is reset.
    this.retryCount = 3;
    // The room id from the event, not the manager's roomId, is what RetryLoginTask logs into.
    this.roomId = roomId;
    this.manager.handler.postDelayed(this.retryTask, 3000L);
  }

  public void onStreamUpdate(ZegoAudioStreamType updateType, ZegoAudioStream streamInfo) {
    // A deleted stream cancels its pending play retry and drops the user's mapping; any other
    // update type records or replaces that user's stream id.
    if (updateType == ZegoAudioStreamType.ZEGO_AUDIO_STREAM_DELETE) {
      CylaRaManager.removePendingStream(this.manager, streamInfo.getStreamId());
      CylaRaManager.getStreamIds(this.manager).remove(streamInfo.getUserId());
    } else {
      CylaRaManager.getStreamIds(this.manager)
              .put(streamInfo.getUserId(), streamInfo.getStreamId());
    }
  }

  public void onUserUpdate(ZegoUserState[] allUserState, int updateType) {
  }

  public void onRecvCustomCommand(
          String fromUserId, String fromUserName, String content, String roomId) {
  }

  public void onKickOut(int reason, String roomId, String customReason) {
  }

  public void onStreamExtraInfoUpdated(ZegoAudioStream[] allAudioStream, String roomId) {
  }

  public void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] messageList) {
  }

  public void onUpdateOnlineCount(String roomId, int count) {
  }

  public void onRecvRoomMessage(String roomId, ZegoRoomMessage[] messageList) {
  }
}
