/*
 * Covers shop actions: giving goods to another user, listing goods of a type and exchanging goods.
 * It holds no state, and all results arrive asynchronously on the callbacks.
 */
package app.shop.impl;

import com.lorvovex.voicefun.shop.bean.ShopInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import app.api2.GoodsApi;
import app.net.subscriber.ApiObserver;
import app.shop.contract.ShopGoodsContract;

/**
 * Passes every call straight to GoodsApi.
 */
public class ShopRepositoryImpl implements ShopGoodsContract.ShopGoodsPresenter {
    @Override
    public void giveGoods(int goodsId, int goodsNum, int goods_receive_user_id,String message_extern, ApiObserver<List<GoodsNumInfoBean>> callback) {
        // The receiver id and the extra message are sent as given; no validation happens here.
        GoodsApi.giveGoods(goodsId, goodsNum, goods_receive_user_id,message_extern,callback);
    }

    @Override
    public void loadShopItems(int goodsType, ApiObserver<List<ShopInfoBean>> callback) {
        // Both lookups take the same goodsType. This one yields a typed ShopInfoBean list, while
        // loadShopGoods yields an untyped HashMap.
        GoodsApi.getShopGoodsByType(goodsType, callback);
    }

    @Override
    public void loadShopGoods(int goodsType, ApiObserver<HashMap> callback) {
        GoodsApi.getShopGoods(goodsType, callback);
    }

    @Override
    public void exchangeGoods(int goodsId, int goodsNum, ApiObserver<List<GoodsNumInfoBean>> callback) {
        GoodsApi.exchangeGoods(goodsId, goodsNum, callback);
    }

}
