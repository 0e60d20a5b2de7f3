/*
 * Passes a balance conversion request, with the amount and goods type unchanged, straight to
 * UserApi2; the new balance list or the error arrives through the observer.
 */
package model;

import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.api2.UserApi2;
import app.contract2.GoodsNumContract;
import app.net.subscriber.ApiObserver;

/**
 * Converts an amount of one balance into another (diamonds into gold) and answers with the new
 * balances.
 */
public class GoodsApi implements GoodsNumContract.GoodsNumModel {
    @Override
    public void convertBalance(int amount, int goodsType, ApiObserver<List<GoodsNumInfoBean>> observer) {
        UserApi2.convertBalance(amount, goodsType, observer);
    }
}
