package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.PagedListContract;

import app.gateway.AccountVerifyModel;

import app.net.subscriber.ApiObserver;

/**
 * Presenter that requests an account-cancellation code and submits it to cancel the account.
 */
public class AccountVerifyPresenter extends BasePresenter<PagedListContract.PagedListView> implements PagedListContract.PagedListPresenter {
    private final AccountVerifyModel model;

    public AccountVerifyPresenter(PagedListContract.PagedListView view) {
        super(view);
        model = new AccountVerifyModel();
    }

    @Override
    public void sendCode() {
        // On success the view only hears that the code was sent; the response object is
        // ignored.
        model.sendCode(new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                forEachView(c_ -> c_.onSendCodeFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(c_ -> c_.onCodeSent());
            }
        });
    }

    @Override
    public void cancelAccount(int code) {
        model.submitCode(code, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                // On failure only the error code is passed to onCancelAccountFailed; the message is
                // dropped.
                forEachView(c_ -> c_.onCancelAccountFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(c_ -> c_.onAccountCancelled());
            }
        });
    }
}
