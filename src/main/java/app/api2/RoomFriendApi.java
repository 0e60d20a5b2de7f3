/*
 * Wraps server endpoints for rooms, friends, matching, sign-in, tasks, rankings and user lookups
 * as static methods with no shared state. Most methods resolve a URL key through
 * ImageUrlUtils.getUrl, call the named ApiClient API, apply ApiClient.ResponseTransformer, observe
 * on MainScheduler and subscribe the caller's ApiObserver. getRoomListByUrl, getFilteredRoomList
 * and getStaticResource instead take a ready URL from the caller, and getStaticResource observes
 * on NetworkScheduler. shareActivity, refreshTaskRedDot and getUserTaskInfo hand the stream to
 * RxUtils.retryWithObserver rather than subscribing directly. shareActivity, initUserTask and
 * refreshTaskRedDot use their own observers and give the caller no result.
 */
package app.api2;

import android.text.TextUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.InviteMxResultBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.MxMatchRoomResultBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserSimpleInfoBean;
import com.lorvovex.voicefun.common.bean.StaticResourceBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.bean.AutoGraphBean;
import com.lorvovex.voicefun.main.bean.DailySignInfoBean;
import com.lorvovex.voicefun.main.bean.FirstChargeTask;
import com.lorvovex.voicefun.main.bean.FirstRechargeStateBeanRecord;
import com.lorvovex.voicefun.main.bean.FollowRoomBean;
import com.lorvovex.voicefun.main.bean.OnlineNumBean;
import com.lorvovex.voicefun.main.bean.RankTargetsInfoBean;
import com.lorvovex.voicefun.main.bean.RepairSignInfoBean;
import com.lorvovex.voicefun.main.bean.RoomListRespBean;
import com.lorvovex.voicefun.main.bean.TaskRewardGoodsBean;
import com.lorvovex.voicefun.main.bean.UserApplyNumBean;
import com.lorvovex.voicefun.main.bean.UserMatchBean;
import com.lorvovex.voicefun.main.bean.UserTaskInfoBean;
import com.lorvovex.voicefun.main.view.AcrossNightRedTimerView;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import app.manager.MyPackageManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.net.subscriber.ApiObserver;

import app.scheduler.MainScheduler;
import app.scheduler.NetworkScheduler;

import app.util2.RxUtils;

import app.util2.AppUtils;

import app.net.ApiClient;
import image.ImageUrlUtils;

/**
 * 房间、用户、签到、排行、推荐匹配等 API
 */
public class RoomFriendApi {

    public static void sendMxInvitation(int inviteUserId, int selfRoomId, ApiObserver<InviteMxResultBean> callback) {
        String url = ImageUrlUtils.getUrl("mx_room_owners_invitation");
        ApiClient.getInstance().getApi().inviteMx(url, inviteUserId, selfRoomId).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getMxInvitationRoomInfo(ApiObserver<MxMatchRoomResultBean> callback) {
        String url = ImageUrlUtils.getUrl("mx_get_invitation_room_info");
        ApiClient.getInstance().getApi().getMxInvitationRoomInfo(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getFriendRoomList(ApiObserver<List<FriendInfoBean>> callback) {
        String url = ImageUrlUtils.getUrl("friend_room_list");
        ApiClient.getInstance().getApi().getFriendInfoList(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void recommendVoiceMatch(String tags, long actionId, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("voice_recommend_match");
        // The action id is sent as its decimal string, e.g. 42L becomes "42"; tags pass through
        // unchanged.
        ApiClient.getInstance().getApi().recommendMatch(url, tags, String.valueOf(actionId)).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void cancelVoiceRecommendMatch(ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("voice_recommend_match_out");
        ApiClient.getInstance().getApi().cancelRecommendMatch(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getMxMatchingRoom(ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("mx_matching_room");
        // Uses the generic triggerRefresh API, the same one initUserTask calls; only the
        // "mx_matching_room" key tells the two requests apart, and the result is an untyped
        // Object.
        ApiClient.getInstance().getApi().triggerRefresh(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    /**
     * 活动分享通知
     */
    public static void shareActivity(String idHashCode) {
        // TextUtils.isEmpty covers both null and "", so either one returns before any request and
        // no observer runs.
        if (TextUtils.isEmpty(idHashCode)) return;
        String url = ImageUrlUtils.getUrl("activity_share");
        // The raw shareActivity stream goes to RxUtils.retryWithObserver without
        // ResponseTransformer or observeOn, so the thread the observer runs on depends on that
        // helper.
        RxUtils.retryWithObserver(ApiClient.getInstance().getApi().shareActivity(url, idHashCode), new ApiObserver() {
            @Override
            public void onSuccess(Object bean) {
                // Each successful share reloads package data through MyPackageManager with the
                // flag false.
                MyPackageManager.getInstance().loadPackages(false);
            }

            // Errors are dropped and no callback exists, so the caller learns nothing either way.
            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    public static void redoDailySign(int days, ApiObserver<RepairSignInfoBean> requestCallback) {
        String url = ImageUrlUtils.getUrl("reDoDailySign");
        ApiClient.getInstance().getApi().redoDailySign(url, days).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(requestCallback);
    }

    public static void receiveTaskGoods(String user_task_id, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("task_receive_goods");
        ApiClient.getInstance().getApi().receiveTaskReward(url, user_task_id).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getRecommendSearchKeywords(ApiObserver<List<String>> callback) {
        String url = ImageUrlUtils.getUrl("voice_recommend_search_keyword");
        ApiClient.getInstance().getApi().getRecommendSearchKeywords(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void searchRecommendRooms(ApiObserver<List<RoomListRespBean.CylaRaInfo>> callback) {
        String url = ImageUrlUtils.getUrl("voice_recommend_search");
        ApiClient.getInstance().getApi().getCylaRaList(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getSignGoodsList(String signDate, ApiObserver<List<GoodsNumInfoBean>> callback) {
        String url = ImageUrlUtils.getUrl("");
        // The current user's id from UserInfo.buildSelf() is sent as a string via concatenation
        // next to signDate; doSign and checkSign send the same pair.
        ApiClient.getInstance().getApi().getSignInRecords(url, signDate, "" + UserInfo.buildSelf().getUserId()).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void doSign(String signDate, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("doSign");
        ApiClient.getInstance().getApi().signIn(url, signDate, "" + UserInfo.buildSelf().getUserId()).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void searchVoiceRooms(String content, int index, int length, ApiObserver<RoomListRespBean> callback) {
        String url = ImageUrlUtils.getUrl("voice_search");
        // Shares "voice_search" with searchVoiceRoomsByType: this one sends the text with an empty
        // type id, the other an empty text with a type id.
        ApiClient.getInstance().getApi().searchRooms(url, content, "", index, length).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void initUserTask() {
        String url = ImageUrlUtils.getUrl("task_user_init");
        // Both callbacks are empty, so callers cannot tell whether task initialization reached the
        // server.
        ApiClient.getInstance().getApi().triggerRefresh(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException apiException) {
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    public static void refreshTaskRedDot() {
        String url = ImageUrlUtils.getUrl("task_red_dot_tips");
        // No observeOn is applied, so the observer runs on whatever thread
        // RxUtils.retryWithObserver delivers on; 3 is passed as that helper's count argument.
        RxUtils.retryWithObserver(ApiClient.getInstance().getApi().getTaskRedDotTips(url).compose(new ApiClient.ResponseTransformer<>()), new ApiObserver() {
            @Override
            public void onSuccess(Object map) {
                // Any exception while reading the result, such as a null key or value failing
                // toString, is caught and dropped, leaving the red dot as it was.
                try {
                    if (map instanceof Map) {
                        // 只看第一项
                        Iterator iterator = ((Map) map).entrySet().iterator();
                        if (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            String key = entry.getKey().toString();
                            String value = entry.getValue().toString();
                            // Only key "1" is acted on: value "true" shows the dot, any other
                            // value hides it. Example: {"1": true} shows it, {"1": false} hides
                            // it, {"2": true} leaves it unchanged.
                            if (key.equals("1")) {
                                if (value.equals("true")) {
                                    AcrossNightRedTimerView.showRedDot();
                                } else {
                                    AcrossNightRedTimerView.hideRedDot();
                                }
                            }
                        }
                    }

                } catch (Throwable throwable) {

                }
            }

            @Override
            public void onApiError(ApiException apiException) {
            }
        }, 3);
    }

    public static void doCumulativeSign(int days, ApiObserver requestCallback) {
        String url = ImageUrlUtils.getUrl("doCumulSign");
        // doCumulativeSign and doDailySign call the same claimSignGoods API with days; only the
        // key ("doCumulSign" vs "doDailySign") and the expected result type differ.
        ApiClient.getInstance().getApi().claimSignGoods(url, days).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(requestCallback);
    }

    public static void doDailySign(int days, ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> requestCallback) {
        String url = ImageUrlUtils.getUrl("doDailySign");
        ApiClient.getInstance().getApi().claimSignGoods(url, days).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(requestCallback);
    }

    public static void getFriendApplyNum(ApiObserver<UserApplyNumBean> callback) {
        // Two apply-count calls exist: this one reads a UserApplyNumBean from "friend_apply_num",
        // while getFriendApplyCount reads a plain Integer from "friend_apply_count".
        String url = ImageUrlUtils.getUrl("friend_apply_num");
        ApiClient.getInstance().getApi().getApplyCount(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getRoomListByUrl(String url, int index, int length, boolean isRefresh, String tagId, ApiObserver<RoomListRespBean> callback) {
        // The URL is used exactly as given, so the caller picks the endpoint; index, length,
        // isRefresh and tagId are forwarded unchanged.
        ApiClient.getInstance().getApi().getRoomListByTag(url, index, length, isRefresh, tagId).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    /**
     * 根据 uid 列表获取用户详情列表
     */
    public static void getUserDetailList(List<String> userIdList, ApiObserver<List<UserDetailBean>> callback) {
        // Ids are joined with a trailing comma that is never trimmed, e.g. ["4","8"] becomes
        // "4,8,"; an empty list sends an empty string.
        StringBuilder uids = new StringBuilder();
        for (String id : userIdList) {
            uids.append(id).append(",");
        }
        String url = ImageUrlUtils.getUrl("cache_user_detail_list");
        // The current user, serialized by RoomRequests.userToJsonString, is sent with the id
        // string.
        ApiClient.getInstance().getApi().getUserDetails(url, uids.toString(), RoomRequests.userToJsonString(UserInfo.buildSelf())).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    /**
     * 获取每日签到详情列表
     */
    public static void getDailySignList(ApiObserver<DailySignInfoBean> requestCallback) {
        String url = ImageUrlUtils.getUrl("getDailySignList");
        ApiClient.getInstance().getApi().getDailySignInfo(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(requestCallback);
    }

    /**
     * 获取收入日榜
     */
    public static void getDayRevenueRank(ApiObserver<RankTargetsInfoBean> callback) {
        // The day and week rankings differ only by key and API method, and all four return
        // RankTargetsInfoBean.
        String url = ImageUrlUtils.getUrl("rank_day_rank_revenue_list");
        ApiClient.getInstance().getApi().getDayRevenueRank(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    /**
     * 获取送礼日榜
     */
    public static void getDaySendRank(ApiObserver<RankTargetsInfoBean> callback) {
        String url = ImageUrlUtils.getUrl("rank_day_rank_send_list");
        ApiClient.getInstance().getApi().getDaySendRank(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    /**
     * 获取首充记录
     */
    public static void getFirstRechargeRecords(ApiObserver<List<FirstRechargeStateBeanRecord>> callback) {
        String url = ImageUrlUtils.getUrl("goods_user_first_recharge_record");
        ApiClient.getInstance().getApi().getFirstRechargeRecords(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    /**
     * 获取好友房间列表
     */
    public static void getFriendListInRoom(ApiObserver<List<FollowRoomBean>> callback) {
        String url = ImageUrlUtils.getUrl("friend_list_inroom");
        ApiClient.getInstance().getApi().getFollowedRooms(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    /**
     * 获取好友申请数量
     */
    public static void getFriendApplyCount(ApiObserver<Integer> callback) {
        String url = ImageUrlUtils.getUrl("friend_apply_count");
        ApiClient.getInstance().getApi().getFriendApplyCount(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void applyFriends(List<String> userIdList, ApiObserver<Integer> callback) {
        // Same joining as getUserDetailList, so the trailing comma stays, e.g. ["5"] becomes "5,".
        StringBuilder uids = new StringBuilder();
        for (String id : userIdList) {
            uids.append(id).append(",");
        }
        String url = ImageUrlUtils.getUrl("friend_applys");
        ApiClient.getInstance().getApi().applyFriends(url, uids.toString(), RoomRequests.userToJsonString(UserInfo.buildSelf())).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    /**
     * 筛选房间列表
     */
    public static void getFilteredRoomList(String url, int index, boolean isRefresh, String filterTagId, int filterSex, int filterType, ApiObserver<RoomListRespBean> callback) {
        // The URL comes from the caller, and the tag, sex and type filters pass through without
        // checks.
        ApiClient.getInstance().getApi().getRoomList(url, index, isRefresh, filterTagId, filterSex, filterType).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void checkSign(String signDate, ApiObserver<Integer> callback) {
        String url = ImageUrlUtils.getUrl("checkSign");
        // Sends the same signDate and self-id pair as doSign, but reads back an Integer.
        ApiClient.getInstance().getApi().getSignInDays(url, signDate, "" + UserInfo.buildSelf().getUserId()).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getUserMatchPercentage(int userId, ApiObserver<UserMatchBean> callback) {
        String url = ImageUrlUtils.getUrl("user_matching_percentage");
        ApiClient.getInstance().getApi().getMatchingPercentage(url, userId).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getFriendRoomFirst(ApiObserver<OnlineNumBean> callback) {
        String url = ImageUrlUtils.getUrl("friend_room_first");
        // The "friend_room_first" key is paired with the getOnlineNum API, so the response is read
        // as an OnlineNumBean.
        ApiClient.getInstance().getApi().getOnlineNum(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getHomeFindCpUsers(int sex, int roleId, ApiObserver<List<UserSimpleInfoBean>> callback) {
        // The endpoint key is first read from a string resource through AppUtils.getString3 and
        // then resolved, unlike the literal keys elsewhere.
        String key = AppUtils.getString3(R.string.key_home_find_cp);
        String url = ImageUrlUtils.getUrl(key);
        ApiClient.getInstance().getApi().getRecommendUsers(url, sex, roleId).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void searchVoiceRoomsByType(String typeId, int index, int length, ApiObserver<RoomListRespBean> callback) {
        String url = ImageUrlUtils.getUrl("voice_search");
        // Empty search text plus a type id, the reverse of searchVoiceRooms on the same endpoint.
        ApiClient.getInstance().getApi().searchRooms(url, "", typeId, index, length).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    /**
     * 获取签名详情
     */
    public static void getSignInfo(ApiObserver<AutoGraphBean> callback) {
        String url = ImageUrlUtils.getUrl("signInfo");
        // The current user's id is turned into a string by appending "".
        ApiClient.getInstance().getApi().getAutoGraph(url, UserInfo.buildSelf().getUserId() + "").compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getStaticResource(String url, ApiObserver<StaticResourceBean> callback) {
        // Observes on NetworkScheduler rather than MainScheduler, so the callback runs on that
        // scheduler; switch to the main thread before touching views.
        ApiClient.getInstance().getApi().getStaticResources(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(NetworkScheduler.get()).subscribe(callback);
    }

    public static void getTaskRewardGoods(String groupId, ApiObserver<List<TaskRewardGoodsBean>> callback) {
        // groupId is forwarded as given, with no check for null or empty.
        String url = ImageUrlUtils.getUrl("task_list_task_reward_info");
        ApiClient.getInstance().getApi().getTaskRewardGoods(url, groupId).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getTaskGroupUserInfo(ApiObserver<List<UserTaskInfoBean>> callback) {
        String url = ImageUrlUtils.getUrl("task_group_list_user_info");
        // The task group is the fixed literal "get_goods_80" on every call; no parameter changes
        // it.
        ApiClient.getInstance().getApi().getUserTasks(url, "get_goods_80").compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getUserTaskInfo(String task_ids, ApiObserver<List<FirstChargeTask>> callback) {
        String url = ImageUrlUtils.getUrl("task_user_task_info");
        // Goes through RxUtils.retryWithObserver with count 10 and no observeOn, so the callback's
        // thread depends on that helper.
        RxUtils.retryWithObserver(ApiClient.getInstance().getApi().getUserTaskInfo(url, task_ids).compose(new ApiClient.ResponseTransformer<>()), callback, 10);
    }

    /**
     * 获取收入周榜
     */
    public static void getWeekRevenueRank(ApiObserver<RankTargetsInfoBean> callback) {
        String url = ImageUrlUtils.getUrl("rank_week_rank_revenue_list");
        ApiClient.getInstance().getApi().getWeekRevenueRank(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    /**
     * 获取送礼周榜
     */
    public static void getWeekSendRank(ApiObserver<RankTargetsInfoBean> callback) {
        String url = ImageUrlUtils.getUrl("rank_week_rank_send_list");
        ApiClient.getInstance().getApi().getWeekSendRank(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void getVoiceWelcomeCount(ApiObserver<Integer> callback) {
        String url = ImageUrlUtils.getUrl("voice_recommend_welcome");
        // Reads a plain Integer from "voice_recommend_welcome" and delivers it on MainScheduler
        // like the other simple getters.
        ApiClient.getInstance().getApi().getVoiceWelcomeCount(url).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }
}
