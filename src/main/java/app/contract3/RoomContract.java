package app.contract3;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for sending a friend apply of a given type, with an optional message.
 */
public interface RoomContract {

    interface RoomView extends BaseView {
        void onApplySent();
        void onApplyFailed(int code);
    }

    interface RoomRequest {
        void sendApply(int userId, int applyType, String message, ApiObserver observer);
    }

    interface RoomListener {
        void sendApply(int userId, int applyType, String message);
    }
}
