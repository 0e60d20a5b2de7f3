package presenter2;

import app.api.ChatHistoryApiImpl;

import callback.RequestCallback;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

import ui.contract.ChatHistoryContract;

import app.im.RongManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;

/**
 * Presenter that sends a chat message: a new message is first inserted locally into the IM store,
 * then posted to the server through the group or private API.
 */
public class ChatMessagePresenter extends BasePresenter<ChatHistoryContract.ChatHistoryView> implements ChatHistoryContract.ChatHistoryListener {
    private ChatHistoryContract.ChatHistoryLoader model = new ChatHistoryApiImpl();

    public ChatMessagePresenter(ChatHistoryContract.ChatHistoryView view) {
        super(view);
    }

    public static void sendViaGroupApi(ChatMessagePresenter presenter, String userId, CustomChatHistoryBean message, boolean isReSend) {
        presenter.sendGroupMessage(userId, message, isReSend);
    }

    public static void sendViaPrivateApi(ChatMessagePresenter presenter, String userId, CustomChatHistoryBean message, boolean isReSend) {
        presenter.sendPrivateMessage(userId, message, isReSend);
    }

    public static void dispatchSendError(ChatMessagePresenter presenter, BasePresenter.ViewAction<ChatHistoryContract.ChatHistoryView> action) {
        presenter.forEachView(action);
    }

    public static void dispatchPrivateSuccess(ChatMessagePresenter presenter, BasePresenter.ViewAction<ChatHistoryContract.ChatHistoryView> action) {
        presenter.forEachView(action);
    }

    public static void dispatchPrivateError(ChatMessagePresenter presenter, BasePresenter.ViewAction<ChatHistoryContract.ChatHistoryView> action) {
        presenter.forEachView(action);
    }

    public static void dispatchGroupSuccess(ChatMessagePresenter presenter, BasePresenter.ViewAction<ChatHistoryContract.ChatHistoryView> action) {
        presenter.forEachView(action);
    }

    public static void dispatchGroupError(ChatMessagePresenter presenter, BasePresenter.ViewAction<ChatHistoryContract.ChatHistoryView> action) {
        presenter.forEachView(action);
    }

    /**
     * 是否重新发送选项
     *
     * @param isReSend true:第二次发送，如果第一次发送时失败则是重新发送 false:第一次发送
     */
    private void sendGroupMessage(String userId, CustomChatHistoryBean message, boolean isReSend) {
        model.loadChatHistoryPage(userId, message, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                dispatchGroupSuccess(ChatMessagePresenter.this, view -> view.showChatHistoryItem(message, isReSend));
            }

            @Override
            public void onApiError(ApiException exception) {
                // The error's data info is forwarded alongside the code, message and resend flag.
                dispatchGroupError(ChatMessagePresenter.this, view -> view.showChatHistory(exception.getCode(), message, isReSend, exception.getDataInfo()));
            }
        });
    }

    /**
     * 是否重新发送选项
     *
     * @param isReSend true:第二次发送，如果第一次发送时失败则是重新发送 false:第一次发送
     */
    private void sendPrivateMessage(String userId, CustomChatHistoryBean message, boolean isReSend) {
        // The private path uses BaseApiObserver, unlike the group path, which uses ApiObserver.
        model.loadChatHistory(userId, message, new BaseApiObserver() {
            @Override
            public void onSuccess(Object o) {
                dispatchPrivateSuccess(ChatMessagePresenter.this, view -> view.showChatHistoryItem(message, isReSend));
            }

            @Override
            public void onApiError(ApiException exception) {
                dispatchPrivateError(ChatMessagePresenter.this, view -> view.showChatHistory(exception.getCode(), message, isReSend, exception.getDataInfo()));
            }
        });
    }

    @Override
    public void onChatHistoryUpdate(String targetId, final CustomChatHistoryBean message, boolean isReSend) {
        // A resend skips the local insert, because the message was already stored on its first
        // attempt and keeps its local message id.
        if (isReSend) {
            // messageType 1 takes the group API; every other value, not just one, takes the
            // private API.
            if (message.messageType != 1) {
                sendPrivateMessage(targetId, message, true);
            } else {
                sendGroupMessage(targetId, message, true);
            }
        } else {
            // The local copy is inserted as SENT before the server call, so it shows up right
            // away; a later server error is reported to the view with the message.
            RongManager.getInstance().insertOutgoingMessage2(targetId, Message.SentStatus.SENT, message.toChatMessage(), new RequestCallback<Message>() {
                @Override
                public void onSuccess(Message data) {
                    // The local message id is written back onto the bean before posting, so views
                    // get a message that is tied to its local record.
                    message.rongCloudMessageId = data.getMessageId();

                    if (message.messageType != 1) {
                        sendViaPrivateApi(ChatMessagePresenter.this, targetId, message, false);
                    } else {
                        sendViaGroupApi(ChatMessagePresenter.this, targetId, message, false);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // A local insert failure passes the IM error code and 0 as the data info, and
                    // the server call is never made.
                    dispatchSendError(ChatMessagePresenter.this, view -> view.showChatHistory(errorCode.getValue(), message, false, 0));
                }
            });
        }
    }
}
