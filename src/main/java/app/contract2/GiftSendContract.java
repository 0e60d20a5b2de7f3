package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for sending gifts one at a time or in batch.
 */
public interface GiftSendContract {
    /**
     * Interface fields are implicitly public static final, so these are shared constants.
     */
    byte TYPE_A = 0;
    byte TYPE_B = 1;

    interface GiftSendView extends BaseView {
        void onSelectGift(int position);

        void onSelectNum(int num);

        void onSendSuccess(int msgType);

        void onSendError(int code);

    }

    interface GiftSendPresenter {
        /**
         * The single and batch calls take the same arguments and differ only in the request made.
         */
        void sendGift(int type, int productId, int intoRoomId, int curModule);

        void sendGiftBatch(int type, int productId, int intoRoomId, int curModule);

    }

    interface GiftSendModel {
        /**
         * The model takes a userId as its first argument where the presenter takes a type.
         */
        void sendGift(int userId, int productId, int intoRoomId, int curModule, ApiObserver<Object> observer);

        void sendGiftBatch(int userId, int productId, int intoRoomId, int curModule, ApiObserver<Object> observer);

    }

}
