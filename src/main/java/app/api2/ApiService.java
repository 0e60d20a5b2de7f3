/*
 * Declares the HTTP contract between the app and its server for Retrofit, which generates an
 * implementation of this interface. Each call builds one request and returns an RxJava Observable
 * that emits the converted response. Because the address arrives per call rather than from the
 * annotations, several methods with identical parameter lists reach different endpoints purely
 * through the URL their caller supplies. Values travel by one of three routes: query parameters
 * for GETs and some POSTs, a form-encoded body for @FormUrlEncoded POSTs, or a multipart body
 * passed in ready-built. Nothing is sent until the Observable is subscribed, and each new
 * subscription sends its own request.
 */
package app.api2;

import com.lorvovex.voicefun.base.bean.BaseBean;
import com.lorvovex.voicefun.base.db.bean.HostUrlBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.ContractLevelResult;
import com.lorvovex.voicefun.bussinessModel.api.bean.FriendTitleInfoBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.GlobalNotifyBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.InviteMxResultBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.KeepAliveRespBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.MxMatchRoomResultBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserFriendApplyInfoBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserFriendInfoBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserFriendListInfoBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserSimpleInfoBean;
import com.lorvovex.voicefun.chat.bean.CurrentRoomInfo;
import com.lorvovex.voicefun.chat.bean.StationMessageData;
import com.lorvovex.voicefun.common.bean.RoomTypeTagBean;
import com.lorvovex.voicefun.common.bean.StaticResourceBean;
import com.lorvovex.voicefun.friend.bean.ApplyListBean;
import com.lorvovex.voicefun.friend.bean.FriendNumBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendActiveTimeBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendListInfoBean;
import com.lorvovex.voicefun.login.bean.TokenBean;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserLevelBean;
import com.lorvovex.voicefun.main.bean.AutoGraphBean;
import com.lorvovex.voicefun.main.bean.DailySignInfoBean;
import com.lorvovex.voicefun.main.bean.FirstChargeTask;
import com.lorvovex.voicefun.main.bean.FirstRechargeStateBean;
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
import com.lorvovex.voicefun.shop.bean.RollResultBean;
import com.lorvovex.voicefun.shop.bean.ShopInfoBean;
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
import com.lorvovex.voicefun.userCenter.bean.ThumbsUpBeanWrap;
import com.lorvovex.voicefun.userCenter.bean.ThumbsUpMsgBeanWrap;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import com.lorvovex.voicefun.userCenter.bean.UserWorthTopInfoBean;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractPitBean;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractWaitProcessBean;
import com.lorvovex.voicefun.userCenter.bean.resp.MyFollowRespBean;
import com.lorvovex.voicefun.userCenter.bean.resp.MySubordinateBean;
import com.lorvovex.voicefun.userCenter.bean.resp.UserPraiseListBean;
import com.lorvovex.voicefun.userCenter.bean.resp.WithdrawSignBean;
import com.lorvovex.voicefun.lantaren.bean.RedGoodsVersionInfoBean;
import com.lorvovex.voicefun.lantaren.bean.RedInfoBean;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.bean.TimeConfigInfoBean;
import com.lorvovex.voicefun.lantaren.bean.UserTimeDataInfoBean;
import com.lorvovex.voicefun.lantaren.bean.WinningHistoryBean;
import com.lorvovex.voicefun.lantaren.bean.resp.GiftRecordRespBean;
import com.lorvovex.voicefun.lantaren.bean.resp.MicInfoListRespBean;
import com.lorvovex.voicefun.lantaren.bean.resp.RankingListRespBean;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomPlayInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomSelectTopicBean;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomSkyLuckBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoPageRespBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckGoodsInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.lorvovex.voicefun.wxapi.bean.WeChatUserInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/*除微信接口外，每个接口的第一个参数为完整请求地址*/
public interface ApiService {
    /**
     * Retrofit appends these queries to the supplied URL in parameter order. With vlogUserId "7",
     * vlogId "9", time 0 and length 20, the request goes to
     * url?vlog_user_id=7&vlog_id=9&time=0&length=20. A null id is left out of the query rather
     * than sent as the text null. Time and length are primitives, so they always appear.
     */
    @GET
    Observable<BaseBean<CommentBeanWrap>> getVlogComments(@Url String url, @Query("vlog_user_id") String vlogUserId, @Query("vlog_id") String vlogId,
            @Query("time") long time, @Query("length") int length);

    /**
     * The payload is declared as a raw HashMap, so its keys and values carry whatever types the
     * response converter chooses, and each read needs a cast. getGoodsMapByType and getGoodsTypes
     * return the same raw shape.
     */
    @GET
    Observable<BaseBean<HashMap>> getGoodsByType(@Url String url, @Query("goods_type") int goodsType);

    /**
     * There is no form or body annotation, so this POST puts user_ids and message_extern in the
     * URL query string, and the server must read them from there. All target ids share one string
     * value, so the separator between them is whatever the caller joins them with.
     */
    @POST
    Observable<BaseBean<Integer>> applyFriends(@Url String url, @Query("user_ids") String userIds, @Query("message_extern") String messageExtern);

    /**
     * Sends room_id, room_type, microphone_index and message_extern as a form body.
     * muteMicrophone, lockMicrophone, unlockMicrophone and endMicrophoneTime send exactly the same
     * four fields. Passing the wrong URL to one of them therefore triggers a different microphone
     * action, with nothing on the client side to catch it.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unmuteMicrophone(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String messageExtern);

    /**
     * upload_or_download:1 is attached to this call and to sendRoomFileMessage, uploadAttachment,
     * uploadImage and sendUserMessage. The other MultipartBody calls, such as uploadPicture,
     * uploadFiles and sendRoomMessage, declare no such header. Moving an upload from one group to
     * the other changes what header-reading code sees for it.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> uploadResource(@Url String url, @Body MultipartBody multipartBody);

    /**
     * The payload is a boxed Integer. If the response carries no data and it arrives as null,
     * unboxing it straight into an int throws NullPointerException, so callers check it before
     * unboxing.
     */
    @GET
    Observable<BaseBean<Integer>> getVoiceWelcomeCount(@Url String url);

    /**
     * extract_no travels as a String form field, so an order number with leading zeros, or with
     * more digits than an int holds, reaches the server unchanged.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cancelExtract(@Url String url, @Field("extract_no") String extractNo);

    /**
     * Every value, including the free-text microphone_name, goes in the query string. Retrofit
     * percent-encodes it, so names with spaces or non-ASCII text arrive escaped in the URL.
     * room_type is a String here while most microphone calls take an int, and the text is sent
     * exactly as given.
     */
    @POST
    Observable<BaseBean<Object>> setMicrophoneName(@Url String url, @Query("room_id") int roomId, @Query("room_type") String roomType,
            @Query("microphone_index") int microphoneIndex, @Query("microphone_name") String microphoneName, @Query("message_extern") String messageExtern);

    /**
     * red_id is a String here in the form, and also in the query of getRedTime and
     * getSkyLuckRecords. The same id value can therefore be passed to all three without
     * conversion.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> grabRedPacket(@Url String url, @Field("red_id") String redId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> randomInvitation(@Url String url, @Field("room_id") int roomId, @Field("room_type") String roomType);

    /**
     * All four values, including draw_key and state, are sent in the URL query of a POST.
     * confirmDraw sends draw_key in a form body instead, so the two requests are built differently
     * even when given the same key.
     */
    @POST
    Observable<BaseBean<Object>> receiveContract(@Url String url, @Query("user_id") int userId, @Query("draw_key") String drawKey, @Query("state") String state,
            @Query("message_extern") String messageExtern);

    /**
     * With no parameter beyond the URL, the request has no fields at all, and Retrofit still
     * attaches an empty body because POST needs one. refreshToken, submitAction, deleteAllFriends,
     * clearAllApplies and the other URL-only POSTs behave the same way.
     */
    @POST
    Observable<BaseBean<Object>> triggerRefresh(@Url String url);

    /**
     * bind_type is a String here and in changeBindMobile, but an int in updateLoginMode and
     * checkCode. Both end up as text in the form, so 2 and "2" arrive identically, but a String
     * also allows values an int cannot express.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendBindMobileCode(@Url String url, @Field("mobile") String mobile, @Field("bind_type") String bindType);

    /**
     * user_id and room_id are ints here, while calls such as getVoiceUserInfo and replyApply take
     * user_id as a String. An int argument always reaches the form as its decimal digits; for
     * example, 1024 becomes user_id=1024.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<InviteMxResultBean>> inviteMx(@Url String url, @Field("user_id") int userId, @Field("room_id") int roomId);

    /**
     * "CylaRa:<name>" headers tag the room and microphone calls with an action name. Like the
     * upload header, they only take effect through an interceptor reading them. The tag should
     * stay unique to each action if something keys on it.
     */
    @GET
    @Headers("CylaRa:getMicInfoList")
    Observable<BaseBean<List<MicInfoListRespBean>>> getMicInfoList(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType);

    /**
     * Sends a gift to one recipient, named by user_id. sendGiftToUsers sends the same fields but
     * swaps user_id for a user_ids string and adds index. send_times_id is a long, so values
     * beyond int range are sent in full as decimal text.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> sendGift(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("gift_id") int giftId, @Field("gift_num") int giftNum, @Field("send_times_id") long sendTimesId,
            @Field("goods_send_type") int goodsSendType, @Field("global_notice_state") int globalNoticeState, @Field("message_extern") String messageExtern);

    /**
     * takeMicrophone and takeMicDown send the same room fields. Only the URL and the CylaRa
     * header tell them apart.
     */
    @FormUrlEncoded
    @Headers("CylaRa:takeMicUp")
    @POST
    Observable<BaseBean<Object>> takeMicrophone(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<Integer>> getRedTime(@Url String url, @Query("red_id") String redId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> confirmOrder(@Url String url, @Field("order_no") String orderNo);

    /**
     * getRevenueGoodsHistory, getSendGoodsHistory, getBullionHistory and getBalanceHistory share one
     * signature. Only the URL passed in selects the endpoint. month is sent exactly as the caller
     * gives it, so whether it is 0-based or 1-based is up to the caller and the server.
     */
    @GET
    Observable<BaseBean<BillRespBean>> getRevenueGoodsHistory(@Url String url, @Query("year") int year, @Query("month") int month, @Query("index") int index,
            @Query("length") int length);

    /**
     * The payload is typed Object, so its runtime class is whatever the converter produced for the
     * JSON. The many Object-typed calls in this interface leave any inspection of that data to the
     * caller.
     */
    @GET
    Observable<BaseBean<Object>> getTaskRedDotTips(@Url String url);

    @GET
    Observable<BaseBean<BillRespBean>> getSendGoodsHistory(@Url String url, @Query("year") int year, @Query("month") int month, @Query("index") int index,
            @Query("length") int length);

    @GET
    Observable<BaseBean<PartnerNewGiftStateBean>> getPartnerNewGiftState(@Url String url);

    /**
     * The query key is the camelCase groupId, unlike the snake_case keys of most calls, and
     * getUserTasks uses the same key. Editing the annotation string changes what the server
     * receives.
     */
    @GET
    Observable<BaseBean<List<TaskRewardGoodsBean>>> getTaskRewardGoods(@Url String url, @Query("groupId") String groupId);

    /**
     * Has the same parameters and return type as uploadImage, but this upload carries no
     * upload_or_download header.
     */
    @POST
    Observable<BaseBean<String>> uploadPicture(@Url String url, @Body MultipartBody multipartBody);

    /**
     * Paging values go in the form body here, whereas the GET lists page through the query string;
     * getBillDealings and getUserPraiseList do the same. index and length are sent as given, with
     * no bound or sign check before the request.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MySubordinateBean>> getSubordinateList(@Url String url, @Field("user_id") int userId, @Field("index") int index,
            @Field("length") int length);

    @GET
    Observable<BaseBean<RoomLuckRanksInfoBean>> getRoomLuckRanks(@Url String url);

    /**
     * times and num travel in a form body here. drawLuckGoods takes the same two values as URL
     * query parameters, together with room_id and room_type, so the two calls are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollResultBean>> rollLuckyDraw(@Url String url, @Field("times") int times, @Field("num") int num);

    /**
     * version is sent as a String query. getStationMessages and getContractLevel send version as a
     * long, and getHostUrl sends it under the key v, so each endpoint's expected format is matched
     * per call.
     */
    @GET
    Observable<BaseBean<RedGoodsVersionInfoBean>> getRedGoodsVersion(@Url String url, @Query("version") String version);

    @POST
    Observable<BaseBean<Object>> refreshToken(@Url String url);

    /**
     * Mixes a snake_case key, position_id, with the camelCase key toUserId in one form. Each key
     * is sent exactly as written in its annotation.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unlockContractPosition(@Url String url, @Field("position_id") int positionId, @Field("toUserId") int toUserId);

    @GET
    Observable<BaseBean<CommentMsgBeanWrap>> getLatestCommentMessage(@Url String url);

    /**
     * followRoom sends the identical room_id, room_type and message_extern form, and so do
     * stopMusic and leaveRoom. Only the URL decides which of these actions runs.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unfollowRoom(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<ShopInfoBean>>> getShopItems(@Url String url, @Query("shop_type") int shopType);

    /**
     * The report calls, such as reportCpType, reportUser, reportEvent, reportRoomNum and
     * reportVlog, are GETs. Every value, including free text such as content, is placed in the URL
     * and percent-encoded there rather than sent in a body.
     */
    @GET
    Observable<BaseBean<Object>> reportCpType(@Url String url, @Query("type") int type, @Query("user_id") int userId, @Query("cp_type") int cpType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateLoginMode(@Url String url, @Field("user_id") int userId, @Field("bind_type") int bindType);

    /**
     * user_id is a String here, and a null value is dropped from the query instead of being sent.
     * The calls that take user_id as an int cannot omit it.
     */
    @GET
    Observable<BaseBean<CurrentRoomInfo>> getVoiceUserInfo(@Url String url, @Query("user_id") String userId);

    /**
     * The Java parameter pageIndex is sent under the key index, because the query key comes from
     * the annotation and not from the parameter name.
     */
    @GET
    Observable<BaseBean<BillRespBean>> getBalanceRank(@Url String url, @Query("index") int pageIndex, @Query("length") int length,
            @Query("balance_type") int balanceType);

    @GET
    Observable<BaseBean<List<WithdrawSignBean>>> getWithdrawSigns(@Url String url);

    @GET
    Observable<BaseBean<BlackListBean>> getBlackList(@Url String url, @Query("index") int pageIndex, @Query("length") int length);

    /**
     * A boolean query is written as true or false, so isIndex set to true gives is_index=true.
     */
    @GET
    Observable<BaseBean<RoomInfo>> getRecommendRoom(@Url String url, @Query("is_index") boolean isIndex);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> stopMusic(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<String>> getChatToken(@Url String url);

    /**
     * extract_state, index and length are all ints and always present in the query. The page
     * arrives as a PageBean of DiamondWithdrawListBean.
     */
    @GET
    Observable<BaseBean<PageBean<DiamondWithdrawListBean>>> getWithdrawList(@Url String url, @Query("extract_state") int extractState,
            @Query("index") int index, @Query("length") int length);

    @GET
    Observable<BaseBean<List<ContractWaitProcessBean>>> getContractWaitList(@Url String url);

    /**
     * pic_list is a single String, so any list of pictures is joined into one value before the
     * call. A null content or pic_list is omitted from the query.
     */
    @GET
    Observable<BaseBean<Object>> reportUser(@Url String url, @Query("type") int type, @Query("self_user_id") int selfUserId, @Query("user_id") int userId,
            @Query("report_type") int reportType, @Query("content") String content, @Query("pic_list") String picList);

    /**
     * code is an int here, so leading zeros in a typed code are lost before sending. For example,
     * "0123" goes out as "123". checkOldMobileCode takes a String and keeps them.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cancelAccount(@Url String url, @Field("code") int code);

    /**
     * params is one String, so structured parameters are serialised by the caller beforehand.
     * Retrofit only percent-encodes the text for the URL.
     */
    @GET
    Observable<BaseBean<Object>> reportEvent(@Url String url, @Query("type") int type, @Query("event_name") String eventName,
            @Query("params") String params, @Query("result") int result);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setGoodsLockLevel(@Url String url, @Field("goods_id") int goodsId, @Field("goods_type") int goodsType,
            @Field("lock_level") int lockLevel);

    @GET
    Observable<BaseBean<OnlineNumBean>> getOnlineNum(@Url String url);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getWeekSendRank(@Url String url);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getWeekRevenueRank(@Url String url);

    @GET
    Observable<BaseBean<List<User>>> getUserList(@Url String url);

    /**
     * room_type is a String here but an int in getRoomBanList, which otherwise takes the same
     * room_id, surfing, index and length queries.
     */
    @GET
    Observable<BaseBean<PageBean<UserInfoRespBean>>> getRoomBlackList(@Url String url, @Query("room_id") int roomId, @Query("room_type") String roomType,
            @Query("surfing") int surfing, @Query("index") int index, @Query("length") int length);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> shareActivity(@Url String url, @Field("idHashCode") String idHashCode);

    @POST
    Observable<BaseBean<Object>> submitAction(@Url String url);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getDayRevenueRank(@Url String url);

    /**
     * Adds one user through the form field user_id. removeFromBlacklist takes user_ids instead and
     * sends it in the query string of a POST.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> addToBlacklist(@Url String url, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> renameRoom(@Url String url, @Field("user_id") int userId, @Field("room_name") String roomName,
            @Field("message_extern") String messageExtern);

    /**
     * The userAgent argument sets the User-Agent header of this one request, and a null value adds
     * no header from this parameter. The Java parameter loginChannel is sent under the form key
     * channel.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportDeviceInfo(@Url String url, @Header("User-Agent") String userAgent, @Field("app_id") int appId,
            @Field("android_id") String androidId, @Field("oaid") String oaid, @Field("imei") String imei, @Field("mac") String mac,
            @Field("channel") String loginChannel);

    /**
     * The argument messageExtern is sent under the form key extern, not message_extern as in
     * removeRoomManager and the other room calls. The key comes only from the annotation.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomManager(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("user_id") int userId,
            @Field("extern") String messageExtern);

    @GET
    Observable<BaseBean<List<RoomPlayInfo>>> getRoomPlayInfo(@Url String url, @Query("room_id") int roomId, @Query("room_type") String roomType);

    /**
     * Although this is a POST, all three values go in the query string. send is a boolean written
     * as true or false, and decomposed is an int.
     */
    @POST
    Observable<BaseBean<HashMap>> getGoodsTypes(@Url String url, @Query("goods_types") String goodsTypes, @Query("decomposed") int decomposed,
            @Query("send") boolean send);

    /**
     * The batch form sends all ids in one user_goods_ids query value. decomposeGoods instead
     * handles a single user_goods_id together with an exchange count.
     */
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> decomposeGoodsBatch(@Url String url, @Query("user_goods_ids") String userGoodsIds);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removeRoomManager(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("user_id") int userId,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<LuckGoodsInfoBean>>> getLuckGoodsList(@Url String url, @Query("luck_type") int luckType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteMessage(@Url String url, @Field("message_id") String messageId, @Field("user_id") String userId,
            @Field("message_extern") String messageExtern);

    /**
     * A GET that also sends message_extern. Like any other String query, it is dropped when null.
     */
    @GET
    Observable<BaseBean<List<UserDetailBean>>> getUserDetails(@Url String url, @Query("user_ids") String userIds,
            @Query("message_extern") String messageExtern);

    /**
     * user_id is a String here, while sendGift takes it as an int. There is no room_id or
     * room_type in this form.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> sendGoodsGift(@Url String url, @Field("user_id") String userId, @Field("gift_id") int giftId,
            @Field("gift_num") int giftNum, @Field("goods_send_type") int goodsSendType, @Field("global_notice_state") int globalNoticeState,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<RoomSelectTopicBean>>> getRoomTopics(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> endMicrophoneTime(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String messageExtern);

    /**
     * The int filters always appear in the URL because primitives cannot be omitted. For example,
     * minAge 0 and maxAge 0 give min_age=0&max_age=0 rather than leaving the bounds out. Only
     * content or city can be dropped, by passing null.
     */
    @GET
    Observable<BaseBean<PageBean<UserSimpleInfoBean>>> searchUsers(@Url String url, @Query("content") String content, @Query("sex") int sex,
            @Query("city") String city, @Query("min_age") int minAge, @Query("max_age") int maxAge, @Query("index") int index,
            @Query("length") int length);

    /**
     * money is an int sent as decimal text. createRechargeOrder sends the same platform_type,
     * recharge_type and pay_data but puts a recharge_no String in place of money; both return
     * PayOrderBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> createPayOrder(@Url String url, @Field("platform_type") int platformType, @Field("recharge_type") int rechargeType,
            @Field("money") int money, @Field("pay_data") String payData);

    /**
     * The list element type is the nested SignGoodsInfoBean inside RepairSignInfoBean.
     * redoDailySign, which sends the same days field, returns the outer RepairSignInfoBean
     * instead.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RepairSignInfoBean.SignGoodsInfoBean>>> claimSignGoods(@Url String url, @Field("days") int days);

    @GET
    Observable<BaseBean<CancelAccountCdBean>> getCancelAccountCooldown(@Url String url);

    /**
     * Carries the same four form fields as the microphone calls but returns KeepAliveRespBean, and
     * it is tagged keepAlive.
     */
    @FormUrlEncoded
    @Headers("CylaRa:keepAlive")
    @POST
    Observable<BaseBean<KeepAliveRespBean>> keepRoomAlive(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("microphone_index") int microphoneIndex, @Field("message_extern") String messageExtern);

    /**
     * version is a long here, so the full 64-bit value is sent as decimal text.
     */
    @GET
    Observable<BaseBean<StationMessageData>> getStationMessages(@Url String url, @Query("version") long version);

    @GET
    Observable<BaseBean<UserInfoPageRespBean>> getRoomUserInfoPage(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType,
            @Query("index") int index, @Query("length") int length);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteVlog(@Url String url, @Field("vlog_id") String vlogId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> restoreVlog(@Url String url, @Field("vlog_id") String vlogId);

    /**
     * ban_time is a long, sent as decimal text. banRoom sends the same ban_time key along with
     * user_id and room_id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banUser(@Url String url, @Field("user_id") int userId, @Field("ban_time") long banTime);

    /**
     * Takes a single long time query and no length. getSubList, getFriendApplyToList,
     * getFriendList, getMyFollows and getFriendActiveTime follow the same pattern.
     */
    @GET
    Observable<BaseBean<ApplyListBean>> getFriendApplyList(@Url String url, @Query("time") long time);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> replyApply(@Url String url, @Field("user_id") String userId, @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<DailySignInfoBean>> getDailySignInfo(@Url String url);

    /**
     * Room and message metadata go in the URL query while the content travels in the multipart
     * body, so both must be filled. sendRoomMessage takes only a multipart body and no upload
     * header.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<String>> sendRoomFileMessage(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType, @Query("user_id") int userId,
            @Query("message_type") int messageType, @Query("message_extern") String messageExtern, @Body MultipartBody multipartBody);

    /**
     * All six ints are always present; for example, local counts of 3 and 4 from the server give
     * local_room_num=3&room_num=4 side by side in the URL.
     */
    @GET
    Observable<BaseBean<Object>> reportRoomNum(@Url String url, @Query("type") int type, @Query("self_user_id") int selfUserId, @Query("room_id") int roomId,
            @Query("room_type") int roomType, @Query("local_room_num") int localRoomNum, @Query("room_num") int roomNum);

    @FormUrlEncoded
    @Headers("CylaRa:leaveRoom")
    @POST
    Observable<BaseBean<Object>> leaveRoom(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<ContractPitBean>>> getContractPits(@Url String url, @Query("user_id") String userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRankState(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("rank_show_type") int rankShowType);

    /**
     * luck_type is a String here and in getWinningHistory, but an int in getLuckGoodsList,
     * getLuckTimes and getLuckHistory.
     */
    @GET
    Observable<BaseBean<PageBean<LuckGoodsInfoBean>>> getLuckUserHistoryByType(@Url String url, @Query("luck_type") String luckType, @Query("index") int index,
            @Query("length") int length);

    @GET
    Observable<BaseBean<List<String>>> getRecommendSearchKeywords(@Url String url);

    /**
     * Sets the User-Agent of this request from the argument, as reportDeviceInfo does. It uses the
     * camelCase key deviceId and sends os as an int.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportAdvertDevice(@Url String url, @Header("User-Agent") String userAgent, @Field("deviceId") String deviceId,
            @Field("oaid") String oaid, @Field("imei") String imei, @Field("os") int os);

    /**
     * Takes only room_id and message_extern, with no room_type; revokeCleanMicrophonePic sends the
     * same form.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeCleanMicrophoneName(@Url String url, @Field("room_id") int roomId, @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<UserContractInfoBean>>> getUserContractInfo(@Url String url, @Query("user_id") int userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> getFriendIntegralState(@Url String url, @Field("user_id") int userId);

    /**
     * Uses the same form as the other microphone calls, plus a long time field sent as decimal
     * text.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> startMicrophoneTime(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex,
            @Field("time") long time, @Field("message_extern") String messageExtern);

    /**
     * Unlike the neighbouring microphone calls, this form has no message_extern field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cleanMicrophone(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("microphone_index") int microphoneIndex);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> refuseMicrophoneInvite(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String messageExtern);

    /**
     * deleteCommentReply and updatePraise send the identical three fields, so only the URL tells
     * this call apart from deleting a reply or praising.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteComment(@Url String url, @Field("vlog_user_id") String vlogUserId, @Field("vlog_id") String vlogId,
            @Field("comment_id") String commentId);

    /**
     * user_id and message_extern travel in the query string of this POST, not in a form body.
     */
    @POST
    Observable<BaseBean<Object>> removeContract(@Url String url, @Query("user_id") int userId, @Query("message_extern") String messageExtern);

    /**
     * sort_type, index and length are all ints sent in the form, and they are always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BillDealingsBean>> getBillDealings(@Url String url, @Field("sort_type") int sortType, @Field("index") int index,
            @Field("length") int length);

    @GET
    Observable<BaseBean<Object>> reportVlog(@Url String url, @Query("type") int type, @Query("self_user_id") int selfUserId,
            @Query("vlog_id") String vlogId, @Query("vlog_user_id") String vlogUserId, @Query("report_type") int reportType,
            @Query("content") String content, @Query("pic_list") String picList);

    @GET
    Observable<BaseBean<List<RoomListRespBean.CylaRaInfo>>> getCylaRaList(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unlockMicrophone(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<BillRespBean>> getBullionHistory(@Url String url, @Query("year") int year, @Query("month") int month, @Query("index") int index,
            @Query("length") int length);

    /**
     * hideVlog, deleteVlog, restoreVlog, topVlog and cancelTopVlog each send only vlog_id, so the
     * URL alone picks the action.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> hideVlog(@Url String url, @Field("vlog_id") String vlogId);

    /**
     * Like getThumbsUpMessages, this takes a long time and an int length in the query.
     * getLatestCommentMessage takes no paging values at all.
     */
    @GET
    Observable<BaseBean<CommentMsgBeanWrap>> getCommentMessages(@Url String url, @Query("time") long time, @Query("length") int length);

    @POST
    Observable<BaseBean<List<UserInfoRespBean>>> queryRoomUsers(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType,
            @Query("user_id") int userId, @Query("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<RedInfoBean>>> getRedPacketsInRoom(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType);

    @GET
    Observable<BaseBean<Object>> reportUserRecord(@Url String url, @Query("type") int type, @Query("user_id") int userId);

    /**
     * third_data is one String form value, so any data from the third-party sign-in is packed into
     * it beforehand; register_type is an int.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<TokenBean>> loginByThirdParty(@Url String url, @Field("third_data") String thirdData, @Field("register_type") int registerType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<TaskRewardGoodsBean>>> receiveTaskReward(@Url String url, @Field("user_task_id") String userTaskId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> confirmDraw(@Url String url, @Field("draw_key") String drawKey);

    /**
     * user_ids and room_type are Strings sent as given, and unkickUsers sends exactly the same
     * four fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> inviteRoomUsers(@Url String url, @Field("room_id") int roomId, @Field("room_type") String roomType, @Field("user_ids") String userIds,
            @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserCreditLevel(@Url String url, @Field("user_id") int userId, @Field("ban_time") long banTime,
            @Field("reason") String reason, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> muteMicrophone(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String messageExtern);

    /**
     * surfing is a String here but an int in getRoomBlackList and getRoomBanList, under the same
     * key in all three.
     */
    @GET
    Observable<BaseBean<UserInfoRespBean>> getGoodsExtraInfo(@Url String url, @Query("room_id") int roomId, @Query("type") int type,
            @Query("surfing") String surfing);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> topVlog(@Url String url, @Field("vlog_id") String vlogId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomBackground(@Url String url, @Field("room_id") int roomId, @Field("room_back_id") String roomBackId,
            @Field("room_type") int roomType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cancelTopVlog(@Url String url, @Field("vlog_id") String vlogId);

    /**
     * banMessage and kickRoomUser send the same room_id, room_type, user_id, time and
     * message_extern form. Only the URL and kickRoomUser's header separate them.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banRoomMessage(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("user_id") int userId,
            @Field("time") long time, @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<HashMap>> getGoodsMapByType(@Url String url, @Query("goods_type") int goodsType);

    @GET
    Observable<BaseBean<Object>> reportContract(@Url String url, @Query("type") int type, @Query("self_user_id") int selfUserId,
            @Query("content") String content, @Query("contract_type") String contractType);

    @GET
    Observable<BaseBean<Object>> getSelfUser(@Url String url);

    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> uploadAttachment(@Url String url, @Body MultipartBody multipartBody);

    @GET
    Observable<BaseBean<List<UserLevelBean>>> getUserLevels(@Url String url, @Query("user_id") String userId);

    @GET
    Observable<BaseBean<ActiveBean>> getVlogActive(@Url String url, @Query("vlog_user_id") String vlogUserId, @Query("vlog_id") String vlogId);

    @GET
    Observable<BaseBean<List<FollowRoomBean>>> getFollowedRooms(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> selectTalk(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("talk_id") int talkId,
            @Field("message_extern") String messageExtern);

    /**
     * user_ids and hand_painted_info are Strings that the caller builds fully before the call.
     * This form has no gift_id or gift_num field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> sendHandPaintedGift(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_ids") String userIds, @Field("global_notice_state") int globalNoticeState, @Field("index") int index,
            @Field("hand_painted_info") String handPaintedInfo, @Field("message_extern") String messageExtern);

    /**
     * The whole request body is the given MultipartBody, so its parts and their names are fixed by
     * the caller.
     */
    @POST
    Observable<BaseBean<Object>> submitMultipart(@Url String url, @Body MultipartBody multipartBody);

    @POST
    Observable<BaseBean<MxMatchRoomResultBean>> getMxInvitationRoomInfo(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> sendGiftToUsers(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_ids") String userIds, @Field("gift_id") int giftId, @Field("gift_num") int giftNum, @Field("send_times_id") long sendTimesId,
            @Field("goods_send_type") int goodsSendType, @Field("global_notice_state") int globalNoticeState, @Field("index") int index,
            @Field("message_extern") String messageExtern);

    /**
     * Carries room_id, time and message_extern, but no room_type or microphone_index.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeDisableMicrophone(@Url String url, @Field("room_id") int roomId, @Field("time") long time,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<FirstRechargeStateBeanRecord>>> getFirstRechargeRecords(@Url String url);

    /**
     * The Java parameter version is sent under the short query key v, and a null version leaves it
     * out.
     */
    @GET
    Observable<BaseBean<HostUrlBean>> getHostUrl(@Url String url, @Query("v") String version);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteUserPic(@Url String url, @Field("user_pic_index") int userPicIndex);

    /**
     * Both ids go in the query of a POST. updateGoodsState sends a goods_id String and goods_type
     * in a form body instead.
     */
    @POST
    Observable<BaseBean<Object>> setGoodsState(@Url String url, @Query("user_goods_id") int userGoodsId, @Query("goods_state") int goodsState);

    @GET
    Observable<BaseBean<List<RoomSkyLuckBean>>> getSkyLuckRecords(@Url String url, @Query("red_id") String redId);

    @GET
    Observable<BaseBean<List<Integer>>> getRankWeekGoodsList(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setUserAttr(@Url String url, @Field("user_attr") String userAttr);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendMobileCode(@Url String url, @Field("mobile") String mobile);

    @POST
    Observable<BaseBean<Object>> deleteAllFriends(@Url String url);

    /**
     * UserFriendListInfoBean is generic. getFriendApplyToList uses the same wrapper with
     * UserFriendApplyInfoBean elements, so the type argument decides how the list items are
     * decoded.
     */
    @GET
    Observable<BaseBean<UserFriendListInfoBean<UserFriendInfoBean>>> getSubList(@Url String url, @Query("time") long time);

    @GET
    Observable<BaseBean<List<RankingListRespBean>>> getRankingList(@Url String url, @Query("room_id") int roomId, @Query("room_type") String roomType,
            @Query("rank_type") int rankType, @Query("message_extern") String messageExtern);

    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<String>> uploadImage(@Url String url, @Body MultipartBody multipartBody);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unkickUsers(@Url String url, @Field("room_id") int roomId, @Field("room_type") String roomType, @Field("user_ids") String userIds,
            @Field("message_extern") String messageExtern);

    /**
     * tags is one String value. A null content or tags drops that key, while index and length
     * always appear.
     */
    @GET
    Observable<BaseBean<RoomListRespBean>> searchRooms(@Url String url, @Query("content") String content, @Query("tags") String tags,
            @Query("index") int index, @Query("length") int length);

    @GET
    Observable<BaseBean<List<UserTaskInfoBean>>> getUserTasks(@Url String url, @Query("groupId") String groupId);

    @GET
    Observable<BaseBean<UserLuckTimesInfoBean>> getLuckTimes(@Url String url, @Query("luck_type") int luckType);

    @GET
    Observable<BaseBean<List<GoodsNumInfoBean>>> getGoodsCountList(@Url String url);

    @GET
    Observable<BaseBean<List<GiftWallBean>>> getGiftWall(@Url String url);

    /**
     * task_ids is a single String field, and the result is a list of FirstChargeTask.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<FirstChargeTask>>> getUserTaskInfo(@Url String url, @Field("task_ids") String taskIds);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setUserTitle(@Url String url, @Field("user_id") int userId, @Field("title") String title, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> applyTalk(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("talk_id") int talkId,
            @Field("message_extern") String messageExtern);

    @POST
    Observable<BaseBean<Object>> clearAllApplies(@Url String url);

    /**
     * The payload is a boxed Long. optType and ruleNo are camelCase keys, sent as written.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Long>> operateRule(@Url String url, @Field("optType") String optType, @Field("ruleNo") String ruleNo);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> checkOldMobileCode(@Url String url, @Field("code") String code);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> bindInvitationCode(@Url String url, @Field("invitation_code") String invitationCode);

    @POST
    Observable<BaseBean<UserLuckGoodsInfoBean>> drawLuckGoods(@Url String url, @Query("times") int times, @Query("num") int num,
            @Query("room_id") int roomId, @Query("room_type") int roomType);

    @POST
    Observable<BaseBean<Object>> removeFromBlacklist(@Url String url, @Query("user_ids") String userIds);

    @POST
    Observable<BaseBean<Object>> cancelRecommendMatch(@Url String url);

    @GET
    Observable<BaseBean<UserFriendListInfoBean<UserFriendApplyInfoBean>>> getFriendApplyToList(@Url String url, @Query("time") long time);

    @GET
    Observable<BaseBean<StaticResourceBean>> getStaticResources(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> resetUserPic(@Url String url, @Field("user_id") int userId, @Field("pic") String pic,
            @Field("message_extern") String messageExtern);

    @POST
    Observable<BaseBean<Object>> receiveTimeReward(@Url String url);

    @GET
    Observable<BaseBean<MsgBean>> getVlogMessageNum(@Url String url);

    @POST
    Observable<BaseBean<List<UserWorthTopInfoBean>>> getWorthRanking(@Url String url, @Query("user_id") String userId);

    /**
     * goods_receive_user_id and all counts are ints. exchangeShopGoods sends the first two fields
     * without a receiver.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> giveGoods(@Url String url, @Field("goods_shop_id") int goodsShopId,
            @Field("goods_exchange_num") int goodsExchangeNum, @Field("goods_receive_user_id") int goodsReceiveUserId, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateGoodsState(@Url String url, @Field("goods_id") String goodsId, @Field("goods_type") int goodsType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> applyFriend(@Url String url, @Field("user_id") String userId, @Field("apply_type") int applyType,
            @Field("message") String message, @Field("message_extern") String messageExtern);

    /**
     * The Java parameter peopleType is sent under the form key type, and all six ints are always
     * present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateGoodsDisplay(@Url String url, @Field("user_id") int userId, @Field("goods_id") int goodsId,
            @Field("goods_type") int goodsType, @Field("modify_type") int modifyType, @Field("type") int peopleType, @Field("show_state") int showState);

    @GET
    Observable<BaseBean<UserDetailBean>> getUserDetail(@Url String url, @Query("user_id") String userId);

    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> sendUserMessage(@Url String url, @Body MultipartBody multipartBody);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setNickName(@Url String url, @Field("user_id") int userId, @Field("nick_name") String nickName,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<ThumbsUpMsgBeanWrap>> getLatestThumbsUpMessage(@Url String url);

    /**
     * code is a String here, so leading zeros survive; user_id and bind_type are ints.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> checkCode(@Url String url, @Field("user_id") int userId, @Field("code") String code, @Field("bind_type") int bindType);

    @GET
    Observable<BaseBean<BillRespBean>> getBalanceHistory(@Url String url, @Query("year") int year, @Query("month") int month, @Query("index") int index,
            @Query("length") int length);

    @GET
    Observable<BaseBean<FriendActiveTimeBean>> getFriendActiveTime(@Url String url, @Query("time") long time);

    @POST
    Observable<BaseBean<Object>> signWithdrawAccount(@Url String url, @Body MultipartBody multipartBody);

    /**
     * time is a String here, unlike the long time values of the other feeds, so a null time is
     * left out of the query.
     */
    @GET
    Observable<BaseBean<ActiveBean.ActiveBeanWrap>> getVlogActivity(@Url String url, @Query("vlog_user_id") String vlogUserId, @Query("time") String time,
            @Query("length") int length);

    @GET
    Observable<BaseBean<Object>> reportMicList(@Url String url, @Query("type") int type, @Query("self_user_id") int selfUserId, @Query("room_id") int roomId,
            @Query("room_type") int roomType, @Query("local_microphone") String localMicrophone, @Query("microphone") String microphone);

    /**
     * removeFriendByType sends the same two fields plus delete_type. deleteFriend takes the id as
     * an int under the same user_id key.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removeFriend(@Url String url, @Field("user_id") String userId, @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<PageBean<UserInfoRespBean>>> getRoomBanList(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType,
            @Query("surfing") int surfing, @Query("index") int index, @Query("length") int length);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<RepairSignInfoBean>> redoDailySign(@Url String url, @Field("days") int days);

    @GET
    Observable<BaseBean<List<MyFollowRespBean.RoomShowInfoBean>>> getViewHistory(@Url String url);

    @FormUrlEncoded
    @Headers("CylaRa:takeMicDown")
    @POST
    Observable<BaseBean<Object>> takeMicDown(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<MyFollowRespBean>> getMyFollows(@Url String url, @Query("time") long time);

    @GET
    Observable<BaseBean<ThumbsUpMsgBeanWrap>> getThumbsUpMessages(@Url String url, @Query("time") long time, @Query("length") int length);

    @POST
    Observable<BaseBean<Object>> uploadMicrophonePic(@Url String url, @Body MultipartBody multipartBody);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> createRechargeOrder(@Url String url, @Field("platform_type") int platformType, @Field("recharge_type") int rechargeType,
            @Field("recharge_no") String rechargeNo, @Field("pay_data") String payData);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeCleanMicrophonePic(@Url String url, @Field("room_id") int roomId, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteCommentReply(@Url String url, @Field("vlog_user_id") String vlogUserId, @Field("vlog_id") String vlogId,
            @Field("comment_id") String commentId);

    /**
     * deleteType is a byte, written as its signed decimal value. For example, 1 becomes
     * delete_type=1 and (byte) 200 becomes delete_type=-56.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removeFriendByType(@Url String url, @Field("user_id") String userId, @Field("message_extern") String messageExtern,
            @Field("delete_type") byte deleteType);

    /**
     * All four values are Strings, so mobile numbers and both codes keep any leading zeros. The
     * payload is a String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> changeBindMobile(@Url String url, @Field("bind_type") String bindType, @Field("mobile") String mobile,
            @Field("code") String code, @Field("old_code") String oldCode);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> playMusic(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("music_id") int musicId,
            @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> followRoom(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<PageBean<UserPraiseListBean>>> getUserPraiseList(@Url String url, @Field("user_id") int userId, @Field("index") int index,
            @Field("length") int length);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getDaySendRank(@Url String url);

    /**
     * The keys signDate and userId are camelCase. getSignInRecords and getSignInDays send the same
     * two keys but have different return types.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> signIn(@Url String url, @Field("signDate") String signDate, @Field("userId") String userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUsers(@Url String url, @Field("user_ids") String userIds);

    /*获取微信用户信息*/
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WeChatUserInfoBean> getWeChatUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId, @Query("lang") String lang);

    /**
     * inviteToMicrophone invites a given user to a given microphone index. Both the user and the index
     * are taken as given.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> inviteToMicrophone(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("user_id") int userId,
            @Field("microphone_index") int microphoneIndex, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updatePraise(@Url String url, @Field("vlog_user_id") String vlogUserId, @Field("vlog_id") String vlogId,
            @Field("comment_id") String commentId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteFriend(@Url String url, @Field("user_id") int userId);

    /**
     * Returns a boxed Integer, and room_type is a String here.
     */
    @GET
    Observable<BaseBean<Integer>> getRandomButton(@Url String url, @Query("room_id") int roomId, @Query("room_type") String roomType);

    @GET
    Observable<BaseBean<UserTimeDataInfoBean>> getUserTimeData(@Url String url);

    @FormUrlEncoded
    @Headers("CylaRa:kickRoomUser")
    @POST
    Observable<BaseBean<Object>> kickRoomUser(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("user_id") int userId,
            @Field("time") long time, @Field("message_extern") String messageExtern);

    @POST
    Observable<BaseBean<String>> sendRoomMessage(@Url String url, @Body MultipartBody multipartBody);

    @POST
    Observable<BaseBean<Object>> sendCancelAccountMessage(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setUserRemark(@Url String url, @Field("user_id") int userId, @Field("remarks") String remarks,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<ThumbsUpBeanWrap>> getVlogThumbsUp(@Url String url, @Query("vlog_user_id") String vlogUserId, @Query("vlog_id") String vlogId,
            @Query("time") long time, @Query("length") int length);

    @GET
    Observable<BaseBean<UserLuckRanksInfoBean>> getLuckRanks(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeRoomWarningMessage(@Url String url, @Field("room_id") int roomId, @Field("message_type") int messageType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> exchangeShopGoods(@Url String url, @Field("goods_shop_id") int goodsShopId,
            @Field("goods_exchange_num") int exchangeNum);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> lockMicrophone(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String messageExtern);

    /**
     * For example, index 2, isIndex true, tagId "5", sex 1 and type 0 append
     * index=2&is_index=true&tag_id=5&sex=1&type=0. getRoomListByTag sends index, length, is_index
     * and tag_id instead, with no sex or type.
     */
    @GET
    Observable<BaseBean<RoomListRespBean>> getRoomList(@Url String url, @Query("index") int index, @Query("is_index") boolean isIndex,
            @Query("tag_id") String tagId, @Query("sex") int sex, @Query("type") int type);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<RepairSignInfoBean>> updateMicrophoneDisplayStatus(@Url String url, @Field("room_id") int roomId, @Field("display_status_str") String displayStatusStr,
            @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> subscribeFriends(@Url String url, @Field("user_ids") String userIds, @Field("message_extern") String messageExtern);

    /**
     * password, action_id and message_extern are Strings, and a null one is left out of the form
     * rather than sent as empty.
     */
    @FormUrlEncoded
    @Headers("CylaRa:joinRoom")
    @POST
    Observable<BaseBean<Object>> joinRoom(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("password") String password, @Field("action_id") String actionId, @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<RoomInfo>> getRoomInfo(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> getSignInRecords(@Url String url, @Field("signDate") String signDate, @Field("userId") String userId);

    @GET
    Observable<BaseBean<Integer>> getCachedVoiceUser(@Url String url, @Query("user_id") String userId);

    @GET
    Observable<BaseBean<RoomInfo>> getMyRoom(@Url String url);

    /**
     * Uses the camelCase key userId for a String id and returns AutoGraphBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AutoGraphBean>> getAutoGraph(@Url String url, @Field("userId") String userId);

    /**
     * balance is an int, so amounts beyond int range cannot be passed. changeCash also sends
     * balance and goods_type, together with account and SMS fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> exchangeGoodsByBalance(@Url String url, @Field("balance") int balance, @Field("goods_type") int goodsType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banRoom(@Url String url, @Field("user_id") int userId, @Field("room_id") int roomId, @Field("ban_time") long banTime);

    /**
     * This method and luckDraw return the userCenter UserLuckGoodsInfoBean. It is
     * written out by its full name because the imported UserLuckGoodsInfoBean is the lantaren
     * one. Dropping the package prefix would switch the response type.
     */
    @POST
    Observable<BaseBean<com.lorvovex.voicefun.userCenter.bean.UserLuckGoodsInfoBean>> getLuckGoodsDetail(@Url String url);

    @POST
    Observable<BaseBean<com.lorvovex.voicefun.userCenter.bean.UserLuckGoodsInfoBean>> luckDraw(@Url String url);

    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getSystemAdminList(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType);

    @GET
    Observable<BaseBean<List<TimeConfigInfoBean>>> getTimeConfig(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> resetUserBack(@Url String url, @Field("user_id") int userId, @Field("pic") String pic,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<UserApplyNumBean>> getApplyCount(@Url String url);

    @GET
    Observable<BaseBean<RoomTypeTagBean>> getRoomTypeTags(@Url String url, @Query("version") String version);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<UserMatchBean>> getMatchingPercentage(@Url String url, @Field("user_id") int userId);

    @GET
    Observable<BaseBean<FriendNumBean>> getFriendCount(@Url String url);

    @GET
    Observable<BaseBean<Object>> reportRoom(@Url String url, @Query("type") int type, @Query("self_user_id") int selfUserId, @Query("room_id") int roomId,
            @Query("room_type") int roomType, @Query("report_type") int reportType, @Query("content") String content, @Query("pic_list") String picList);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserAttr(@Url String url, @Field("user_attr") String userAttr);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> likeApply(@Url String url, @Field("user_id") String userId, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> resetVoiceBack(@Url String url, @Field("user_id") int userId, @Field("pic") String pic,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<PageBean<LuckGoodsInfoBean>>> getLuckUserHistory(@Url String url, @Query("index") int index, @Query("length") int length);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> addVlog(@Url String url, @FieldMap Map<String, String> formData);

    /**
     * Ten values go into the URL of this GET, including the reported comment text and content, so
     * long text makes a long URL.
     */
    @GET
    Observable<BaseBean<Object>> reportComment(@Url String url, @Query("type") int type, @Query("self_user_id") int selfUserId,
            @Query("vlog_id") String vlogId, @Query("vlog_user_id") String vlogUserId, @Query("comment_user_id") String commentUserId,
            @Query("comment_id") String commentId, @Query("comment") String comment, @Query("report_type") int reportType,
            @Query("content") String content, @Query("pic_list") String picList);

    @GET
    Observable<BaseBean<Object>> getUserIndexAb(@Url String url);

    /**
     * Both picture indexes are ints, sent as given; deleteUserPic uses the same user_pic_index
     * key.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> swapUserPic(@Url String url, @Field("user_pic_index") int userPicIndex, @Field("user_pic_to_index") int userPicToIndex);

    @GET
    Observable<BaseBean<FriendTitleInfoBean>> getFriendTitles(@Url String url, @Query("title_version") int titleVersion);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> clearRoomSend(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType);

    @FormUrlEncoded
    @Headers("CylaRa:kickMicUser")
    @POST
    Observable<BaseBean<Object>> kickMicUser(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("user_id") int userId,
            @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> userClick(@Url String url, @Field("user_id") int userId);

    @GET
    Observable<BaseBean<List<UserSimpleInfoBean>>> getRecommendUsers(@Url String url, @Query("sex") int sex, @Query("role") int role);

    @GET
    Observable<BaseBean<Object>> reportTrustResult(@Url String url, @Query("type") int type, @Query("self_user_id") int selfUserId,
            @Query("request_code") int requestCode, @Query("trust_result") String trustResult, @Query("did") String did);

    /**
     * tags and action_id are Strings, and joinRoom also sends an action_id field.
     * cancelRecommendMatch takes only the URL and sends an empty POST.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> recommendMatch(@Url String url, @Field("tags") String tags, @Field("action_id") String actionId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> addComment(@Url String url, @Field("vlog_user_id") String vlogUserId, @Field("vlog_id") String vlogId,
            @Field("tip_users") String tipUsers, @Field("comment_id") String commentId, @Field("content") String content);

    /**
     * isAgree is an int under a camelCase key, and room_type is a String here.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> replyInvite(@Url String url, @Field("room_id") int roomId, @Field("room_type") String roomType, @Field("isAgree") int isAgree);

    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> decomposeGoods(@Url String url, @Query("user_goods_id") int userGoodsId,
            @Query("goods_exchange_num") int goodsExchangeNum);

    @GET
    Observable<BaseBean<FriendListInfoBean>> getFriendList(@Url String url, @Query("time") long time);

    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getUserAdminList(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType);

    @GET
    Observable<BaseBean<PageBean<GlobalNotifyBean>>> getGlobalNotifyList(@Url String url, @Query("global_type") int globalType, @Query("index") int index,
            @Query("length") int length);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> getSignInDays(@Url String url, @Field("signDate") String signDate, @Field("userId") String userId);

    @GET
    Observable<BaseBean<Integer>> getFriendApplyCount(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unbanMessage(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("user_id") int userId,
            @Field("message_extern") String messageExtern);

    @POST
    Observable<BaseBean<Object>> uploadFiles(@Url String url, @Body MultipartBody multipartBody);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banMessage(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("user_id") int userId,
            @Field("time") long time, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> clearApply(@Url String url, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sortContracts(@Url String url, @Field("user_contract_ids") String userContractIds);

    @GET
    Observable<BaseBean<ContractLevelResult>> getContractLevel(@Url String url, @Query("version") long version);

    /**
     * unbanMessage sends a single int user_id. This variant sends many ids in one user_ids String,
     * with the same room fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unbanMessageByIds(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_ids") String userIds, @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<GiftRecordRespBean>>> getGiftRecords(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType);

    @GET
    Observable<BaseBean<List<LuckHistoryInfoBean>>> getLuckHistory(@Url String url, @Query("luck_type") int luckType);

    @GET
    Observable<BaseBean<List<FriendInfoBean>>> getFriendInfoList(@Url String url);

    @GET
    Observable<BaseBean<List<RoomInfo>>> getRoomInfoList(@Url String url);

    @GET
    Observable<BaseBean<Object>> reportChat(@Url String url, @Query("type") int type, @Query("self_user_id") int selfUserId, @Query("user_id") int userId,
            @Query("chat_content") String chatContent, @Query("report_type") int reportType);

    @GET
    Observable<BaseBean<PageBean<WinningHistoryBean>>> getWinningHistory(@Url String url, @Query("luck_type") String luckType, @Query("index") int index,
            @Query("length") int length);

    @GET
    Observable<BaseBean<FirstRechargeStateBean>> getFirstRechargeState(@Url String url);

    /**
     * accountType, accountId and smsCode are Strings sent as given. balance, goods_type and
     * sms_type are ints and always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> changeCash(@Url String url, @Field("balance") int balance, @Field("account_type") String accountType,
            @Field("account_id") String accountId, @Field("goods_type") int goodsType, @Field("sms_code") String smsCode,
            @Field("sms_type") int smsType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setSignDays(@Url String url, @Field("days") int days);

    /**
     * user_id is a String, and the result decodes into User.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<User>> selectUser(@Url String url, @Field("user_id") String userId);

    /**
     * goods_types is a single int form field here, while getGoodsTypes sends goods_types as a
     * String query.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PackageListBean>> getPackageList(@Url String url, @Field("goods_types") int goodsTypes);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateRoomCreditLevel(@Url String url, @Field("user_id") int userId, @Field("room_id") int roomId, @Field("ban_time") long banTime);

    @GET
    Observable<BaseBean<UserInfoRespBean>> getRoomUserInfo(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType,
            @Query("user_id") int userId);

    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getUsersByType(@Url String url, @Query("room_type") int roomType);

    /**
     * The payload is a String, so any parsing of the returned time is left to the caller.
     */
    @GET
    Observable<BaseBean<String>> getHostTime(@Url String url);

    /**
     * Returns the same RoomListRespBean as getRoomList and searchRooms. Here index and length are
     * always sent, is_index is written as true or false, and a null tagId drops tag_id.
     */
    @GET
    Observable<BaseBean<RoomListRespBean>> getRoomListByTag(@Url String url, @Query("index") int index, @Query("length") int length,
            @Query("is_index") boolean isIndex, @Query("tag_id") String tagId);
}
