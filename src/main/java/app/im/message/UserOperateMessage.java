/*
 * Parses a user operation event after passing the raw text to MultilateralMessage: acting and
 * target user ids, an operation type, a display status and a long time value. getFirstUser and
 * getToUser look up the two ids in the inherited userList. Each returns the first match, or null
 * when the id is absent.
 */
package app.im.message;

import com.lorvovex.voicefun.login.bean.UserInfo;

import message.MultilateralMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * 自定义用户操作消息
 */

public class UserOperateMessage extends MultilateralMessage {

	private static final String KEY_USER_ID = "userId";
	private static final String KEY_TO_USER_ID = "toUserId";
	private static final String KEY_OPERATE_TYPE = "operateType";
	private static final String KEY_DISPLAY_STATUS = "displayStatus";
	private static final String KEY_TIME = "time";

	public static final int OPERATE_ONLINE = 1; //上线信息
	public static final int OPERATE_BAN_HIDE_ON_MIC = 2;//禁言不显示在麦上 但是显示在信息流里
	public static final int OPERATE_BAN_SHOW_ON_MIC = 3;//禁言显示在麦上 也显示在信息流里


	public int userId;
	public int toUserId;
	public int operateType; //操作类型
	public int displayStatus;
	public long time;


	public UserOperateMessage(String data) {
		super(data);

		try {
			JSONObject jsonObject = new JSONObject(data);

			if (jsonObject.has(KEY_USER_ID))
				userId = jsonObject.optInt(KEY_USER_ID);
			if (jsonObject.has(KEY_TO_USER_ID))
				toUserId = jsonObject.optInt(KEY_TO_USER_ID);
			if (jsonObject.has(KEY_OPERATE_TYPE))
				operateType = jsonObject.optInt(KEY_OPERATE_TYPE);
			if (jsonObject.has(KEY_DISPLAY_STATUS))
				displayStatus = jsonObject.optInt(KEY_DISPLAY_STATUS);
			if (jsonObject.has(KEY_TIME))
				time = jsonObject.optLong(KEY_TIME);

		}catch (JSONException e){
			LogUtil.error("DemoRongYun","RCUserOperateMessage：：创建消息失败：" + e.getMessage());
		}
	}

	@Override
	public UserInfo getFirstUser() {
		for (UserInfo userInfo : userList) {
			if (userInfo.getUserId() == userId)
				return userInfo;
		}
		return null;
	}

	/**
	 * Same linear search as getFirstUser, but on toUserId. A null result means the target is not
	 * in userList, so callers must check it before use.
	 */
	public UserInfo getToUser() {
		for (UserInfo userInfo : userList) {
			if (userInfo.getUserId() == toUserId)
				return userInfo;
		}
		return null;
	}


}
