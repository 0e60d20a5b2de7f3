/*
 * Splits friend-apply handling into three parts: a listener the screen calls, a request that sends
 * each action with an ApiObserver, and a view that gets a success or failure callback for each
 * action.
 */
package app.contract3;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for handling friend applies: agree to or refuse one apply, or clear them all.
 */
public interface ReportContract {

    interface ReportView extends BaseView {
        void onAgreeApplyFailed(int code);
        void onRefuseApplyFailed(int code);
        void onAllAppliesCleared();
        void onApplyAgreed(int position);
        void onApplyRefused(int position);
        void onClearAllAppliesFailed(int code);
    }

    interface ReportRequest {
        void clearAllApplies(ApiObserver observer);
        void refuseApply(String userId, ApiObserver observer);
        void agreeApply(String userId, String applyMessage, ApiObserver observer);
    }

    /**
     * These methods take a list position that the request methods lack; the view's onApplyAgreed
     * and onApplyRefused callbacks take a position too.
     */
    interface ReportListener {
        void refuseApply(String userId, int position);
        void agreeApply(String userId, int position, String applyMessage);
        void clearAllApplies();
    }
}
