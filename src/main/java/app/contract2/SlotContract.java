package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for moving and deleting the pictures in the profile's picture slots.
 */
public interface SlotContract {
    interface SlotPresenter {
        void movePic(int picIndex, int picToIndex);
        void deletePic(int picIndex);
    }
    interface SlotView extends BaseView {
        void onPicDeleteFailed(int picIndex, int code);
        void onPicMoveFailed(int picIndex, int code);
        void onPicDeleted(int picIndex);
        void onPicMoved(int picIndex, int picToIndex);
    }
    interface SlotModel {
        /**
         * The result is untyped.
         */
        void movePic(int picIndex, int picToIndex, ApiObserver<Object> obs);
        void deletePic(int picIndex, ApiObserver<Object> obs);
    }
}
