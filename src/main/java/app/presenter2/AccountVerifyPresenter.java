package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.PagedListContract;

import app.gateway.AccountVerifyModel;

import app.net.subscriber.ApiObserver;

/**
 * Presenter that runs an account check on refresh and submits a numeric code when the page
 * changes.
 */
public class AccountVerifyPresenter extends BasePresenter<PagedListContract.PagedListView> implements PagedListContract.PagedListPresenter {
    private final AccountVerifyModel model;

    public AccountVerifyPresenter(PagedListContract.PagedListView view) {
        super(view);
        model = new AccountVerifyModel();
    }

    @Override
    public void onRefresh() {
        // On success the view only hears that the refresh finished; the response object is
        // ignored.
        model.check(new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                forEachView(c_ -> c_.showPage(exception.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(c_ -> c_.showRefreshDone());
            }
        });
    }

    @Override
    public void onPageChanged(int code) {
        // The int received by onPageChanged is sent to the model as the code to submit.
        model.submitCode(code, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                // On failure only the error code is passed to showTotal; the message is dropped.
                forEachView(c_ -> c_.showTotal(exception.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(c_ -> c_.showEmptyView());
            }
        });
    }
}
