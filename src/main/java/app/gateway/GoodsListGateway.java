/*
 * Fetches the user's goods balances, which the callback receives as a list of per-goods counts.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.api2.UserApi2;
import app.contract2.GoodsListContract;
import app.net.subscriber.ApiObserver;

public class GoodsListGateway implements GoodsListContract.GoodsListModel {
    @Override
    public void loadGoodsList(ApiObserver<List<GoodsNumInfoBean>> callback) {
        UserApi2.getGoodsBalance(callback);
    }
}
