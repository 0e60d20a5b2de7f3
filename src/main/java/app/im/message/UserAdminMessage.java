/*
 * Parses an admin change notice into the acting user id, the target user id and an admin flag,
 * after handing the text to UnilateralMessage. Absent keys keep 0 and false; invalid JSON is
 * logged and leaves all three at these defaults.
 */
package app.im.message;

import message.UnilateralMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * 管理员通知消息
 */

public class UserAdminMessage extends UnilateralMessage {
	private static final String KEY_USER_ID = "userId";
	private static final String KEY_TO_USER_ID = "toUserId";
	private static final String KEY_ADMIN = "admin";
	public int userId;
	public int toUserId;
	public boolean admin;


	public UserAdminMessage(String data) {
		super(data);

		try {
			JSONObject jsonObject = new JSONObject(data);

			if (jsonObject.has(KEY_USER_ID))
				userId = jsonObject.optInt(KEY_USER_ID);
			if (jsonObject.has(KEY_TO_USER_ID))
				toUserId = jsonObject.optInt(KEY_TO_USER_ID);
			if (jsonObject.has(KEY_ADMIN))
				admin = jsonObject.optBoolean(KEY_ADMIN);

		}catch (JSONException e){
			LogUtil.error("DemoRongYun","创建消息失败：" + e.getMessage());
		}
	}

}
