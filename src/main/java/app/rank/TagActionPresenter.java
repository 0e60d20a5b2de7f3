package app.rank;

import app.contract.CountdownContract;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;

import api.impl.ActionRemoteSource;

/**
 * Presenter for countdown requests. Only saveCountdown reports back to the view.
 */
public class TagActionPresenter extends BasePresenter<CountdownContract.CountdownView> implements CountdownContract.CountdownPresenter {
    private CountdownContract.CountdownModel model = new ActionRemoteSource();

    public TagActionPresenter(CountdownContract.CountdownView originalView) {
        super(originalView);
    }

    @Override
    public void startCountdown() {
        // Both callbacks are empty, so the view learns nothing about this request's outcome.
        this.model.loadCountdownList(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onApiError(ApiException exception) {
            }
        });
    }

    @Override
    public void saveCountdown(String tags, long actionId) {
        this.model.loadCountdown(tags, actionId, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                TagActionPresenter.this.forEachView(view -> view.onCountdownFinished());
            }

            @Override
            public void onApiError(ApiException exception) {
                // An error is passed to onCountdownTick together with its code.
                TagActionPresenter.this.forEachView(view -> view.onCountdownTick(exception.getCode()));
            }
        });
    }
}
