/*
 * Sends a praise for one user id through the relation gateway and tells all attached views the
 * outcome. Success calls onPraiseSuccess with no payload, and failure calls onPraiseFailed with
 * just the error code.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.SimpleCountContract;

import app.gateway.UserRelationGateway;

import app.net.subscriber.ApiObserver;

/**
 * Presenter that praises a user and reports the result to its view.
 */
public class UserActionPresenter extends BasePresenter<SimpleCountContract.SimpleCountView> implements SimpleCountContract.SimpleCountPresenter {

    private SimpleCountContract.SimpleCountModel model = new UserRelationGateway();

    public UserActionPresenter(SimpleCountContract.SimpleCountView view) {
        super(view);
    }

    @Override
    public void praiseUser(int userId) {
        model.praiseUser(userId, new ApiObserver<Object>() {

            @Override
            public void onApiError(ApiException apiException) {
                forEachView(view -> view.onPraiseFailed(apiException.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // The returned object is discarded, so views learn only that the call succeeded.
                forEachView(view -> view.onPraiseSuccess());
            }
        });
    }
}
