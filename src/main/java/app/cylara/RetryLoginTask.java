/*
 * Runnable posted after a disconnect; it logs back into the room saved by RoomEventHandler, and
 * LoginCompletionCallback handles the result. It does nothing once logout or a final failure has
 * cleared loggedIn.
 */
package app.cylara;

import com.zego.zegoaudioroom.ZegoLoginCylaRaCallback;

public class RetryLoginTask implements Runnable {
  public final RoomEventHandler handler;

  public RetryLoginTask(final RoomEventHandler handler) {
    this.handler = handler;
  }

  public void run() {
    if (CylaRaManager.readLoggedIn(this.handler.manager)) {
      ZegoLoginCylaRaCallback loginCallback = new LoginCompletionCallback(this);
      CylaRaManager.getCylaRa(this.handler.manager)
              .loginRoom(RoomEventHandler.getRoomId(this.handler), loginCallback);
    }
  }
}
