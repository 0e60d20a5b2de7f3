package ui.contract;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface RoomContract {
    interface RoomListener {
        /**
         * Gives the clicked position together with a tag describing the action.
         */
        void onRoomAction(int position, String tag);
    }

    interface RoomView extends BaseView {
        void showRoomClosed();

        void showRoomOpened();
    }

    interface RoomDataLoader {
        /**
         * The limit is passed as a string and the observer is untyped.
         */
        void loadRoomList(int type, String limit, ApiObserver observer);
    }
}
