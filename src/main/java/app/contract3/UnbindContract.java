package app.contract3;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for answering a depth-friend invite received in chat: agree to it or refuse it.
 */
public interface UnbindContract {

    interface UnbindView extends BaseView {
        void onDepthInviteAgreed(String userId);
        void onRefuseDepthInviteFailed(int code);
        void onDepthInviteRefused(String userId);
        void onAgreeDepthInviteFailed(int code);
    }

    interface UnbindRequest {
        void refuseDepthInvite(String userId, ApiObserver observer);
        void agreeDepthInvite(String userId, ApiObserver observer);
    }

    interface UnbindListener {
        void refuseDepthInvite(String userId);
        void agreeDepthInvite(String userId);
    }
}
