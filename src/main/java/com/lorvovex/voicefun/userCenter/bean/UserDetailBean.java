/*
 * Carries the profile data for the user-info row of a detail list, reporting ITEM_TYPE_USER_INFO
 * and DATA_TYPE_DATA so CompareByItemType orders it by that type. The static build copies fields
 * from a User and fills the rest from singletons: the session's room info, the LantaRenManager
 * room info, the session's level list and the contract manager's list. getPicList filters photos
 * by index and verification state, and getSex hides the stored sex behind a VestManager setting.
 */
package com.lorvovex.voicefun.userCenter.bean;

import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserLevelBean;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.manager.UserContractManager;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.vest.VestManager;

import java.util.ArrayList;
import java.util.List;

public class UserDetailBean implements UserDetailItem {
    public int deleteUserId;
    public boolean follow;
    public boolean black;
    public boolean relation;
    public boolean milepostState;//是否开启里程碑
    public long voiceTime;
    private int sex;
    public String city;
    public boolean newUser;
    /**
     * Starts true, so a new bean counts as checked until setChecked(false) is called.
     */
    public boolean isChecked = true;
    public List<UserLevelBean> levelList;
    public RoomInfo currentRoomInfo;

    @Override
    public Short getItemType() {
        return ITEM_TYPE_USER_INFO;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_DATA;
    }

    /*******************************用户详情*********************************************/
    public int userId;
    public String nickName;
    public String background;
    public String headPic;
    public int nickPendantId;
    public int headgearId;
    public boolean onlineHidden;
    public String color;
    public int surfing;
    public int userState;
    public short friendState;
    public short toFriendState;
    public long lastActiveTime;
    public RoomInfo userRoomInfo;
    public int loginId;
    public int clickNum;
    public String userDesc;
    public long birthday;
    public int integrity;
    public int chatBubbleId;
    public int friendIntegral;
    public int userType;
    public String height;
    public String weight;
    public String bloodType;
    public String labels = "";
    public String labelsILike = "";
    public String professional;
    public List<User.PicListData> picList;
    public long createTime;
    public List<UserContractInfoBean> contractInfoBeans;
    public boolean online;
    public int medalLevel;

    /**
     * Stays true unless build finds session room info, in which case it takes that room's
     * isShowInUser value.
     */
    public boolean showInUser = true;
    public List<GiftWallBean> userRevenueGoodsList;

    public static UserDetailBean build(User user) {
        UserDetailBean build = new UserDetailBean();
        build.userId = user.userId;
        build.surfing = user.surfing;
        build.userState = user.userState;
        build.headPic = user.headPic;
        build.headgearId = user.headgearId;
        build.color = user.color;
        build.nickName = user.nickName;
        // Set to the time of building rather than read from the user.
        build.lastActiveTime = System.currentTimeMillis();
        build.onlineHidden = user.getSetting().onlineHidden;
        // The room info may be null. The check leaves showInUser and userRoomInfo at their
        // defaults instead of failing.
        RoomInfo myRoomInfo = UserSession.getInstance().getRoomInfo();
        if (myRoomInfo != null) {
            build.showInUser = myRoomInfo.isShowInUser();
            build.userRoomInfo = myRoomInfo;
        }
        build.currentRoomInfo = LantaRenManager.getInstance().getRoomInfo();
        build.birthday = user.birthday;
        build.userDesc = user.userDesc;
        // Stores the user's raw value. The vest check applies only when getSex reads it.
        build.setSex(user.getSex());
        build.clickNum = user.clickNum;
        build.background = user.background;
        build.chatBubbleId = user.chatBubbleId;
        build.city = user.city;
        build.userType = user.userType;
        build.online = user.online;
        build.height = user.height;
        build.weight = user.weight;
        build.newUser = user.newUser;
        build.bloodType = user.bloodType;
        build.labels = user.labels;
        build.labelsILike = user.labelsILike;
        build.picList = user.getPicList();
        build.nickPendantId = user.nicknameLabelId;
        // levelList and contractInfoBeans come from the session and the contract manager, not from
        // the passed user, so they reflect whatever those singletons hold at call time.
        build.levelList = UserSession.getInstance().getUserLevels();
        List<UserContractInfoBean> contracts = UserContractManager.getInstance().getContractList();
        build.contractInfoBeans = contracts;
        return build;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<User.PicListData> getPicList(boolean self) {
        // A null or empty list returns null. A non-empty list whose entries are all filtered out
        // returns an empty list, so callers must handle both cases.
        if (picList == null || picList.size() == 0) {
            return null;
        }

        List<User.PicListData> picListData = new ArrayList<>();
        for (User.PicListData picData : picList) {
            // Entries with index 1 are always skipped. For example, given (index 1, state 2),
            // (index 2, state 1) and (index 3, state 2), self keeps the second and third, and any
            // other viewer keeps only the third.
            if (picData.index == 1) {
                continue;
            }
            if (self) {
                if (picData.verifyState == 1 || picData.verifyState == 2) {
                    picListData.add(picData);
                }
            } else {
                if (picData.verifyState == 2) {
                    picListData.add(picData);
                }
            }
        }

        return picListData;
    }

    public int getSex() {
        // Returns 0 whenever the current vest disables sex visibility, whatever value was set.
        if (VestManager.getInstance().getVest().isSexVisible()) {
            return sex;
        } else {
            return 0;
        }
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
