/*
 * Parses a user id, a long ban time and two flags from the top level, plus a jump type and jump
 * name from a nested message_extern document. The raw text is also passed to UnilateralMessage.
 * Absent keys leave the numbers at 0, the flags false and jumpName empty.
 */
package app.im.message;

import message.UnilateralMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * A user's room-join notice (room command 1), posted by RoomMessageHandler when a user joins the
 * room; jt and jn in message_extern (RoomNavigator.joinRoomWithExtra) say how the user came in.
 */

public class UserBanMessage extends UnilateralMessage {
	private static final String KEY_USER_ID = "userId";
	private static final String KEY_BAN_TIME = "banTime";
	private static final String KEY_FIRST = "first";
	private static final String KEY_FIRST_TIPS = "firstTips";
	public static final String KEY_JUMP_TYPE = "jt";
	public static final String KEY_JUMP_NAME = "jn";

	public static final int JUMP_TYPE_1 = 1;
	public static final int JUMP_TYPE_2 = 2;
	public static final int JUMP_TYPE_3= 3;
	public static final int JUMP_TYPE_4 = 4;
	public static final int JUMP_TYPE_5 = 5;
	public static final int JUMP_TYPE_6 = 6;
	public static final int JUMP_TYPE_7 = 7;
	public static final int JUMP_TYPE_8 = 8;

	public int userId;
	public long banTime;
	public boolean first;
	public boolean firstTips;
	public int jumpType;
	/**
	 * Starts as an empty string, so it stays non-null when message_extern or its jn key is
	 * missing.
	 */
	public String jumpName="";

	public UserBanMessage(String data) {
		super(data);
		try {
			JSONObject jsonObject = new JSONObject(data);

			if (jsonObject.has(KEY_USER_ID))
				userId = jsonObject.optInt(KEY_USER_ID);
			if (jsonObject.has(KEY_BAN_TIME))
				banTime = jsonObject.optLong(KEY_BAN_TIME);
			if (jsonObject.has(KEY_FIRST))
				first = jsonObject.optBoolean(KEY_FIRST);
			if (jsonObject.has(KEY_FIRST_TIPS))
				firstTips = jsonObject.optBoolean(KEY_FIRST_TIPS);
			if (jsonObject.has("message_extern")){
				String str = jsonObject.optString("message_extern");
				// Parsed as a second document. Invalid text throws here after the top-level fields
				// are already set, leaving jumpType at 0 and jumpName empty.
				JSONObject object = new JSONObject(str);
				if (object.has(KEY_JUMP_TYPE))
					jumpType = object.optInt(KEY_JUMP_TYPE);
				if (object.has(KEY_JUMP_NAME)){
					jumpName = object.optString(KEY_JUMP_NAME);
				}
			}
		}catch (JSONException e){
			LogUtil.error("DemoRongYun","创建消息失败：" + e.getMessage());
		}
	}
}
