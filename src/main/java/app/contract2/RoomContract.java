package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for room info lookup.
 */
public interface RoomContract {

    interface RoomView extends BaseView {

        void showRoomId(String roomId);

        void onRoomStatus(int status);

    }

    interface RoomPresenter {
        void loadRoomInfo(String roomId, int status);

    }

    interface RoomModel {
        /**
         * Raw observer, so the response type is not checked.
         */
        void getRoomInfo(String roomId, int status, ApiObserver observer);

    }
}
