package app.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.contract3.ReportContract;
import app.friend.bridge.RelationBridge;
import app.net.subscriber.ApiObserver;
import presenter3.BasePresenter;

/**
 * Each report step sends one request and notifies the view with a distinct method for success and
 * for error.
 */
public class UserActionPresenter extends BasePresenter<ReportContract.ReportView> implements ReportContract.ReportListener {
	
    public UserActionPresenter(ReportContract.ReportView mView) {
        super(mView);
    }
    
    private ReportContract.ReportRequest api = new RelationBridge();

    @Override
    public void onReportTypesEmpty() {
        api.loadReportTypes(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                forEachView(ReportContract.ReportView::hideReportDialog);
            }

            @Override
            public void onApiError(ApiException exception) {
                forEachView(p -> p.showReportError(exception.getCode()));
            }
        });
    }

    @Override
    public void onReportTypesLoaded(String userId, int type) {
        // type is not sent. It is only passed back to the view on success.
        api.submitReportReason(userId, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                forEachView(p -> p.showReportResult(type));
            }

            @Override
            public void onApiError(ApiException exception) {
                forEachView(p -> p.showReportPage(exception.getCode()));
            }
        });
    }

    @Override
    public void onReportSubmitted(String userId, int id, String complexContent) {
        // id is not sent either. Only userId and complexContent go to the request, and id is
        // echoed to showReportStatus.
        api.submitReportDetail(userId, complexContent, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                forEachView(p -> p.showReportStatus(id));
            }

            @Override
            public void onApiError(ApiException exception) {
                forEachView(p -> p.showReportCount(exception.getCode()));
            }
        });
    }

}
