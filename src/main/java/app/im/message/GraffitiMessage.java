/*
 * Turns a graffiti gift payload into an index plus a list of GraffitiBean, one per element of the
 * handPaintedInfo array, each filled from its giftId, giftNum, goodsPrice, isPack and
 * locationArray keys. Any exception while parsing is logged and ends the loop, so the list may
 * hold only the beans built so far.
 */
package app.im.message;

import android.text.TextUtils;

import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiBean;

import java.util.ArrayList;
import java.util.List;

import message.MultilateralMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.LogUtil;

public class GraffitiMessage extends MultilateralMessage {

	private static final String KEY_HAND_PAINTED_INFO = "handPaintedInfo";
	private static final String KEY_INDEX = "index";
	public int index;
	/**
	 * Stays null when handPaintedInfo is absent or empty; an empty array gives an empty list.
	 */
	public List<GraffitiBean> graffitiList;
	public GraffitiMessage(String data) {
		super(data);

		try {
			JSONObject jsonObject = new JSONObject(data);
			if (jsonObject.has(KEY_INDEX))
				index = jsonObject.optInt(KEY_INDEX);
			if (jsonObject.has(KEY_HAND_PAINTED_INFO)) {
				// Taken as text and parsed again, so the value may be a JSON string holding an
				// array or the array itself; index is already set if this part fails.
				String topicInterestsString = jsonObject.optString(KEY_HAND_PAINTED_INFO);
				if (TextUtils.isEmpty(topicInterestsString)) return;
				JSONArray object = new JSONArray(topicInterestsString);
				graffitiList = new ArrayList<>();
				for (int i = 0; i < object.length(); i++) {
					JSONObject jsonObject1 = object.getJSONObject(i);

					GraffitiBean draw = new GraffitiBean();
					if (jsonObject1.has("giftId")){
						draw.giftId = jsonObject1.optInt("giftId");
					}
					//数量
					if (jsonObject1.has("giftNum")){
						draw.giftNum = jsonObject1.optInt("giftNum");
					}
					//礼物价值
					if (jsonObject1.has("goodsPrice")){
						draw.goodsPrice = jsonObject1.optInt("goodsPrice");
					}
					if (jsonObject1.has("isPack")){
						draw.isPack = jsonObject1.optInt("isPack");
					}
					//位置Array
					if (jsonObject1.has("locationArray")){
						draw.locationArray = jsonObject1.optString("locationArray");
					}
					// Invoked only after every key, including locationArray, has been copied into
					// the bean.
					draw.castXyArr();
					graffitiList.add(draw);
				}
			}

		}catch (Exception e){
			LogUtil.error("DemoRongYun","创建消息失败：" + e.getMessage());
		}
	}
}
