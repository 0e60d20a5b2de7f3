package app.lantaren.contract;

import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.lantaren.bean.resp.RankingListRespBean;

import java.util.List;

import app.net.subscriber.ApiObserver;

import presenter3.BaseView;

/**
 * 贡献榜合约接口: the room's consumption ranking, as a short list for the header and page by page
 * for the ranking panel.
 *
 */
public interface RankingListContract {

    interface View extends BaseView {
        void onRankingsLoaded(List<RankingListRespBean> list);

        /**
         * The ranking asked for by requestRankList could not be loaded.
         */
        void onRankListFailed();

        /**
         * A page for the given list view.
         */
        void showRankings(EasyRecyclerAndHolderView view, List<RankingListRespBean> list);

        void showPlaceholder(EasyRecyclerAndHolderView view);
    }

    interface Presenter extends RankingContract.Presenter, RankingContract.RankingPresenterApi {
    }

    interface Model {
        void loadRankingList(int roomId, String roomType, int type, ApiObserver<List<RankingListRespBean>> subscriber);
    }
}
