/*
 * Static wrappers for chat-related endpoints: a draw confirmation, cached voice-user lookups, a
 * friend integral state query, sending text or file messages, and taking a message back. Each one
 * looks up its URL from a key with ImageUrlUtils.getUrl and calls the shared ApiClient service. It
 * then applies ApiClient.ResponseTransformer and delivers the result on MainScheduler to the given
 * observer. The two send methods post a multipart form to the same "user_message" endpoint. They
 * differ in whether the form carries a text part or a file part wrapped for upload progress.
 */
package app.api2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.chat.bean.CurrentRoomInfo;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.api.ChatHistoryApiImpl;

import app.net.ApiClient;
import image.ImageUrlUtils;
import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;
import upload.ProgressRequestBody;
import app.scheduler.MainScheduler;
import app.util2.FileUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 消息
 */
public class MessageApi {

    /**
     * 抽奖
     */
    public static void drawGoods(String drawKey, ApiObserver<Object> subscriber) {
        // drawKey is forwarded unchanged to confirmDraw, and the result arrives untyped as Object.
        String url = ImageUrlUtils.getUrl("goods_draw");
        ApiClient.getInstance().getService().confirmDraw(url, drawKey)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * The user id goes out as a string and the result is delivered as an Integer.
     */
    public static void fetchCachedVoiceUser(String user_id, ApiObserver<Integer> subscriber) {
        String url = ImageUrlUtils.getUrl("cache_user_voice2");
        ApiClient.getInstance().getService().getCachedVoiceUser(url, user_id)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * Same lookup pattern as fetchCachedVoiceUser, but the result is parsed as a CurrentRoomInfo.
     */
    public static void fetchVoiceUserInfo(String user_id, ApiObserver<CurrentRoomInfo> subscriber) {
        String url = ImageUrlUtils.getUrl("cache_voice_user_info2");
        ApiClient.getInstance().getService().getVoiceUserInfo(url, user_id)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * Takes an int user id, unlike the two lookups above, which take string ids.
     */
    public static void fetchFriendIntegralState(int user_id, ApiObserver<Object> subscriber) {
        String url = ImageUrlUtils.getUrl("friend_integral_state");
        ApiClient.getInstance().getService().getFriendIntegralState(url, user_id)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * 发送文件消息
     */
    public static void sendFileMessage(ChatHistoryApiImpl.HistoryMessage data, BaseApiObserver callback) {
        String url = ImageUrlUtils.getUrl("user_message");

        // In this method data.content is read as a local file path.
        File file = new File(data.content);
        // If the path points to no file, the method stops before any request and reports code -9
        // through onApiError, so the observer gets no success for this send.
        if (!file.exists()) {
            callback.onApiError(new ApiException(-9, "发送失败：文件不存在"));
            return;
        }
        // The media type is fixed to image/jpg, whatever kind of file the path points to.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // Wrapping the body with the callback lets the same callback that gets the final result
        // also receive upload progress as the file bytes are written.
        ProgressRequestBody uploadProgressBody = new ProgressRequestBody<>(fileRequestBody, callback);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("user_id", data.userId);
        // Numeric fields become strings with String.valueOf because form-data parts carry text.
        builder.addFormDataPart("message_id", String.valueOf(data.rongCloudMessageId));
        builder.addFormDataPart("message_type", String.valueOf(data.messageType));
        builder.addFormDataPart("message_extern", data.messageExtern);
        // The part's file name is passed through FileUtils.escapeUnicode, while the bytes come
        // from the progress-wrapped body.
        builder.addFormDataPart("message_file", FileUtils.escapeUnicode(file.getName()), uploadProgressBody);
        // FORM makes the body multipart/form-data.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        ApiClient.getInstance().getService().sendUserMessage(url, multipartBody)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(callback);
    }

    /**
     * 发送文字消息
     */
    public static void sendTextMessage(ChatHistoryApiImpl.HistoryMessage data, ApiObserver callback) {
        String url = ImageUrlUtils.getUrl("user_message");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("user_id", data.userId);
        builder.addFormDataPart("message_id", String.valueOf(data.rongCloudMessageId));
        builder.addFormDataPart("message_type", String.valueOf(data.messageType));
        // Here data.content is sent as the text of the "message" part, where sendFileMessage reads
        // the same field as a file path.
        builder.addFormDataPart("message", data.content);
        builder.addFormDataPart("message_extern", data.messageExtern);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        ApiClient.getInstance().getService().sendUserMessage(url, multipartBody)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(callback);
    }

    public static void rollbackMessage(String messageId, String userId, ApiObserver<Object> callback) {
        String url = ImageUrlUtils.getUrl("user_rollback_message");
        // messageId and userId are forwarded with the own-user JSON to deleteMessage under the
        // "user_rollback_message" key.
        ApiClient.getInstance().getService().deleteMessage(url, messageId, userId, RoomRequests.userToJsonString(UserInfo.buildSelf()))
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.getInstance())
                .subscribe(callback);
    }
}
