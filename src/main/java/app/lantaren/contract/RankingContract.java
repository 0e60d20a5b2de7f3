/*
 * Both ranking views reuse the callbacks of RankingListContract.View. The presenter has two entry
 * points: requestRankList for the header's short list, and loadRankings, which also carries the
 * list view whose page it fills. Room types are Strings here.
 */
package app.lantaren.contract;

import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

/**
 * 排行合约接口: the two users of the room's consumption ranking (see RankingListContract).
 *
 */
public interface RankingContract {

    /**
     * The room header.
     */
    interface View extends RankingListContract.View {
    }

    /**
     * The ranking panel.
     */
    interface RankingView extends RankingListContract.View {
    }

    interface Presenter {
        void requestRankList(int roomId, String roomType, int type);
    }

    interface RankingPresenterApi {
        /**
         * The view argument is handed back through showRankings or showPlaceholder, so one
         * presenter can serve several lists.
         */
        void loadRankings(EasyRecyclerAndHolderView view, int roomId, String roomType, int type);
    }
}
