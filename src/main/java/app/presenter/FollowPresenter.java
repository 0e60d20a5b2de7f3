/*
 * Turns a view's accept or refuse of a depth invite into a UserMuteBridge request, then reports
 * the outcome back to all attached views.
 */
package app.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.contract3.UnbindContract;
import app.friend.bridge.UserMuteBridge;
import app.net.subscriber.ApiObserver;
import presenter3.BasePresenter;

public class FollowPresenter extends BasePresenter<UnbindContract.UnbindView> implements UnbindContract.UnbindListener {
	
    public FollowPresenter(UnbindContract.UnbindView mView) {
        super(mView);
    }
    
    /**
     * This field is declared after the constructor but is still assigned before the constructor
     * body runs, because field initializers run right after super().
     */
    private UnbindContract.UnbindRequest friendApi = new UserMuteBridge();

    @Override
    public void refuseDepthInvite(String userId) {
        // On success the view gets the same user id that was passed in, not anything from the
        // response.
        friendApi.refuseDepthInvite(userId, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                forEachView(p -> p.onDepthInviteRefused(userId));
            }

            @Override
            public void onApiError(ApiException exception) {
                // Both failure paths pass on only exception.getCode(), so views never see the
                // message text.
                forEachView(p -> p.onRefuseDepthInviteFailed(exception.getCode()));
            }
        });
    }

    @Override
    public void agreeDepthInvite(String userId) {
        // On failure the view receives only the error code.
        friendApi.agreeDepthInvite(userId, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                // As in refuseDepthInvite, the response object is ignored and userId is echoed.
                forEachView(p -> p.onDepthInviteAgreed(userId));
            }

            @Override
            public void onApiError(ApiException exception) {
                forEachView(p -> p.onAgreeDepthInviteFailed(exception.getCode()));
            }
        });
    }

}
