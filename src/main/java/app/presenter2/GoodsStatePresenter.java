/*
 * Changes two per-item flags on goods through a GoodsStateGateway: the show state through
 * setGoodsShowState and the mystical state through setGoodsMysticalState. Each call sends the id,
 * the type and two ints to the model. On reply it runs one of four static helpers, which forward a
 * view action to forEachView. Success echoes one of the call's own arguments rather than server
 * data: showable for the show state and goodIdentityType for the mystical state. Failures pass
 * only the API error code, through onStateError or showError respectively.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.GiftSendContract;
import app.gateway.GoodsStateGateway;
import app.net.subscriber.ApiObserver;

/**
 * 道具状态
 */
public class GoodsStatePresenter extends BasePresenter<GiftSendContract.GiftSendView> implements GiftSendContract.GiftSendPresenter {
    private GiftSendContract.GiftSendModel model;

    public GoodsStatePresenter(GiftSendContract.GiftSendView giftSendView) {
        super(giftSendView);
        model = new GoodsStateGateway();
    }

    @Override
    public void setGoodsShowState(int goodsId, int goodsType, final int showable, int showState) {
        // showable goes to the model and is also captured for the success callback; showState is
        // only sent. For example, setGoodsShowState(5, 1, 1, 0) ends in onShowStateChanged(1) on
        // success.
        model.updateShowState(goodsId, goodsType, showable, showState, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                onStateSetFailed(GoodsStatePresenter.this, v -> {
                    v.onStateError(e.getCode());
                });
            }

            @Override
            public void onSuccess(Object empty) {
                onStateSet(GoodsStatePresenter.this, v -> v.onShowStateChanged(showable));
            }
        });
    }

    public static void onStateSet(GoodsStatePresenter goodsStatePresenter, ViewAction<GiftSendContract.GiftSendView> giftSendViewViewAction) {
        goodsStatePresenter.forEachView(giftSendViewViewAction);
    }

    public static void onStateSetFailed(GoodsStatePresenter goodsStatePresenter, ViewAction<GiftSendContract.GiftSendView> giftSendViewViewAction) {
        goodsStatePresenter.forEachView(giftSendViewViewAction);
    }

    @Override
    public void setGoodsMysticalState(int goodsId, int goodsType, final int goodIdentityType, int mysticalState) {
        // Same pattern as the show state: goodIdentityType is both sent and echoed to
        // onShowTypeToggled, while mysticalState is only sent.
        model.updateMysticalState(goodsId, goodsType, goodIdentityType, mysticalState, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object empty) {
                onMysticalStateSet(GoodsStatePresenter.this, v -> v.onShowTypeToggled(goodIdentityType));
            }

            @Override
            public void onApiError(ApiException e) {
                onMysticalStateFailed(GoodsStatePresenter.this, v -> {
                    v.showError(e.getCode());
                });
            }
        });
    }

    public static void onMysticalStateSet(GoodsStatePresenter goodsStatePresenter, ViewAction<GiftSendContract.GiftSendView> giftSendViewViewAction) {
        goodsStatePresenter.forEachView(giftSendViewViewAction);
    }

    public static void onMysticalStateFailed(GoodsStatePresenter goodsStatePresenter, ViewAction<GiftSendContract.GiftSendView> giftSendViewViewAction) {
        goodsStatePresenter.forEachView(giftSendViewViewAction);
    }
}
