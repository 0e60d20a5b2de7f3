/*
 * Extends a level message with the list of level rewards parsed from "userLevelRewardInfoList",
 * and sets the inherited user field from UserInfo.buildSelf().
 */
package app.chat.message;

import com.lorvovex.voicefun.level.bean.NobleRewardInfo;
import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.GsonUtils;
import banner.BannerItem;
import message.BaseLevelMessage;

public class UserLevelRewardMessage extends BaseLevelMessage implements BannerItem {
    public List<NobleRewardInfo> userLevelRewards;

    public UserLevelRewardMessage(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("userLevelRewardInfoList")) {
                this.userLevelRewards = GsonUtils.fromJsonList(jsonObject.optString("userLevelRewardInfoList"), NobleRewardInfo.class);
            }
            // Runs only after the JSON parses; on a JSONException the trace is printed and user
            // keeps whatever the superclass constructor left.
            user = UserInfo.buildSelf();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
