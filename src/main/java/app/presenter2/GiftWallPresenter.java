/*
 * Loads a user's gift wall and groups it for display. loadGiftWall fetches a list of GiftWallBean
 * from the gateway and, on success, feeds it straight into groupGiftWall. groupGiftWall asks the
 * model to parse that list into a SparseArray of GiftWallInfo lists before the views receive
 * showGiftWall. Load failures reach the view as onRequestFailed and grouping failures as
 * onGroupGiftWallFailed, so the view can tell which step failed. The model is fixed to a
 * GiftWallGateway in the constructor.
 */
package app.presenter2;

import android.util.SparseArray;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.GiftWallBean;
import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;

import presenter3.BasePresenter;

import app.contract2.GiftWallContract;
import app.gateway.GiftWallGateway;
import app.net.subscriber.ApiObserver;

import java.util.List;

/**
 * 礼物墙
 */
public class GiftWallPresenter extends BasePresenter<GiftWallContract.GiftWallView> implements GiftWallContract.GiftWallPresenter {
    /**
     * Set once in the constructor; it serves both the fetch step and the parse step.
     */
    private GiftWallContract.GiftWallModel model;

    public GiftWallPresenter(GiftWallContract.GiftWallView giftWallView) {
        super(giftWallView);
        model = new GiftWallGateway();
    }

    @Override
    public void groupGiftWall(List<GiftWallBean> userGiftWallList) {
        // A caller that already holds a list can call groupGiftWall directly and skip getGiftWall.
        // The SparseArray keys are ints whose meaning is set by the model's parser.
        model.parseGiftWall(userGiftWallList, new ApiObserver<SparseArray<List<GiftWallInfo>>>() {
            @Override
            public void onSuccess(SparseArray<List<GiftWallInfo>> giftWallInfoList) {
                onGiftWallGrouped(GiftWallPresenter.this, v -> {
                    v.showGiftWall(giftWallInfoList);
                });
            }

            @Override
            public void onApiError(ApiException e) {
                onGiftGroupFailed(GiftWallPresenter.this, v -> {
                    v.onGroupGiftWallFailed(e.getCode());
                });
            }
        });
    }

    @Override
    public void loadGiftWall() {
        model.getGiftWall(new ApiObserver<List<GiftWallBean>>() {
            @Override
            public void onApiError(ApiException e) {
                onGiftWallFailed(GiftWallPresenter.this, v -> {
                    v.onRequestFailed(e.getCode());
                });
            }

            @Override
            public void onSuccess(List<GiftWallBean> giftWallList) {
                // A loaded wall goes straight into grouping, so views get showGiftWall and
                // never a raw load success.
                groupGiftWall(giftWallList);
            }
        });
    }

    /**
     * The three static helpers all forward to forEachView; their names only mark which callback
     * path called them.
     */
    public static void onGiftWallGrouped(GiftWallPresenter giftWallPresenter, ViewAction<GiftWallContract.GiftWallView> giftWallViewViewAction) {
        giftWallPresenter.forEachView(giftWallViewViewAction);
    }

    public static void onGiftWallFailed(GiftWallPresenter giftWallPresenter, ViewAction<GiftWallContract.GiftWallView> giftWallViewViewAction) {
        giftWallPresenter.forEachView(giftWallViewViewAction);
    }

    public static void onGiftGroupFailed(GiftWallPresenter giftWallPresenter, ViewAction<GiftWallContract.GiftWallView> giftWallViewViewAction) {
        giftWallPresenter.forEachView(giftWallViewViewAction);
    }

}
