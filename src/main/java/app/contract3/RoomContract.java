package app.contract3;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for loading a room page.
 */
public interface RoomContract {

    interface RoomView extends BaseView {
        void showRoomEmpty();
        void showRoomError(int code);
    }

    interface RoomRequest {
        /**
         * The same three values are passed back to the listener, so a caller can tell which
         * request a result belongs to.
         */
        void loadRoom(int roomId, int pageSize, String countryCode, ApiObserver observer);
    }

    interface RoomListener {
        void onRoomLoaded(int roomId, int pageSize, String countryCode);
    }
}
