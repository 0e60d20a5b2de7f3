/*
 * Goods operations for a user's inventory: listing packages, decomposing one or several items, and
 * changing an item's state. The class is stateless, and each call returns as soon as the request
 * is handed off. Results and errors reach the caller only through the supplied ApiObserver.
 */
package app.shop.impl;

import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import app.api2.GoodsApi;
import app.net.subscriber.ApiObserver;
import app.shop.contract.GoodsContract;

/**
 * Each method passes its arguments unchanged to one GoodsApi call.
 */
public class GoodsRepositoryImpl implements GoodsContract.GoodsPresenter {
    @Override
    public void loadPackages(String goodsTypes, int decomposed, boolean send, ApiObserver<HashMap> callback) {
        // Forwards to getGoodsTypes, so a search for this request under the loadPackages name will
        // not find it.
        GoodsApi.getGoodsTypes(goodsTypes, decomposed, send, callback);

    }

    @Override
    public void decomposeGoodsBatch(String user_goods_ids, ApiObserver<List<GoodsNumInfoBean>> callback) {
        // The ids travel as one String, whose format is left to the caller and the API.
        GoodsApi.decomposeGoodsBatch(user_goods_ids, callback);
    }

    @Override
    public void decomposeGoods(int user_goods_id, int goods_exchange_num, ApiObserver<List<GoodsNumInfoBean>> callback) {
        GoodsApi.decomposeGoods(user_goods_id, goods_exchange_num, callback);
    }


    @Override
    public void setGoodsState(int user_goods_id, int goods_state, ApiObserver<Object> callback) {
        GoodsApi.setGoodsState(user_goods_id, goods_state, callback);
    }
}
