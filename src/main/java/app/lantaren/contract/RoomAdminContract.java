/*
 * Seat cleaning for the room owner. The two presenter calls differ only in the openType they pass
 * to the single model call cleanMic, 1 for fire values and 2 for gif values. The outcome comes
 * back as onMicCleaned with the seat, or as showRoomAdminError with a code.
 */
package app.lantaren.contract;

import app.net.subscriber.ApiObserver;

import presenter3.BaseView;

/**
 * 麦位清理合约接口: clearing the seats' gift values (the fire and gif panels of the room owner).
 *
 */
public interface RoomAdminContract {

    interface RoomAdminView extends BaseView {
        void showRoomAdminError(int code);

        /**
         * Carries the micId, so the view knows which seat to reset.
         */
        void onMicCleaned(int micId);
    }

    interface View extends RoomAdminView {
    }

    interface RoomAdminModel {
        /**
         * openType 1 clears the fire values, 2 the gif values.
         */
        void cleanMic(int openType, int roomId, int roomType, int micId, ApiObserver<Object> callback);
    }

    interface Model extends RoomAdminModel {
    }

    interface RoomAdminPresenterApi {
        /**
         * Maps to cleanMic with openType 1.
         */
        void clearFireValues(int roomId, int roomType, int micId);

        /**
         * Maps to cleanMic with openType 2.
         */
        void clearGiftValues(int roomId, int roomType, int micId);
    }
}
