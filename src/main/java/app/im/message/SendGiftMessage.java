/*
 * Parses a gift sending event: the sender, goods details, send count and batch id, the receivers
 * with the number each got, and whether the gift went to all mic users. Receiver ids become the
 * keys of userCounts, which getOtherUsers and getUserCount read. getFirstUser and getOtherUsers
 * resolve ids to UserInfo through the inherited userList.
 */
package app.im.message;

import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import message.MultilateralMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * 赠送礼物的消息
 */

public class SendGiftMessage extends MultilateralMessage {

	private static final String KEY_USER_ID = "userId";				//赠送者Id
	private static final String KEY_GOODS_ID = "goodsId";
	private static final String KEY_GOODS_TYPE = "goodsType";
	private static final String KEY_GOODS_NUM = "goodsNum";
	private static final String KEY_SEND_TIMES = "sendTimes";
	private static final String KEY_SEND_TIMES_ID = "sendTimesId";
	private static final String KEY_USERS = "users";
	private static final String KEY_ALL = "all";					//是否麦上送




	public int userId;
	public int goodsId;
	public int goodsType;
	public int goodsNum;
	public int sendTimes;
	public long sendTimesId;
	/**
	 * Keys are receiver ids taken from the keys of the users object, and values are their counts.
	 * For example, {"12":3,"40":1} maps 12 to 3 and 40 to 1.
	 */
	public Map<Integer,Integer> userCounts = new HashMap();
	public boolean sendToAll; //是否全麦送


	public SendGiftMessage(String data) {
		super(data);

		try {
			JSONObject jsonObject = new JSONObject(data);
			if (jsonObject.has(KEY_USER_ID))
				userId = jsonObject.optInt(KEY_USER_ID);
			if (jsonObject.has(KEY_GOODS_ID))
				goodsId = jsonObject.optInt(KEY_GOODS_ID);
			if (jsonObject.has(KEY_GOODS_TYPE))
				goodsType = jsonObject.optInt(KEY_GOODS_TYPE);
			if (jsonObject.has(KEY_GOODS_NUM))
				goodsNum = jsonObject.optInt(KEY_GOODS_NUM);
			if (jsonObject.has(KEY_SEND_TIMES))
				sendTimes = jsonObject.optInt(KEY_SEND_TIMES);
			if (jsonObject.has(KEY_SEND_TIMES_ID))
				sendTimesId = jsonObject.optLong(KEY_SEND_TIMES_ID);
			if (jsonObject.has(KEY_USERS)) {
				JSONObject object = jsonObject.optJSONObject(KEY_USERS);
				// JSON object keys are always strings, so each one is converted to Integer. A
				// count that is not a number makes getInt throw, which skips the rest of the parse
				// and leaves sendToAll false.
				if (object != null && object.names() != null)
				for (int i = 0; i < object.names().length(); i++) {
					//得到 key
					String key = object.names().getString(i);
					//得到 value
					int value = object.getInt(key);
					userCounts.put(Integer.valueOf(key),value);
				}
			}
			if (jsonObject.has(KEY_ALL))
				sendToAll = jsonObject.optBoolean(KEY_ALL);
		} catch (JSONException e) {
			LogUtil.error("DemoRongYun","创建消息失败：" + e.getMessage());
		}

	}

	@Override
	public List<UserInfo> getOtherUsers() {
		List<UserInfo> users = new ArrayList<>();
		Set<Integer> keySet = userCounts.keySet();

		for (int key : keySet) {
			for (UserInfo userInfo : userList) {
				if (userInfo.getUserId() == key){
					users.add(userInfo);
					break;
				}
			}
		}
		return users;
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
	 *
	 * 獲得的禮物數量
	 */
	public int getUserCount(int userId){
		// Returns 0 for a user who received nothing; the parameter hides the sender field of the
		// same name.
		if (userCounts.containsKey(userId)){
			return userCounts.get(userId);
		}
		return 0;
	}
}
