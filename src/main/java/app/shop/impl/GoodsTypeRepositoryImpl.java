/*
 * Loads shop configuration for one goods type via GoodsApi.getLuckBalanceGoods. The result is
 * delivered to the callback as a raw HashMap.
 */
package app.shop.impl;

import java.util.HashMap;

import app.api2.GoodsApi;
import app.net.subscriber.ApiObserver;
import app.shop.contract.ShopContract;

public class GoodsTypeRepositoryImpl implements ShopContract.ShopPresenter {
    @Override
    public void loadShopConfig(int goodsType, ApiObserver<HashMap> callback) {
        GoodsApi.getLuckBalanceGoods(goodsType, callback);
    }
}
