/*
 * goodsId is a String at every layer. The model adds a raw ApiObserver to the presenter's
 * arguments, and the view's success callback takes the goodsId back.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for updating the state of a goods item.
 */
public interface RoomContract {

    interface RoomView extends BaseView {

        void onGoodsStateUpdated(String goodsId);

        void onGoodsStateUpdateFailed(int code);

    }

    interface RoomPresenter {
        void updateGoodsState(String goodsId, int goodsType);

    }

    interface RoomModel {
        void updateGoodsState(String goodsId, int goodsType, ApiObserver observer);

    }
}
