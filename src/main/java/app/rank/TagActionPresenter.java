/*
 * Sends room match start and cancel requests through ActionRemoteSource on behalf of a countdown
 * view.
 */
package app.rank;

import app.contract.CountdownContract;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;

import api.impl.ActionRemoteSource;

/**
 * Presenter for room match requests. Only startRoomMatch reports back to the view.
 */
public class TagActionPresenter extends BasePresenter<CountdownContract.CountdownView> implements CountdownContract.CountdownPresenter {
    private CountdownContract.CountdownModel model = new ActionRemoteSource();

    public TagActionPresenter(CountdownContract.CountdownView originalView) {
        super(originalView);
    }

    @Override
    public void cancelRoomMatch() {
        // Both callbacks are empty, so the outcome of the cancel changes no state here.
        this.model.cancelRoomMatch(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onApiError(ApiException exception) {
            }
        });
    }

    @Override
    public void startRoomMatch(String tags, long actionId) {
        // tags and actionId pass to requestRoomMatch unchanged. The success payload is ignored:
        // the view learns only that the request went through, or gets the error code if it failed.
        this.model.requestRoomMatch(tags, actionId, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                TagActionPresenter.this.forEachView(view -> view.onRoomMatchRequested());
            }

            @Override
            public void onApiError(ApiException exception) {
                TagActionPresenter.this.forEachView(view -> view.onRoomMatchFailed(exception.getCode()));
            }
        });
    }
}
