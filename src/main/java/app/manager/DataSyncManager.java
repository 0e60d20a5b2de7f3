/*
 * Pulls new helper messages from the server and inserts the unread, not yet stored ones into the
 * local IM conversation with target id "-8". requestHelperMessages is the entry point: it reads
 * the last stored version and runs pullMessages through RxUtils.subscribeAsync. On success it
 * loads up to 40 local history messages of that conversation, then hands both to handleMessages.
 * handleMessages saves the new version and turns each message into an IM message according to its
 * type. The syncing flag is the only shared state; it stops a second request from starting while
 * one is still running.
 */
package app.manager;

import android.text.TextUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;
import com.lorvovex.voicefun.chat.bean.StationMessageData;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import app.api2.FriendApi;
import app.im.RongManager;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.LogUtil;
import app.util2.RxUtils;
import app.vest.VestManager;
import callback.RequestCallback;
import chat.TargetIdHolder;
import io.reactivex.ObservableEmitter;
import org.greenrobot.eventbus.EventBus;
import state.EmptyStateN;

public class DataSyncManager {
    private final static String TAG = "HelperMessageManager_";
    private static DataSyncManager instance;
    /**
     * Set when a request starts and cleared on every result path of requestHelperMessages (API
     * error, history success, history error); while it is true, further calls do nothing.
     */
    private boolean syncing;

    private DataSyncManager() {
    }

    /**
     * Creates the single instance lazily on first call; there is no locking around the null check.
     */
    public static DataSyncManager getInstance() {
        if (instance == null) {
            instance = new DataSyncManager();
        }
        return instance;
    }

    /**
     * Runs after the server reply and the local history are both known; historyData may be null
     * when history loading failed, in which case no message counts as already inserted.
     */
    private synchronized void handleMessages(StationMessageData response, List<Message> historyData) {
        // The server's version is stored per user id before any message is handled, so the next
        // pull starts from this version even if inserting some messages later fails.
        AppPrefs.getInstance().putLong("H5MESSAGE_PULL" + UserSession.getInstance().getUser().userId, response.getVersion());
        LogUtil.log(TAG, "本次新获取的小助手消息长度:" + response.getData().size());
        for (StationMessageData.DataInfo item : response.getData()) {
            // A read state of 2 means the item is skipped entirely, so it never reaches the IM
            // conversation.
            if (item.getIsRead() == 2) {
                LogUtil.log(TAG,  "该条消息已读,messageId:" + item.getMessageId());
            } else {
                // Duplicates are detected only against the history passed in; an item whose id
                // matches a stored message's serverMessageId is not inserted again.
                if (isInHistory(item, historyData)) {
                    LogUtil.log(TAG,  "该条消息已经插入过,messageId:" + item.getMessageId());
                } else {
                    // Items with empty contents are dropped for every message type, before the
                    // type switch is reached.
                    if (TextUtils.isEmpty(item.getMessageContents())) {
                        LogUtil.log(TAG, "messageContents为空,messageType:" + item.getMessageType());
                    } else {
                        LogUtil.log(TAG,  "这是一条新消息,messageId:" + item.getMessageId());
                        int type = item.getMessageType();
                        CustomChatHistoryBean customChatHistoryBean = null;
                        // Each case either builds customChatHistoryBean or calls continue, which
                        // here moves to the next item of the for loop rather than leaving the
                        // switch, so the insert below only runs with a non-null bean. For example,
                        // type 1 with an image, 3, 5 and 8 reach the insert, while type 6 and
                        // unknown types never do.
                        switch (type) {
                            case 1:
                                // Type 1 without an image URL is sent as a plain system text
                                // message carrying the server message id; with an image it becomes
                                // a custom system message that also keeps the image and link.
                                if (TextUtils.isEmpty(item.getMessageImgUrl())) {
                                    RongManager.getInstance().sendSystemTextMessageWithId(item.getMessageId(), item.getMessageContents(), item.getSendTime(), null);
                                    continue;
                                } else {
                                    customChatHistoryBean = CustomChatHistoryBean.createSystemMessage(item.getMessageId(), item.getMessageContents(), item.getMessageImgUrl(), item.getMessageLink(), item.getSendTime());
                                }
                                break;
                            case 3:
                                customChatHistoryBean = CustomChatHistoryBean.createSystemLinkMessage(item.getMessageId(), item.getMessageContents(), item.getSecondTitle(), item.getMessageLink(), item.getSendTime());
                                break;
                            case 5:
                            case 8:
                                customChatHistoryBean = CustomChatHistoryBean.createSystemMailMessage(item.getMessageId(), item.getMessageContents(), item.getMessageImgUrl(), item.getMessageLink(), item.getTitle(), item.getSecondTitle(), item.getSecondTitleUrl(), item.getLetterPaperBack(), item.getSendTime());
                                break;
                            case 6:
                                RongManager.getInstance().sendSystemTextMessageWithId(item.getMessageId(), item.getMessageContents(), item.getSendTime(), null);
                                continue;
                            default:
                                // Any type not listed above sends a generic "unsupported type"
                                // system message instead of the item's own contents, and no custom
                                // message is inserted.
                                RongManager.getInstance().sendSystemMessage(AppUtils.getString3(R.string.no_support_message_type), null);
                                continue;
                        }

                        // The custom bean is converted to a system message and inserted as an
                        // incoming message under target "-8"; only on success are the two events
                        // posted so listeners can refresh that conversation and its empty state.
                        // Errors are ignored.
                        RongManager.getInstance().insertIncomingMessage2("-8", customChatHistoryBean.toSystemMessage(), new RequestCallback<Message>() {
                            @Override
                            public void onSuccess(Message message) {
                                EventBus.getDefault().post(new TargetIdHolder("-8"));
                                EventBus.getDefault().post(new EmptyStateN());
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                }
            }

        }
    }

    /**
     * Parses each history message back into a CustomChatHistoryBean and compares its
     * serverMessageId with the item's message id, stopping at the first match. A null or empty
     * history always gives false.
     */
    private boolean isInHistory(StationMessageData.DataInfo item, List<Message> historyData) {
        if (historyData != null && historyData.size() != 0) {
            boolean inHistory = false;

            for (Message message : historyData) {
                CustomChatHistoryBean messageSystem = CustomChatHistoryBean.parseImMessage(message);
                if (item.getMessageId().equals(messageSystem.serverMessageId)) {
                    inHistory = true;
                    break;
                }
            }

            return inHistory;
        } else {
            return false;
        }
    }

    /**
     * Runs as the observable source inside subscribeAsync: it requests messages newer than
     * startVersion and reports the outcome through the emitter, so the observer in
     * requestHelperMessages receives either onNext with the data or onError.
     */
    private void pullMessages(long startVersion, ObservableEmitter emitter) throws Exception {
        FriendApi.getMessageList(startVersion, new ApiObserver<StationMessageData>() {

            @Override
            public void onApiError(ApiException e) {
                LogUtil.log(TAG,  "小助手新消息请求失败：" + e.getCode());
                emitter.onError(e);
            }

            @Override
            public void onSuccess(StationMessageData response) {
                // A missing reply or missing data list is reported as an ApiException with code
                // -9, which ends up in the caller's onApiError and clears syncing.
                if (response == null || response.getData() == null) {
                    emitter.onError(new ApiException(-9, "无数据"));
                    LogUtil.log(TAG, "小助手新消息请求成功，但是无数据");
                } else {
                    emitter.onNext(response);
                    LogUtil.log(TAG, "小助手消息请求成功并且有数据-最新Version:" + response.getVersion());
                }
            }
        });
    }

    /**
     * Does nothing when the helper message feature is disabled or a sync is already running;
     * otherwise it starts one pull and marks syncing until the history lookup or the request error
     * completes.
     */
    public void requestHelperMessages() {
        if (!VestManager.getInstance().getVest().isHelperMessageEnabled()) {
        } else if (syncing) {
        } else {
            syncing = true;
            // The version key is built from the same prefix and user id that handleMessages writes
            // to, so each user resumes from their own last pulled version.
            final long lastVersion = AppPrefs.getInstance().getLong("H5MESSAGE_PULL" + UserSession.getInstance().getUser().userId);
            LogUtil.log(TAG,  "开始请求小助手消息-上次version:" + lastVersion);
            RxUtils.subscribeAsync(new ApiObserver<StationMessageData>() {

                @Override
                public void onApiError(ApiException e) {
                    syncing = false;
                }

                @Override
                public void onSuccess(final StationMessageData data) {
                    // Reads up to 40 local messages of conversation "-8" starting at 0, used only
                    // for duplicate checks; messages older than that window are not compared.
                    RongManager.getInstance().getHistoryMessages2("-8", 0, 40, new RequestCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            syncing = false;
                            LogUtil.log(TAG,  "获取本地聊天记录成功");
                            DataSyncManager.this.handleMessages(data, messages);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // A failed history lookup still processes the data, passing null
                            // history, so every unread non-empty item is treated as new.
                            syncing = false;
                            LogUtil.log(TAG,  "获取本地聊天记录失败：" + errorCode);
                            DataSyncManager.this.handleMessages(data, null);
                        }
                    });

                }
            }, emitter -> {
                DataSyncManager.this.pullMessages(lastVersion, emitter);
            });
        }
    }

}
