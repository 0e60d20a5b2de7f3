/*
 * Updates the state of a goods item, identified by a String id and its type, through UserApi2.
 */
package app.gateway;

import app.api2.UserApi2;
import app.contract2.RoomContract;
import app.net.subscriber.ApiObserver;

public class GoodsOperationGateway implements RoomContract.RoomModel {
    @Override
    public void updateGoodsState(String goodsId, int goodsType, ApiObserver callback) {
        UserApi2.updateGoodsState(goodsId, goodsType, callback);
    }
}
