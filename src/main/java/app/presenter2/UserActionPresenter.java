package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.SimpleCountContract;

import app.gateway.UserRelationGateway;

import app.net.subscriber.ApiObserver;

/**
 * Presenter that submits a count for a user and reports the result to its view.
 */
public class UserActionPresenter extends BasePresenter<SimpleCountContract.SimpleCountView> implements SimpleCountContract.SimpleCountPresenter {

    private SimpleCountContract.SimpleCountModel model = new UserRelationGateway();

    public UserActionPresenter(SimpleCountContract.SimpleCountView view) {
        super(view);
    }

    @Override
    public void onCountChanged(int userId) {
        model.submitCount(userId, new ApiObserver<Object>() {

            @Override
            public void onApiError(ApiException apiException) {
                // The error code is passed to showCount, so the view cannot tell a failed submit
                // from a returned count.
                forEachView(view -> view.showCount(apiException.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(view -> view.showCountSuccess());
            }
        });
    }
}
