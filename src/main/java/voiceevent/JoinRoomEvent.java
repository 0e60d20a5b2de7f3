/*
 * A plain carrier with four public mutable fields, each set once by the constructor: the room, the
 * source code, the callback to report to, and firstTips, which is passed through unchanged.
 */
package voiceevent;

import app.manager.LantaRenManager;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

/**
 * The voice engine joined the room's channel; the room manager finishes entry with it and reports
 * to callback. source is the SDK type reported with the entry.
 */
public class JoinRoomEvent {
    public RoomInfo roomInfo;
    public int source;
    public LantaRenManager.JoinCallback callback;
    public boolean firstTips;

    public JoinRoomEvent(RoomInfo roomInfo, int source, LantaRenManager.JoinCallback callback, boolean firstTips) {
        this.roomInfo = roomInfo;
        this.source = source;
        this.callback = callback;
        this.firstTips = firstTips;
    }
}
