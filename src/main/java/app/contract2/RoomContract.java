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
        void queryGoods(String tag, int goodsType);

    }

    interface RoomModel {
        /**
         * Raw observer, so the response type is not checked.
         */
        void updateGoodsState(String goodsId, int goodsType, ApiObserver observer);

    }
}
