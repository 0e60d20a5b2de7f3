/*
 * Reads an id and a talk name from JSON after passing the raw text to UnilateralMessage. Absent
 * keys leave id at 0 and talkName null, and invalid JSON is only logged.
 */
package app.im.message;

import message.UnilateralMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class TalkNameMessage extends UnilateralMessage {

	private static final String KEY_ID = "id";
	private static final String KEY_TALK_NAME = "talkName";

	public int id;
	public String talkName;


	public TalkNameMessage(String data) {
		super(data);
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (jsonObject.has(KEY_ID))
				id = jsonObject.optInt(KEY_ID);
			if (jsonObject.has(KEY_TALK_NAME))
				talkName = jsonObject.optString(KEY_TALK_NAME);
		}catch (JSONException e){
			LogUtil.error("DemoRongYun","创建消息失败：" + e.getMessage());
		}
	}
}
