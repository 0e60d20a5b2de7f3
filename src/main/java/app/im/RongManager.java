/*
 * Wraps the RongIMClient SDK behind a lazily created singleton that sets up push and listeners,
 * manages the connection token, and exposes private-conversation operations through
 * RequestCallback. init registers custom message types and listeners. connect looks for a token in
 * memory, then in AppPrefs under a per-user key, then from the server through RongTokenPresenter,
 * which reports back through the TokenCallback methods onTokenFailed and connectWithToken. A
 * Handler drives two timed loops: a reconnect retried 5 s after token failures, and a 40 s
 * chat-room rejoin while LantaRenManager reports the user in a room. Connection changes and
 * incoming messages become EventBus events or go to chat, system and room handlers, and several
 * methods write messages straight into the local store instead of sending them.
 */
package app.im;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import chat.ConversationTime;
import chat.TargetIdHolder;

import app.manager.ConversationManager.ConversationRefreshEvent;
import state.WelcomeTipSentEvent;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;
import com.lorvovex.voicefun.bussinessModel.api.message.room.BaseRoomMessage;
import com.lorvovex.voicefun.bussinessModel.api.message.system.BaseSystemMessage;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

import callback.RequestCallback;

import rongtoken.RongTokenPresenter;

import app.manager.ApplyApi;
import app.manager.DataSyncManager;
import app.manager.DialogQueue;
import app.manager.CurrentFriendManager;
import app.manager.LantaRenManager;

import app.message.UserFlagBean;
import app.message2.ChatMessageHandler;
import app.message2.RoomMessageHandler;
import app.message2.SystemMessageDispatcher;

import app.dialog3.MessageDialog;

import app.session2.UserSession;

import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.LogUtil;
import app.util2.ToastUtil;

import app.vest.VestManager;

import app.token.TokenManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReadReceiptMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.activity.ActivityStack;

import event.ConnectedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements TokenCallback so that the token requester created below can hand its result or
 * failure back to this same instance.
 */
public class RongManager implements TokenManager.TokenCallback {
    public static final String TAG = "DemoRongYun";
    /**
     * Handler message code for a delayed connect(); posted by onTokenFailed and by the
     * token-incorrect branch of connectWithToken, each time with RETRY_DELAY_MS.
     */
    private static final short RECONNECT_WHAT = 101;
    /**
     * Delay in milliseconds before a reconnect attempt, so repeated token failures retry about
     * every 5 s instead of in a tight loop.
     */
    private static final int RETRY_DELAY_MS = 5000;
    /**
     * Stays 0 until the first CONNECTED status since process start or since logout2 reset it; it
     * works as a one-shot flag so helper messages are requested once per login, not on every
     * reconnect.
     */
    public static long connectTime;
    private static RongManager instance;
    /**
     * Handler message code for the chat-room rejoin; within this class it is posted by the
     * handler's own rejoin step and by the room-message branch of the receive listener.
     */
    private static final short HEARTBEAT_WHAT = 102;
    /**
     * The presenter receives this instance as its callback, so a token fetched by requestToken()
     * arrives through connectWithToken or onTokenFailed.
     */
    private TokenManager.TokenRequester tokenRequester = new RongTokenPresenter(this);
    /**
     * In-memory token cache; an empty value makes connect() fall back to AppPrefs and then to the
     * server. logout2 and an RC_CONN_TOKEN_INCORRECT error reset it to "".
     */
    private String token;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that first calls getInstance(); both timed loops run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case RongManager.RECONNECT_WHAT:
                    // Drops any other queued reconnects before connecting, so several failures
                    // that each scheduled a retry collapse into one connect() call.
                    removeMessages(RECONNECT_WHAT);
                    RongManager.this.connect();
                    break;
                case HEARTBEAT_WHAT:
                    // keep rejoining the current room while the user stays in it
                    if (LantaRenManager.getInstance().isInRoom()) {
                        // Result callbacks are empty: a failed rejoin is neither logged nor
                        // retried early, and the next 40 s tick is scheduled either way.
                        RongManager.getInstance().joinChatRoom2(String.valueOf(LantaRenManager.getInstance().getRoomId()), new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });
                        // Reschedules itself every 40 s only while isInRoom() is true; once the
                        // user leaves, the chain ends at the next tick because nothing is posted
                        // again.
                        RongManager.getHandler(RongManager.this).sendEmptyMessageDelayed(HEARTBEAT_WHAT, 40 * 1000L);

                    }
                    break;
                default:
                    break;
            }
        }
    };

    private RongManager() {

    }

    /**
     * Static setter that stores the token without connecting; connect() will then use it instead
     * of reading AppPrefs or asking the server. Returns the token it was given.
     */
    public static String setToken(RongManager rongManager, String token) {
        rongManager.token = token;
        return token;
    }

    /**
     * Lazy singleton with a check inside a lock on the class, so concurrent first calls create a
     * single instance.
     */
    public static RongManager getInstance() {
        if (instance == null) {
            synchronized (RongManager.class) {
                if (instance == null) {
                    instance = new RongManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static access to the private handler, used by the anonymous callbacks in this class to post
     * RECONNECT_WHAT and HEARTBEAT_WHAT.
     */
    public static Handler getHandler(RongManager rongManager) {
        return rongManager.handler;
    }

    /**
     * Pins or unpins a PRIVATE conversation. As in the other wrappers below, a null
     * requestCallback is allowed and the SDK result is then dropped.
     */
    public void setConversationTop(final String targetId, final boolean isToTop, final RequestCallback<Boolean> requestCallback) {
        RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, isToTop, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onError(errorCode);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onSuccess(aBoolean);
            }
        });
    }

    /**
     * Writes an arbitrary ReceivedStatus for a locally stored message id; setSelfReceivedStatus
     * builds its custom values on top of this.
     */
    public void setMessageReceivedStatus2(int messageId, Message.ReceivedStatus receivedStatus, final RequestCallback<Boolean> requestCallback) {
        RongIMClient.getInstance().setMessageReceivedStatus(messageId, receivedStatus, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onError(errorCode);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onSuccess(aBoolean);
            }
        });
    }

    /**
     * Badge count: the SDK's unread count for PRIVATE conversations only, plus the pending apply
     * count when the current vest enables it.
     */
    public void getTotalUnreadCount(final RequestCallback<Integer> requestCallback) {
        RongIMClient.getInstance().getUnreadCount(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE}, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onError(errorCode);
            }

            @Override
            public void onSuccess(Integer integer) {
                if (requestCallback == null) {
                    return;
                }
                // Negative SDK counts are clamped to 0 before adding. Example: SDK reports 5 and
                // ApplyApi reports 3, giving 8 with the apply count enabled and 5 without; SDK
                // reports -2 and apply count is 3, giving 3.
                Integer integer1 = Math.max(integer, 0);
                if (VestManager.getInstance().getVest().isApplyCountEnabled()) {
                    integer1 = integer1 + ApplyApi.getInstance().getApplyCount();
                }
                requestCallback.onSuccess(integer1);
            }
        });
    }

    /**
     * Two async steps: loads the message by id, then writes the new sent status onto that loaded
     * object. Lookup and update failures are silent and nothing reports back to the caller.
     */
    public void setMessageSentStatus2(final int messageId, final Message.SentStatus sentStatus) {
        getMessage2(messageId, new RequestCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // A missing message id yields null here, and the update is skipped.
                if (message == null) {
                    return;
                }
                // The SDK call takes a Message rather than an id, which is why the message is
                // loaded first and the status set on it.
                message.setSentStatus(sentStatus);
                RongIMClient.getInstance().setMessageSentStatus(message, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Chooses one of two fixed ReceivedStatus values from selfRead and passes it, with the
     * caller's callback, to setMessageReceivedStatus2.
     */
    public void setSelfReceivedStatus(int messageId, boolean selfRead, RequestCallback<Boolean> requestCallback) {
        // 111 marks messages of the user himself, 222 those of others
        setMessageReceivedStatus2(messageId, selfRead ? new Message.ReceivedStatus(111) : new Message.ReceivedStatus(222), requestCallback);
    }

    /**
     * Lookup order is login check, in-memory token, AppPrefs token, then a server request; the
     * first one found is used and the later ones are skipped.
     */
    public void connect() {
        LogUtil.log("DemoRongYun", "主动调用融云connect");
        if (!UserSession.getInstance().isLoggedIn()) {
            LogUtil.log("DemoRongYun", "用户未登录，连接取消");
            return;
        }
        if (!TextUtils.isEmpty(this.token)) {
            LogUtil.log("DemoRongYun", "使用Token连接融云");
            connectWithToken(this.token);
            return;
        }
        LogUtil.log("DemoRongYun", "Token为空，尝试从本地获取Token");
        // The key carries the user id, so each account keeps its own stored token. Example: userId
        // 42 reads "RONG_CLOUD_TOKEN42".
        this.token = AppPrefs.getInstance().getString("RONG_CLOUD_TOKEN" + UserSession.getInstance().getUser().userId);
        if (TextUtils.isEmpty(this.token)) {
            LogUtil.log("DemoRongYun", "本地未获取到Token，开始从服务端请求最新Token");
            // Asynchronous; connect() returns at once and the outcome comes back through
            // connectWithToken or onTokenFailed.
            this.tokenRequester.requestToken();
        } else {
            LogUtil.log("DemoRongYun", "本地获取Token成功，开始连接融云");
            connectWithToken(this.token);
        }
    }

    /**
     * Same PRIVATE unread count as getTotalUnreadCount, clamped at 0, but without the apply count
     * added.
     */
    public void getUnreadCount2(final RequestCallback<Integer> requestCallback) {
        RongIMClient.getInstance().getUnreadCount(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE}, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onError(errorCode);
            }

            @Override
            public void onSuccess(Integer integer) {
                if (requestCallback == null) {
                    return;
                }
                Integer integer1 = Math.max(integer, 0);
                requestCallback.onSuccess(integer1);
            }
        });
    }

    /**
     * Fetches a single PRIVATE conversation by target id; the result object passes through to the
     * callback unchanged.
     */
    public void getConversation2(String targetId, final RequestCallback<Conversation> requestCallback) {
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onSuccess(conversation);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onError(errorCode);
            }
        });
    }

    /**
     * Deletes every message of the PRIVATE conversation with targetId; removeConversation2 calls
     * this after removing the conversation entry.
     */
    public void deleteConversationMessages(final String targetId, final RequestCallback<Boolean> requestCallback) {
        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onError(errorCode);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onSuccess(aBoolean);
            }
        });
    }

    /**
     * Wraps the single id in a one-element array so it goes through the same path as batch
     * deletes.
     */
    public void deleteMessage(int messageId, RequestCallback<Boolean> callback) {
        deleteMessages2(new int[]{messageId}, callback);
    }

    /**
     * Builds the push configuration, initialises the SDK, then registers connection, chat-room,
     * receive and read-receipt listeners and the custom message types. Connection results after a
     * later connect() reach the app only through the listeners set here.
     */
    public void init(final BaseActivity activity) {
        LogUtil.log("DemoRongYun", "小米AppId:" + AppUtils.getString3(R.string.XIAOMI_APP_ID));
        // The vendor push channels take their ids and keys from string resources; the
        // configuration is handed to RongPushClient before RongIMClient.init runs.
        PushConfig config = new PushConfig.Builder()
                .enableMiPush(AppUtils.getString3(R.string.XIAOMI_APP_ID), AppUtils.getString3(R.string.XIAOMI_APP_KEY))
                .enableHWPush(true)
                .enableMeiZuPush(AppUtils.getString3(R.string.Flyme_APP_ID), AppUtils.getString3(R.string.Flyme_APP_KEY))
                .enableOppoPush(AppUtils.getString3(R.string.OPPO_APP_KEY), AppUtils.getString3(R.string.OPPO_APP_SECRET))
                .enableVivoPush(true)
                .build();
        RongPushClient.setPushConfig(config);

        // Prefers the stored application context and falls back to the activity's application,
        // which is the only use of the activity parameter.
        if (App.appContext == null) {

            RongIMClient.init(activity.getApplication(), "YOUR_RONG_APP_KEY");
        } else {

            RongIMClient.init(App.appContext, "YOUR_RONG_APP_KEY");
        }
        // Events below arrive on every change of connection state, including reconnects the SDK
        // makes by itself.
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
                switch (status) {
                    case CONNECTED:
                        // The connectTime == 0 check runs the helper-message request only on the
                        // first connection after start or after logout2.
                        if (RongManager.connectTime == 0L) {
                            DataSyncManager.getInstance().requestHelperMessages();
                            RongManager.connectTime = System.currentTimeMillis();
                        }
                        LogUtil.log("DemoRongYun", "融云连接成功");
                        // IS_REGISTER is cleared only after the welcome tip is stored, so if
                        // storing fails the tip is tried again on the next CONNECTED.
                        if (AppPrefs.getInstance().getBooleanOrDefault("IS_REGISTER", false)) {
                            RongManager.getInstance().sendSystemMessage(AppUtils.getString3(R.string.welcome_system_tip), new RequestCallback<Message>() {
                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }

                                @Override
                                public void onSuccess(Message message) {

                                    EventBus.getDefault().post(new WelcomeTipSentEvent());
                                    AppPrefs.getInstance().putBoolean("IS_REGISTER", false);
                                }
                            });
                        }
                        // Posted on every CONNECTED, not only the first, so subscribers should
                        // expect it again after each reconnect.
                        EventBus.getDefault().post(new ConnectedEvent());
                        break;

                    case CONNECTING:
                        LogUtil.log("DemoRongYun", "融云连接中");

                        break;

                    case NETWORK_UNAVAILABLE:
                        LogUtil.log("DemoRongYun", "融云连接网络不可用");
                        break;

                    // With no live top activity the user is logged out at once and told by a
                    // toast. Otherwise a dialog is queued through DialogQueue, and logout happens
                    // only when it is confirmed.
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:
                        LogUtil.log("DemoRongYun", "融云单点登录触发");
                        Activity activity = ActivityStack.getInstance().getTopActivity();
                        if (activity == null || activity.isFinishing()) {
                            ToastUtil.showShortRes(R.string.kicked_offline_by_other_login);
                            UserSession.getInstance().logout(true);
                        } else {
                            MessageDialog dialog = new MessageDialog(activity);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setTitleText(AppUtils.getString3(R.string.kicked_offline_by_other_login));
                            dialog.setConfirmListener(new MessageDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    UserSession.getInstance().logout(true);
                                }
                            });
                            DialogQueue.getInstance().enqueueWithPriority(dialog, -1);
                        }
                        break;

                    // Being blocked is only logged; no event is posted and no logout happens.
                    case CONN_USER_BLOCKED:
                        LogUtil.log("DemoRongYun", "融云被封禁");
                        break;

                }
            }
        });

        // Every callback only logs; joining and leaving rooms changes nothing else here.
        RongIMClient.setChatRoomActionListener(new RongIMClient.ChatRoomActionListener() {
            @Override
            public void onError(String s, RongIMClient.ErrorCode errorCode) {
                LogUtil.log("DemoRongYun", "融云房间：onError：" + s + "----errorCode:" + errorCode.getValue());
            }

            @Override
            public void onJoined(String s) {
                LogUtil.log("DemoRongYun", "融云房间：onJoined：" + s);
            }

            @Override
            public void onJoining(String s) {
                LogUtil.log("DemoRongYun", "融云房间：onJoining：" + s);
            }

            @Override
            public void onQuited(String s) {
                LogUtil.log("DemoRongYun", "融云房间：onQuited：" + s);

            }
        });
        // Registering these classes lets the SDK decode incoming payloads into them, and the
        // instanceof checks in the receive listener depend on that.
        List<Class<? extends MessageContent>> types = new ArrayList<>();
        types.add(BaseChatMessage.class);
        types.add(BaseSystemMessage.class);
        types.add(BaseRoomMessage.class);
        RongIMClient.registerMessageType(types);

        // Routes by content type in a fixed order of chat, system, room, with a new handler object
        // per message. Every branch returns false, and other content types are only logged.
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            public boolean onReceived(final Message message, int left) {
                LogUtil.log("DemoRongYun", message.toString());
                if ((message.getContent() instanceof BaseChatMessage)) {
                    new ChatMessageHandler().onMessage(message);
                    return false;
                }
                if ((message.getContent() instanceof BaseSystemMessage)) {
                    new SystemMessageDispatcher().onMessage(message);

                    return false;
                }
                if ((message.getContent() instanceof BaseRoomMessage)) {
                    // room traffic postpones the next room rejoin
                    RongManager.getHandler(RongManager.this).removeMessages(102);
                    // 102 equals HEARTBEAT_WHAT. The removeMessages call above leaves a single
                    // pending rejoin, so each room message pushes the rejoin back to 40 s after
                    // the latest one and can also start the loop.
                    RongManager.getHandler(RongManager.this).sendEmptyMessageDelayed(102, 40 * 1000L);

                    new RoomMessageHandler().onMessage(message);
                    return false;
                }
                return false;
            }
        });
        // The two receipt request and response callbacks are empty; only the single-chat receipt
        // below has an effect.
        RongIMClient.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
            public void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId) {

            }

            public void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId, HashMap<String, Long> respondUserIdList) {

            }

            @Override
            public void onReadReceiptReceived(final Message message) {
                LogUtil.log("DemoRongYun", "单聊消息回执：" + message.toString());
                String targetId = message.getTargetId();
                // The content is cast to ReadReceiptMessage, and its last send time is posted with
                // the target id as a ConversationTime event for subscribers.
                long lastMessageSendTime = ((ReadReceiptMessage) message.getContent()).getLastMessageSendTime();
                EventBus.getDefault().post(new ConversationTime(targetId, lastMessageSendTime));
            }
        });
    }

    /**
     * The error code is ignored. The retried connect() finds the token still empty, asks the
     * server again, and so repeats every 5 s while the user stays logged in and fetching fails.
     */
    @Override
    public void onTokenFailed(int errorCode) {
        LogUtil.log("DemoRongYun", "从自己的Server端获取Token失败，5000毫秒后重新获取");
        handler.sendEmptyMessageDelayed(RECONNECT_WHAT, RETRY_DELAY_MS);
    }


    /**
     * The callback is a raw RequestCallback; on success it receives an empty string, not a result
     * object.
     */
    public void addToBlacklist2(final String userId, final RequestCallback requestCallback) {
        RongIMClient.getInstance().addToBlacklist(userId, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onError(errorCode);
            }

            @Override
            public void onSuccess() {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onSuccess("");
            }
        });
    }

    /**
     * Loads a locally stored message by its numeric id; setMessageSentStatus2 uses this as its
     * first step.
     */
    public void getMessage2(int messageId, final RequestCallback<Message> requestCallback) {
        RongIMClient.getInstance().getMessage(messageId, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onError(errorCode);
            }

            @Override
            public void onSuccess(Message message) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onSuccess(message);
            }
        });
    }

    /**
     * Callers pass 0 for the first page; it is changed to -1 before the SDK call, and any other
     * startId passes through unchanged.
     */
    public void getHistoryMessages2(String targetId, int startId, int count, final RequestCallback<List<Message>> callback) {
        if (startId == 0) {
            startId = -1;
        }
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, startId, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(List<Message> messages) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(messages);
            }
        });
    }

    /**
     * Deletes by local message ids in one SDK call; the single callback reports for the whole
     * batch.
     */
    public void deleteMessages2(int[] messageIds, final RequestCallback<Boolean> requestCallback) {
        RongIMClient.getInstance().deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onError(errorCode);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onSuccess(aBoolean);
            }
        });
    }

    /**
     * Pages PRIVATE conversations by timestamp and count; the SDK takes its callback first and
     * these arguments after it.
     */
    public void getConversationList(long timeStamp, int count, final RequestCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            public void onSuccess(List<Conversation> conversations) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(conversations);
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        }, timeStamp, count, Conversation.ConversationType.PRIVATE);
    }

    /**
     * Caches the token in memory only and does not write it to AppPrefs. Success is just logged,
     * because the connection status listener from init handles CONNECTED.
     */
    @Override
    public void connectWithToken(String token) {
        this.token = token;
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            public void onSuccess(String userId) {
                LogUtil.log("DemoRongYun", "connect-连接融云成功");
            }

            // Only RC_CONN_TOKEN_INCORRECT is handled; any other connection error is logged and no
            // retry is scheduled from here.
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                LogUtil.log("DemoRongYun", "connect-连接融云失败：" + connectionErrorCode.getValue());
                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    RongManager.this.token = "";
                    // The stored token is cleared as well, so the retried connect() goes to the
                    // server instead of reloading the rejected token.
                    AppPrefs.getInstance().putString("RONG_CLOUD_TOKEN" + UserSession.getInstance().getUser().userId, "");
                    LogUtil.log("DemoRongYun", "connect-连接融云失败：Token已失效,5000毫秒后重新获取Token");
                    RongManager.getHandler(RongManager.this).sendEmptyMessageDelayed(RECONNECT_WHAT, RETRY_DELAY_MS);
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    /**
     * Does not send anything over the network: it writes a local text message, as outgoing with
     * status SENT when selfRead is true and as incoming otherwise. userId must be numeric, because
     * Integer.valueOf throws NumberFormatException otherwise.
     */
    public void sendTextMessage(final String userId, final String text, boolean selfRead, final long time) {
        EventBus.getDefault().post(new UserFlagBean(Integer.valueOf(userId), true));
        if (selfRead) {
            Message.SentStatus sentStatus=Message.SentStatus.SENT;
            BaseChatMessage baseChatMessage = CustomChatHistoryBean.createSelfTextMessage(text, sentStatus).toChatMessage();
            insertOutgoingMessage3(userId, sentStatus, baseChatMessage, time, null);
        } else {
            insertIncomingMessage3(userId, CustomChatHistoryBean.createOtherTextMessage(text).toChatMessage(), time, null);
        }
        // Posted right after the insert is started, not from its callback, so it does not wait for
        // the insert to finish.
        EventBus.getDefault().post(new ConversationRefreshEvent());
    }

    /**
     * Writes two local messages with the same timestamp: a safety tip stored as outgoing and a
     * become-friend text stored as incoming. Between the two inserts it marks the user as a new
     * friend.
     */
    public void sendFriendGreeting(final int userId, final long time) {
        EventBus.getDefault().post(new UserFlagBean(userId, false));
        BaseChatMessage msg = CustomChatHistoryBean.createSystemMessage(AppUtils.getString3(R.string.chat_safe_tip)).toChatMessage();
        insertOutgoingMessage3(String.valueOf(userId), Message.SentStatus.SENT, msg, time, null);
        msg = CustomChatHistoryBean.createOtherTextMessage(AppUtils.getString3(R.string.become_friend_tip)).toChatMessage();
        CurrentFriendManager.getInstance().markNewFriend(userId);
        insertIncomingMessage3(String.valueOf(userId), msg, time, null);
        EventBus.getDefault().post(new ConversationRefreshEvent());
    }

    /**
     * Reads the saved text draft of a PRIVATE conversation; saveTextMessageDraft2 writes it.
     */
    public void getTextMessageDraft2(String targetId, final RequestCallback<String> callback) {
        RongIMClient.getInstance().getTextMessageDraft(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<String>() {
            public void onSuccess(String draft) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(draft);
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * Stores a message locally as received from userId, which is used both as target and as
     * sender, with a ReceivedStatus built from flag value 0.
     */
    public void insertIncomingMessage3(String userId, MessageContent messageContent, long time, final RequestCallback<Message> callback) {
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, userId, userId, receivedStatus, messageContent, time, new RongIMClient.ResultCallback<Message>() {
            public void onSuccess(Message message) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(message);
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * Same as insertIncomingMessage3, with the current time as the message time.
     */
    public void insertIncomingMessage2(String userId, MessageContent messageContent, final RequestCallback<Message> callback) {
        insertIncomingMessage3(userId, messageContent, System.currentTimeMillis(), callback);
    }

    /**
     * Stores a message locally as sent by this user, with the caller's sent status and time;
     * nothing is transmitted.
     */
    public void insertOutgoingMessage3(String userId, Message.SentStatus sentStatus, MessageContent messageContent, long time, final RequestCallback<Message> callback) {
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, userId, sentStatus, messageContent, time, new RongIMClient.ResultCallback<Message>() {
            public void onSuccess(Message message) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(message);
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * Unlike logout2, the in-memory token and connectTime are kept, so a later connect() reuses
     * the token.
     */
    public void disconnect2() {
        RongIMClient.getInstance().disconnect();
    }

    /**
     * Same as insertOutgoingMessage3, with the current time as the message time.
     */
    public void insertOutgoingMessage2(String userId, Message.SentStatus sentStatus, MessageContent messageContent, final RequestCallback<Message> callback) {
        insertOutgoingMessage3(userId, sentStatus, messageContent, System.currentTimeMillis(), callback);
    }

    /**
     * Fire-and-forget form of sendSystemMessage: current time, no callback.
     */
    public void sendSystemText(String text) {
        sendSystemMessage(text, System.currentTimeMillis(), null);
    }

    public void getBlacklist2(final RequestCallback<String[]> callback) {
        RongIMClient.getInstance().getBlacklist(new RongIMClient.GetBlacklistCallback() {
            public void onSuccess(String[] userIds) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(userIds);
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * The send time doubles as the message id. Example: sentTime 123456 gives the id string
     * "123456".
     */
    public void sendSystemMessage(String messageExtra, long sentTime, RequestCallback<Message> callback) {
        sendSystemTextMessageWithId(String.valueOf(sentTime), messageExtra, sentTime, callback);
    }

    /**
     * Uses the current time, which then also becomes the message id through the overload above.
     */
    public void sendSystemMessage(String messageExtra, RequestCallback<Message> callback) {
        sendSystemMessage(messageExtra, System.currentTimeMillis(), callback);
    }

    /**
     * On success it posts TargetIdHolder and ConversationRefreshEvent before calling the callback,
     * so the events fire even when callback is null. On failure no event is posted.
     */
    public void sendSystemTextMessageWithId(String messageId, String text, long time, RequestCallback<Message> callback) {
        CustomChatHistoryBean bean = CustomChatHistoryBean.createSystemTextMessage(messageId, text, time);
        // system notices are stored as incoming messages of conversation "-8"
        getInstance().insertIncomingMessage2("-8", bean.toSystemMessage(), new RequestCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                EventBus.getDefault().post(new TargetIdHolder("-8"));
                EventBus.getDefault().post(new ConversationRefreshEvent());
                if (callback == null) {
                    return;
                }
                callback.onSuccess(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }


    /**
     * Always joins with -1 as the SDK's message-count argument; the rejoin loop in the handler
     * calls this every 40 s.
     */
    public void joinChatRoom2(String roomId, RongIMClient.OperationCallback operationCallback) {
        RongIMClient.getInstance().joinChatRoom(roomId, -1, operationCallback);
    }

    /**
     * Leaves the chat room. It does not stop the rejoin loop, which ends only when LantaRenManager
     * no longer reports the user in a room.
     */
    public void quitChatRoom2(String roomId, final RongIMClient.OperationCallback operationCallback) {
        RongIMClient.getInstance().quitChatRoom(roomId, operationCallback);
    }

    /**
     * Clears the in-memory token and resets connectTime, so the next login's first CONNECTED
     * requests helper messages again. The token stored in AppPrefs is left as it is.
     */
    public void logout2() {
        this.token = "";
        connectTime = 0L;
        RongIMClient.getInstance().logout();
    }

    /**
     * Removes the conversation entry and then also deletes its messages. The second call starts
     * without waiting for the first, so the callback reports only the removal.
     */
    public void removeConversation2(String targetId, final RequestCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }

            public void onSuccess(Boolean aBoolean) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(aBoolean);
            }
        });
        deleteConversationMessages(targetId, null);
    }

    /**
     * Mirror of addToBlacklist2; on success the raw callback also receives an empty string.
     */
    public void removeFromBlacklist2(String userId, final RequestCallback requestCallback) {
        RongIMClient.getInstance().removeFromBlacklist(userId, new RongIMClient.OperationCallback() {
            public void onSuccess() {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onSuccess("");
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
                if (requestCallback == null) {
                    return;
                }
                requestCallback.onError(errorCode);
            }
        });
    }

    /**
     * Saves a text draft for a PRIVATE conversation; getTextMessageDraft2 reads it back.
     */
    public void saveTextMessageDraft2(String targetId, final String textMsg, final RequestCallback<Boolean> callback) {
        RongIMClient.getInstance().saveTextMessageDraft(Conversation.ConversationType.PRIVATE, targetId, textMsg, new RongIMClient.ResultCallback<Boolean>() {
            public void onSuccess(Boolean aBoolean) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(aBoolean);
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }


    /**
     * Reports whether userId is on the blacklist as the SDK's BlacklistStatus value.
     */
    public void getBlacklistStatus2(String userId, final RequestCallback<RongIMClient.BlacklistStatus> callback) {
        RongIMClient.getInstance().getBlacklistStatus(userId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            public void onSuccess(RongIMClient.BlacklistStatus status) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(status);
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * Fire-and-forget read receipt for a PRIVATE conversation with no callback; the timestamp goes
     * to the SDK unchanged.
     */
    public void sendReadReceipt(String targetId, long timestamp) {
        RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, targetId, timestamp);
    }

    /**
     * Clears the unread state of the PRIVATE conversation, which lowers the counts returned by
     * getUnreadCount2 and getTotalUnreadCount.
     */
    public void clearUnreadStatus(final String targetId, final RequestCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }

            public void onSuccess(Boolean aBoolean) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(aBoolean);
            }
        });
    }
}
