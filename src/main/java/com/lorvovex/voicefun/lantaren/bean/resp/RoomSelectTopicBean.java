/*
 * Holds a selected topic (its id, an extension string and a selection time) and can turn the
 * extension string into a UserInfo by reading it as a JSON object. Only the keys that are present
 * are copied; missing keys leave UserInfo's defaults in place.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

import android.text.TextUtils;

import com.lorvovex.voicefun.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomSelectTopicBean {
    private int talkId;
    private String talkExtern;
    private long selectTime;

    public long getSelectTime() {
        return selectTime;
    }

    public String getTalkExtern() {
        return talkExtern;
    }

    public int getTalkId() {
        return talkId;
    }

    public void setSelectTime(long selectTime) {
        this.selectTime = selectTime;
    }

    public void setTalkExtern(String talkExtern) {
        this.talkExtern = talkExtern;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    /**
     * Returns null when talkExtern is null or empty. Otherwise it always returns a fresh UserInfo,
     * even if parsing fails.
     */
    public UserInfo parseUserExtern() {
        if (!TextUtils.isEmpty(talkExtern)) {
            UserInfo userInfo = new UserInfo();
            try {
                JSONObject jsonObject = new JSONObject(talkExtern);
                // Each has check skips keys that are absent. When a key is present but holds the
                // wrong type, org.json's optInt, optLong and optString fall back to 0 or an empty
                // string. For example, an object holding only userId 7 gives a UserInfo with id 7
                // and every other field at its default.
                if (jsonObject.has("userId")) {
                    userInfo.setUserId(jsonObject.optInt("userId"));
                }
                if (jsonObject.has("surfing")) {
                    userInfo.setSurfing(jsonObject.optInt("surfing"));
                }
                if (jsonObject.has("nickName")) {
                    userInfo.setNickName(jsonObject.optString("nickName"));
                }
                if (jsonObject.has("headPic")) {
                    userInfo.setHeadPic(jsonObject.optString("headPic"));
                }
                if (jsonObject.has("birthday")) {
                    userInfo.setBirthday(jsonObject.optLong("birthday"));
                }
                if (jsonObject.has("sex")) {
                    userInfo.setSex(jsonObject.optInt("sex"));
                }
                if(jsonObject.has("intro")){
                    userInfo.setIntro(jsonObject.optString("intro"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return userInfo;
        }
        return null;
    }
}
