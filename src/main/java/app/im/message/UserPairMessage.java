/*
 * Holds two user ids read from flat JSON, with no superclass and no raw text kept. Absent keys or
 * invalid JSON leave both at 0, and invalid JSON is also logged.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class UserPairMessage {

	private static final String KEY_USER_ID = "userId";
	private static final String KEY_TO_USER_ID = "toUserId";

	public int userId;
	public int toUserId;

	public UserPairMessage(String data) {

		try {
			JSONObject jsonObject = new JSONObject(data);
			if (jsonObject.has(KEY_USER_ID))
				userId = jsonObject.optInt(KEY_USER_ID);
			if (jsonObject.has(KEY_TO_USER_ID))
				toUserId = jsonObject.optInt(KEY_TO_USER_ID);
		}catch (JSONException e){
			LogUtil.error("DemoRongYun","创建消息失败：" + e.getMessage());
		}

	}

}
