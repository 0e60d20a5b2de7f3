/*
 * Parses a room-wide draw gift notice after passing the raw text to MultilateralMessage: sender
 * id, goods id, type and count, send count, a long send batch id, an index and a draw key. The
 * superclass user lookups are not overridden here. Invalid JSON is logged and leaves every field
 * at its default.
 */
package app.im.message;

import message.MultilateralMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class DrawGiftMessage extends MultilateralMessage {

	private static final String KEY_USER_ID = "userId";
	private static final String KEY_GOODS_ID = "goodsId";
	private static final String KEY_GOODS_TYPE = "goodsType";
	private static final String KEY_GOODS_NUM = "goodsNum";
	private static final String KEY_SEND_TIMES = "sendTimes";
	private static final String KEY_SEND_TIMES_ID = "sendTimesId";
	private static final String KEY_INDEX = "index";
	private static final String KEY_DRAW_KEY = "drawKey";


	public int userId;
	public int goodsId;
	public int goodsType;
	public int goodsNum;
	public int sendTimes;
	/**
	 * Read with optLong, so batch ids beyond the int range are kept; for example, 3000000000 would
	 * not fit in an int.
	 */
	public long sendTimesId;
	public int index;
	/**
	 * Null when the payload has no drawKey key.
	 */
	public String drawKey;


	public DrawGiftMessage(String data) {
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

			if (jsonObject.has(KEY_INDEX))
				index = jsonObject.optInt(KEY_INDEX);
			if (jsonObject.has(KEY_DRAW_KEY))
				drawKey = jsonObject.optString(KEY_DRAW_KEY);

			if (jsonObject.has(KEY_SEND_TIMES))
				sendTimes = jsonObject.optInt(KEY_SEND_TIMES);
			if (jsonObject.has(KEY_SEND_TIMES_ID))
				sendTimesId = jsonObject.optLong(KEY_SEND_TIMES_ID);
		}catch (JSONException e){
			LogUtil.error("DemoRongYun","创建消息失败：" + e.getMessage());
		}

	}


}
