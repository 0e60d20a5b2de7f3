/*
 * Updates the state of one goods item for a room view through a GoodsOperationGateway.
 * updateGoodsState sends the id and type to the model. Success notifies the views with
 * onGoodsStateUpdated and the goodsId from the call; failure notifies them with
 * onGoodsStateUpdateFailed and the error code. Both outcomes reach the views through static
 * helpers that forward to forEachView.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.RoomContract;
import app.gateway.GoodsOperationGateway;
import app.net.subscriber.ApiObserver;

public class GoodsQueryPresenter extends BasePresenter<RoomContract.RoomView> implements RoomContract.RoomPresenter {
    private RoomContract.RoomModel model;

    public GoodsQueryPresenter(RoomContract.RoomView roomView) {
        super(roomView);
        model = new GoodsOperationGateway();
    }

    @Override
    public void updateGoodsState(final String goodsId, int goodsType) {
        // The ApiObserver is raw, so the reply is untyped and ignored; the view learns which goods
        // changed from the captured goodsId, not from the response.
        model.updateGoodsState(goodsId, goodsType, new ApiObserver() {
            @Override
            public void onSuccess(Object object) {
                onUpdateGoodsStateSucceeded(GoodsQueryPresenter.this, v -> {
                    v.onGoodsStateUpdated(goodsId);
                });
            }

            @Override
            public void onApiError(ApiException error) {
                onUpdateGoodsStateFailed(GoodsQueryPresenter.this, v -> {
                    // The failure path does not return the goodsId, only the error code.
                    v.onGoodsStateUpdateFailed(error.getCode());
                });
            }
        });
    }

    public static void onUpdateGoodsStateSucceeded(GoodsQueryPresenter goodsQueryPresenter, ViewAction<RoomContract.RoomView> roomViewViewAction) {
        goodsQueryPresenter.forEachView(roomViewViewAction);
    }

    public static void onUpdateGoodsStateFailed(GoodsQueryPresenter goodsQueryPresenter, ViewAction<RoomContract.RoomView> roomViewViewAction) {
        goodsQueryPresenter.forEachView(roomViewViewAction);
    }

}
