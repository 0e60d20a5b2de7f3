/*
 * Fetches a message-count bean through a MessageModel and hands it to the views through
 * showMessageCount, using a static helper that forwards to forEachView. The no-argument
 * constructor passes no view to BasePresenter.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.MsgBean;

import presenter3.BasePresenter;

import app.contract2.MsgContract;
import app.gateway.MessageModel;
import app.net.subscriber.ApiObserver;

public class MessagePresenter extends BasePresenter<MsgContract.MsgView> implements MsgContract.MsgPresenter {
    /**
     * Initialized at the field, so the model exists whichever constructor is used.
     */
    private MessageModel model = new MessageModel();

    public MessagePresenter() {
    }

    public MessagePresenter(MsgContract.MsgView view) {
        super(view);
    }

    @Override
    public void loadMessages() {
        model.getMessageCount(new ApiObserver<MsgBean>() {
            @Override
            public void onSuccess(final MsgBean msgBean) {
                // msgBean is passed to the view as received, with no check for null or empty
                // content.
                onMessagesLoaded(MessagePresenter.this, v -> {
                    v.showMessageCount(msgBean);
                });
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    public static void onMessagesLoaded(MessagePresenter messagePresenter, BasePresenter.ViewAction<MsgContract.MsgView> msgViewViewAction) {
        messagePresenter.forEachView(msgViewViewAction);
    }

}
