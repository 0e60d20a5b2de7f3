/*
 * Keeps one process-wide holder for the current chat user handler. selectHandler replaces the
 * handler according to a room user type. getHandler falls back to a default handler when none has
 * been chosen yet.
 */
package app.chat.handler;

import com.lorvovex.voicefun.app.chat.roomuser.ChatUserHandler;
import com.lorvovex.voicefun.app.chat.roomuser.RoomUserHandler;
import com.lorvovex.voicefun.app.chat.usertype.DefaultUserHandler;
import com.lorvovex.voicefun.app.chat.usertype.GuestUserHandler;
import com.lorvovex.voicefun.app.chat.usertype.ManagerUserHandler;
import com.lorvovex.voicefun.app.chat.usertype.OwnerUserHandler;

/**
 * 聊天事件的处理者，持单例
 */

public class ChatHandlerHolder {

    private ChatUserHandler handler;
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static final ChatHandlerHolder instance = new ChatHandlerHolder();
    private RoomUserHandler roomHandler;

    public RoomUserHandler getRoomHandler() {
        return roomHandler == null ? null : roomHandler;
    }

    public static ChatHandlerHolder getInstance() {
        return instance;
    }

    /**
     * Private, so getInstance is the only way to reach the holder.
     */
    private ChatHandlerHolder() {
    }

    public ChatUserHandler getHandler() {
        // Lazily installs a DefaultUserHandler, so callers never get null even if selectHandler
        // was never called.
        if (handler == null) {
            handler = new DefaultUserHandler();
        }
        return handler;
    }

    /**
     * Each call builds a new handler and drops the previous one. Only 1, 97 and 110 have their own
     * handlers; any other value, e.g. 5, gets a DefaultUserHandler.
     */
    public void selectHandler(int roomUserType) {
        switch (roomUserType) {
            case 1:
                handler = new GuestUserHandler();
                break;
            case 97:
                handler = new OwnerUserHandler();
                break;
            case 110:
                handler = new ManagerUserHandler();
                break;
            default:
                handler = new DefaultUserHandler();
        }
    }

    public void refreshRoomUserType(int roomUserType) {
    }
}
