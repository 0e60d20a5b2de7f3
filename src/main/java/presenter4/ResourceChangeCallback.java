/*
 * Receives the outcome of the repository resource check that ResourceCallback starts, and reports
 * it to the owning presenter's views under that callback's resourceType. Success becomes
 * onResourceLoaded with the change flag, and failure becomes onResourceError, the same view call
 * used when the fetch itself fails.
 */
package presenter4;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;
import app.room.contract.StaticResourceContracts;

public class ResourceChangeCallback extends ApiObserver<Boolean> {
    /**
     * Parent callback; supplies both the presenter and the resource type.
     */
    public final ResourceCallback callback;

    public ResourceChangeCallback(final ResourceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean isChange) {
        StaticResourcePresenter.dispatchCheckResult(callback.presenter, new BasePresenter.ViewAction<StaticResourceContracts.StaticResourceView>() {
            @Override
            public void apply(StaticResourceContracts.StaticResourceView view) {
                // isChange is passed through unchanged. Because it is a Boolean,
                // a null result would fail when unboxed if the view takes a primitive.
                view.onResourceLoaded(callback.resourceType, isChange);
            }
        });
    }

    @Override
    public void onApiError(ApiException e) {
        StaticResourcePresenter.dispatchCheckFailure(callback.presenter, new BasePresenter.ViewAction<StaticResourceContracts.StaticResourceView>() {
            @Override
            public void apply(StaticResourceContracts.StaticResourceView view) {
                view.onResourceError(callback.resourceType);
            }
        });
    }
}
