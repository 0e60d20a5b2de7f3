/*
 * Wraps the app's user, vlog, report, contract, goods and recharge requests as static calls that
 * return void. Each resolves its url from a string key through ImageUrlUtils.getUrl and invokes
 * one method on ApiClient.getInstance().getApi(). It then passes the stream through
 * ApiClient.ResponseTransformer and delivers the outcome on the Android main thread to the
 * observer the caller supplies. The class keeps no state; its shared inputs are the ApiClient and
 * UserSession singletons, the latter supplying the current user id. Uploads build okhttp multipart
 * forms, and uploadVlogPics chains several uploads into one result list.
 */
package app.api2;

import android.text.TextUtils;

import com.lorvovex.voicefun.bussinessModel.api.bean.ContractLevelResult;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.ActiveBean;
import com.lorvovex.voicefun.userCenter.bean.BillDealingsBean;
import com.lorvovex.voicefun.userCenter.bean.BillRespBean;
import com.lorvovex.voicefun.userCenter.bean.BlackListBean;
import com.lorvovex.voicefun.userCenter.bean.CancelAccountCdBean;
import com.lorvovex.voicefun.userCenter.bean.CommentBeanWrap;
import com.lorvovex.voicefun.userCenter.bean.CommentMsgBeanWrap;
import com.lorvovex.voicefun.userCenter.bean.DiamondWithdrawListBean;
import com.lorvovex.voicefun.userCenter.bean.GiftWallBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean;
import com.lorvovex.voicefun.userCenter.bean.LuckHistoryInfoBean;
import com.lorvovex.voicefun.userCenter.bean.MsgBean;
import com.lorvovex.voicefun.userCenter.bean.PackageListBean;
import com.lorvovex.voicefun.userCenter.bean.PayOrderBean;
import com.lorvovex.voicefun.userCenter.bean.PicListBean;
import com.lorvovex.voicefun.userCenter.bean.ThumbsUpBeanWrap;
import com.lorvovex.voicefun.userCenter.bean.ThumbsUpMsgBeanWrap;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import com.lorvovex.voicefun.userCenter.bean.UserLuckGoodsInfoBean;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractPitBean;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractWaitProcessBean;
import com.lorvovex.voicefun.userCenter.bean.resp.MyFollowRespBean;
import com.lorvovex.voicefun.userCenter.bean.resp.MySubordinateBean;
import com.lorvovex.voicefun.userCenter.bean.resp.UserPraiseListBean;
import com.lorvovex.voicefun.userCenter.bean.resp.WithdrawSignBean;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;

import app.session2.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util2.GsonUtils;
import app.util2.ImageUtils;
import app.util2.MatchManager;
import app.util2.FileUtils;
import app.util2.PathUtils;
import app.util2.RxUtils;

import app.net.ApiClient;
import image.ImageUrlUtils;

import upload.ProgressRequestBody;

/**
 * Only static methods and no fields. No method returns its subscription, so a running request can
 * be cancelled only through the observer passed in, for example with the Disposable that RxJava
 * hands to its onSubscribe.
 */
public class UserApi2 {
    /**
     * Sends the target userId plus a JSON snapshot of userInfo, built by userInfoToJson and
     * flattened with toString into one string argument. userInfo must be non-null, because
     * userInfoToJson calls its getters directly.
     */
    public static void removeContract(int userId, UserInfo userInfo, ApiObserver callBack) {
        String url = ImageUrlUtils.getUrl("user_relation_contract_remove");
        ApiClient.getInstance().getApi()
                .removeContract(url, userId, userInfoToJson(userInfo).toString())
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Pairs with cancelTopVlog below. Both take only the vlog id, differ only in url key and api
     * method, and hand back an untyped Object result.
     */
    public static void topVlog(String vlogId, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("vlog_top");
        ApiClient.getInstance().getApi()
                .topVlog(url, vlogId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //取消置顶动态
    public static void cancelTopVlog(String vlogId, ApiObserver<Object> callback) {
        // The callback is typed ApiObserver<Object>, so callers get a success or error signal
        // rather than a typed payload.
        String url = ImageUrlUtils.getUrl("vlog_top_cancel");
        ApiClient.getInstance().getApi()
                .cancelTopVlog(url, vlogId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    // 创建订单
    public static void createOrder(int platformType, int rechargeType, String rechargeNo, ApiObserver<PayOrderBean> callback) {
        // The order is named by the caller's rechargeNo string and comes back as a PayOrderBean.
        // The trailing empty string is a fixed argument that callers cannot set.
        String url = ImageUrlUtils.getUrl("recharge_create");
        ApiClient.getInstance().getApi()
                .createRechargeOrder(url, platformType, rechargeType, rechargeNo, "")
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    // 提交自定义充值
    public static void createCustomOrder(int platformType, int rechargeType, int money, ApiObserver<PayOrderBean> callback) {
        // Same shape as createOrder, but it goes through createPayOrder with an int money value in
        // place of the rechargeNo string. money is forwarded as given, with no range check here.
        String url = ImageUrlUtils.getUrl("recharge_create_custom");
        ApiClient.getInstance().getApi()
                .createPayOrder(url, platformType, rechargeType, money, "")
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Joins the attached pictures into one comma string, then reports a comment with the fixed int
     * 16 and the session user's id as reporter. A session user must exist, since getUser() is
     * dereferenced without the null check that reportTrustResult makes.
     */
    public static void reportComment(String vlogId, String vlogUserId, String commentUserId, String commentId, String comment, int reportType, String content, List<PicListBean> urls, ApiObserver callback) {
        // Example: urls "a.jpg", an empty url and "b.jpg" give "a.jpg,b.jpg,". Every kept url is
        // followed by a comma, and a null or empty list leaves the string empty.
        StringBuilder picList = new StringBuilder();
        if (urls != null && urls.size() > 0) {
            for (PicListBean u : urls) {
                // Entries whose url is null or empty are skipped, so they add neither text nor a
                // separator.
                if (!TextUtils.isEmpty(u.url)) {
                    picList.append(u.url);
                    picList.append(",");
                }
            }
        }
        // All report methods in this class share this "report" key and differ in the fixed int
        // passed right after the url, which is 16 here. The ints used across the class are all
        // distinct.
        String url = ImageUrlUtils.getUrl("report");
        ApiClient.getInstance().getApi()
                .reportComment(url, 16, UserSession.getInstance().getUser().userId, vlogId, vlogUserId, commentUserId, commentId, comment, reportType, content, picList.toString())
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Same picture joining and reporter lookup as reportComment, but with the fixed int 15. Only
     * the vlog and its author are identified; no comment fields are sent.
     */
    public static void reportVlog(String vlogId, String vlogUserId, int reportType, String content, List<PicListBean> urls, ApiObserver callback) {
        StringBuilder picList = new StringBuilder();
        if (urls != null && urls.size() > 0) {
            for (PicListBean u : urls) {
                if (!TextUtils.isEmpty(u.url)) {
                    picList.append(u.url);
                    picList.append(",");
                }
            }
        }
        String url = ImageUrlUtils.getUrl("report");
        ApiClient.getInstance().getApi()
                .reportVlog(url, 15, UserSession.getInstance().getUser().userId, vlogId, vlogUserId, reportType, content, picList.toString())
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Reports another user, named by an int userId, with the fixed int 1. The reporter is always
     * the session user, which must be present.
     */
    public static void reportUser(int userId, int reportType, String content, List<PicListBean> urls, ApiObserver callback) {
        StringBuilder picList = new StringBuilder();
        if (urls != null && urls.size() > 0) {
            for (PicListBean u : urls) {
                if (!TextUtils.isEmpty(u.url)) {
                    picList.append(u.url);
                    picList.append(",");
                }
            }
        }
        String url = ImageUrlUtils.getUrl("report");
        ApiClient.getInstance().getApi()
                .reportUser(url, 1, UserSession.getInstance().getUser().userId, userId, reportType, content, picList.toString())
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Reports a room with the fixed int 3. roomType is forwarded alongside roomId, and the
     * pictures are joined the same way as in reportComment.
     */
    public static void reportRoom(int roomId, int roomType, int reportType, String content, List<PicListBean> urls, ApiObserver callback) {
        StringBuilder picList = new StringBuilder();
        if (urls != null && urls.size() > 0) {
            for (PicListBean u : urls) {
                if (!TextUtils.isEmpty(u.url)) {
                    picList.append(u.url);
                    picList.append(",");
                }
            }
        }
        String url = ImageUrlUtils.getUrl("report");
        ApiClient.getInstance().getApi()
                .reportRoom(url, 3, UserSession.getInstance().getUser().userId, roomId, roomType, reportType, content, picList.toString())
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Unlike the other report methods, it takes no picture list and no target id. contractType is
     * a string and content is free text, both sent with the fixed int 2 and the session user's id.
     */
    public static void reportContract(String content, String contractType, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("report");
        ApiClient.getInstance().getApi()
                .reportContract(url, 2, UserSession.getInstance().getUser().userId, content, contractType)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * positionId and targetUserId are forwarded unchanged, and the result is an untyped Object.
     */
    public static void unlockContractPosition(int positionId, int targetUserId, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("user_relation_unlock_position");
        ApiClient.getInstance().getApi()
                .unlockContractPosition(url, positionId, targetUserId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends nickName for the userId the caller gives, which is independent of the session user. A
     * fixed empty string is sent as the last argument.
     */
    public static void resetNickName(int userId, String nickName, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("revoke_reset_nick_name");
        ApiClient.getInstance().getApi()
                .setNickName(url, userId, nickName, "")
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Shares resetUserPic with resetUserBackWall, and the url key alone selects which picture is
     * reset.
     */
    public static void resetUserHead(int userId, String picUrl, ApiObserver callback) {
        // userId and picUrl are forwarded unchanged, followed by a fixed empty string.
        String url = ImageUrlUtils.getUrl("revoke_reset_user_head");
        ApiClient.getInstance().getApi()
                .resetUserPic(url, userId, picUrl, "")
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void resetUserBackWall(int userId, String picUrl, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("revoke_reset_user_back_wall");
        ApiClient.getInstance().getApi()
                .resetUserPic(url, userId, picUrl, "")
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends a userId rather than a room id alongside roomName, with a fixed trailing empty string.
     */
    public static void resetRoomName(int userId, String roomName, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("revoke_reset_room_name");
        ApiClient.getInstance().getApi()
                .renameRoom(url, userId, roomName, "")
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Has the same argument pattern as resetUserHead (userId, picture url, fixed empty string) but
     * goes through its own api method, resetVoiceBack.
     */
    public static void resetVoiceBack(int userId, String picUrl, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("revoke_reset_voice_back");
        ApiClient.getInstance().getApi()
                .resetVoiceBack(url, userId, picUrl, "")
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * ownerUserId and roomId are both sent, and banTime is passed through as a long without any
     * conversion.
     */
    public static void updateRoomCreditLevel(int ownerUserId, int roomId, long banTime, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("revoke_update_room_credit_level");
        ApiClient.getInstance().getApi()
                .updateRoomCreditLevel(url, ownerUserId, roomId, banTime)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Carries a free-text reason with banTime, plus a fixed empty trailing argument. The user is
     * named by the caller's userId, not taken from the session.
     */
    public static void updateUserCreditLevel(int userId, long banTime, String reason, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("revoke_update_user_credit_level");
        ApiClient.getInstance().getApi()
                .updateUserCreditLevel(url, userId, banTime, reason, "")
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Unlike the other reset calls, the last argument, message_extern, comes from the caller
     * instead of being a fixed empty string.
     */
    public static void resetUserBack(int userId, String pic, String message_extern, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("revoke_reset_user_back");
        ApiClient.getInstance().getApi()
                .resetUserBack(url, userId, pic, message_extern)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    //取消封禁房间
    public static void revokeProhibitRoom(int ownerUserId, int roomId, long banTime, ApiObserver callback) {
        // Goes through the api's banRoom method with the revoke_prohibit_room url. ownerUserId,
        // roomId and banTime are forwarded unchanged.
        String url = ImageUrlUtils.getUrl("revoke_prohibit_room");
        ApiClient.getInstance().getApi()
                .banRoom(url, ownerUserId, roomId, banTime)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * User counterpart of revokeProhibitRoom. It goes through banUser, and no room or owner id is
     * involved.
     */
    public static void revokeProhibitUser(int userId, long banTime, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("revoke_prohibit_user");
        ApiClient.getInstance().getApi()
                .banUser(url, userId, banTime)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Adds the session user's id ahead of the five caller values, so a session user must exist.
     * The five ints keep their parameter order when passed to updateGoodsDisplay.
     */
    public static void modifyRevenueGoodsState(int goodsId, int goodsType, int modifyType, int peopleType, int showState, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("goods_modify_revenueGoods_state");
        ApiClient.getInstance().getApi()
                .updateGoodsDisplay(url, UserSession.getInstance().getUser().userId, goodsId, goodsType, modifyType, peopleType, showState)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Builds the flat JSON object that removeContract sends as a string. The level list is stored
     * as the value GsonUtils.toJson returns, not as the list object itself. A null object value
     * leaves its key out, because org.json's put with a null value removes the name.
     */
    private static JSONObject userInfoToJson(UserInfo info) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("userId", info.getUserId());
            ext.put("surfing", info.getSurfing());
            ext.put("nickName", info.getNickName());
            ext.put("headPic", info.getHeadPic());
            ext.put("passLevelList", GsonUtils.toJson(info.getLevelList()));
            ext.put("birthday", info.getBirthday());
            ext.put("sex", info.getSex());
            ext.put("car", info.getCarId());
            ext.put("headgearId", info.getHeadgearId());
            ext.put("intro", info.getIntro());
            // Example: a duration of 0 or -5 omits the key entirely, while 30 adds "duration":30.
            if (info.getDuration() > 0) {
                ext.put("duration", info.getDuration());
            }
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the partly filled object is still
            // returned, holding every key put before the failure.
            e.printStackTrace();
        }
        return ext;
    }

    /**
     * Unlike reportComment and its siblings, this tolerates a missing session user and reports
     * with user_id 0 instead. The fixed int is 6, and request_code, trustResult and did are
     * forwarded in that order.
     */
    public static void reportTrustResult(String trustResult, int request_code, String did, ApiObserver callback) {

        int user_id = 0;
        if (UserSession.getInstance().getUser() != null) {
            user_id = UserSession.getInstance().getUser().userId;
        }
        String url = ImageUrlUtils.getUrl("report");
        ApiClient.getInstance().getApi()
                .reportTrustResult(url, 6, user_id, request_code, trustResult, did)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends both picture positions in one call to swapUserPic. The indexes are not range-checked
     * here.
     */
    public static void updateUserPic(int picIndex, int picToIndex, ApiObserver<Object> subscriber) {
        String url = ImageUrlUtils.getUrl("user_pic_update");
        ApiClient.getInstance().getApi()
                .swapUserPic(url, picIndex, picToIndex)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * infoJson is sent as an already serialized string, so its JSON form is entirely up to the
     * caller.
     */
    public static void updateUserAttr(String infoJson, ApiObserver subscriber) {
        String url = ImageUrlUtils.getUrl("user_update_attr");
        ApiClient.getInstance().getApi()
                .updateUserAttr(url, infoJson)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * goodsId is a String here, whereas unlockGoods takes goods_id as an int.
     */
    public static void updateGoodsState(String goodsId, int goodsType, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("goods_update_state");
        ApiClient.getInstance().getApi()
                .updateGoodsState(url, goodsId, goodsType)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * userId is taken as a String, while getContracts takes an int. The result is a list of
     * ContractPitBean.
     */
    public static void getContractPositions(String userId, ApiObserver<List<ContractPitBean>> callback) {
        String url = ImageUrlUtils.getUrl("user_relation_contract_position");
        ApiClient.getInstance().getApi()
                .getContractPits(url, userId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Takes no user argument; the api method receives only the url.
     */
    public static void getUnreceivedContracts(ApiObserver<List<ContractWaitProcessBean>> callback) {
        String url = ImageUrlUtils.getUrl("user_contract_un_receive");
        ApiClient.getInstance().getApi()
                .getContractWaitList(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Returns UserContractInfoBean entries, the same type that sortContracts below turns back into
     * a comma-separated id string.
     */
    public static void getContracts(int userId, ApiObserver<List<UserContractInfoBean>> callback) {
        String url = ImageUrlUtils.getUrl("user_relation_contract");
        ApiClient.getInstance().getApi()
                .getUserContractInfo(url, userId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * version is forwarded unchanged as a long, so the caller decides which value to send.
     */
    public static void getContractLevel(long version, ApiObserver<ContractLevelResult> callback) {
        String url = ImageUrlUtils.getUrl("user_relation_contract_level");
        ApiClient.getInstance().getApi()
                .getContractLevel(url, version)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * type, page and pagesize are forwarded to getBillDealings in that order, with no defaults
     * filled in here.
     */
    public static void getRelationWorth(int type, int page, int pagesize, ApiObserver<BillDealingsBean> callback) {
        String url = ImageUrlUtils.getUrl("user_relation_worth");
        ApiClient.getInstance().getApi()
                .getBillDealings(url, type, page, pagesize)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Deletes by vlogId alone. No author id is sent, unlike removeComment, which also needs
     * vlogUserId.
     */
    public static void removeVlog(String vlogId, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("vlog_remove");
        ApiClient.getInstance().getApi()
                .deleteVlog(url, vlogId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * userId comes from the caller, not from the session, and page and pagesize are forwarded to
     * getSubordinateList as given.
     */
    public static void getInvitationCommissionList(int userId, int page, int pagesize, ApiObserver<MySubordinateBean> callback) {
        String url = ImageUrlUtils.getUrl("invitation_commission_list");
        ApiClient.getInstance().getApi()
                .getSubordinateList(url, userId, page, pagesize)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Pages by a long time cursor rather than a page number; pagesize is the batch size sent with
     * it.
     */
    public static void getCommentMessageHistory(long time, int pagesize, ApiObserver<CommentMsgBeanWrap> callback) {
        String url = ImageUrlUtils.getUrl("vlog_message_comment_history_list");
        ApiClient.getInstance().getApi()
                .getCommentMessages(url, time, pagesize)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Praise counterpart of getCommentMessageHistory, with the same time cursor and pagesize
     * arguments.
     */
    public static void getPraiseMessageHistory(long time, int pagesize, ApiObserver<ThumbsUpMsgBeanWrap> callback) {
        String url = ImageUrlUtils.getUrl("vlog_message_praise_history_list");
        ApiClient.getInstance().getApi()
                .getThumbsUpMessages(url, time, pagesize)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Takes no arguments besides the url. The balances arrive as a list of GoodsNumInfoBean, the
     * same type that changeCash and convertBalance deliver.
     */
    public static void getGoodsBalance(ApiObserver<List<GoodsNumInfoBean>> callback) {
        String url = ImageUrlUtils.getUrl("goods_balance");
        ApiClient.getInstance().getApi()
                .getGoodsCountList(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * Reports room visitor counts with the fixed int 5. app_visitor and service_visitor are
     * forwarded as given, and a session user is required because getUser() is dereferenced
     * directly.
     */
    public static void reportRoomOnlines(int roomId, int type, int app_visitor, int service_visitor, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("report");
        ApiClient.getInstance().getApi()
                .reportRoomNum(url, 5, UserSession.getInstance().getUser().userId, roomId, type, app_visitor, service_visitor)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Both mic lists are turned into JSON text with GsonUtils.toJson before sending, so the api
     * method receives serialized strings, not lists. The fixed int is 4.
     */
    public static void reportMicList(int roomId, int type, List<MicInfo> ask_new, List<MicInfo> response_new, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("report");
        ApiClient.getInstance().getApi()
                .reportMicList(url, 4, UserSession.getInstance().getUser().userId, roomId, type, GsonUtils.toJson(ask_new), GsonUtils.toJson(response_new))
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * Pages with index and pagesize into a PageBean of LuckGoodsInfoBean.
     */
    public static void getLuckUserHistory(int index, int pagesize, ApiObserver<PageBean<LuckGoodsInfoBean>> callback) {
        String url = ImageUrlUtils.getUrl("luck_user_history");
        ApiClient.getInstance().getApi()
                .getLuckUserHistory(url, index, pagesize)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Shares its result type, UserLuckGoodsInfoBean, with luckDraw below, and takes no input
     * beyond the url.
     */
    public static void getLuckInfo(ApiObserver<UserLuckGoodsInfoBean> callback) {
        String url = ImageUrlUtils.getUrl("luck");
        ApiClient.getInstance().getApi()
                .getLuckGoodsDetail(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Takes no input beyond the url, and each call issues its own request.
     */
    public static void luckDraw(ApiObserver<UserLuckGoodsInfoBean> callback) {
        String url = ImageUrlUtils.getUrl("luck_draw");
        ApiClient.getInstance().getApi()
                .luckDraw(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    //礼物墙
    public static void getGiftWall(ApiObserver<List<GiftWallBean>> callback) {
        // The gift wall comes from the goods_revenue_goods key and arrives as a plain list rather
        // than a PageBean.
        String url = ImageUrlUtils.getUrl("goods_revenue_goods");
        ApiClient.getInstance().getApi()
                .getGiftWall(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //幸运翻盘历史记录
    public static void getLuckHistory(int luckType, ApiObserver<List<LuckHistoryInfoBean>> callback) {
        // luckType is the only argument, and the history arrives as one list without paging.
        String url = ImageUrlUtils.getUrl("luck_history");
        ApiClient.getInstance().getApi()
                .getLuckHistory(url, luckType)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The code string is forwarded as typed, with no trimming or validation here.
     */
    public static void bindInvitationCode(String code, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("bindingUser");
        ApiClient.getInstance().getApi()
                .bindInvitationCode(url, code)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Takes no arguments beyond the url and yields a PartnerNewGiftStateBean.
     */
    public static void getPartnerRewardData(ApiObserver<PartnerNewGiftStateBean> callback) {
        String url = ImageUrlUtils.getUrl("user_relation_user_reward_data");
        ApiClient.getInstance().getApi()
                .getPartnerNewGiftState(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Only extractState comes from the caller. The two paging arguments are fixed at 0 and 500, so
     * each call makes exactly one request with those values.
     */
    public static void getWithdrawList(int extractState, ApiObserver<PageBean<DiamondWithdrawListBean>> subscriber) {
        String url = ImageUrlUtils.getUrl("recharge_list_extract_info");
        ApiClient.getInstance().getApi()
                .getWithdrawList(url, extractState, 0, 500)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Takes no arguments beyond the url and yields a list of WithdrawSignBean.
     */
    public static void getWithdrawSigns(ApiObserver<List<WithdrawSignBean>> callback) {
        String url = ImageUrlUtils.getUrl("recharge_list_user_sign");
        ApiClient.getInstance().getApi()
                .getWithdrawSigns(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * lock_level is forwarded to setGoodsLockLevel along with the goods id and type. Nothing here
     * checks the level's range.
     */
    public static void unlockGoods(int goods_id, int goods_type, int lock_level, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("goods_unlock");
        ApiClient.getInstance().getApi()
                .setGoodsLockLevel(url, goods_id, goods_type, lock_level)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The api call receives balance first, then a fixed "2", then sign_id, then goodsType,
     * verifyCode and smsType. This order differs from this method's own parameters, where sign_id
     * comes first.
     */
    public static void changeCash(String sign_id, int balance, int goodsType, String verifyCode, int smsType, ApiObserver<List<GoodsNumInfoBean>> subscriber) {
        String url = ImageUrlUtils.getUrl("goods_change_cash");
        ApiClient.getInstance().getApi()
                .changeCash(url, balance, "2", sign_id, goodsType, verifyCode, smsType)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * changeAllNumber and changeType go to exchangeGoodsByBalance, and the response type matches
     * the goods count list of getGoodsBalance.
     */
    public static void convertBalance(int changeAllNumber, int changeType, ApiObserver<List<GoodsNumInfoBean>> callback) {
        String url = ImageUrlUtils.getUrl("goods_balance_conversion");
        ApiClient.getInstance().getApi()
                .exchangeGoodsByBalance(url, changeAllNumber, changeType)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * extract_no is forwarded as a string to cancelExtract, and the result is an untyped Object.
     */
    public static void revokeWithdraw(String extract_no, ApiObserver<Object> subscriber) {
        String url = ImageUrlUtils.getUrl("recharge_revoke_extract");
        ApiClient.getInstance().getApi()
                .cancelExtract(url, extract_no)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * type is the only argument, and the result is a PackageListBean.
     */
    public static void getGoodsTypes(int type, ApiObserver<PackageListBean> callback) {
        String url = ImageUrlUtils.getUrl("goods_types");
        ApiClient.getInstance().getApi()
                .getPackageList(url, type)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * order_no goes to confirmOrder. The callback is a raw ApiObserver, so the result arrives
     * uncast.
     */
    public static void finishRecharge(String order_no, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("recharge_finish");
        ApiClient.getInstance().getApi()
                .confirmOrder(url, order_no)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Counterpart of showVlog further down, which calls restoreVlog with the same single vlogId.
     */
    public static void hideVlog(String vlogId, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("vlog_hidden");
        ApiClient.getInstance().getApi()
                .hideVlog(url, vlogId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * userId, page and size are forwarded in that order, and the result is a PageBean of
     * UserPraiseListBean.
     */
    public static void getLickTopList(int userId, int page, int size, ApiObserver<PageBean<UserPraiseListBean>> callback) {
        String url = ImageUrlUtils.getUrl("user_relation_lick_top");
        ApiClient.getInstance().getApi()
                .getUserPraiseList(url, userId, page, size)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getCancelAccountTime(ApiObserver<CancelAccountCdBean> callback) {
        // Takes no arguments; the result arrives as a CancelAccountCdBean.
        String url = ImageUrlUtils.getUrl("user_cancel_need_time");
        ApiClient.getInstance().getApi()
                .getCancelAccountCooldown(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * user_id is a String and the observer is raw, so the result arrives uncast.
     */
    public static void getRevenueWorthTop(String user_id, ApiObserver callBack) {
        String url = ImageUrlUtils.getUrl("user_relation_revenue_worth_top");
        ApiClient.getInstance().getApi()
                .getWorthRanking(url, user_id)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * When imgFile is null, no file part is added. Otherwise the file is sent under the form field
     * "user_pic" with its name passed through FileUtils.escapeUnicode and the media type fixed to
     * image/jpg, whatever the file's real format.
     */
    public static void updateBackground(File imgFile, BaseApiObserver callBack) {
        String url = ImageUrlUtils.getUrl("user_update_background");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (imgFile != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
            // The same observer object is given to this ProgressRequestBody and later to
            // subscribe, so one callback serves both roles.
            ProgressRequestBody<File> fileRequestBody = new ProgressRequestBody<>(fileBody, callBack);
            builder.addFormDataPart("user_pic", FileUtils.escapeUnicode(imgFile.getName()), fileRequestBody);
        }
        // FORM sets the multipart/form-data type; without it, okhttp's builder would use its
        // default mixed type.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        ApiClient.getInstance().getApi()
                .uploadFiles(url, multipartBody)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * code is an int here, while checkCode takes its code as a String.
     */
    public static void cancelAccount(int code, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("user_cancel_account");
        ApiClient.getInstance().getApi()
                .cancelAccount(url, code)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Takes no arguments beyond the url.
     */
    public static void sendCancelAccountMessage(ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("user_cancel_message");
        ApiClient.getInstance().getApi()
                .sendCancelAccountMessage(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The fourth argument is always 4; only userId and code come from the caller.
     */
    public static void checkCode(int userId, String code, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("user_check_code");
        ApiClient.getInstance().getApi()
                .checkCode(url, userId, code, 4)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Each argument becomes one text form field, sent under the field name shown next to it.
     */
    public static void signWithdrawAccount(String name, String idNumber, String phone, String accountType, String account, String signType, String infoPageUrl, String emblemPageUrl, String idCardStartTime, String idCardEndTime, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("recharge_user_sign");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // addFormDataPart with two strings creates text parts, so none of these ten fields is a
        // file, and every value must be non-null for okhttp to build its body.
        builder.addFormDataPart("name", name);
        builder.addFormDataPart("id_number", idNumber);
        builder.addFormDataPart("phone", phone);
        builder.addFormDataPart("account_type", accountType);
        builder.addFormDataPart("account", account);
        builder.addFormDataPart("sign_type", signType);
        builder.addFormDataPart("info_page", infoPageUrl);
        builder.addFormDataPart("emblem_page", emblemPageUrl);
        builder.addFormDataPart("expiry_start", idCardStartTime);
        builder.addFormDataPart("expiry_end", idCardEndTime);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        ApiClient.getInstance().getApi()
                .signWithdrawAccount(url, multipartBody)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * userId and type are forwarded unchanged to updateLoginMode.
     */
    public static void updateLoginMode(int userId, int type, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("user_login_mode");
        ApiClient.getInstance().getApi()
                .updateLoginMode(url, userId, type)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Uploads the listed images one after another and delivers all results as a single list in
     * filePath order. A null or empty list skips the network: callback.onNext receives an empty
     * list directly, on the calling thread rather than the main thread.
     */
    public static void uploadVlogPics(List<String> filePath, ApiObserver<List<String>> callback) {
        if (filePath == null || filePath.isEmpty()) {
            callback.onNext(new ArrayList<>());
        } else {
            String url = ImageUrlUtils.getUrl("vlog_upload");
            // One deferred Observable per path. Nothing runs until concat subscribes to it, so
            // each file is compressed just before its own upload.
            List<Observable> observables = new ArrayList<>();
            for (String p : filePath) {
                observables.add(Observable.<File>create(emitter -> {
                    File file = new File(p);
                    // files over 512 KB are compressed into a temporary copy first
                    if (file.length() > 1024 * 512) {
                        // The copy goes into the pictures directory, named from the current
                        // millisecond count with a .png suffix.
                        String newPath = PathUtils.getPicturesDir() + File.separator + System.currentTimeMillis() + ".png";
                        // If compression reports failure, file still points at the original, so
                        // the large file is uploaded uncompressed rather than skipped.
                        if (ImageUtils.compressImageToFile(p, 1024L, newPath)) {
                            file = new File(newPath);
                        }
                    }
                    emitter.onNext(file);
                    emitter.onComplete();
                }).flatMap(file -> {
                    // Each file becomes a one-part form under "pic". The media type is guessed
                    // from the original path p, not from the possibly renamed copy.
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    RequestBody requestBody = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(p)), file);
                    builder.addFormDataPart("pic", file.getName(), requestBody);
                    builder.setType(MultipartBody.FORM);
                    return ApiClient.getInstance().getApi()
                            .uploadImage(url, builder.build())
                            .compose(new ApiClient.ResponseTransformer<>())
                            .doOnComplete(() -> {
                                // Both this completion hook and the error hook delete the file
                                // when its absolute path differs from p. That is the case for the
                                // compressed copy, so the copy is removed once its upload ends
                                // either way.
                                if (!TextUtils.equals(file.getAbsolutePath(), p)) {
                                    file.delete();
                                }
                            })
                            .doOnError(throwable -> {
                                if (!TextUtils.equals(file.getAbsolutePath(), p)) {
                                    file.delete();
                                }
                            });
                }));
            }
            // concat subscribes to the next upload only after the previous one completes, so
            // uploads run one at a time and results keep filePath order. An error in any upload
            // ends the chain and reaches the callback as onError, and the remaining files are not
            // sent.
            Observable.concat((List) observables)
                    .toList()
                    .flatMapObservable(files -> Observable.create(emitter -> {
                        emitter.onNext(files);
                        emitter.onComplete();
                    }))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }
    }

    /**
     * The two leading -1 values are fixed arguments; only page and pagesize come from the caller.
     * The same holds for the three history methods below, which differ only in url key and api
     * method.
     */
    public static void getRevenueGoodsHistory(int page, int pagesize, ApiObserver<BillRespBean> callback) {
        String url = ImageUrlUtils.getUrl("goods_revenue_goods_history");
        ApiClient.getInstance().getApi()
                .getRevenueGoodsHistory(url, -1, -1, page, pagesize)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getSendGoodsHistory(int page, int pagesize, ApiObserver<BillRespBean> callback) {
        String url = ImageUrlUtils.getUrl("goods_send_goods_history");
        ApiClient.getInstance().getApi()
                .getSendGoodsHistory(url, -1, -1, page, pagesize)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getBullionHistory(int page, int pagesize, ApiObserver<BillRespBean> callback) {
        String url = ImageUrlUtils.getUrl("goods_bullion_history");
        ApiClient.getInstance().getApi()
                .getBullionHistory(url, -1, -1, page, pagesize)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getBalanceHistory(int page, int pagesize, ApiObserver<BillRespBean> callback) {
        String url = ImageUrlUtils.getUrl("goods_balance_history");
        ApiClient.getInstance().getApi()
                .getBalanceHistory(url, -1, -1, page, pagesize)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Does nothing when there is no session user or its userId is 0, since both cases return
     * early. Otherwise it reports with the fixed int 13.
     */
    public static void reportCpType(int type) {
        int userId = 0;
        if (UserSession.getInstance().getUser() != null) {
            userId = UserSession.getInstance().getUser().userId;
        }

        if (userId == 0) {
            return;
        }
        String url = ImageUrlUtils.getUrl("report");
        // This request skips the ResponseTransformer and main-thread chain used elsewhere. It goes
        // through RxUtils.retryWithObserver with 6 as its last argument, so the caller gets no
        // callback.
        RxUtils.retryWithObserver(ApiClient.getInstance().getApi()
                .reportCpType(url, 13, userId, type), new RxUtils.SimpleObserver() {
            // Only onValue is overridden, so receiving a value is the sole trigger for
            // MatchManager's resetRegisterFlagForApp.
            @Override
            public void onValue(Object value) {
                MatchManager.getInstance().resetRegisterFlagForApp();
            }
        }, 6);
    }

    /**
     * Same guard as reportCpType, then a report with the fixed int 12 is handed to RxUtils.retry
     * with 8. Nothing is reported back to the caller.
     */
    public static void reportUserRecord() {
        int userId = 0;
        if (UserSession.getInstance().getUser() != null) {
            userId = UserSession.getInstance().getUser().userId;
        }
        if (userId == 0) {
            return;
        }
        String url = ImageUrlUtils.getUrl("report");
        RxUtils.retry(ApiClient.getInstance().getApi()
                .reportUserRecord(url, 12, userId), 8);
    }

    /**
     * Sends the new order as the list's userContractIds joined with commas in list order. list
     * must be non-null.
     */
    public static void sortContracts(List<UserContractInfoBean> list, ApiObserver<Object> callback) {
        StringBuilder userContractIds = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The last element is appended without a separator, so ids 7, 9 and 12 give "7,9,12".
            // A single id gives just that id, and an empty list sends an empty string.
            if (i == list.size() - 1) {
                userContractIds.append(list.get(i).getUserContractId());
            } else {
                userContractIds.append(list.get(i).getUserContractId()).append(",");
            }
        }
        String url = ImageUrlUtils.getUrl("user_relation_sort");
        ApiClient.getInstance().getApi()
                .sortContracts(url, userContractIds.toString())
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends the file as "user_pic" plus index as the text field "user_pic_index", with index
     * turned into a decimal string, so 2 becomes "2". The media type is fixed to image/jpg, and
     * file must be non-null because its name is read.
     */
    public static void uploadUserPic(int index, File file, BaseApiObserver<String> callback) {
        String url = ImageUrlUtils.getUrl("user_pic_upload");
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        ProgressRequestBody<String> progressBody = new ProgressRequestBody(requestFile, callback);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("user_pic", FileUtils.escapeUnicode(file.getName()), progressBody);
        builder.addFormDataPart("user_pic_index", String.valueOf(index));
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        ApiClient.getInstance().getApi()
                .uploadPicture(url, multipartBody)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Same form layout as uploadUserPic, but the file part is named "file" and the extra field
     * "picAddType". Both call the api's uploadPicture, so they differ only in url key and field
     * names.
     */
    public static void uploadPicture(int picAddType, File file, BaseApiObserver<String> callback) {
        String url = ImageUrlUtils.getUrl("picture_fileUpload");
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        ProgressRequestBody<String> progressBody = new ProgressRequestBody(requestFile, callback);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("file", FileUtils.escapeUnicode(file.getName()), progressBody);
        builder.addFormDataPart("picAddType", String.valueOf(picAddType));
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        ApiClient.getInstance().getApi()
                .uploadPicture(url, multipartBody)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends the file with media type text/plain plus time and module as decimal text fields, so a
     * module of 3 becomes "3". It goes through uploadAttachment rather than uploadPicture.
     */
    public static void uploadAppraisalFile(long time, int module, File file, BaseApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("appraisal_file_upload");
        RequestBody requestFile = RequestBody.create(MediaType.parse("text/plain"), file);
        ProgressRequestBody<Object> progressBody = new ProgressRequestBody(requestFile, callback);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("file", FileUtils.escapeUnicode(file.getName()), progressBody);
        builder.addFormDataPart("time", String.valueOf(time));
        builder.addFormDataPart("module", String.valueOf(module));
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        ApiClient.getInstance().getApi()
                .uploadAttachment(url, multipartBody)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Like reportTrustResult, this falls back to userId 0 when there is no session user and still
     * sends the report. The trailing 0 is a fixed argument.
     */
    public static void reportChat(int targetId, String reportContent, ApiObserver callback) {
        int userId = 0;
        if (UserSession.getInstance().getUser() != null) {
            userId = UserSession.getInstance().getUser().userId;
        }
        String url = ImageUrlUtils.getUrl("report");
        ApiClient.getInstance().getApi()
                .reportChat(url, 9, userId, targetId, reportContent, 0)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Needs both the author id and the vlog id, and both are strings.
     */
    public static void getVlogInfo(String vlogUserId, String vlogId, ApiObserver<ActiveBean> callback) {
        String url = ImageUrlUtils.getUrl("vlog_info");
        ApiClient.getInstance().getApi()
                .getVlogActive(url, vlogUserId, vlogId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * time is converted with String.valueOf before sending, so 1700 becomes "1700", while length
     * stays an int. The comment and praise list calls keep time as a long.
     */
    public static void getVlogList(String userId, long time, int length, ApiObserver<ActiveBean.ActiveBeanWrap> callback) {
        String url = ImageUrlUtils.getUrl("vlog_list");
        ApiClient.getInstance().getApi()
                .getVlogActivity(url, userId, String.valueOf(time), length)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Needs the author id, the vlog id and the comment id; all three are strings forwarded to
     * deleteComment.
     */
    public static void removeComment(String vlogUserId, String vlogId, String commentId, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("vlog_comment_remove");
        ApiClient.getInstance().getApi()
                .deleteComment(url, vlogUserId, vlogId, commentId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * picIndex is forwarded unchanged, and the result is an untyped Object.
     */
    public static void deleteUserPic(int picIndex, ApiObserver<Object> subscriber) {
        String url = ImageUrlUtils.getUrl("user_pic_del");
        ApiClient.getInstance().getApi()
                .deleteUserPic(url, picIndex)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Pages by time, and pageSize limits how many comments come back.
     */
    public static void getCommentList(String vlogUserId, String vlogId, long time, int pageSize, ApiObserver<CommentBeanWrap> callback) {
        String url = ImageUrlUtils.getUrl("vlog_comment_list");
        ApiClient.getInstance().getApi()
                .getVlogComments(url, vlogUserId, vlogId, time, pageSize)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * index, length and type are forwarded in that order, and the result reuses BillRespBean like
     * the history calls.
     */
    public static void getBalanceRank(int index, int length, int type, ApiObserver<BillRespBean> callback) {
        String url = ImageUrlUtils.getUrl("rank_user_balance");
        ApiClient.getInstance().getApi()
                .getBalanceRank(url, index, length, type)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * Pages like getCommentList, by a long time cursor and a page size, and yields a
     * ThumbsUpBeanWrap.
     */
    public static void getVlogPraiseList(String vlogUserId, String vlogId, long time, int pagesize, ApiObserver<ThumbsUpBeanWrap> callback) {
        String url = ImageUrlUtils.getUrl("vlog_praise_list");
        ApiClient.getInstance().getApi()
                .getVlogThumbsUp(url, vlogUserId, vlogId, time, pagesize)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Fetches without a cursor, unlike getCommentMessageHistory, which takes time and pagesize.
     */
    public static void getCommentMessages(ApiObserver<CommentMsgBeanWrap> callback) {
        String url = ImageUrlUtils.getUrl("vlog_message_comment_list");
        ApiClient.getInstance().getApi()
                .getLatestCommentMessage(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Praise counterpart of getCommentMessages, also without a cursor.
     */
    public static void getPraiseMessages(ApiObserver<ThumbsUpMsgBeanWrap> callback) {
        String url = ImageUrlUtils.getUrl("vlog_message_praise_list");
        ApiClient.getInstance().getApi()
                .getLatestThumbsUpMessage(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Takes no arguments beyond the url and yields a MsgBean.
     */
    public static void getVlogMessageNum(ApiObserver<MsgBean> callback) {
        String url = ImageUrlUtils.getUrl("vlog_message_num");
        ApiClient.getInstance().getApi()
                .getVlogMessageNum(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Shares the updatePraise api method with addPraise. Only the url key decides whether a praise
     * is removed or added.
     */
    public static void cancelPraise(String vlogUserId, String vlogId, String commentId, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("vlog_praise_cancel");
        ApiClient.getInstance().getApi()
                .updatePraise(url, vlogUserId, vlogId, commentId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void addPraise(String vlogUserId, String vlogId, String commentId, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("vlog_praise_add");
        ApiClient.getInstance().getApi()
                .updatePraise(url, vlogUserId, vlogId, commentId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The map is passed to addVlog unchanged, and this method adds no fields of its own.
     */
    public static void addVlog(Map<String, String> map, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("vlog_add");
        ApiClient.getInstance().getApi()
                .addVlog(url, map)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * vlogUserId, vlogId, toUserId, commentId and content are forwarded in that order, and the
     * callback is typed String.
     */
    public static void addComment(String vlogUserId, String vlogId, String toUserId, String commentId, String content, ApiObserver<String> callback) {
        String url = ImageUrlUtils.getUrl("vlog_comment_add");
        ApiClient.getInstance().getApi()
                .addComment(url, vlogUserId, vlogId, toUserId, commentId, content)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Goes through restoreVlog with the single vlogId.
     */
    public static void showVlog(String vlogId, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("vlog_show");
        ApiClient.getInstance().getApi()
                .restoreVlog(url, vlogId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Uses the cache_user_detail2 key, and userId is a String.
     */
    public static void getUserDetail(String userId, ApiObserver<UserDetailBean> callback) {
        String url = ImageUrlUtils.getUrl("cache_user_detail2");
        ApiClient.getInstance().getApi()
                .getUserDetail(url, userId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * index and length page the list, which arrives as a BlackListBean.
     */
    public static void getBlackList(int index, int length, ApiObserver<BlackListBean> callback) {
        String url = ImageUrlUtils.getUrl("user_black_list");
        ApiClient.getInstance().getApi()
                .getBlackList(url, index, length)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void userClick(int userId, ApiObserver<Object> callback) {

        // userId is forwarded unchanged, and the result is an untyped Object.
        String url = ImageUrlUtils.getUrl("user_click");
        ApiClient.getInstance().getApi()
                .userClick(url, userId)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void modifyUserPicLocation(ApiObserver<Object> subscriber) {
        // Sends no data beyond the url, through the generic submitAction method.
        String url = ImageUrlUtils.getUrl("user_pic_modify_location");
        ApiClient.getInstance().getApi()
                .submitAction(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static void getFollowList(long next, ApiObserver<MyFollowRespBean> subscriber) {
        // next is a long forwarded as is to getMyFollows, and the result is a MyFollowRespBean.
        String url = ImageUrlUtils.getUrl("voice_follow_list");
        ApiClient.getInstance().getApi()
                .getMyFollows(url, next)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //浏览记录
    public static void getViewHistory(ApiObserver<List<MyFollowRespBean.RoomShowInfoBean>> subscriber) {
        // Takes no arguments beyond the url and yields a plain list of RoomShowInfoBean.
        String url = ImageUrlUtils.getUrl("voice_view_history");
        ApiClient.getInstance().getApi()
                .getViewHistory(url)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The url comes from the caller, not from ImageUrlUtils. Each id is followed by a comma, so
     * ["3","8"] gives "3,8,", an empty list gives an empty string, and userIds must be non-null.
     */
    public static void postUserIds(String url, List<String> userIds, ApiObserver callback) {
        StringBuilder builder = new StringBuilder();
        for (String id : userIds) {
            builder.append(id + ",");
        }
        ApiClient.getInstance().getApi()
                .removeFromBlacklist(url, builder.toString())
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Also takes the url from the caller. userId must be non-null, because toString is called on
     * it before sending.
     */
    public static void postUserId(String url, String userId, ApiObserver callback) {
        ApiClient.getInstance().getApi()
                .addToBlacklist(url, userId.toString())
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

}
