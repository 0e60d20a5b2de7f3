package app.rank;

import api.impl.RankRemoteSource;
import app.contract.RankContract;
import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.RankTargetsInfoBean;
import presenter3.BasePresenter;

/**
 * Presenter for one rank list. Each recycler it binds starts one request, and the answer goes back
 * to every attached view with the same recycler.
 */
public class RankTargetPresenter extends BasePresenter<RankContract.RankView> implements RankContract.RankPresenter {
    private final RankRemoteSource model = new RankRemoteSource();

    public RankTargetPresenter(RankContract.RankView view) {
        super(view);
    }

    @Override
    public void bindRecycler(EasyRecyclerAndHolderView recycler) {
        // One observer per call, so each result is tied to the recycler that asked for it. Several
        // lists can load at once without mixing their results.
        ApiObserver<RankTargetsInfoBean> observer = new ApiObserver<RankTargetsInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                // On failure the view gets only the error code plus the recycler, and builds the
                // list state from those.
                forEachView(c -> c.setupRankList(recycler, e.getCode()));
            }

            @Override
            public void onSuccess(RankTargetsInfoBean rankTargetsInfoBean) {
                forEachView(c -> c.bindRankItem(recycler, rankTargetsInfoBean));
            }
        };
        // The tag must be a boxed Integer. A null tag throws on unboxing, and another type throws
        // ClassCastException.
        switch ((int)recycler.getTag()) {
            // Tags 0 to 3 pick monthly, daily, weekly and total. Any other value sends no request,
            // so the view is never called back.
            case 0:
                model.loadMonthlyRank(observer);
                break;
            case 1:
                model.loadDailyRank(observer);
                break;
            case 2:
                model.loadWeeklyRank(observer);
                break;
            case 3:
                model.loadTotalRank(observer);
                break;
        }
    }
}
