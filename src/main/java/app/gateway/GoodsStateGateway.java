/*
 * Changes a revenue goods item's mystical or show state through one UserApi2 request.
 */
package app.gateway;

import app.api2.UserApi2;
import app.contract2.GiftSendContract;
import app.net.subscriber.ApiObserver;

public class GoodsStateGateway implements GiftSendContract.GiftSendModel {

    private static final short STATE_ON = 1;
    private static final short STATE_OFF = 0;

    @Override
    public void updateMysticalState(int goodsId, int goodsType, int peopleType, int mysticalState, ApiObserver<Object> callback) {
        UserApi2.modifyRevenueGoodsState(goodsId, goodsType, STATE_ON, peopleType, mysticalState
                , callback);
    }

    @Override
    public void updateShowState(int goodsId, int goodsType, int peopleType, int showState, ApiObserver<Object> callback) {
        UserApi2.modifyRevenueGoodsState(goodsId, goodsType, STATE_OFF, peopleType, showState
                , callback);
    }
}
