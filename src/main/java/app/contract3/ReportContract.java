package app.contract3;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for reporting: load the report types, then submit either a reason alone or a reason
 * with detail.
 */
public interface ReportContract {

    interface ReportView extends BaseView {
        void showReportCount(int count);
        void showReportPage(int pageNum);
        void hideReportDialog();
        void showReportStatus(int status);
        void showReportResult(int code);
        void showReportError(int code);
    }

    interface ReportRequest {
        void loadReportTypes(ApiObserver observer);
        void submitReportReason(String reason, ApiObserver observer);
        /**
         * The detail variant carries the reason too, so it does not depend on an earlier
         * submitReportReason call.
         */
        void submitReportDetail(String reason, String detail, ApiObserver observer);
    }

    interface ReportListener {
        void onReportTypesLoaded(String content, int countryCode);
        void onReportSubmitted(String content, int status, String msg);
        void onReportTypesEmpty();
    }
}
