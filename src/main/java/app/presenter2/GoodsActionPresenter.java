/*
 * Unlocks a goods item at a given level through a GoodsActionGateway and reports the outcome to
 * the views. unlockGoods passes the id, type and level to the model. On success the views receive
 * onUnlocked with the level captured from the call; on failure they receive showError with the API
 * error code. The two static helpers only forward the view action to forEachView.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.GiftContract;
import app.gateway.GoodsActionGateway;
import app.net.subscriber.ApiObserver;

/**
 * 使用道具
 */
public class GoodsActionPresenter extends BasePresenter<GiftContract.GiftView> implements GiftContract.GiftPresenter {
    private GiftContract.GiftModel model;

    public GoodsActionPresenter(GiftContract.GiftView view) {
        super(view);
        model = new GoodsActionGateway();
    }

    @Override
    public void unlockGoods(final int goodsId, int goodsType, final int level) {
        // level is final, so the success lambda can capture it and use it when the asynchronous
        // reply arrives.
        model.unlockGoods(goodsId, goodsType, level, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // On failure the view gets only the error code, not the goods id or level.
                onGoodsActionFailed(GoodsActionPresenter.this, v -> {
                    v.showError(e.getCode());
                });
            }

            @Override
            public void onSuccess(Object empty) {
                // The level, not the server reply, is given to the view on success.
                onGoodsActionDone(GoodsActionPresenter.this, v -> v.onUnlocked(level));
            }
        });
    }

    public static void onGoodsActionDone(GoodsActionPresenter goodsActionPresenter, ViewAction<GiftContract.GiftView> giftViewViewAction) {
        goodsActionPresenter.forEachView(giftViewViewAction);
    }

    public static void onGoodsActionFailed(GoodsActionPresenter goodsActionPresenter, ViewAction<GiftContract.GiftView> giftViewViewAction) {
        goodsActionPresenter.forEachView(giftViewViewAction);
    }
}
