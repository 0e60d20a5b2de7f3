/*
 * Room emoji model with two jobs. sendEmoji posts the emoji content as a room message of the
 * caller's messageType through RoomRequests, with a fixed 0 argument beside it. loadEmojis hands
 * the observer to the EmojiManager singleton, which delivers the emojis as a map of String keys to
 * EmojInfo lists.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.manager.EmojiManager;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.EmojiContract;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.EmojInfo;

import java.util.List;
import java.util.Map;

public class EmojiApi implements EmojiContract.Model {
    /**
     * emoji
     */
    public static final String TYPE_NORMAL = "normal";
    /**
     * 贵族 emoji
     */
    public static final String TYPE_NOBLE = "noble";

    public static Map<String, List<EmojInfo>> emojiMap;

    @Override
    public void sendEmoji(int roomId, int roomType, int messageType, UserInfo userInfo, String content, ApiObserver<String> subscriber) {
        RoomRequests.sendMessageWithExtra(roomId, roomType, userInfo, 0, messageType, content, subscriber);
    }

    @Override
    public void loadEmojis(ApiObserver<Map<String, List<EmojInfo>>> subscriber) {
        EmojiManager.getInstance().loadEmojList(subscriber);
    }

}
