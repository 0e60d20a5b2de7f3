package app.contract3;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for sending and verifying a bind code for a room.
 */
public interface BindCodeContract {

    interface BindCodeView extends BaseView {
        void showBindCountdown(int seconds);
        void showBindError(int code);
        void showBindSuccess();
        void hideBindDialog();
    }

    /**
     * The send and verify steps are separate calls, so the verify call is expected to come after
     * the send call for the same room.
     */
    interface BindCodeRequest {
        void sendBindCode(String roomId, ApiObserver observer);
        void verifyBindCode(String roomId, ApiObserver observer);
    }

    interface BindCodeListener {
        void onBindCodeSent(String roomId);
        void onBindFailed(String roomId);
    }
}
