package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for slot selection and paging.
 */
public interface SlotContract {
    interface SlotPresenter {
        /**
         * Selection carries a status and a position.
         */
        void onSlotSelected(int status, int position);
        void onSlotCleared(int status);
    }
    interface SlotView extends BaseView {
        void showSlotPage(int page, int status);
        void showSlotState(int status, int phoneStatus);
        /**
         * Errors arrive as a code only.
         */
        void showSlotError(int code);
        void showSlotResult(int status, int position);
    }
    interface SlotModel {
        /**
         * Page and status are sent together, and the result is untyped.
         */
        void loadSlotPage(int page, int status, ApiObserver<Object> obs);
        void loadSlotDetail(int userId, ApiObserver<Object> obs);
    }
}
