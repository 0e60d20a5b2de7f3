/*
 * Parses a JSON content string into public level-change fields and an optional user. The
 * constructor reads each key only when it is present, so absent keys leave the ints at 0 and uuid
 * and user at null. A content string that is not a JSON object is logged, and every field keeps
 * those defaults.
 */
package message;

import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.lorvovex.voicefun.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.GsonUtils;
import app.util2.LogUtil;

public class LevelChangeMessage {
    public static final int TYPE_ID = 70001;
    public static final short FLAG_NONE = 0;

    public int level;
    public int levelType;
    public int messageType;
    public int state;
    public int displayType;

    public String uuid;

    public UserInfo user;

    public LevelChangeMessage(String content) {
        try {
            JSONObject contentObject = new JSONObject(content);
            if (contentObject.has("level")) {
                this.level = contentObject.optInt("level");
            }
            if (contentObject.has("levelType")) {
                this.levelType = contentObject.optInt("levelType");
            }

            if (contentObject.has("state")) {
                this.state = contentObject.optInt("state");
            }

            if (contentObject.has("displayType")) {
                this.displayType = contentObject.optInt("displayType");
            }

            if (contentObject.has("messageType")) {
                this.messageType = contentObject.optInt("messageType");
            }

            if (contentObject.has("uuid")) {
                this.uuid = contentObject.optString("uuid");
            }

            // The user value is read as text (a nested object comes back as its JSON form), parsed
            // with GsonUtils.fromJson into CacheUserSimpleInfo and converted; a null parse leaves
            // user null.
            if (contentObject.has("user")) {
                CacheUserSimpleInfo info = GsonUtils.fromJson(contentObject.optString("user"), CacheUserSimpleInfo.class);
                if (null != info) {
                    user = info.toUserInfo();
                }
            }
        } catch (JSONException e) {
            LogUtil.error("SampleAppRongYun", "LevelChangeMessage-创建消息失败：" + e.getMessage());
        }
    }

    public static final short FLAG_ONE = 1;

    public static final short FLAG_TWO = 2;
}
