/*
 * Reads a single user id from JSON after passing the raw text to UnilateralMessage. A missing key
 * or invalid JSON leaves it at 0, and invalid JSON is also logged.
 */
package app.im.message;

import message.UnilateralMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * 页面消息
 */

public class UserIdMessage extends UnilateralMessage {
	private static final String KEY_USER_ID = "userId";
	public int userId;
	public UserIdMessage(String data) {
		super(data);

		try {
			JSONObject jsonObject = new JSONObject(data);
			if (jsonObject.has(KEY_USER_ID)) {
				userId = jsonObject.optInt(KEY_USER_ID);
			}
		}catch (JSONException e){
			LogUtil.error("DemoRongYun","创建消息失败：" + e.getMessage());
		}
	}

}
