/*
 * Static wrappers for the friend, like, title, gift wall, room recommendation, station message and
 * user search endpoints. Each method looks up its endpoint address from a string key with
 * ImageUrlUtils.getUrl, then calls the matching method on the shared ApiClient service. It passes
 * the stream through ApiClient.ResponseTransformer and subscribes the caller's observer, which is
 * the only way a result comes back, since every method returns void. Many write calls also send
 * the caller's own identity as JSON, built by RoomRequests from UserInfo.buildSelf(). All methods
 * except getMessageList move delivery to MainScheduler, and no state is kept between calls.
 */
package app.api2;

import com.lorvovex.voicefun.bussinessModel.api.bean.FriendTitleInfoBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.GlobalNotifyBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserFriendApplyInfoBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserFriendInfoBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserFriendListInfoBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserSimpleInfoBean;
import com.lorvovex.voicefun.chat.bean.StationMessageData;
import com.lorvovex.voicefun.friend.bean.ApplyListBean;
import com.lorvovex.voicefun.friend.bean.FriendNumBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendActiveTimeBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendListInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import java.util.List;

import app.net.ApiClient;
import image.ImageUrlUtils;
import app.net.subscriber.ApiObserver;
import app.scheduler.MainScheduler;

/**
 * 好友
 */
public class FriendApi {
    /**
     * 同意喜欢
     *
     * @param userId 对方用户id
     */
    public static void likeAgree(String userId, ApiObserver subscriber) {
        // Agree, refuse-like and this call share replyApply; only the URL key sets the
        // action.
        String url = ImageUrlUtils.getUrl("friend_like_agree");

        ApiClient.getInstance().getService().replyApply(url, userId, RoomRequests.userToJsonString(UserInfo.buildSelf()))
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * Accepts a friend request from userId through the same replyApply call as likeAgree, under
     * the "friend_agree" key, but the body is built by RoomRequests.buildApplyJson from the own
     * user plus complexContent instead of the own user alone.
     */
    public static void agreeFriend(String userId, String complexContent, ApiObserver subscriber) {
        String url = ImageUrlUtils.getUrl("friend_agree");

        ApiClient.getInstance().getService().replyApply(url, userId, RoomRequests.buildApplyJson(UserInfo.buildSelf(), complexContent))
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 添加好友申请
     *
     * @param userId         好友id
     * @param applyType      申请类型
     * @param complexContent 扩展字符串
     */
    public static void applyFriend(String userId, int applyType, String complexContent, ApiObserver subscriber) {
        // applyType and complexContent are forwarded unchanged next to the own-user JSON; no check
        // on their values is made here.
        String url = ImageUrlUtils.getUrl("friend_apply");

        ApiClient.getInstance().getService().applyFriend(url, userId, applyType, complexContent, RoomRequests.userToJsonString(UserInfo.buildSelf()))
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 订阅好友，可以多个id
     *
     * @param userIdList 用户id列表
     */
    public static void subscribeFriends(List<String> userIdList, ApiObserver<Object> subscriber) {
        // Builds one string with a comma after every id, so ["3","7"] becomes "3,7," and an empty
        // list sends an empty string.
        StringBuilder builder = new StringBuilder();
        for (String ids : userIdList) {
            builder.append(ids);
            builder.append(",");
        }
        String url = ImageUrlUtils.getUrl("friend_subs");

        ApiClient.getInstance().getService().subscribeFriends(url, builder.toString(), RoomRequests.userToJsonString(UserInfo.buildSelf())).
                compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 删除所有好友
     */
    public static void deleteAllFriends(ApiObserver subscriber) {
        // Only the URL is sent: no user id and no own-user JSON go with this request.
        String url = ImageUrlUtils.getUrl("friend_delete_clean_all");

        ApiClient.getInstance().getService().deleteAllFriends(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 清空所有添加好友的申请
     */
    public static void clearAllApplies(ApiObserver subscriber) {
        String url = ImageUrlUtils.getUrl("friend_apply_clean_all");

        ApiClient.getInstance().getService().clearAllApplies(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 清空某个用户的添加好友的申请
     */
    public static void clearApply(String userId, ApiObserver subscriber) {
        String url = ImageUrlUtils.getUrl("friend_apply_clean");

        ApiClient.getInstance().getService().clearApply(url, userId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 删除好友
     *
     * @param userId 被删除的用户的id
     */
    public static void deleteFriend(int userId, ApiObserver subscriber) {
        // The int id is passed to the service as is, unlike removeFriend, which turns its int id
        // into a string first.
        String url = ImageUrlUtils.getUrl("friend_delete_clean");

        ApiClient.getInstance().getService().deleteFriend(url, userId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 解除好友关系
     *
     * @param userId 好友id
     * @param extra  未参与请求
     */
    public static void removeFriend(int userId, String extra, ApiObserver subscriber) {
        String url = ImageUrlUtils.getUrl("friend_sub");

        // The int id becomes a string with String.valueOf before it goes out, together with the
        // own-user JSON.
        ApiClient.getInstance().getService().removeFriend(url, String.valueOf(userId),
                RoomRequests.userToJsonString(UserInfo.buildSelf()))
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 点击喜欢
     */
    public static void likeApply(String userId, ApiObserver subscriber) {

        // Sends the target id with the own-user JSON under "friend_like_apply"; the reply side of
        // a like goes through likeAgree or refuseLike.
        String url = ImageUrlUtils.getUrl("friend_like_apply");

        ApiClient.getInstance().getService().likeApply(url, userId, RoomRequests.userToJsonString(UserInfo.buildSelf()))
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 获取好友申请列表
     */
    public static void getApplyList(ApiObserver<ApplyListBean> subscriber) {

        String url = ImageUrlUtils.getUrl("friend_apply_list");

        // The time argument is fixed to 0L here, while getApplyToList forwards the caller's time
        // value.
        ApiClient.getInstance().getService().getFriendApplyList(url, 0L)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 获取发出的好友申请列表
     */
    public static void getApplyToList(long time, ApiObserver<UserFriendListInfoBean<UserFriendApplyInfoBean>> subscriber) {

        String url = ImageUrlUtils.getUrl("friend_apply_to_list");

        // The caller's time is forwarded unchanged as the list's time argument.
        ApiClient.getInstance().getService().getFriendApplyToList(url, time)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 获取关注列表
     */
    public static void getSubList(ApiObserver<UserFriendListInfoBean<UserFriendInfoBean>> subscriber) {

        String url = ImageUrlUtils.getUrl("friend_sub_list");

        // Like getApplyList, the time argument is fixed to 0L.
        ApiClient.getInstance().getService().getSubList(url, 0L)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 获取好友活跃时间
     */
    public static void getFriendTime(long time, ApiObserver<FriendActiveTimeBean> subscriber) {

        String url = ImageUrlUtils.getUrl("friend_time");

        // The caller's time value is forwarded unchanged to the active-time request.
        ApiClient.getInstance().getService().getFriendActiveTime(url, time)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 获取好友列表
     */
    public static void getFriendList(long time, ApiObserver<FriendListInfoBean> subscriber) {

        String url = ImageUrlUtils.getUrl("friend_all_list");

        // The caller's time value is forwarded unchanged to the friend list request.
        ApiClient.getInstance().getService().getFriendList(url, time)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 获取好友数量
     */
    public static void getFriendNum(ApiObserver<FriendNumBean> subscriber) {

        String url = ImageUrlUtils.getUrl("friend_num");

        ApiClient.getInstance().getService().getFriendCount(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 获取礼物墙
     */
    public static void getGoodsWall(int globalType, int index, int length, ApiObserver<PageBean<GlobalNotifyBean>> subscriber) {

        String url = ImageUrlUtils.getUrl("goods_wall");

        // globalType selects the list, and index and length are forwarded unchanged as the paging
        // window.
        ApiClient.getInstance().getService().getGlobalNotifyList(url, globalType, index, length)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 获取称号列表
     */
    public static void getFriendTitles(int version, ApiObserver<FriendTitleInfoBean> subscriber) {

        String url = ImageUrlUtils.getUrl("friend_titles");

        // The caller's version is forwarded unchanged; the result type is FriendTitleInfoBean.
        ApiClient.getInstance().getService().getFriendTitles(url, version)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 获取推荐房间
     */
    public static void getRecommendChatRooms(ApiObserver<List<RoomInfo>> subscriber) {

        String url = ImageUrlUtils.getUrl("voice_recommend_chat");

        // No parameters beyond the URL; the result is a list of RoomInfo.
        ApiClient.getInstance().getService().getRoomInfoList(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 拒绝喜欢
     */
    public static void refuseLike(String userId, ApiObserver subscriber) {

        String url = ImageUrlUtils.getUrl("friend_like_refuse");

        ApiClient.getInstance().getService().replyApply(url, userId, RoomRequests.userToJsonString(UserInfo.buildSelf()))
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * Unlike every other method in this class, this one has no observeOn(MainScheduler) step, so
     * it does not move the callback onto that scheduler itself.
     */
    public static void getMessageList(long version, ApiObserver<StationMessageData> callback) {
        String url = ImageUrlUtils.getUrl("list_message");
        ApiClient.getInstance().getService().getStationMessages(url, version)
                .compose(new ApiClient.ResponseTransformer<>())
                .subscribe(callback);
    }

    /**
     * 搜索用户
     *
     * @param content 查询的关键字
     */
    public static void searchUsers(String content, int sex, String city, int minAge, int maxAge, int index, int length, ApiObserver<PageBean<UserSimpleInfoBean>> subscriber) {

        String url = ImageUrlUtils.getUrl("user_search");

        // Keyword, sex, city, age bounds and paging values are all forwarded unchanged; nothing
        // here checks them.
        ApiClient.getInstance().getService().searchUsers(url, content, sex, city, minAge, maxAge, index, length)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 解除后宫关系
     */
    public static void releaseDepthFriend(String userId, ApiObserver subscriber) {
        String url = ImageUrlUtils.getUrl("friend_sub");

        // Same "friend_sub" endpoint as removeFriend, but it adds a byte flag of 1 and takes
        // the ID as a string.
        ApiClient.getInstance().getService().removeFriendByType(url, userId, RoomRequests.userToJsonString(UserInfo.buildSelf()), (byte) 1)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);

    }

    /**
     * 设置备注
     *
     * @param userId  要设置备注的用户id
     * @param remarks 备注信息
     */
    public static void setRemarks(int userId, String remarks, ApiObserver subscriber) {
        String url = ImageUrlUtils.getUrl("friend_remarks");

        // The remark text is sent with the target's int id and the own-user JSON under
        // "friend_remarks".
        ApiClient.getInstance().getService().setUserRemark(url, userId, remarks, RoomRequests.userToJsonString(UserInfo.buildSelf()))
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * Same request shape as setRemarks, but under "friend_title" and through setUserTitle.
     */
    public static void setFriendTitle(int userId, String title, ApiObserver subscriber) {
        String url = ImageUrlUtils.getUrl("friend_title");

        ApiClient.getInstance().getService().setUserTitle(url, userId, title, RoomRequests.userToJsonString(UserInfo.buildSelf()))
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

}
