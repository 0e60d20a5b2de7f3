/*
 * Unlocks a goods item at the given lock level by forwarding its id and type to UserApi2.
 */
package app.gateway;

import app.api2.UserApi2;
import app.contract2.GiftContract;
import app.net.subscriber.ApiObserver;

public class GoodsActionGateway implements GiftContract.GiftModel {
    @Override
    public void unlockGoods(int goodsId, int goodsType, int lockLevel, ApiObserver<Object> callback) {
        UserApi2.unlockGoods(goodsId, goodsType, lockLevel, callback);
    }
}
