/*
 * Builds a friend-application notice. The superclass first parses the same JSON string, then this
 * constructor reads the friend state, the apply text and the target user. If the text is missing,
 * it falls back to a nested message_extern object for it. Parse errors are printed and swallowed,
 * so fields not yet read keep their defaults.
 */
package app.chatmessage;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import message.UnilateralMessage;

/**
 * 申请通知信息Message
 */
public class FriendApplyMessage extends UnilateralMessage {
    public static final String applyMessageKey = "applyMessage";
    private static final String friendStateKey = "friendState";
    public static final String toUserIdKey = "toUserId";

    public short friendState;

    public String applyMessage;

    public int toUserId;

    public long timestamp;

    public FriendApplyMessage(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(FriendApplyMessage.friendStateKey)) {
                // The int is narrowed to short, so values outside -32768..32767 wrap; for example,
                // 70000 becomes 4464.
                friendState = (short) jsonObject.optInt(FriendApplyMessage.friendStateKey);
            }
            if (jsonObject.has(FriendApplyMessage.applyMessageKey)) {
                applyMessage = jsonObject.optString(FriendApplyMessage.applyMessageKey);
            }
            if (jsonObject.has(FriendApplyMessage.toUserIdKey)) {
                toUserId = jsonObject.optInt(FriendApplyMessage.toUserIdKey);
            }
            // Runs when applyMessage is null or empty, for example when the top-level key is
            // absent or holds an empty string. The nested text is then parsed as its own JSON
            // object.
            if (TextUtils.isEmpty(applyMessage) && jsonObject.has("message_extern")) {
                String extern = jsonObject.optString("message_extern");
                JSONObject objectJsonObject = new JSONObject(extern);
                if (objectJsonObject.has("applyMessage")) {
                    applyMessage = objectJsonObject.optString("applyMessage");
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
