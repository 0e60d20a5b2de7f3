/*
 * Parses a lucky gift result for a room: the sender, a list of winnings decoded by GsonUtils from
 * goodsInfo, a bag id, an index and a send batch id. The two overrides map ids in the payload to
 * UserInfo entries in the inherited userList. getFirstUser resolves the sender, and getOtherUsers
 * resolves the user of each winning bean.
 */
package app.im.message;

import com.lorvovex.voicefun.bussinessModel.api.bean.LuckResultMessageBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import message.MultilateralMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.GsonUtils;
import app.util2.LogUtil;

//幸运礼物中奖的结果消息，是全房间的
public class LuckResultMessage extends MultilateralMessage {

	private static final String KEY_USER_ID = "userId";
	private static final String KEY_SEND_TIMES_ID = "sendTimesId";
	private static final String KEY_GOODS_INFO = "goodsInfo";
	private static final String KEY_INDEX = "index";
	private static final String KEY_BAG_ID = "bagId";

	public int bagId;
	public int index;
	public long sendTimesId;
	public int userId;

	public List<LuckResultMessageBean> luckResults;
	public LuckResultMessage(String data) {
		super(data);
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (jsonObject.has(KEY_USER_ID))
				userId = jsonObject.optInt(KEY_USER_ID);
			if (jsonObject.has(KEY_GOODS_INFO))
				luckResults = GsonUtils.fromJsonList(jsonObject.optString(KEY_GOODS_INFO),LuckResultMessageBean.class);
			if (jsonObject.has(KEY_BAG_ID))
				bagId = jsonObject.optInt(KEY_BAG_ID);
			if (jsonObject.has(KEY_INDEX))
				index = jsonObject.optInt(KEY_INDEX);
			if (jsonObject.has(KEY_SEND_TIMES_ID))
				sendTimesId = jsonObject.optLong(KEY_SEND_TIMES_ID);

		}catch (JSONException e){
			LogUtil.error("DemoRongYun","创建消息失败：" + e.getMessage());
		}
	}

	@Override
	public List<UserInfo> getOtherUsers() {
		List<UserInfo> users = new ArrayList<>();
		if (luckResults == null)
			return users;
		for (LuckResultMessageBean bean : luckResults) {
			for (UserInfo user : userList) {
				if (user.getUserId() == bean.getUserId()){
					users.add(user);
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


}
