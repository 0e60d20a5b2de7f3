/*
 * Reads a contract push from JSON: the contract type and two user ids from the top level, then two
 * display names from a nested message_extern document. Absent keys leave the ints at 0 and the
 * names null. Unlike most messages here, it has no superclass and keeps no raw text.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * 契约推送
 */

public class ContractMessage {
	private static final String KEY_CONTRACT_TYPE = "contractType";
	private static final String KEY_USER_ID = "userId";
	private static final String KEY_TO_USER_ID = "toUserId";
	public static final String MESSAGE_EXTERN = "message_extern";
	private static final String KEY_NAME = "n";
	private static final String KEY_TO_NAME = "tn";

	public int contractType;//契约类型
	public int userId;//申请人id，结算人id
	public int toUserId;//被申请人，被结算人id
	public String toName;
	public String name;

	public ContractMessage(String data) {

		try {
			JSONObject jsonObject = new JSONObject(data);
			if (jsonObject.has(KEY_CONTRACT_TYPE))
				contractType = jsonObject.optInt(KEY_CONTRACT_TYPE);
			if (jsonObject.has(KEY_USER_ID))
				userId = jsonObject.optInt(KEY_USER_ID);
			if (jsonObject.has(KEY_TO_USER_ID))
				toUserId = jsonObject.optInt(KEY_TO_USER_ID);

			if (jsonObject.has(MESSAGE_EXTERN)) {
				String message_extern = jsonObject.optString(MESSAGE_EXTERN);
				// message_extern is read as text and parsed a second time, so it may arrive as a
				// JSON string or as a nested object. If that text is not valid JSON, the ids above
				// stay set and both names stay null.
				JSONObject object = new JSONObject(message_extern);
				if (object.has(KEY_NAME))
					name = object.optString(KEY_NAME);
				if (object.has(KEY_TO_NAME))
					toName = object.optString(KEY_TO_NAME);
			}
		}
		catch (JSONException e) {
			LogUtil.error("DemoRongYun","创建消息失败：" + e.getMessage());
		}

	}
}
