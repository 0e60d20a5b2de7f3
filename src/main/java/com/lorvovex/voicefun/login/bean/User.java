/*
 * Serializable account profile whose getUser accessor in UserSession feeds UserInfo.buildSelf.
 * Most fields are public and copied directly; sex, the picture list and the settings block are
 * private and go through accessors. getSex hides the stored sex behind VestManager's visibility
 * flag. The picture helpers share one lazily created list: addPicToPicList creates it on first
 * use, removePic deletes the first URL match, and getPicList returns a filtered copy. getSetting
 * likewise creates a default SettingInfo on first read, so it never returns null.
 */
package com.lorvovex.voicefun.login.bean;

import app.vest.VestManager;

import com.lorvovex.voicefun.userCenter.bean.UserDetailItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class User implements Serializable {
    /**
     * Changing this value makes previously serialized User objects fail to deserialize with an
     * InvalidClassException.
     */
    public static final long               serialVersionUID      = -337770796318580258L;
    public               int               userId;
    public               int               loginId;
    public               int               vip;
    public               String            mobile;
    public               String            nickName;
    public               String            token;
    /**
     * Kept private so reads go through getSex, which can mask it to 0.
     */
    private              int               sex;
    public               String            headPic;
    public               long              birthday;

    public               String            height;
    public               String            weight;
    public               int               creditLevel;
    public               int               integrity;
    public               String            userDesc;
    public               boolean           newUser;
    public               String            bloodType;
    public               String            labels;
    public               String            labelsILike;
    public               String            color;
    public               int               indexAb;
    public               int               headPicState;
    public               String            currentIntoVoiceTips;
    public               String            examineIntoVoiceTips;
    public               String            city;
    public               int               freeNum;
    public               int               clickNum;
    public               int               chatBubbleId;
    public               long              privateChatBanTime;
    public               int               examineState;
    public               int               noviceGuideState;
    public               int               title;
    public               int               userState;
    public               long              userBanTime;
    public               HashMap<String, String> thirdLoginInfo;
    public               int               userType;
    public               int               surfing;
    public               int               headgearId;
    public               int               nicknameLabelId;
    public               long              createTime;
    public               String            professional;

    public boolean online;
    public boolean onlineHidden;
    public String background;
    /**
     * Null until the first addPicToPicList or setPicList call; getPicList and removePic both treat
     * null and empty alike.
     */
    private List<PicListData> picList;
    private SettingInfo setting;

    /**
     * Creates the backing list on the first call; no duplicate check, so the same picture can be
     * added twice.
     */
    public void addPicToPicList(PicListData pic) {
        if (picList == null) {
            picList = new ArrayList<>();
        }
        picList.add(pic);
    }

    public long getBirthday() {
        return birthday;
    }

    public String getHeadPic() {
        return headPic;
    }

    /**
     * Returns null for a missing or empty list, otherwise a new list, so callers can't edit
     * picList through it. Entries with index 1 are skipped and only verifyState 1 or 2 is kept:
     * for (index 1, state 1), (index 2, state 1), (index 3, state 0) only the second is returned.
     * The result can be an empty list rather than null.
     */
    public List<PicListData> getPicList() {
        if (picList == null || picList.size() == 0) {
            return null;
        } else {
            ArrayList<PicListData> list = new ArrayList<>();
            for (PicListData data : picList) {
                if (data.index == 1) {
                    continue;
                }
                if (data.verifyState == 1 || data.verifyState == 2) {
                    list.add(data);
                }
            }
            return list;
        }
    }

    /**
     * Lazily creates an all-default SettingInfo, so callers never get null.
     */
    public SettingInfo getSetting() {
        if (setting == null) {
            setting = new SettingInfo();
        }
        return setting;
    }

    public int getSex() {
        // Returns 0, which is neither sex code, whenever the current vest reports sex as not
        // visible.
        return VestManager.getInstance().getVest().isSexVisible() ? sex : 0;
    }

    /**
     * Removes only the first entry whose picUrl equals the argument and does nothing when there is
     * no match; each checked entry needs a non-null picUrl, as equals is called on it.
     */
    public void removePic(String picUrl) {
        if (picList == null || picList.size() == 0) {
            return;
        } else {
            int index = -1;
            for (int i = 0; i < picList.size(); i++) {
                if (picList.get(i).picUrl.equals(picUrl)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                picList.remove(index);
            }
        }
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * Stores the given list itself without copying, so later addPicToPicList and removePic calls
     * change the caller's list too.
     */
    public void setPicList(List<PicListData> picList) {
        this.picList = picList;
    }

    public void setSetting(SettingInfo setting) {
        this.setting = setting;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Picture entry that also serves as a UserDetailItem; both type getters return fixed values
     * for every instance.
     */
    public static class PicListData implements Serializable, UserDetailItem {

        public        int index;
        public        String picUrl;
        public        int userId;
        public        int verifyState;
        private static final long serialVersionUID = -1715475659018507207L;

        @Override
        public Short getDataType() {
            return (short) 2;
        }

        @Override
        public Short getItemType() {
            return (short) 1003;
        }

    }

    /**
     * A SettingInfo built by getSetting starts with every flag false and nickNameState 0.
     */
    public static class SettingInfo implements Serializable {
        public boolean  customizationSwitch;
        public boolean  relation;
        public boolean  cpDisturb;
        public boolean  track;
        public boolean  disturb;
        public boolean  initSex;
        public boolean  onlineHidden;
        public boolean  pushSystem;
        public boolean  pushFollow;
        public boolean  pushFriendMessage;
        public boolean  pushAddFriend;
        public boolean  userFirstJoinTips;
        public int  nickNameState;
    }
}
