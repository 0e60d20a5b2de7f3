/*
 * Fills five int fields describing a contract status change from one flat JSON object, with no
 * superclass. Each key is read only when present, so absent ones stay 0.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * 契约状态改变的推送
 */

public class ContractStatusMessage {
	private static final String KEY_CONTRACT_LEVEL = "contractLevel";
	private static final String KEY_CONTRACT_SCORE = "contractScore";
	private static final String KEY_CONTRACT_TYPE = "contractType";
	private static final String KEY_USER_ID = "userId";
	private static final String KEY_TO_USER_ID = "toUserId";

	public int contractLevel;//契约结束1 删除契约0
	public int contractScore;//当前用户的分数
	public int contractType;//契约类型

	public int userId;//用户id
	public int toUserId;//被删除用户的id

	public ContractStatusMessage(String data) {

		try {
			// has and the opt calls never throw, so this parse is the only point of failure.
			// Invalid text is just logged and leaves every field at 0.
			JSONObject jsonObject = new JSONObject(data);
			if (jsonObject.has(KEY_CONTRACT_LEVEL))
				contractLevel = jsonObject.optInt(KEY_CONTRACT_LEVEL);
			if (jsonObject.has(KEY_CONTRACT_SCORE))
				contractScore = jsonObject.optInt(KEY_CONTRACT_SCORE);
			if (jsonObject.has(KEY_CONTRACT_TYPE))
				contractType = jsonObject.optInt(KEY_CONTRACT_TYPE);
			if (jsonObject.has(KEY_USER_ID))
				userId = jsonObject.optInt(KEY_USER_ID);
			if (jsonObject.has(KEY_TO_USER_ID))
				toUserId = jsonObject.optInt(KEY_TO_USER_ID);
		}
		catch (JSONException e) {
			LogUtil.error("DemoRongYun","创建消息失败：" + e.getMessage());
		}

	}
}
