/*
 * Sends or resends chat messages and reports each outcome to the views. sendMessage picks the
 * path. A resend goes straight to the server. A first send is stored through RongManager first,
 * and once it is stored the returned IM message id is copied onto the bean before the text or file
 * API is called. All five static helpers only forward a view action to forEachView, so success and
 * error reporting share one route.
 */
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
 * then posted to the server through the text or file API.
 */
public class ChatMessagePresenter extends BasePresenter<ChatHistoryContract.ChatHistoryView> implements ChatHistoryContract.ChatHistoryListener {
    /**
     * Both the text send and the file send go through this one ChatHistoryApiImpl loader.
     */
    private ChatHistoryContract.ChatHistoryLoader model = new ChatHistoryApiImpl();

    public ChatMessagePresenter(ChatHistoryContract.ChatHistoryView view) {
        super(view);
    }

    /**
     * Called from the insert callback in sendMessage; it forwards its arguments to the private
     * sendTextMessage unchanged, and sendViaFileApi does the same for sendFileMessage.
     */
    public static void sendViaTextApi(ChatMessagePresenter presenter, String userId, CustomChatHistoryBean message, boolean isReSend) {
        presenter.sendTextMessage(userId, message, isReSend);
    }

    public static void sendViaFileApi(ChatMessagePresenter presenter, String userId, CustomChatHistoryBean message, boolean isReSend) {
        presenter.sendFileMessage(userId, message, isReSend);
    }

    public static void dispatchSendError(ChatMessagePresenter presenter, BasePresenter.ViewAction<ChatHistoryContract.ChatHistoryView> action) {
        presenter.forEachView(action);
    }

    public static void dispatchFileSuccess(ChatMessagePresenter presenter, BasePresenter.ViewAction<ChatHistoryContract.ChatHistoryView> action) {
        presenter.forEachView(action);
    }

    public static void dispatchFileError(ChatMessagePresenter presenter, BasePresenter.ViewAction<ChatHistoryContract.ChatHistoryView> action) {
        presenter.forEachView(action);
    }

    public static void dispatchTextSuccess(ChatMessagePresenter presenter, BasePresenter.ViewAction<ChatHistoryContract.ChatHistoryView> action) {
        presenter.forEachView(action);
    }

    public static void dispatchTextError(ChatMessagePresenter presenter, BasePresenter.ViewAction<ChatHistoryContract.ChatHistoryView> action) {
        presenter.forEachView(action);
    }

    /**
     * 是否重新发送选项
     *
     * @param isReSend true:第二次发送，如果第一次发送时失败则是重新发送 false:第一次发送
     */
    private void sendTextMessage(String userId, CustomChatHistoryBean message, boolean isReSend) {
        model.sendTextMessage(userId, message, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                // Success hands back the same bean and isReSend, so the view can tell a first send
                // from a resend of an item it already shows.
                dispatchTextSuccess(ChatMessagePresenter.this, view -> view.showMessageSent(message, isReSend));
            }

            @Override
            public void onApiError(ApiException exception) {
                // Besides the code, the error carries getDataInfo from the exception; the
                // local-insert error path in sendMessage puts 0 in that slot instead.
                dispatchTextError(ChatMessagePresenter.this, view -> view.showSendMessageError(exception.getCode(), message, isReSend, exception.getDataInfo()));
            }
        });
    }

    /**
     * 是否重新发送选项
     *
     * @param isReSend true:第二次发送，如果第一次发送时失败则是重新发送 false:第一次发送
     */
    private void sendFileMessage(String userId, CustomChatHistoryBean message, boolean isReSend) {
        // The file path uses BaseApiObserver, unlike the text path, which uses ApiObserver.
        model.sendFileMessage(userId, message, new BaseApiObserver() {
            @Override
            public void onSuccess(Object o) {
                dispatchFileSuccess(ChatMessagePresenter.this, view -> view.showMessageSent(message, isReSend));
            }

            @Override
            public void onApiError(ApiException exception) {
                dispatchFileError(ChatMessagePresenter.this, view -> view.showSendMessageError(exception.getCode(), message, isReSend, exception.getDataInfo()));
            }
        });
    }

    @Override
    public void sendMessage(String targetId, final CustomChatHistoryBean message, boolean isReSend) {
        // A resend skips both the local insert and the id assignment, so the bean goes to the
        // server with whatever rongCloudMessageId it already holds.
        if (isReSend) {
            // messageType 1 takes the text API; every other value, not just one, takes the
            // file API.
            if (message.messageType != 1) {
                sendFileMessage(targetId, message, true);
            } else {
                sendTextMessage(targetId, message, true);
            }
        } else {
            // The message is stored with SentStatus.SENT before the server call is made, and a
            // later server failure does not change that status here.
            RongManager.getInstance().insertOutgoingMessage2(targetId, Message.SentStatus.SENT, message.toChatMessage(), new RequestCallback<Message>() {
                @Override
                public void onSuccess(Message data) {
                    // The id is written onto the bean before either API call, so the bean reported
                    // to the view on success or failure carries it.
                    message.rongCloudMessageId = data.getMessageId();

                    if (message.messageType != 1) {
                        sendViaFileApi(ChatMessagePresenter.this, targetId, message, false);
                    } else {
                        sendViaTextApi(ChatMessagePresenter.this, targetId, message, false);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // If the local insert fails, the server is never called. The IM error code's
                    // value is reported as the error code, with isReSend as false and 0 as data
                    // info.
                    dispatchSendError(ChatMessagePresenter.this, view -> view.showSendMessageError(errorCode.getValue(), message, false, 0));
                }
            });
        }
    }
}
