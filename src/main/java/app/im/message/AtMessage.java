/*
 * Builds a chat message that can mention users, reading the top-level fields userId, toUserId,
 * messageType and message from the JSON text, then a nested "message_extern" JSON text. From that
 * nested text it fills atUsers from the "atUsers" array and the content fields from the "c"
 * object. A key that is absent leaves its field at the Java default, so 0 for ints and null for
 * strings. Any JSONException stops parsing at that point, and the failure is only logged.
 */
package app.im.message;

import android.text.TextUtils;

import com.lorvovex.voicefun.lantaren.bean.AtUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

/**
 * @我的消息
 */
public class AtMessage extends UnilateralMessage {


    /**
     * These are possible values of messageType; the constructor stores messageType as received and
     * does not check it against them.
     */
    public static final int AT_TYPE_ONE = 1;

    public static final int AT_TYPE_TWO = 2;

    public static final int AT_TYPE_THREE = 3;

    public static final int AT_TYPE_123 = 123;//补排座位

    public static final int AT_TYPE_124 = 124;//撮合排麦

    public static final int AT_TYPE_125 = 125;//擅自上麦

    public static final int AT_TYPE_126 = 126;//管理-自动选择音源

    public static final int AT_TYPE_127 = 127;//管理-手动选择音源

    public static final int AT_TYPE_120 = 120;//房间取消禁麦

    public static final int AT_TYPE_121 = 121;//房间禁麦/去除麦位

    public static final int AT_TYPE_122 = 122;//房间上麦/送去麦位


    /**
     * Created before parsing starts, so this list is never null after construction; it is empty
     * when "message_extern" or "atUsers" is absent or empty.
     */
    public List<AtUser> atUsers;

    public int userId;

    public int toUserId;

    public int messageType;

    public String message;

    public String contentName;

    public String contentHead;

    public int contentType;

    private static final String USER_ID_KEY = "userId";
    private static final String TO_USER_ID_KEY = "toUserId";
    private static final String MESSAGE_TYPE_KEY = "messageType";
    private static final String MESSAGE_KEY = "message";
    private static final String AT_USERS_KEY = "atUsers";
    private static final String POSITION_KEY = "position";
    private static final String LENGTH_KEY = "len";
    private static final String AT_USER_ID_KEY = "userId";

    private static final String CONTENT_KEY = "c";
    private static final String CONTENT_TYPE_KEY = "t";
    private static final String CONTENT_NAME_KEY = "n";
    private static final String CONTENT_HEAD_KEY = "h";

    public AtMessage(String jsonStr) {
        super(jsonStr);
        atUsers = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(jsonStr);
            if (object.has(USER_ID_KEY)) {
                userId = object.optInt(USER_ID_KEY);
            }
            if (object.has(TO_USER_ID_KEY)) {
                toUserId = object.optInt(TO_USER_ID_KEY);
            }
            if (object.has(MESSAGE_TYPE_KEY)) {
                messageType = object.optInt(MESSAGE_TYPE_KEY);
            }
            if (object.has(MESSAGE_KEY)) {
                message = object.optString(MESSAGE_KEY);
            }

            // "message_extern" holds JSON encoded as text, so it is read as a string and parsed a
            // second time; an empty string skips all mention and content parsing.
            if (object.has("message_extern")) {
                String ext = object.optString("message_extern");

                if (!TextUtils.isEmpty(ext)) {
                    JSONObject extern = new JSONObject(ext);
                    if (extern.has(AT_USERS_KEY)) {
                        // optString also turns an inline JSON array into its text, so the parse
                        // below accepts both a quoted and an inline "atUsers" value.
                        String users = extern.optString(AT_USERS_KEY);
                        if (!TextUtils.isEmpty(users)) {
                            JSONArray array = new JSONArray(users);
                            for (int i = 0; i < array.length(); i++) {
                                AtUser at = new AtUser();
                                // getInt throws on a non-numeric value, unlike optInt, so one bad
                                // entry ends the loop, and entries added before it remain in
                                // atUsers.
                                JSONObject jsonObject = array.getJSONObject(i);
                                if (jsonObject.has(POSITION_KEY)) {
                                    at.position = jsonObject.getInt(POSITION_KEY);
                                }
                                if (jsonObject.has(LENGTH_KEY)) {
                                    at.length = jsonObject.getInt(LENGTH_KEY);
                                }
                                if (jsonObject.has(AT_USER_ID_KEY)) {
                                    at.userId = jsonObject.getInt(AT_USER_ID_KEY);
                                }
                                atUsers.add(at);
                            }
                        }
                    }
                    // For example, "c":{"t":2,"n":"x","h":"y"} sets contentType 2, contentName "x"
                    // and contentHead "y"; missing keys keep 0 or null.
                    if (extern.has(CONTENT_KEY)) {
                        String content = extern.optString(CONTENT_KEY);
                        if (!TextUtils.isEmpty(content)) {
                            JSONObject jsonObject = new JSONObject(content);
                            if (jsonObject.has(CONTENT_TYPE_KEY)) {
                                contentType = jsonObject.optInt(CONTENT_TYPE_KEY);
                            }
                            if (jsonObject.has(CONTENT_NAME_KEY)) {
                                contentName = jsonObject.optString(CONTENT_NAME_KEY);
                            }
                            if (jsonObject.has(CONTENT_HEAD_KEY)) {
                                contentHead = jsonObject.optString(CONTENT_HEAD_KEY);
                            }
                        }
                    }
                }
            }

        } catch (JSONException e) {
            // Fields and atUsers entries parsed before the exception keep their values, and the
            // rest stay at their defaults.
            LogUtil.e("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
