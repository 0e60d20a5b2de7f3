/*
 * Holds the logged-in user's session in one eagerly created singleton: the token, the cached User,
 * the own room, the level list, the partner gift state, first recharge records and a few loose
 * values. The token is stored in AppPrefs under "user_token" and loaded at construction. The User
 * is stored as JSON under a key made of "SELF_USER_INFO" plus the token, and getUser reloads it
 * from there when memory is empty. refreshSelfUserInfo fetches the own user, stores any returned
 * token, then either runs onLoginSuccess, which saves the user and starts many managers and
 * refreshes, or only saves the user. doLogout clears the token, cached data and several managers
 * and can return to the login page.
 */
package app.session2;

import android.text.TextUtils;

import app.activity.ActivityStack;
import app.api2.RoomFriendApi;
import app.api2.UserApi;
import app.api2.UserApi2;
import app.chat.handler.ChatHandlerHolder;
import app.chat.message.UserLevelRewardMessage;
import app.config2.GoodsManager;
import app.dialog.BanNoticeDialog;
import app.dialog.RewardGoodsDialog;
import app.event.UserRoomEvent;
import app.gift.GiftStateEvent;
import app.im.RongManager;
import app.manager.ApplyApi;
import app.manager.BlackListCache;
import app.manager.ContractLevelManager;
import app.manager.ConversationManager;
import app.manager.DialogQueue;
import app.manager.EventTracker;
import app.manager.FaceManager;
import app.manager.FriendManager;
import app.manager.CurrentFriendManager;
import app.manager.GiftPackageManager;
import app.manager.HeartbeatManager;
import app.manager.LogManager;
import app.manager.OwnedGoodsManager;
import app.manager.MyPackageManager;
import app.manager.RedPacketManager;
import app.manager.RoomMusicManager;
import app.manager.RoomPermissions;
import app.manager.SessionStateManager;
import app.manager.TimingGiftManager;
import app.manager.UserContractManager;
import app.manager.LantaRenManager;
import app.net.ApiClient;
import app.net.subscriber.ApiObserver;
import app.noble2.NobleAnimManager;
import app.state.ConnectionFlag;
import app.state.LoginSuccessEvent;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.EventBusHelper;
import app.util2.GsonUtils;
import app.util2.LogUtil;
import app.util2.MatchManager;
import app.vest.VestManager;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.lorvovex.voicefun.login.activity.AccountSelectActivity;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.login.bean.UserLevelBean;
import com.lorvovex.voicefun.main.bean.FirstChargeTask;
import com.lorvovex.voicefun.main.bean.FirstRechargeStateBeanRecord;
import com.lorvovex.voicefun.push.banner.manager.LowerGlobalNotifyManager;
import com.lorvovex.voicefun.push.banner.manager.TopBannerManager;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import dialog.InviteRandomFriendsDialog;

import event.RefreshSelfUserInfoEvent;

import login.repository.CaptchaRepositoryImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class UserSession {

    /**
     * Built when the class is first used, so the constructor's EventBus registration and token
     * load run exactly once.
     */
    private static final UserSession instance = new UserSession();

    /**
     * May be null; getUser fills it from AppPrefs on demand, and doLogout sets it back to null.
     */
    private User user;
    /**
     * Null or empty means logged out, as isLoggedIn and getToken check.
     */
    private String token;
    private int picServerIndex;	//头像服务器序号
    private RoomInfo roomInfo;
    private List<UserLevelBean> userLevels;   // 自己等级列表
    private PartnerNewGiftStateBean partnerGiftState; // 自己 伙伴礼物领取状态

    private String checkPicUrl; //审核头像地址
    private String ip;    //自己的IP地址

    /**
     * In this class it is set true in onLoginSuccess and false only in doLogout; while it is true,
     * onEvent skips the refresh on reconnect.
     */
    public boolean loggingIn;
    /**
     * Null until loadFirstChargeTasks succeeds; findFirstRechargeRecord treats null as having no
     * records.
     */
    public List<FirstRechargeStateBeanRecord> firstRechargeRecords; //首充

    private UserSession() {
        // Registration must happen here so that onEvent receives ConnectionFlag events for the
        // singleton's whole life.
        EventBusHelper.register(this);
        loadToken();
    }

    /**
     * 单例
     */
    public static UserSession getInstance() {
        return instance;
    }

    /**
     * 设置自己等级列表
     */
    public void setUserLevels(List<UserLevelBean> selfLevel) {
        this.userLevels = selfLevel;
    }

    /**
     * 设置房间基本信息
     */
    public void setRoomInfo(RoomInfo selfRoomInfo) {

        // A null argument is ignored, and the previous roomInfo stays.
        if (selfRoomInfo == null) {
            return;
        }

        /** 保持与用户信息的性别一致性 */
        if (this.user != null) {
            // The room's sex is overwritten from the cached user, so the two never disagree while
            // a user is cached.
            selfRoomInfo.setSex(this.user.getSex());
        }
        this.roomInfo = selfRoomInfo;

        /** 房间未设置门ID时使用礼包管理中的门ID */
        if (GiftPackageManager.doorId > 0 && selfRoomInfo.getDoorId() == 0) {
            // For example, with GiftPackageManager.doorId 12 and a room whose door id is 0, the
            // room gets 12, while a room with its own non-zero id keeps it. The object is already
            // stored in roomInfo, so the field sees this change too.
            selfRoomInfo.setDoorId(GiftPackageManager.doorId);
        }

    }

    /**
     * 保存自己用户信息
     */
    public void saveUser(User loginUser) {
        this.user = loginUser;
        // The key includes the current token, so the user must be saved after the token is set, or
        // getUser will not find it under the new token.
        AppPrefs.getInstance().putString("SELF_USER_INFO" + token, GsonUtils.toJson(user));
    }

    /**
     * 修改图片服务器顺序
     */
    public void setPicServerIndex(int userPicServerIndex) {
        this.picServerIndex = userPicServerIndex;
    }

    /**
     * 请求配置
     */
    public void requestConfig() {
        // Both callbacks are empty, so the result of this request is dropped either way.
        UserApi2.modifyUserPicLocation(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException ex) {

            }

            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    /**
     * 根据任务ID查找首充记录
     */
    public FirstRechargeStateBeanRecord findFirstRechargeRecord(String taskId) {
        if (firstRechargeRecords == null) {
            return null;
        }
        for (FirstRechargeStateBeanRecord record : firstRechargeRecords) {
            // The first record whose taskId equals the argument wins; equals is called on
            // record.taskId, so records need a non-null taskId.
            if (record.taskId.equals(taskId)) {
                return record;
            }
        }
        return null;
    }

    public boolean isFirstRechargeAvailable() {
        // Gives the stored state of task "recharge_3000"; with no records loaded or no such task,
        // the method answers true.
        FirstRechargeStateBeanRecord record = findFirstRechargeRecord("recharge_3000");
        if (record != null) {
            return record.state;
        }
        return true;
    }

    /**
     * 获取审核图片的url地址
     */
    public String getCheckPicUrl() {
        return checkPicUrl;
    }

    /**
     * 获取自己的IP地址
     */
    public String getIp() {
        return ip;
    }

    /**
     * 获取自己 伙伴礼物领取状态
     */
    public PartnerNewGiftStateBean getPartnerGiftState() {
        return partnerGiftState;
    }

    /**
     * 获取自己等级列表
     */
    public List<UserLevelBean> getUserLevels() {
        if (userLevels == null) {
            // Never returns null: a missing list is replaced by an empty one, which is kept in the
            // field.
            userLevels = new ArrayList<>();
        }

        return userLevels;
    }

    /**
     * 获取自己房间基本信息
     */
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * 获取Token
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            // Null is turned into "", so callers can use the result without a null check.
            return "";
        }
        return token;
    }

    /**
     * 获取自己的信息
     */
    public User getUser() {

        // When logged out it returns a fresh empty User instead of null and does not read
        // AppPrefs.
        if (!isLoggedIn()) {
            return new User();
        }

        if (user == null) {
            // Restores the JSON that saveUser wrote under the current token's key; if this yields
            // null, an empty User is returned below and the next call tries again.
            user = GsonUtils.fromJson(AppPrefs.getInstance().getString("SELF_USER_INFO" + token), User.class);
        }

        return user == null ? new User() : user;
    }

    /**
     * 获取图片服务器地址
     */
    public int getPicServerIndex() {
        return picServerIndex;
    }

    /**
     * 是否登录状态
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * 登录成功业务处理
     */
    public void onLoginSuccess(User loginUser) {
        /** 登录中 */
        loggingIn = true;
        /** 保存用户信息 */
        saveUser(loginUser);
        /** 请求配置 */
        requestConfig();

        /** 等级列表 */
        refreshUserLevels(null);

        /** 自己的房间信息 */
        refreshRoomInfo();

        /** 伙伴礼物领取状态 */
        refreshPartnerGiftState();

        // saveUser has already set user above, which refreshUserLevels needs because it reads
        // user.userId, and loggingIn is true, so a reconnect during these steps starts no second
        // login run.
        MatchManager.getInstance().reset();

        RoomFriendApi.initUserTask();

        ContractLevelManager.getInstance().refresh();

        UserContractManager.getInstance().register();

        /** 黑名单列表 */
        BlackListCache.getInstance().refresh();

        CurrentFriendManager.getInstance().resetActiveTimer();

        ApplyApi.getInstance().load();

        RoomMusicManager.getInstance().onIdle();

        FriendManager.getInstance().loadFriends();

        RoomPermissions.getInstance().reset();

        SessionStateManager.getInstance().startKeepOnline();

        HeartbeatManager.getInstance().register();

        /** 按用户类型选择消息处理器 */
        ChatHandlerHolder.getInstance().selectHandler(loginUser.userType);

        MyPackageManager.getInstance().refresh();

        GoodsManager.getInstance().register();

        LogManager.getInstance().init();

        LowerGlobalNotifyManager.getInstance().register();
        TopBannerManager.getInstance().register();

        NobleAnimManager.getInstance().register();

        RedPacketManager.getInstance().register();

        OwnedGoodsManager.getInstance().requestGoodsIds();

        // The user id is set on the crash and analytics reports a few lines below, so later events
        // belong to this account.
        RongManager.getInstance().connect();

        LantaRenManager.getInstance().initController();

        /** 首充任务 */
        loadFirstChargeTasks();

        ConversationManager.getInstance().requestSyncIfNeeded();

        GiftPackageManager.getInstance().init();

        InviteRandomFriendsDialog.resetInviteFlag();

        // The "" + prefix turns the numeric id into the string the crash reporter takes.
        CrashReport.setUserId("" + loginUser.userId);

        MobclickAgent.onProfileSignIn(String.valueOf(loginUser.userId));

        RoomFriendApi.refreshTaskRedDot();

        /** 通知登录成功 */
        EventBus.getDefault().post(new LoginSuccessEvent());

        // Runs after LoginSuccessEvent is posted, so subscribers see the event before timing gifts
        // and face assets start loading.
        TimingGiftManager.getInstance().refresh();

        FaceManager.getInstance().preload();

    }

    /**
     * 注销
     *
     * @param isRequestQuit 是否退出  true 是退出登录  false是切换账号
     */
    public void logout(boolean isRequestQuit) {
        // Always passes true for isStarLoginPage, so this path always ends on the login page.
        doLogout(isRequestQuit, true);
    }

    /**
     * 注销
     *
     * @param isRequestQuit    是否退出  true 是退出登录  false是切换账号
     * @param isStarLoginPage 是否跳登录界面
     */
    public void doLogout(boolean isRequestQuit, boolean isStarLoginPage) {
        // Static flags on the dialog and account activity are reset so that a next login starts
        // from zero.
        BanNoticeDialog.showing = false;
        AccountSelectActivity.instanceCount = 0;
        loggingIn = false;
        //退出房间
        if (LantaRenManager.getInstance().isInRoom()) {
            // The room is left before the IM logout, and only if the user is in one.
            LantaRenManager.getInstance().exitRoom();
        }
        //退出融云
        RongManager.getInstance().logout2();

        /** 清除Token */
        saveToken("");
        // The token was cleared just above in memory and in AppPrefs, so from here isLoggedIn is
        // false and getUser returns empty Users.
        DialogQueue.getInstance().clear();
        user = null;
        userLevels = null;
        checkPicUrl = "";
        AppPrefs.getInstance().putString("SELF_USER_INFO" + token, "");
        roomInfo = null;
        // With false, the current screens stay open and only session data is cleared.
        if (isStarLoginPage) {
            //回到登录界面
            AppUtils.startPhoneLogin();
            ActivityStack.getInstance().finishAll();
        }
        MobclickAgent.onProfileSignOff();

        BlackListCache.getInstance().clear();

        ApplyApi.getInstance().clear();
        CurrentFriendManager.getInstance().clear();

        ApiClient.getInstance().clearSession();
        TopBannerManager.getInstance().clearQueue();
        /** 重置弹框次数 */
        RewardGoodsDialog.resetShownCount();
    }

    /**
     * 建立连接事件响应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectionFlag event) {
        // 网络连接恢复且未在登录流程中时刷新自己的用户信息
        if (event.isConnection && !loggingIn && getInstance().isLoggedIn()) {
            // Passing true runs the whole onLoginSuccess path again after the connection comes
            // back, which also sets loggingIn and so blocks a repeat until logout.
            refreshSelfUserInfo(true);
        }
    }

    /**
     * 加载token
     */
    public void loadToken() {
        // Whatever AppPrefs returns for "user_token" becomes the token; null or empty counts as
        // logged out.
        token = AppPrefs.getInstance().getString("user_token");
    }

    /**
     * 刷新自己用户等级列表
     */
    public void refreshUserLevels(final UserLevelRewardMessage rewardMessage) {
        // Reads user.userId directly, so user must already be set. On success or error, one event
        // is posted: the reward message when one was given, otherwise RefreshSelfUserInfoEvent.
        UserApi.getLevelList(String.valueOf(user.userId), new ApiObserver<List<UserLevelBean>>() {
            @Override
            public void onSuccess(List<UserLevelBean> userLevelBeans) {
                UserSession.getInstance().setUserLevels(userLevelBeans);
                if (rewardMessage != null) {
                    EventBus.getDefault().post(rewardMessage);
                } else {
                    EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
                }
            }

            @Override
            public void onApiError(ApiException ex) {
                if (rewardMessage != null) {
                    EventBus.getDefault().post(rewardMessage);
                } else {
                    EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
                }

            }
        });

    }

    /**
     * 刷新自己房间信息
     */
    public void refreshRoomInfo() {
        UserApi.getSelfRoom(new ApiObserver<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo info) {
                UserSession.getInstance().setRoomInfo(info);
                RoomInfo currentRoom = LantaRenManager.getInstance().getRoomInfo();
                // The fresh own-room data is pushed into LantaRenManager only when its current
                // room has the same id as the own room.
                if (currentRoom != null && UserSession.getInstance().getRoomInfo() != null && UserSession.getInstance().getRoomInfo().getRoomId() == currentRoom.getRoomId()) {
                    LantaRenManager.getInstance().setRoomInfo(UserSession.getInstance().getRoomInfo());
                }
                // Posted whether or not the ids matched, and it carries the room LantaRenManager
                // holds, not necessarily the own room.
                EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
            }

            @Override
            public void onApiError(ApiException ex) {

            }
        });
    }

    /**
     * 刷新自己用户信息
     *
     * @param login 是否按登录流程处理
     */
    public void refreshSelfUserInfo(boolean login) {

        new CaptchaRepositoryImpl().requestSelfUser(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException ex) {
                if (login) {
                    // The login_create event is reported only for login runs, with the error code
                    // attached.
                    EventTracker.getInstance().reportEvent("login_create", EventTracker.getInstance().buildTypeParams(2), ex.getCode());
                }
                if (login) {
                    LogUtil.i("SplashActivity__", "异步请求自己的用户信息失败::code:" + ex.getCode());
                }
                LogUtil.d("SplashActivity__", "刷新自己的用户信息失败::code:" + ex.getCode());
                // Code 20021 hands the error's data to onSuccess, which parses it as a User; code
                // 20002 calls logout(false), which still goes to the login page; any other code is
                // only logged.
                switch (ex.getCode()) {
                    case 20021: {
                        onSuccess(ex.getDataInfo());
                    }
                    break;
                    case 20002: {
                        UserSession.getInstance().logout(false);
                    }
                    break;
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (login) {
                    LogUtil.i("SplashActivity__", "异步请求自己用户信息成功，发送《RefreshSelfUserInfoEvent》");
                }
                LogUtil.d("SplashActivity__", "更新用户信息成功，发送《RefreshSelfUserInfoEvent》");
                // Round-trips through JSON to turn the untyped response into a User.
                User user = GsonUtils.fromJson(GsonUtils.toJson(data), User.class);

                // The token is replaced only when the response carries a non-empty one, and it is
                // replaced before saving, so the user JSON is stored under the new token's key.
                if (!TextUtils.isEmpty(user.token)) {
                    UserSession.getInstance().saveToken(user.token);//保存用户唯一凭证
                }
                if (login) {
                    UserSession.getInstance().onLoginSuccess(user);
                } else {
                    UserSession.getInstance().saveUser(user);
                }

                // Posted in both the login and the plain refresh branch.
                EventBus.getDefault().post(new RefreshSelfUserInfoEvent());


            }
        });

    }

    /**
     * 请求首充任务状态
     */
    public void loadFirstChargeTasks() {
        // The request is made only when the current vest has first recharge enabled.
        if (!VestManager.getInstance().getVest().isFirstRechargeEnabled()) {
            return;
        }


        // Three task ids are asked for in one comma-separated string.
        RoomFriendApi.getUserTaskInfo("recharge_3000,recharge_100,recharge_600", new ApiObserver<List<FirstChargeTask>>() {
            @Override
            public void onApiError(ApiException ex) {
                LogUtil.e(ex.toString());
            }

            @Override
            public void onSuccess(List<FirstChargeTask> firstChargeTasks) {
                // The field is assigned only after the whole list is built, so a failure while
                // copying is logged and the previous records stay in place.
                try {
                    List<FirstRechargeStateBeanRecord> list = new ArrayList<>();
                    for (FirstChargeTask task : firstChargeTasks) {
                        FirstRechargeStateBeanRecord record = new FirstRechargeStateBeanRecord();
                        record.taskId = task.taskId;
                        record.money = task.money;
                        record.state = task.state;
                        list.add(record);
                    }

                    UserSession.getInstance().firstRechargeRecords = list;
                } catch (Throwable ex) {
                    LogUtil.e(ex.toString());
                }
            }
        });

    }

    /**
     * 刷新伙伴礼物领取状态
     */
    public void refreshPartnerGiftState() {
        UserApi2.getPartnerRewardData(new ApiObserver<PartnerNewGiftStateBean>() {
            @Override
            public void onSuccess(PartnerNewGiftStateBean data) {
                UserSession.getInstance().setPartnerGiftState(data);//自己 伙伴礼物领取状态
                EventBus.getDefault().post(new GiftStateEvent());
            }

            @Override
            public void onApiError(ApiException ex) {

            }
        });
    }

    /**
     * 设置Token
     */
    public void setTokenInMemory(String token) {
        // Changes the token in memory only; unlike saveToken nothing is written to AppPrefs, so
        // the next loadToken brings back the stored value.
        this.token = token;
    }

    /**
     * 更新Token
     */
    public void saveToken(String token) {
        this.token = token;
        // Stored under the same "user_token" key that loadToken reads, so the session survives a
        // restart.
        AppPrefs.getInstance().putString("user_token", token);
    }

    /**
     * 设置审核图片的url地址
     */
    public void setCheckPicUrl(String checkPicUrl) {
        this.checkPicUrl = checkPicUrl;
    }

    /**
     * 设置自己的IP地址
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * 设置自己伙伴礼物领取状态
     */
    public void setPartnerGiftState(PartnerNewGiftStateBean partnerNewGiftStateBean) {
        this.partnerGiftState = partnerNewGiftStateBean;
    }
}
