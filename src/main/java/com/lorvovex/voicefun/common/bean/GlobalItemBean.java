/*
 * Holds global configuration as strings, several of which carry encoded data that the helper
 * methods parse anew on every call. friend_integral_level is a comma list turned into int
 * thresholds by getCpLimit, and contract_type is a JSON object from contract type to goods id.
 * conversion_proportion and extract_goods_type are JSON objects whose keys "100" to "103" fill
 * ConversionProportionData. Nothing is cached, so a setter change shows up on the next call, and
 * empty values fall back to 0, -1 or null depending on the method.
 */
package com.lorvovex.voicefun.common.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.GsonUtils;

public class GlobalItemBean {

    /**
     * JSON object text keyed by contract type in string form, read by getGoodsIdByContractType.
     */
    public String contract_type;
    public String web_chat;
    public String recharge_contact_desc;
    /**
     * Comma separated integers such as "10,20,30", parsed by getCpLimit.
     */
    public String friend_integral_level;
    /**
     * JSON in the ConversionProportionData shape, read by getMinWithdrawNum.
     */
    public String extract_goods_type;
    public String conversion_goods_type;
    /**
     * JSON in the ConversionProportionData shape, read by getConversionScale and getGoodsPrice.
     */
    public String conversion_proportion;
    public String user_ban_time;
    public String patrol_ban_time;
    public String hand_painted_max_num;
    public String hand_painted_min_num;

    public GlobalItemBean(String contract_type, String web_chat, String recharge_contact_desc, String friend_integral_level, String extract_goods_type, String conversion_goods_type, String conversion_proportion, String user_ban_time, String patrol_ban_time, String hand_painted_max_num, String hand_painted_min_num) {
        this.contract_type = contract_type;
        this.web_chat = web_chat;
        this.recharge_contact_desc = recharge_contact_desc;
        this.friend_integral_level = friend_integral_level;
        this.extract_goods_type = extract_goods_type;
        this.conversion_goods_type = conversion_goods_type;
        this.conversion_proportion = conversion_proportion;
        this.user_ban_time = user_ban_time;
        this.patrol_ban_time = patrol_ban_time;
        this.hand_painted_max_num = hand_painted_max_num;
        this.hand_painted_min_num = hand_painted_min_num;
    }

    /**
     * Splits its argument on commas and reads no field; null or "" gives an empty array. Example:
     * "1,3,7" gives {"1","3","7"}.
     */
    public String[] getBanTime(String split) {
        if (TextUtils.isEmpty(split)) {
            return new String[]{};
        } else {
            return split.split(",");
        }
    }

    public String getContract_type() {
        return contract_type;
    }

    /**
     * For 101, returns diamondNum divided by goldNum with integer division: diamondNum 25 and
     * goldNum 10 give 2, while diamondNum 5 and goldNum 10 give 0. The value 100 and any other
     * value give 0.
     */
    public int getConversionScale(int from) {
        if (TextUtils.isEmpty(conversion_proportion)) {
            return 0;
        } else {
            ConversionProportionData data = GsonUtils.fromJson(conversion_proportion, ConversionProportionData.class);
            if (data == null) {
                return 0;
            } else {
                switch (from) {
                    case 100:
                        return 0;
                    case 101:
                        // If goldNum is 0 or missing, there is no scale and 0 is returned.
                        if (data.goldNum == 0) {
                            return 0;
                        }
                        return data.diamondNum / data.goldNum;
                }
            }
        }
        return 0;
    }

    public String getConversion_goods_type() {
        return conversion_goods_type;
    }

    public String getConversion_proportion() {
        return conversion_proportion;
    }

    /**
     * Null or "" gives null. Example: "10,20,30" gives {10,20,30,30,30}, while "1,2,3,4,5,6" keeps
     * all six.
     */
    public int[] getCpLimit() {
        if (TextUtils.isEmpty(friend_integral_level)) {
            return null;
        }
        String[] level = friend_integral_level.split(",");
        int[] limit = null;
        // at least 5 levels; missing ones repeat the last configured value
        if (level.length < 5) {
            limit = new int[5];
        } else {
            limit = new int[level.length];
        }
        for (int i = 0; i < limit.length; i++) {
            if (level.length > i) {
                // An entry that is not a plain integer, spaces included, makes Integer.parseInt
                // throw NumberFormatException.
                limit[i] = Integer.parseInt(level[i]);
            } else {
                limit[i] = Integer.parseInt(level[level.length - 1]);
            }
        }
        return limit;
    }

    public String getExtract_goods_type() {
        return extract_goods_type;
    }

    public String getFriend_integral_level() {
        return friend_integral_level;
    }

    /**
     * Looks up the string form of contractType as a key. With contract_type {"3":1005},
     * contractType 3 gives 1005 and 4 gives -1. Empty text or invalid JSON also gives -1, and the
     * JSONException is only printed.
     */
    public int getGoodsIdByContractType(int contractType) {
        if (TextUtils.isEmpty(contract_type)) {
            return -1;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(contract_type);
                if (jsonObject.has(String.valueOf(contractType))) {
                    // optInt yields 0 when the value under the key is not a number, so a present
                    // but non-numeric entry returns 0, not -1.
                    return jsonObject.optInt(String.valueOf(contractType));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Returns the reciprocal of the configured count. For 100, goldNum 10 gives 0.1f; for 101,
     * diamondNum 4 gives 0.25f; any other value gives 0.
     */
    public float getGoodsPrice(int from) {
        if (TextUtils.isEmpty(conversion_proportion)) {
            return 0;
        } else {
            ConversionProportionData data = GsonUtils.fromJson(conversion_proportion, ConversionProportionData.class);
            if (data == null) {
                return 0;
            } else {
                switch (from) {
                    case 100:
                        return 1f / data.goldNum;
                    case 101:
                        return 1f / data.diamondNum;
                }
            }
        }
        return 0;
    }

    public String getHand_painted_max_num() {
        return hand_painted_max_num;
    }

    public String getHand_painted_min_num() {
        return hand_painted_min_num;
    }

    /**
     * Reads extract_goods_type, not conversion_proportion, with the same key layout: 100 returns
     * goldNum, 101 returns diamondNum, and any other value or empty text returns 0.
     */
    public int getMinWithdrawNum(int from) {
        if (TextUtils.isEmpty(extract_goods_type)) {
            return 0;
        } else {
            ConversionProportionData data = GsonUtils.fromJson(extract_goods_type, ConversionProportionData.class);
            if (data == null) {
                return 0;
            } else {
                switch (from) {
                    case 100:
                        return data.goldNum;
                    case 101:
                        return data.diamondNum;
                }
            }
        }
        return 0;
    }

    public String getPatrol_ban_time() {
        return patrol_ban_time;
    }

    public String getRecharge_contact_desc() {
        return recharge_contact_desc;
    }

    public String getUser_ban_time() {
        return user_ban_time;
    }

    public String getWeb_chat() {
        return web_chat;
    }

    public void setContract_type(String contract_type) {
        this.contract_type = contract_type;
    }

    public void setConversion_goods_type(String conversion_goods_type) {
        this.conversion_goods_type = conversion_goods_type;
    }

    public void setConversion_proportion(String conversion_proportion) {
        this.conversion_proportion = conversion_proportion;
    }

    public void setExtract_goods_type(String extract_goods_type) {
        this.extract_goods_type = extract_goods_type;
    }

    public void setFriend_integral_level(String friend_integral_level) {
        this.friend_integral_level = friend_integral_level;
    }

    public void setHand_painted_max_num(String hand_painted_max_num) {
        this.hand_painted_max_num = hand_painted_max_num;
    }

    public void setHand_painted_min_num(String hand_painted_min_num) {
        this.hand_painted_min_num = hand_painted_min_num;
    }

    public void setPatrol_ban_time(String patrol_ban_time) {
        this.patrol_ban_time = patrol_ban_time;
    }

    public void setRecharge_contact_desc(String recharge_contact_desc) {
        this.recharge_contact_desc = recharge_contact_desc;
    }

    public void setUser_ban_time(String user_ban_time) {
        this.user_ban_time = user_ban_time;
    }

    public void setWeb_chat(String web_chat) {
        this.web_chat = web_chat;
    }

    /**
     * Leaves every field null, so each parsing helper returns its empty-input fallback.
     */
    public GlobalItemBean() {

    }

    //conversion_proportion数据模型
    public static class ConversionProportionData {
        /**
         * Gson maps the JSON key "100" to goldNum and "101" to diamondNum, which is why the
         * helpers switch on 100 and 101. Keys "102" and "103" fill the other two fields, and a
         * missing key leaves its field 0.
         */
        @SerializedName(value = "100")
        public int goldNum;
        @SerializedName(value = "101")
        public int diamondNum;
        @SerializedName(value = "102")
        public int rewardBullionNum;
        @SerializedName(value = "103")
        public int bindBullionNum;
    }
}
