/*
 * Loads ranking lists for a room through a RankingListApi model and passes the results to the
 * views. requestRankList reports to screen-level callbacks. loadRankings instead carries an
 * EasyRecyclerAndHolderView through to its callbacks, so each result lands in the list that asked
 * for it.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.lantaren.bean.resp.RankingListRespBean;

import api.bridge.RankingListApi;

import app.net.subscriber.ApiObserver;

import app.lantaren.contract.RankingListContract;

import presenter3.BasePresenter;

import java.util.List;

/**
 * 排行榜界面交互的中间层
 */
public class RankingListPresenter extends BasePresenter<RankingListContract.View> implements RankingListContract.Presenter {

    /**
     * Set to a RankingListApi in the constructor and used by both request methods.
     */
    public RankingListContract.Model model;

    public RankingListPresenter(RankingListContract.View iView) {
        super(iView);
        model = new RankingListApi();
    }

    @Override
    public void requestRankList(int roomId, String roomType, int type) {
        model.loadRankingList(roomId, roomType, 4, new ApiObserver<List<RankingListRespBean>>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onRankListFailed());
            }

            @Override
            public void onSuccess(List<RankingListRespBean> rankingData) {
                forEachView(view -> view.onRankingsLoaded(rankingData));
            }
        });
    }

    /**
     * The recycler view captured here is handed back in both callbacks. Several lists can
     * therefore load at once without their results being mixed up.
     */
    @Override
    public void loadRankings(EasyRecyclerAndHolderView view, int roomId, String roomType, int type) {
        model.loadRankingList(roomId, roomType, type, new ApiObserver<List<RankingListRespBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // On failure the requesting list shows a placeholder instead of data.
                forEachView(v -> v.showPlaceholder(view));
            }

            @Override
            public void onSuccess(List<RankingListRespBean> rankingData) {
                forEachView(v -> v.showRankings(view, rankingData));
            }
        });
    }

}
