/*
 * Clears, refuses or agrees to applies through RelationBridge and reports each outcome to all
 * attached views. Values the views need back, such as the apply type or id, are kept from the call
 * rather than read from the response.
 */
package app.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.contract3.ReportContract;
import app.friend.bridge.RelationBridge;
import app.net.subscriber.ApiObserver;
import presenter3.BasePresenter;

public class UserActionPresenter extends BasePresenter<ReportContract.ReportView> implements ReportContract.ReportListener {
	
    public UserActionPresenter(ReportContract.ReportView mView) {
        super(mView);
    }
    
    /**
     * Assigned during construction, after the super(mView) call, so it is ready before any
     * listener method runs.
     */
    private ReportContract.ReportRequest api = new RelationBridge();

    @Override
    public void clearAllApplies() {
        api.clearAllApplies(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                // Views get no data with the cleared signal, and the response is discarded.
                forEachView(ReportContract.ReportView::onAllAppliesCleared);
            }

            @Override
            public void onApiError(ApiException exception) {
                forEachView(p -> p.onClearAllAppliesFailed(exception.getCode()));
            }
        });
    }

    @Override
    public void refuseApply(String userId, int type) {
        // Only userId is sent. The callback holds type and echoes it to onApplyRefused on success.
        api.refuseApply(userId, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                forEachView(p -> p.onApplyRefused(type));
            }

            @Override
            public void onApiError(ApiException exception) {
                forEachView(p -> p.onRefuseApplyFailed(exception.getCode()));
            }
        });
    }

    @Override
    public void agreeApply(String userId, int id, String complexContent) {
        // id is not sent either. Only userId and complexContent go to the request, and id is
        // echoed to onApplyAgreed.
        api.agreeApply(userId, complexContent, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                forEachView(p -> p.onApplyAgreed(id));
            }

            @Override
            public void onApiError(ApiException exception) {
                // As in the other handlers, failure passes on only the error code.
                forEachView(p -> p.onAgreeApplyFailed(exception.getCode()));
            }
        });
    }

}
