package app.contract3;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for unbinding, which mirrors the bind-code flow: send a code, then verify it, with a
 * countdown and error code shown on the view.
 */
public interface UnbindContract {

    interface UnbindView extends BaseView {
        void showUnbindHint(String tips);
        void showUnbindError(int code);
        void showUnbindNotice(String code);
        void showUnbindCountdown(int seconds);
    }

    interface UnbindRequest {
        void sendUnbindCode(String roomId, ApiObserver observer);
        void verifyUnbindCode(String roomId, ApiObserver observer);
    }

    interface UnbindListener {
        void onUnbindCodeSent(String roomId);
        void onUnbindFailed(String roomId);
    }
}
