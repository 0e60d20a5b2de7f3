/*
 * Handles the result of one automatic re-login. Success restarts publishing if the publishing flag
 * is still set. A failure with retries left decrements the count and reposts the same retry task
 * after 3 s. The last failure resets room, login, publish and mic state and reports
 * ERROR_LOGIN_FAILURE.
 */
package app.cylara;

import com.zego.zegoaudioroom.ZegoLoginCylaRaCallback;

public class LoginCompletionCallback implements ZegoLoginCylaRaCallback {
  public final RetryLoginTask task;

  public LoginCompletionCallback(final RetryLoginTask task) {
    this.task = task;
  }

  public void onLoginCompletion(int error) {
    if (error == 0) {
      if (CylaRaManager.readPublishing(this.task.handler.manager)) {
        CylaRaManager.triggerStartPublishing(this.task.handler.manager);
      }
    } else if (RoomEventHandler.getRetryCount(this.task.handler) > 0) {
      RoomEventHandler.decrementRetryCount(this.task.handler);
      this.task.handler.manager.handler
              .postDelayed(RoomEventHandler.getRetryTask(this.task.handler), 3000L);
    } else {
      CylaRaManager.writeRoomId(this.task.handler.manager, 0);
      CylaRaManager.writeLoggedIn(this.task.handler.manager, false);
      CylaRaManager.writePublishing(this.task.handler.manager, false);
      CylaRaManager.writeMicId(this.task.handler.manager, -1);
      if (CylaRaManager.getCallback(this.task.handler.manager) != null) {
        CylaRaManager.getCallback(this.task.handler.manager)
                .onError(CylaRaManager.ERROR_LOGIN_FAILURE);
      }
    }
  }
}
