/*
 * Parses a push notice from a JSON string into its text, sender, room and push type, and keeps the
 * message_extern value as raw text without parsing it. A malformed string is logged, leaving the
 * strings null and the numbers 0.
 */
package app.chatmessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class PushMessage {

    private static final String contextKey = "context";

    private static final String messageExternKey = "message_extern";

    private static final String fromUserIdKey = "fromUserId";

    private static final String roomIdKey = "roomId";

    private static final String pushTypeKey = "pushType";

    public int fromUserId;
    public int roomId;
    public int pushType;

    /**
     * Both strings are null when their key is absent, and hold optString's result when it is
     * present.
     */
    public String context;
    public String messageExtern;

    public PushMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(contextKey)) {
                context = jsonObject.optString(contextKey);
            }
            if (jsonObject.has(messageExternKey)) {
                // Stored as-is, with no nested JSON parsed here, so bad extern text cannot make
                // this constructor fail.
                messageExtern = jsonObject.optString(messageExternKey);
            }
            if (jsonObject.has(fromUserIdKey)) {
                fromUserId = jsonObject.optInt(fromUserIdKey);
            }
            if (jsonObject.has(roomIdKey)) {
                roomId = jsonObject.optInt(roomIdKey);
            }
            if (jsonObject.has(pushTypeKey)) {
                pushType = jsonObject.optInt(pushTypeKey);
            }
        } catch (JSONException e) {
            LogUtil.error("DemoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
