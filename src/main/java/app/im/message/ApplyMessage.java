/*
 * Parses the applicant's user id and an apply flag from a JSON payload, after handing the raw text
 * to UnilateralMessage. Absent keys keep the defaults 0 and false. Text that is not valid JSON is
 * logged and leaves both fields at those defaults.
 */
package app.im.message;

import message.UnilateralMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * 申请上麦消息
 */

public class ApplyMessage extends UnilateralMessage {
	private static final String KEY_USER_ID = "userId";
	private static final String KEY_APPLY = "apply";
	public int userId;
	public boolean apply;


	public ApplyMessage(String data) {
		super(data);

		try {
			JSONObject jsonObject = new JSONObject(data);

			if (jsonObject.has(KEY_USER_ID))
				userId = jsonObject.optInt(KEY_USER_ID);
			if (jsonObject.has(KEY_APPLY))
				apply = jsonObject.optBoolean(KEY_APPLY);

		}catch (JSONException e){
			LogUtil.error("DemoRongYun","创建消息失败：" + e.getMessage());
		}
	}
}
