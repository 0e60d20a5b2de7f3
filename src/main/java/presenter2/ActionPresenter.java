/*
 * Recalls a chat message through the message-recall API and reports the outcome to the presenter's
 * views. recallMessage hands both ids to the loader with an ApiObserver. Each callback passes a
 * view action through one of the two static helpers, and the helper hands it to forEachView from
 * BasePresenter.
 */
package presenter2;

import app.api.MessageRecallApiImpl;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import ui.contract.RelationContract;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;

public class ActionPresenter extends BasePresenter<RelationContract.RelationView> implements RelationContract.RelationListener {
    /**
     * Every recall made by this presenter goes through this one MessageRecallApiImpl instance.
     */
    private RelationContract.RelationLoader model = new MessageRecallApiImpl();

    public ActionPresenter(RelationContract.RelationView view) {
        super(view);
    }

    public static void dispatchMessageRecalled(ActionPresenter presenter, BasePresenter.ViewAction<RelationContract.RelationView> action) {
        presenter.forEachView(action);
    }

    public static void dispatchRecallMessageError(ActionPresenter presenter, BasePresenter.ViewAction<RelationContract.RelationView> action) {
        presenter.forEachView(action);
    }

    @Override
    public void recallMessage(String msgId, String userId) {
        this.model.recallMessage(msgId, userId, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                // On success the view receives the same msgId passed in, through
                // showMessageRecalled, so it can find the affected item.
                dispatchMessageRecalled(ActionPresenter.this, view -> view.showMessageRecalled(msgId));
            }

            @Override
            public void onApiError(ApiException exception) {
                // Only the error code reaches the view on failure, not the msgId, so this call
                // alone does not say which recall failed.
                dispatchRecallMessageError(ActionPresenter.this, view -> view.showRecallMessageError(exception.getCode()));
            }
        });
    }
}
