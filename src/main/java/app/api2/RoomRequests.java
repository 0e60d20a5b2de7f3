package app.api2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserContractInfo;
import com.lorvovex.voicefun.bussinessModel.api.bean.KeepAliveRespBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean;
import com.lorvovex.voicefun.lantaren.bean.RedGoodsVersionInfoBean;
import com.lorvovex.voicefun.lantaren.bean.RedInfoBean;
import com.lorvovex.voicefun.lantaren.bean.RoomContractInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.bean.TimeConfigInfoBean;
import com.lorvovex.voicefun.lantaren.bean.UserTimeDataInfoBean;
import com.lorvovex.voicefun.lantaren.bean.WinningHistoryBean;
import com.lorvovex.voicefun.lantaren.bean.resp.GiftRecordRespBean;
import com.lorvovex.voicefun.lantaren.bean.resp.LuckGoodsTurntableDatas;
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

import app.manager.RoomUserManager;
import app.manager.LantaRenManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.Glide;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

import app.net.subscriber.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util2.AppUtils;
import app.util2.FileUtils;
import app.util2.GsonUtils;
import app.util2.RxUtils;

import app.net.ApiClient;
import app.net.ApiClient.ResponseTransformer;
import image.ImageUrlUtils;

import upload.ProgressRequestBody;

import app.net.subscriber.BaseApiObserver;

/**
 * @Description 类描述 房间详情接口
 */
public class RoomRequests {
    // 公会: 获取房间详情
    public static void getRoomInfo(int roomId, int roomType, ApiObserver<RoomInfo> subscriber) {
        // Fetches one room's details by id and type. observeOn sits after compose and before
        // subscribe, so whatever ResponseTransformer does runs upstream and only the observer's
        // callbacks are moved to the main thread; the parsed RoomInfo arrives there.
        String url = ImageUrlUtils.getApiUrl("voice_info2");
        ApiClient.getInstance().getApiService().getRoomInfo(url, roomId, roomType)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    public static void updateUserTime(int type, String task_rule_no, ApiObserver<Long> callback) {
        // The int type is turned into a string by concatenation before sending, so 3 goes out as
        // "3"; task_rule_no is passed unchanged, and the observer receives a Long.
        String url = ImageUrlUtils.getApiUrl("task_update_user_time");
        ApiClient.getInstance().getApiService().operateRule(url, "" + type, task_rule_no)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getRedRoomList(int roomId, int roomType, ApiObserver<List<RedInfoBean>> subscriber) {
        // Loads the red-packet entries for one room; the observer gets the whole list at once, not
        // page by page.
        String url = ImageUrlUtils.getApiUrl("red_room_list");
        ApiClient.getInstance().getApiService().getRedPacketsInRoom(url, roomId, roomType).compose(new ResponseTransformer<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void getTaskUserTimeInfo(ApiObserver<UserTimeDataInfoBean> callback) {
        // Sends only the endpoint URL, with no room or user id from this side, and delivers the
        // parsed UserTimeDataInfoBean to callback on the main thread.
        String url = ImageUrlUtils.getApiUrl("task_user_time_info");
        ApiClient.getInstance().getApiService().getUserTimeData(url).compose(new ResponseTransformer<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public static void getRedUserList(String red_id, ApiObserver<List<RoomSkyLuckBean>> callback) {
        // red_id is passed through as a string with no check; the observer receives a list of
        // RoomSkyLuckBean records for that packet.
        String url = ImageUrlUtils.getApiUrl("red_user_list");
        ApiClient.getInstance().getApiService().getSkyLuckRecords(url, red_id).compose(new ResponseTransformer<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public static void unfollowRoom(int roomId, int roomType, UserInfo userinfo, ApiObserver subscriber) {
        // userinfo is serialized through userToJsonString before the request is built; a null
        // userinfo throws NullPointerException in buildUserJson, which only catches JSONException,
        // so the call fails before any request is made.
        String url = ImageUrlUtils.getApiUrl("voice_unfollow");
        ApiClient.getInstance().getApiService().unfollowRoom(url, roomId, roomType, userToJsonString(userinfo))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //公会:获取房间用户
    public static void getRoomUser(int roomId, int roomType, int userId, ApiObserver<UserInfoRespBean> subscriber) {
        // Looks up one user inside one room, so all three ids, room id, room type and user id, go
        // to the server together.
        String url = ImageUrlUtils.getApiUrl("voice_user2");
        ApiClient.getInstance().getApiService().getRoomUserInfo(url, roomId, roomType, userId)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 公会: 解锁麦位
    public static void unlockMicrophone(int room_id, int room_type, int microphone_index, ApiObserver subscriber) {
        // Sends the same four values as lockMicrophone but to the unlock endpoint;
        // microphone_index selects the seat and is not range-checked here.
        String url = ImageUrlUtils.getApiUrl("voice_microphone_unlock");
        ApiClient.getInstance().getApiService().unlockMicrophone(url, room_id, room_type, microphone_index, "")
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //公会:查询房间用户列表
    public static void getRoomUserList(int id, int type, int index, int size, ApiObserver<UserInfoPageRespBean> subscriber) {
        // index and size are paging values passed straight through; this method neither validates
        // nor adjusts them, so a zero or negative size reaches the server as is.
        String url = ImageUrlUtils.getApiUrl("voice_user_list2");
        ApiClient.getInstance().getApiService().getRoomUserInfoPage(url, id, type, index, size)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 主播: 更新麦位展示状态
    public static void updateMicrophoneDisplayStatus(int room_id, String microphone_display_status, ApiObserver<Object> callback) {
        // Unlike most seat calls it sends no room type, only the room id and the status string,
        // which is passed through without parsing.
        String url = ImageUrlUtils.getApiUrl("voice_microphone_display_status");
        ApiClient.getInstance().getApiService().updateMicrophoneDisplayStatus(url, room_id, microphone_display_status, "")
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    // 主播:获取排行周榜礼物列表
    public static void getRankWeekGoodsList(ApiObserver<List<Integer>> callback) {
        // Sends only the URL; the observer receives a list of Integer values on the main thread.
        String url = ImageUrlUtils.getApiUrl("rank_week_goods_list");
        ApiClient.getInstance().getApiService().getRankWeekGoodsList(url)
                .compose(new ResponseTransformer<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    //公会:更新房间信息
    public static void updateRoomSettings(String tags, UserInfo userinfo, JSONObject contentObject, ApiObserver subscriber) {
        // The form is built field by field with some parts optional. Example: with tags "" and
        // contentObject null the body holds only room_id, room_type and message_extern.
        String url = ImageUrlUtils.getApiUrl("voice_admin_update");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The room id and type come from LantaRenManager's current room, not from a parameter.
        // The update always goes to whichever room that manager holds at call time.
        builder.addFormDataPart("room_id", String.valueOf(LantaRenManager.getInstance().getRoomId()));
        builder.addFormDataPart("room_type", String.valueOf(LantaRenManager.getInstance().getRoomType2()));
        // room_attr is added only for a non-null contentObject and carries its compact JSON text;
        // with null the server gets no room_attr part at all.
        if (contentObject != null) {
            builder.addFormDataPart("room_attr", contentObject.toString());
        }
        // message_extern is always added, so userinfo must be non-null here or buildUserJson
        // throws before the body is built.
        builder.addFormDataPart("message_extern", userToJsonString(userinfo));
        // TextUtils.isEmpty is true for both null and "", so either value leaves the tags part
        // out.
        if (!TextUtils.isEmpty(tags)) {
            builder.addFormDataPart("tags", tags);
        }
        // OkHttp's MultipartBody.Builder defaults to multipart/mixed, so FORM must be set before
        // build for the body to go out as multipart/form-data.
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.build();

        // The same submitMultipart service method is used by addRoom; only the URL and the form
        // parts differ.
        ApiClient.getInstance().getApiService().submitMultipart(url, body)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 邀请进入房间
     *
     * @param roomid   房间ID
     * @param roomType 房间类型
     * @param userId   用户ID
     * @param userInfo
     * @param callback
     */
    public static void inviteToRoom(int roomid, String roomType, String userId, UserInfo userInfo, ApiObserver
            callback) {
        // roomType and userId are strings passed through unchanged, while userInfo is serialized
        // separately into the last argument.
        String url = ImageUrlUtils.getApiUrl("voice_invitation");
        ApiClient.getInstance().getApiService().inviteRoomUsers(url, roomid, roomType, userId, userToJsonString(userInfo))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 设置麦位名称
     *
     * @param room_id
     * @param room_type
     * @param microphone_index
     * @param microphone_name
     * @param callback
     */
    public static void setMicrophoneName(int room_id, int room_type, final int microphone_index, final String
            microphone_name, ApiObserver callback) {
        // The extra user JSON is built from UserInfo.buildSelf() rather than from a parameter, and
        // room_type is sent as a string, so 2 becomes "2".
        String url = ImageUrlUtils.getApiUrl("voice_microphone_name");
        ApiClient.getInstance().getApiService().setMicrophoneName(url, room_id, String.valueOf(room_type), microphone_index, microphone_name, userToJsonString(UserInfo
                .buildSelf()))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    // 邀请上麦
    public static void inviteToMicrophone(int roomid, int roomType, UserInfo userInfo, int micNum, ApiObserver subscriber) {
        // The invited user's id is read from userInfo and the same object is serialized as extra
        // JSON, so userInfo must be non-null; micNum is the target seat index.
        String url = ImageUrlUtils.getApiUrl("voice_microphone_invite");
        ApiClient.getInstance().getApiService().inviteToMicrophone(url, roomid, roomType, userInfo.getUserId(), micNum, userToJsonString(userInfo))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //公会:上传麦位图片
    public static void uploadMicrophonePic(int room_id, String room_type, int microphone_index, final File file, final
    BaseApiObserver
            callback) {
        // Builds a multipart form whose picture part is optional while room_id, room_type,
        // microphone_index and message_extern are always present.
        String url = ImageUrlUtils.getApiUrl("voice_microphone_pic");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // With a null file no microphone_pic part is added, yet the request still goes out with
        // the remaining fields.
        if (file != null) {
            // The media type is fixed to image/jpg regardless of the file's real format or
            // extension.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            // The same callback object is both wrapped into ProgressRequestBody with the file body
            // and later subscribed to the response, so one observer serves the upload body and the
            // result.
            ProgressRequestBody progressRequestBody = new ProgressRequestBody<>(fileBody, callback);
            // The file name is passed through FileUtils.escapeUnicode before being used as the
            // part's filename.
            builder.addFormDataPart("microphone_pic", FileUtils.escapeUnicode(file.getName()), progressRequestBody);
        }
        builder.addFormDataPart("room_id", String.valueOf(room_id));
        builder.addFormDataPart("room_type", room_type);
        builder.addFormDataPart("microphone_index", String.valueOf(microphone_index));
        // The extra user JSON comes from UserInfo.buildSelf(), not from a parameter.
        builder.addFormDataPart("message_extern", userToJsonString(UserInfo.buildSelf()));
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.build();
        ApiClient.getInstance().getApiService().uploadMicrophonePic(url, body)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 大厅:随机邀请
     *
     * @param roomid
     * @param roomTypeNo
     * @param subscriber
     */
    public static void randomInvitation(int roomid, String roomTypeNo, ApiObserver subscriber) {
        // roomTypeNo is a string here and is passed through as given together with the room id.
        String url = ImageUrlUtils.getApiUrl("voice_random_invitation");
        ApiClient.getInstance().getApiService().randomInvitation(url, roomid, roomTypeNo)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static void getUserIndexAb(ApiObserver<Object> subscriber) {
        // Sends only the URL; the result type is Object, so the observer gets whatever
        // ResponseTransformer emits without a typed bean.
        String url = ImageUrlUtils.getApiUrl("user_index_ab");
        ApiClient.getInstance().getApiService().getUserIndexAb(url)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 公会:加入房间
     *
     * @param room_id
     * @param room_type
     * @param password
     * @param action_id
     * @param message_extern
     * @param append_content 在message_extern内追加的内容
     * @param callback
     */
    public static void joinRoom(int room_id, int room_type, String password, String action_id, UserInfo
            message_extern, JSONObject append_content, final ApiObserver<Object> callback) {

        // The initial empty value is always overwritten by one of the two branches below.
        String userStr = "";
        // A null append_content sends the plain user JSON; otherwise buildUserJsonWithExtra copies
        // every key of append_content over it, replacing any same-named user field.
        if (append_content == null) {
            userStr = userToJsonString(message_extern);
        } else {
            userStr = buildUserJsonWithExtra(message_extern, append_content);
        }

        String url = ImageUrlUtils.getApiUrl("voice_join");
        // password and action_id are passed through unchanged; a null password is not replaced by
        // an empty one here.
        ApiClient.getInstance().getApiService().joinRoom(url, room_id, room_type, password, action_id, userStr)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 公会:获取禁止用户列表
     *
     * @param callback
     */
    public static void getAllUsers(final ApiObserver callback) {
        String url = ImageUrlUtils.getApiUrl("user_list");
        // Sends only the endpoint URL; the observer is raw, so its item type is whatever
        // ResponseTransformer emits.
        ApiClient.getInstance().getApiService().getUserList(url)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    // 公会 保持心跳
    public static void keepAlive(int roomId, int roomType, int microphone_index, ApiObserver<KeepAliveRespBean>
            subscriber) {

        String url = ImageUrlUtils.getApiUrl("voice_keep");
        // microphone_index goes out with every keep-alive, and the observer receives a
        // KeepAliveRespBean on the main thread.
        ApiClient.getInstance().getApiService().keepRoomAlive(url, roomId, roomType, microphone_index, "")
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 公会:更新禁止用户列表
     *
     * @param user_ids
     * @param callback
     */
    public static void updateUserList(String user_ids, final ApiObserver callback) {

        String url = ImageUrlUtils.getApiUrl("user_list_update");
        // user_ids is one string passed unchanged, so any joining or formatting of several ids
        // must happen in the caller.
        ApiClient.getInstance().getApiService().updateUsers(url, user_ids)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 用户踢下麦
     *
     * @param roomid       房间ID
     * @param roomTypeNo   房间类型
     * @param kickUserInfo 被踢的用户信息
     * @param subscriber
     */
    public static void kickMicrophoneUser(int roomid, int roomTypeNo, UserInfo kickUserInfo, ApiObserver subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_microphone_kick");
        // The kicked user's id is sent on its own and also inside a one-element JSON array built
        // by usersToJsonArray; kickUserInfo must be non-null for both.
        ApiClient.getInstance().getApiService().kickMicUser(url, roomid, roomTypeNo, kickUserInfo.getUserId(), usersToJsonArray(new UserInfo[]{kickUserInfo}))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 推荐房间
     *
     * @param subscriber
     */
    public static void recommendInvitation(ApiObserver<RoomInfo> subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_recommend_invitation");
        boolean origin_enabled = App.enabled; //记录原始状态
        // The flag is cleared before the request, so the value sent is the one read on entry.
        // Example: enabled true sends true and leaves it false; a second call then sends false
        // unless App.enabled has been set again in between.
        App.enabled = false;
        ApiClient.getInstance().getApiService().getRecommendRoom(url, origin_enabled)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * http踢人
     *
     * @param roomid
     * @param roomTypeNo
     * @param user
     * @param disableTime
     * @param subscriber
     */
    public static void kickFromRoom(int roomid, int roomTypeNo, UserInfo user, long disableTime, ApiObserver
            subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_kick");
        // disableTime is passed as a long without conversion; the user's id is sent separately and
        // the user is serialized into a one-element array.
        ApiClient.getInstance().getApiService().kickRoomUser(url, roomid, roomTypeNo, user.getUserId(), disableTime, usersToJsonArray(new UserInfo[]{user}))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 公会:离开房间
     *
     * @param room_id
     * @param room_type
     * @param message_extern
     * @param callback
     */
    public static void leaveRoom(int room_id, int room_type, UserInfo message_extern, final ApiObserver callback) {
        String url = ImageUrlUtils.getApiUrl("voice_out");
        // message_extern is serialized through userToJsonString, so it must be non-null.
        ApiClient.getInstance().getApiService().leaveRoom(url, room_id, room_type, userToJsonString(message_extern))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 黑名单（踢出房间）列表
     *
     * @param id
     * @param type
     * @param surfing
     * @param index
     * @param size
     * @param subscriber
     */
    public static void getBlackList(int id, String type, int surfing, int index, int size, ApiObserver<PageBean<UserInfoRespBean>>
            subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_user_black_list4");
        // type is a string and surfing an int, both passed through; index and size are paging
        // values sent unchanged.
        ApiClient.getInstance().getApiService().getRoomBlackList(url, id, type, surfing, index, size)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取房间播放列表
     *
     * @param room_id
     * @param room_type
     * @param callback
     */
    public static void getRoomPlayList(int room_id, String room_type, final ApiObserver<List<RoomPlayInfo>> callback) {
        String url = ImageUrlUtils.getApiUrl("voice_paly_list");
        // room_type is a string here and goes out unchanged; the observer receives a list of
        // RoomPlayInfo.
        ApiClient.getInstance().getApiService().getRoomPlayInfo(url, room_id, room_type)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 房间-房主:查询房间谈资
     *
     * @param roomid
     * @param roomTypeNo
     * @param subscriber
     */
    public static void getSelectTopicList(int roomid, int roomTypeNo, ApiObserver<List<RoomSelectTopicBean>>
            subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_select_talk_list");
        // Fetches the topic list for one room; the result arrives as a list of
        // RoomSelectTopicBean.
        ApiClient.getInstance().getApiService().getRoomTopics(url, roomid, roomTypeNo)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 公会: 锁定麦位
    public static void lockMicrophone(int room_id, int room_type, int microphone_index, ApiObserver subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_microphone_lock");
        // Sends the same four values as unlockMicrophone but to the lock endpoint; the seat index
        // is not range-checked here.
        ApiClient.getInstance().getApiService().lockMicrophone(url, room_id, room_type, microphone_index, "")
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 查询幸运房间日榜
     *
     * @param callback
     */
    public static void getLuckRoomRank(final ApiObserver<RoomLuckRanksInfoBean> callback) {
        // Always passes true, so the observer's callbacks run on the main thread.
        fetchLuckRoomRank(callback, true);
    }

    public static void fetchLuckRoomRank(final ApiObserver<RoomLuckRanksInfoBean> callback, boolean isAsync) {
        // Shares its chain with fetchLuckUserRank apart from the endpoint key and the service
        // method.
        String urlTemplate = ImageUrlUtils.getApiUrl("luck_room_rank");
        String url = String.format(urlTemplate);
        // The observable is kept in a variable so that the observeOn step can be left out when the caller
        // asks for the non-async path.
        Observable observable = ApiClient.getInstance().getApiService().getRoomLuckRanks(url)
                .compose(new ResponseTransformer<>());
        // When isAsync is false, observeOn is never applied and the observer is attached straight after
        // ResponseTransformer.
        if (isAsync) {
            observable = observable.observeOn(AndroidSchedulers.mainThread());
        }
        observable.subscribe(callback);
    }

    /**
     * 查询幸运物
     *
     * @param type 幸运物的类型
     * @param callback
     */
    public static void getLuckGoods(int type, final ApiObserver<LuckGoodsTurntableDatas> callback) {
        // Fetches the lucky goods of one type and turns them into turntable data before delivery.
        String urlTemplate = ImageUrlUtils.getApiUrl("luck_goods");
        String url = String.format(urlTemplate);
        // type is passed as an int here, while getLuckUserHistory takes its type as a string.
        ApiClient.getInstance().getApiService().getLuckGoodsList(url, type)
                .compose(new ResponseTransformer<>())
                .map(new io.reactivex.functions.Function<List<LuckGoodsInfoBean>, LuckGoodsTurntableDatas>() {

                    // map sits before observeOn, so this function, with its blocking Glide loads,
                    // runs on the thread that emits the response, not the main thread; only the
                    // finished LuckGoodsTurntableDatas is handed over there. A null list throws in
                    // the loop and RxJava routes it to onError.
                    @Override
                    public LuckGoodsTurntableDatas apply(List<LuckGoodsInfoBean> infos) throws Exception {
                        // The three lists stay index-aligned with infos: position k in each
                        // describes infos.get(k). An empty infos yields empty lists and an empty
                        // mapping.
                        ArrayList<String> productInfoList = new ArrayList<>();
                        ArrayList<Bitmap> productBitmapList = new ArrayList<>();
                        ArrayList<String> productPriceList = new ArrayList<>();
                        // Maps each drawPosition to the index of the item that carries it, in the
                        // order the server returned them.
                        Map<Integer, Integer> map = new HashMap<>();
                        int i = 0;
                        for (LuckGoodsInfoBean info : infos) {
                            productInfoList.add(info.getName());
                            // The price is turned into a string by concatenation, so 100 becomes
                            // "100".
                            productPriceList.add(info.getGoodsPrice() + "");
                            Bitmap bitmap;
                            try {
                                // submit().get() blocks until the image is decoded; override(500,
                                // 500) sets the requested target size for each bitmap.
                                bitmap = Glide.with(App.appContext)
                                        .asBitmap()
                                        .load(ImageUrlUtils.getImageUrl(info.getPic()))
                                        .override(500, 500)
                                        .submit().get();
                            } catch (Throwable e) {
                                // Any Throwable from the load, including an interrupted wait, is
                                // replaced by the launcher round icon, so each item still
                                // contributes exactly one bitmap and the lists stay aligned.
                                bitmap = AppUtils.decodeBitmapResource(R.mipmap.ic_launcher_round);
                            }

                            productBitmapList.add(bitmap);
                            // A repeated drawPosition overwrites the earlier index. Example:
                            // positions 4, 1, 4 give {4:0}, then {4:0, 1:1}, then {4:2, 1:1}, so
                            // the first item has no mapping entry.
                            map.put(info.getDrawPosition(), i);
                            i++;
                        }
                        // HashMap iteration order is not fixed, so the entries are copied into a
                        // list and sorted by index below.
                        ArrayList<Map.Entry<Integer, Integer>> list = new ArrayList<Map.Entry<Integer, Integer>>(map.entrySet());
                        Collections.sort(list, new Comparator<Map.Entry<Integer, Integer>>() {
                            @Override
                            public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
                                // Sorts ascending by original index. Each index is stored once, so
                                // there are no ties; the example above yields (1,1) then (4,2).
                                return o1.getValue().compareTo(o2.getValue());
                            }
                        });
                        // Bundles the parallel lists, the original infos and the sorted mapping
                        // into one object for the observer.
                        LuckGoodsTurntableDatas luckGoodsTurntableDatas = new LuckGoodsTurntableDatas();
                        luckGoodsTurntableDatas.setBitmaps(productBitmapList);
                        luckGoodsTurntableDatas.setDecs(productInfoList);
                        luckGoodsTurntableDatas.setPrices(productPriceList);
                        luckGoodsTurntableDatas.setLuckGoodsInfoBeans(infos);
                        luckGoodsTurntableDatas.setDrawPositionmapping(list);

                        return luckGoodsTurntableDatas;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 查询用户抽奖次数
     *
     * @param type 幸运物的类型
     * @param callback
     */
    public static void getLuckTimes(int type, final ApiObserver<UserLuckTimesInfoBean> callback) {
        String urlTemplate = ImageUrlUtils.getApiUrl("luck_times");
        // type is an int and is passed unchanged; the observer receives the user's remaining draw
        // counts as a UserLuckTimesInfoBean.
        String url = String.format(urlTemplate);
        ApiClient.getInstance().getApiService().getLuckTimes(url, type)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 查询用户的幸运物历史记录
     *
     * @param type       幸运物的类型
     * @param pageNum
     * @param pageSize
     * @param subscriber
     */
    public static void getLuckUserHistory(String type, int pageNum, int pageSize, final ApiObserver<PageBean<LuckGoodsInfoBean>> subscriber) {
        String urlTemplate = ImageUrlUtils.getApiUrl("luck_user_history");
        // type is a string here, and pageNum and pageSize go out unchanged as paging values.
        String url = String.format(urlTemplate);
        ApiClient.getInstance().getApiService().getLuckUserHistoryByType(url, type, pageNum, pageSize)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 查询个人数榜
     *
     * @param callback
     */
    public static void getLuckUserRank(final ApiObserver<UserLuckRanksInfoBean> callback) {
        // Always passes true, so the observer's callbacks run on the main thread.
        fetchLuckUserRank(callback, true);
    }

    public static void fetchLuckUserRank(final ApiObserver<UserLuckRanksInfoBean> callback, boolean isAsync) {
        // Same shape as fetchLuckRoomRank but with the user rank endpoint and service method.
        String urlTemplate = ImageUrlUtils.getApiUrl("luck_user_rank");
        String url = String.format(urlTemplate);
        Observable observable = ApiClient.getInstance().getApiService().getLuckRanks(url)
                .compose(new ResponseTransformer<>());
        // When isAsync is false, observeOn is never applied and the observer is attached straight after
        // ResponseTransformer.
        if (isAsync) {
            observable = observable.observeOn(AndroidSchedulers.mainThread());
        }
        observable.subscribe(callback);
    }

    /**
     * 幸运房间抽奖
     *
     * @param times     抽奖次数
     * @param num
     * @param room_id
     * @param room_type
     * @param callback
     */
    public static void luckRoomDraw(int times, int num, int room_id, int room_type, final ApiObserver<UserLuckGoodsInfoBean>
            callback) {
        String urlTemplate = ImageUrlUtils.getApiUrl("luck_room_draw");
        // times and num are passed through unchecked with the room id and type; the observer
        // receives a UserLuckGoodsInfoBean.
        String url = String.format(urlTemplate);
        ApiClient.getInstance().getApiService().drawLuckGoods(url, times, num, room_id, room_type)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void sendContractReceive(UserInfo toUserInfo, final String drawKey, final String state, UserInfo userInfo,
                                           final ApiObserver subscriber) {
        // Builds a small JSON object with the sender's nickname under "n" and the target's under
        // "tn".
        String url = ImageUrlUtils.getApiUrl("user_relation_contract_receive");
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the possibly partial object is still sent below.
        try {
            jsonObject.put("n", userInfo.getNickName());
            jsonObject.put("tn", toUserInfo.getNickName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The target user's id comes from toUserInfo, while drawKey and state are passed
        // unchanged; both UserInfo arguments must be non-null.
        ApiClient.getInstance().getApiService().receiveContract(url, toUserInfo.getUserId(), drawKey, state, jsonObject.toString())
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    public static void getWinningHistoryGroup(String type, int pageNum, int pageSize, final ApiObserver<PageBean<WinningHistoryBean>> callback) {
        // type is a string and the page values go out unchanged; results arrive as a PageBean of
        // WinningHistoryBean.
        String url = ImageUrlUtils.getApiUrl("luck_user_history_group");
        ApiClient.getInstance().getApiService().getWinningHistory(url, type, pageNum, pageSize)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    // 公会: 添加房间内管理员
    public static void addRoomAdmin(int roomId, int roomType, UserInfo user, ApiObserver subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_admin_add");
        // The new admin's id is sent on its own and the same user is serialized as extra JSON, so
        // user must be non-null.
        ApiClient.getInstance().getApiService().setRoomManager(url, roomId, roomType, user.getUserId(), userToJsonString(user))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 禁言
     *
     * @param id
     * @param type
     * @param userId
     * @param time
     * @param callback
     */
    public static void banMessage(int id, int type, int userId, long time, UserInfo selfUser, UserInfo targetUser, final ApiObserver
            callback) {
        String url = ImageUrlUtils.getApiUrl("voice_message_ban");
        // userId is sent separately and is not checked against targetUser; the array holds
        // selfUser first and targetUser second, and usersToJsonArray keeps that order.
        ApiClient.getInstance().getApiService().banMessage(url, id, type, userId, time, usersToJsonArray(new UserInfo[]{selfUser, targetUser}))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 房间-选择同意随机邀请
     *
     * @param room_id
     * @param room_type
     * @param value
     */
    public static void replyRandomInvitation(int room_id, String room_type, int value) {
        // room_type is a string and value an int, both passed unchanged.
        String url = ImageUrlUtils.getApiUrl("voice_random_invitation_result");
        // The reply is sent once through RxUtils.retry with no observer, so the caller gets neither
        // the result nor any error.
        RxUtils.retry(ApiClient.getInstance().getApiService().replyInvite(url, room_id, room_type, value));

    }

    /**
     * 解言
     *
     * @param id
     * @param type
     * @param userId
     * @param callback
     */
    public static void unbanMessage(int id, int type, int userId, UserInfo selfUser, UserInfo targetUser, final ApiObserver
            callback) {
        String url = ImageUrlUtils.getApiUrl("voice_message_unban");
        // Sends the same two-element array as banMessage, selfUser then targetUser, but without a
        // ban time.
        ApiClient.getInstance().getApiService().unbanMessage(url, id, type, userId, usersToJsonArray(new UserInfo[]{selfUser, targetUser}))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);

    }

    /**
     * 公会 申请谈资
     *
     * @param roomid
     * @param room_type_no
     * @param topic_id
     * @param subscriber
     */
    public static void applyTalk(int roomid, int room_type_no, int topic_id, UserInfo message_extern, ApiObserver
            subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_talk_apply");
        // topic_id is passed unchanged; message_extern is serialized through userToJsonString.
        ApiClient.getInstance().getApiService().applyTalk(url, roomid, room_type_no, topic_id, userToJsonString(message_extern))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 公会: 禁言麦位
    public static void banMicrophoneVoice(int room_id, int room_type, int microphone_index, ApiObserver callback) {
        String url = ImageUrlUtils.getApiUrl("voice_microphone_voice_ban");
        // Mutes one seat by index; banMicrophoneVoice and unbanMicrophoneVoice send the same
        // values to different endpoints.
        ApiClient.getInstance().getApiService().muteMicrophone(url, room_id, room_type, microphone_index, "")
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 撤销麦位禁言
     *
     * @param room_id
     * @param time     解禁时间
     * @param callback
     */
    public static void revokeDisableMicrophone(int room_id, long time, String message_extern, ApiObserver<Object>
            callback) {
        String url = ImageUrlUtils.getApiUrl("revoke_disable_microphone");
        // message_extern is already a string here and is passed as given; time is sent as a long.
        ApiClient.getInstance().getApiService().revokeDisableMicrophone(url, room_id, time, message_extern)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 打开红包
     *
     * @param red_id
     * @param callback
     */
    public static void openRed(String red_id, ApiObserver<Integer> callback) {
        String url = ImageUrlUtils.getApiUrl("red_open");
        // red_id is passed through; the observer receives an Integer result on the main thread.
        ApiClient.getInstance().getApiService().grabRedPacket(url, red_id)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getRandomButton(int room_id, String room_type_no, ApiObserver<Integer> subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_random_button");
        // room_type_no is a string passed unchanged; the result is an Integer.
        ApiClient.getInstance().getApiService().getRandomButton(url, room_id, room_type_no)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 公会 播放音乐
    public static void playMusic(int roomid, int room_type_no, int music_id, String message_extern, ApiObserver
            subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_music");
        // message_extern is taken as a ready string, unlike most calls that serialize a UserInfo.
        ApiClient.getInstance().getApiService().playMusic(url, roomid, room_type_no, music_id, message_extern)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 红包剩余时间
     *
     * @param red_id
     * @param callback
     */
    public static void getRedTime(final String red_id, final ApiObserver<Integer> callback) {
        String url = ImageUrlUtils.getApiUrl("red_time");
        // red_id is passed unchanged and the result is an Integer.
        ApiClient.getInstance().getApiService().getRedTime(url, red_id)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void refuseMicrophoneInvite(int roomId, int room_type, UserInfo user, ApiObserver callback) {
        String url = ImageUrlUtils.getApiUrl("voice_microphone_invite_refuse");
        // The refusing user is serialized through userToJsonString, so user must be non-null.
        ApiClient.getInstance().getApiService().refuseMicrophoneInvite(url, roomId, room_type, userToJsonString(user))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    // 清除房间送礼
    public static void clearRoomSend(int room_id, int room_type, ApiObserver subscriber) {
        String url = ImageUrlUtils.getApiUrl("rank_room_send_clean");
        // Sends only the room id and type; the observer is raw.
        ApiClient.getInstance().getApiService().clearRoomSend(url, room_id, room_type)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 公会: 删除房间内管理员
    public static void removeRoomAdmin(int id, int type, UserInfo user, final ApiObserver subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_admin_sub");
        // Mirrors addRoomAdmin: the same id and user JSON go to the removal endpoint.
        ApiClient.getInstance().getApiService().removeRoomManager(url, id, type, user.getUserId(), userToJsonString(user))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 清空麦位
     *
     * @param openType   清空类型，2 为礼物
     * @param id         房间id
     * @param type       房间类型
     * @param number     第几个麦位
     * @param subscriber
     */
    public static void cleanMicrophone(int openType, int id, int type, int number, ApiObserver subscriber) {
        // Both endpoint URLs are resolved, then one is chosen. Example: openType 2 selects the
        // gift endpoint; 0, 1, 3 or any other value selects the fire endpoint.
        String urlFire = ImageUrlUtils.getApiUrl("voice_microphone_clean_fire");
        String url = openType == 2 ? ImageUrlUtils.getApiUrl("voice_microphone_clean_gift") : urlFire;
        ApiClient.getInstance().getApiService().cleanMicrophone(url, id, type, number)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 房间: 取消踢出房间
    public static void unkickUser(int room_id, String room_type_no, String user_ids, UserInfo user, ApiObserver
            callback) {
        // user_ids is one string passed unchanged, alongside the serialized user.
        String url = ImageUrlUtils.getApiUrl("voice_unkick");
        ApiClient.getInstance().getApiService().unkickUsers(url, room_id, room_type_no, user_ids, userToJsonString(user))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 创建房间
     *
     * @param room_name    房间名称
     * @param room_type_no
     * @param tags
     * @param callback
     */
    public static void addRoom(String room_name, int room_type_no, String tags, final ApiObserver<Object>
            callback) {
        String url = ImageUrlUtils.getApiUrl("voice_add");
        // room_attr is a JSON object with the room name under "1" and the room type under "2".
        JSONObject object = new JSONObject();
        try {
            object.put("1", room_name);
            // The type is stored as a string, so 3 becomes "3".
            object.put("2", room_type_no + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // room_attr is always present and tags only when non-empty; unlike updateRoomSettings no
        // room id, room type or message_extern parts are added.
        builder.addFormDataPart("room_attr", object.toString());
        if (!TextUtils.isEmpty(tags)) {
            builder.addFormDataPart("tags", tags);
        }
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.build();

        ApiClient.getInstance().getApiService().submitMultipart(url, body)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 撤销清除麦位头像
     *
     * @param room_id
     * @param message_extern
     * @param callback
     */
    public static void revokeCleanMicrophonePic(int room_id, String message_extern, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getApiUrl("revoke_clean_microphone_pic");
        // room_id and a ready message_extern string are passed unchanged.
        ApiClient.getInstance().getApiService().revokeCleanMicrophonePic(url, room_id, message_extern)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 用户更换房间背景
     */
    public static void updateRoomBackground(final File imageFile, final BaseApiObserver<Object> callback) {
        // imageFile is used without a null check, so a null file fails before any request is made.
        String url = ImageUrlUtils.getApiUrl("voice_update_background");

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
        // The same callback wraps the file body for progress and is later subscribed to the
        // response.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(fileBody, callback);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The body holds only the room_pic part, with the file name passed through
        // FileUtils.escapeUnicode; no room id is added here.
        builder.addFormDataPart("room_pic",
                FileUtils.escapeUnicode(imageFile.getName()),
                progressRequestBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.build();

        ApiClient.getInstance().getApiService().uploadResource(url, body)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 撤销清除麦位名字
     *
     * @param room_id
     * @param message_extern
     * @param callback
     */
    public static void revokeCleanMicrophoneName(int room_id, String message_extern, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getApiUrl("revoke_clean_microphone_name");
        // room_id and a ready message_extern string are passed unchanged.
        ApiClient.getInstance().getApiService().revokeCleanMicrophoneName(url, room_id, message_extern)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 公会:房间关注
     *
     * @param roomid
     * @param room_type_no
     * @param message_extern
     * @param subscriber
     */
    public static void followRoom(int roomid, int room_type_no, UserInfo message_extern, ApiObserver
            subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_follow");
        // message_extern is serialized through userToJsonString, so it must be non-null.
        ApiClient.getInstance().getApiService().followRoom(url, roomid, room_type_no, userToJsonString(message_extern))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 公会: 解禁麦位
    public static void unbanMicrophoneVoice(int room_id, int room_type, int microphone_index, ApiObserver subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_microphone_voice_unban");
        // Counterpart of banMicrophoneVoice, sending the same values to the unban endpoint.
        ApiClient.getInstance().getApiService().unmuteMicrophone(url, room_id, room_type, microphone_index, "")
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 房间内禁言
     *
     * @param room_id
     * @param room_type
     * @param user_id
     * @param tiem             禁言时间
     * @param message_extern
     * @param callback
     */
    public static void banRoomMessage(int room_id, int room_type, int user_id, long tiem, String message_extern,
                                      final ApiObserver<Object> callback) {
        // Uses the same endpoint key as banMessage, but here the extra JSON arrives as a ready
        // string and tiem is passed as a long.
        String url = ImageUrlUtils.getApiUrl("voice_message_ban");
        ApiClient.getInstance().getApiService().banRoomMessage(url, room_id, room_type, user_id, tiem, message_extern)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * 撤销房间内警告提示消息
     *
     * @param room_id
     * @param messageType
     * @param callback
     */
    public static void revokeRoomWarningMessage(int room_id, int messageType,
                                                final ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getApiUrl("revoke_room_warning_message");
        // messageType is passed through as an int; the observer receives an Object.
        ApiClient.getInstance().getApiService().revokeRoomWarningMessage(url, room_id, messageType)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * 禁言列表
     *
     * @param id
     * @param type
     * @param surfing
     * @param index
     * @param size
     * @param callback
     */
    public static void getBanList(int id, int type, int surfing, int index, int size, ApiObserver<PageBean<UserInfoRespBean>> callback) {
        String url = ImageUrlUtils.getApiUrl("voice_user_ban_list2");
        // surfing, index and size are passed unchanged; results arrive as a page of
        // UserInfoRespBean.
        ApiClient.getInstance().getApiService().getRoomBanList(url, id, type, surfing, index, size)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 用户房间背景选择
     *
     * @param id         房间id
     * @param backgId    背景id
     * @param type       房间类型
     * @param commomCall
     */
    public static void chooseRoomBackground(final int id, String backgId, int type, final ApiObserver<Object>
            commomCall) {
        String url = ImageUrlUtils.getApiUrl("voice_background_choice");
        // backgId is a string and goes out unchanged with the room id and type.
        ApiClient.getInstance().getApiService().setRoomBackground(url, id, backgId, type)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commomCall);
    }

    /**
     * 解禁
     *
     * @param room_id
     * @param room_type
     * @param userIds
     * @param message_extern
     * @param callback
     */
    public static void unbanMessageByIds(int room_id, int room_type, String userIds, String message_extern, final ApiObserver<Object> callback) {

        // Uses the same endpoint key as unbanMessage, with ids joined by the caller into userIds
        // and a ready message_extern string.
        String url = ImageUrlUtils.getApiUrl("voice_message_unban");
        ApiClient.getInstance().getApiService().unbanMessageByIds(url, room_id, room_type, userIds, message_extern)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 房间-房主:选择谈资
     *
     * @param roomid
     * @param roomTypeNo
     * @param topicId
     * @param userInfo
     * @param subscriber
     */
    public static void selectTalk(int roomid, int roomTypeNo, int topicId, UserInfo userInfo, ApiObserver subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_talk_select");
        // topicId is passed unchanged; userInfo is serialized through userToJsonString.
        ApiClient.getInstance().getApiService().selectTalk(url, roomid, roomTypeNo, topicId, userToJsonString(userInfo))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static String buildApplyJson(UserInfo infos, String extraMessage) {
        // Starts from the full user JSON and adds one applyMessage key.
        JSONObject jsonObject = buildUserJson(infos);
        try {
            // A JSONException is only printed, and the user JSON without applyMessage is still
            // returned.
            jsonObject.put("applyMessage", extraMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    // 公会:发送聊天
    public static void sendMessage(final int roomId, final int roomType, final int userId, final int type, final String
            messageContent, final String messageExtern, final ApiObserver<String> callback) {
        // Every value goes into the form as a string; the ints are turned into text by
        // concatenation, so room id 12 becomes "12".
        String url = ImageUrlUtils.getApiUrl("voice_message");

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("room_id", roomId + "");
        builder.addFormDataPart("room_type", roomType + "");
        builder.addFormDataPart("user_id", userId + "");
        builder.addFormDataPart("content", messageContent);
        builder.addFormDataPart("message_type", type + "");
        builder.addFormDataPart("message_extern", messageExtern);
        // FORM is set so the body goes out as multipart/form-data rather than OkHttp's default
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);

        // The observer receives a String result on the main thread.
        ApiClient.getInstance().getApiService().sendRoomMessage(url, builder.build())
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Collects the user's profile fields into one JSON object; userInfo must be non-null since the
     * first getter is called on it directly.
     */
    private static JSONObject buildUserJson(UserInfo userInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userInfo.getUserId());
            jsonObject.put("surfing", userInfo.getSurfing());
            jsonObject.put("nickName", userInfo.getNickName());
            jsonObject.put("headPic", userInfo.getHeadPic());
            // The level list is turned into text through GsonUtils.toJson before being put under
            // passLevelList.
            jsonObject.put("passLevelList", GsonUtils.toJson(userInfo.getLevelList()));
            jsonObject.put("birthday", userInfo.getBirthday());
            jsonObject.put("sex", userInfo.getSex());
            jsonObject.put("car", userInfo.getCarId());
            jsonObject.put("headgearId", userInfo.getHeadgearId());
            jsonObject.put("chatBubbleId", userInfo.getChatBubbleId());
            jsonObject.put("nickPendantId", userInfo.getNickPendantId());
            jsonObject.put("intro", userInfo.getIntro());
            jsonObject.put("userType", userInfo.getUserType());
            jsonObject.put("newUser", userInfo.isNewUser());
            jsonObject.put("gifType", userInfo.getGifType());
            jsonObject.put("weight", userInfo.getWeight());
            jsonObject.put("height", userInfo.getHeight());
            jsonObject.put("labels", userInfo.getLabels());
            jsonObject.put("messageBanTime", userInfo.getMessageBanTime());
            jsonObject.put("currentIntoVoiceTips", userInfo.getCurrentIntoVoiceTips());

            // duration is added only when positive; zero or a negative value leaves the key out.
            if (userInfo.getDuration() > 0) {
                jsonObject.put("duration", userInfo.getDuration());
            }
            // cl is added only for a non-null contract list; an empty list gives an empty array.
            if (userInfo.getContractList() != null) {
                JSONArray arr = new JSONArray();
                for (CacheUserContractInfo s : userInfo.getContractList()) {
                    JSONObject json = new JSONObject();
                    // uid is always the other party. Example: for self 10, a contract from 10 to
                    // 20 gives uid 20, and a contract from 30 to 10 gives uid 30.
                    if (s.getUserId() != userInfo.getUserId()) {
                        json.put("uid", s.getUserId());
                    } else {
                        json.put("uid", s.getToUserId());
                    }
                    // Each contract entry stores type, level and creation time under the short
                    // keys t, l and ct.
                    json.put("t", s.getContractType());
                    json.put("l", s.getContractLevel());
                    json.put("ct", s.getCreatTime());
                    arr.put(json);
                }
                jsonObject.put("cl", arr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public static void sendMessageWithExtra(final int roomId, final int roomType, final UserInfo userInfo, final int
            userId, final int type, final String messageContent, final ApiObserver<String> callback) {
        // The best contract for the sender is looked up first, then passed to toExtraJson with a
        // null first argument to build the extra JSON.
        RoomContractInfo info = RoomUserManager.getInstance().getBestContract(userInfo.getUserId());
        String extra = userInfo.toExtraJson(null, info).toString();
        // Delegates to sendMessage with the built extra, so userId is sent separately from
        // userInfo's own id.
        sendMessage(roomId, roomType, userId, type, messageContent, extra, callback);
    }

    public static String userToJsonString(UserInfo userInfo) {
        // Returns the compact JSON text of buildUserJson's object.
        return buildUserJson(userInfo).toString();
    }

    // 公会:发送聊天 图片
    public static void sendPicMessage(final int roomId, final int roomType, final UserInfo messageExtern, final int
            userId, final int messageType, final File file, final BaseApiObserver<String> callback) {
        // The best contract is looked up before the body is built and is fed into toExtraJson
        // below.
        RoomContractInfo info = RoomUserManager.getInstance().getBestContract(messageExtern.getUserId());
        String url = ImageUrlUtils.getApiUrl("voice_message");

        // The media type is fixed to image/jpg regardless of the file.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The same callback wraps the file body for progress and is later subscribed to the
        // response.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(fileBody, callback);
        // 创建请求体
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Only the picture goes in the multipart body; room id, type, user id, type and extra are
        // passed as separate service arguments.
        builder.addFormDataPart("pic",
                FileUtils.escapeUnicode(file.getName()),
                progressRequestBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.build();


        // The message type is sent as the fixed value 3, not messageType. The extra JSON comes from toExtraJson
        // rather than buildUserJson.
        ApiClient.getInstance().getApiService().sendRoomFileMessage(url, roomId, roomType, userId, 3, messageExtern.toExtraJson(null,
                info).toString(), body)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static String buildUserJsonWithExtra(UserInfo user, JSONObject extra) {
        // Starts from the full user JSON; keys from extra are then written over it.
        JSONObject jsonObject = buildUserJson(user);
        try {
            Iterator<String> it = extra.keys();
            // Keys from extra replace same-named user fields. Example: nickName "A" with extra
            // {"nickName":"B","seat":2} gives nickName "B" plus seat 2.
            while (it.hasNext()) {
                String key = it.next();
                jsonObject.put(key, extra.get(key));
            }
        } catch (Exception e) {
            // The catch covers any Exception, including a null extra, so the base user JSON is
            // returned instead.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    // 公会
    public static void startMicrophoneTime(int id, int type_no, int number, long time, ApiObserver subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_microphone_time_start");
        // time is passed as a long; endMicrophoneTime sends the same room and seat values without
        // it.
        ApiClient.getInstance().getApiService().startMicrophoneTime(url, id, type_no, number, time, "")
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static String usersToJsonArray(UserInfo[] users) {
        // Keeps the input order, one JSON object per user; an empty array gives "[]" and a null
        // element throws from buildUserJson.
        JSONArray arr = new JSONArray();
        for (UserInfo user : users) {
            arr.put(buildUserJson(user));
        }
        return arr.toString();
    }

    //公会 设置WEB展示
    public static void setRankState(int room_id, int room_type, int state, ApiObserver subscriber) {
        String url = ImageUrlUtils.getApiUrl("rank_rank_state");
        // state is passed through as an int; the observer is raw.
        ApiClient.getInstance().getApiService().setRankState(url, room_id, room_type, state)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 公会:房间送礼排名
    public static void getRoomSendRank(int room_id, int room_type, final ApiObserver<List<GiftRecordRespBean>>
            subscriber) {
        String url = ImageUrlUtils.getApiUrl("rank_room_send");
        // Fetches the room's send ranking as a list of GiftRecordRespBean.
        ApiClient.getInstance().getApiService().getGiftRecords(url, room_id, room_type)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 公会
    public static void endMicrophoneTime(int id, int type_no, int number, ApiObserver subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_microphone_time_end");
        // Pairs with startMicrophoneTime, sending the same room and seat values without a time.
        ApiClient.getInstance().getApiService().endMicrophoneTime(url, id, type_no, number, "")
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    // 公会: 获取系统管理员列表
    public static void getSystemAdminList(int id, int type, ApiObserver<List<UserInfoRespBean>> subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_system_admin_list2");
        // Fetches the system admin list for one room.
        ApiClient.getInstance().getApiService().getSystemAdminList(url, id, type)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 公会: 停止播放音乐
    public static void stopMusic(int id, int type_no, final ApiObserver subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_music_stop");
        // Pairs with playMusic but sends no music id.
        ApiClient.getInstance().getApiService().stopMusic(url, id, type_no, "")
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 公会: 获取用户管理员列表
    public static void getUserAdminList(int id, int type, ApiObserver<List<UserInfoRespBean>> subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_user_admin_list2");
        // Fetches the user admin list for one room.
        ApiClient.getInstance().getApiService().getUserAdminList(url, id, type)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    // 公会:下麦
    public static void downMicrophone(final int id, final int type, final UserInfo userInfo, final ApiObserver
            subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_microphone_down");
        // No seat index is sent, only the room and the serialized user, so userInfo must be
        // non-null.
        ApiClient.getInstance().getApiService().takeMicDown(url, id, type, userToJsonString(userInfo))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 公会:获取麦位列表
     *
     * @param id       房间ID
     * @param type     房间类型
     * @param callback
     */
    public static void getMicrophoneList(int id, int type, final ApiObserver<List<MicInfoListRespBean>> callback) {
        String url = ImageUrlUtils.getApiUrl("voice_microphone_list2");
        // Fetches the seat list for one room as a list of MicInfoListRespBean.
        ApiClient.getInstance().getApiService().getMicInfoList(url, id, type)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    // 公会:上麦
    public static void upMicrophoneWithGift(int id, int type, int micrephone, UserInfo message_extern, final
    ApiObserver subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_microphone_up_with_gift");
        // micrephone is the seat index and goes out unchanged; message_extern is serialized
        // through userToJsonString.
        ApiClient.getInstance().getApiService().takeMicrophone(url, id, type, micrephone, userToJsonString(message_extern))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    // 公会 热门排行榜,总排行榜
    public static void getConsumeRank(int room_id, String room_type, int rank_time, UserInfo message_extern,
                                      final ApiObserver<List<RankingListRespBean>> subscriber) {
        String url = ImageUrlUtils.getApiUrl("voice_consume_rank");
        // rank_time is passed through as an int alongside the serialized user.
        ApiClient.getInstance().getApiService().getRankingList(url, room_id, room_type, rank_time, userToJsonString(message_extern))
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 领取时间
    public static void receiveTimeReward(ApiObserver callback) {
        String url = ImageUrlUtils.getApiUrl("task_receive_time_reward");
        // Sends only the URL; the observer is raw.
        ApiClient.getInstance().getApiService().receiveTimeReward(url)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getRedGoods(ApiObserver<RedGoodsVersionInfoBean> subscriber) {
        String url = ImageUrlUtils.getApiUrl("red_goods");
        // Always sends the fixed string "0" as the second argument.
        ApiClient.getInstance().getApiService().getRedGoodsVersion(url, "0")
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static void getTimeConfig(ApiObserver<List<TimeConfigInfoBean>> callback) {

        // Sends only the URL; the observer receives a list of TimeConfigInfoBean.
        String url = ImageUrlUtils.getApiUrl("task_time_config");
        ApiClient.getInstance().getApiService().getTimeConfig(url)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

}
