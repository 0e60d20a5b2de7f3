/*
 * Loads one of four leaderboards, chosen by the tag on the list view that asks for it, and hands
 * back the result with that same list view. requestRank builds one ApiObserver, and then the
 * switch on the tag picks the RankRemoteSource load that receives it. A success goes to showRank
 * and a failure's code goes to onRankFailed, both through forEachView. Both callbacks capture the
 * recycler, so each answer is delivered with the list that asked for it.
 */
package app.rank;

import api.impl.RankRemoteSource;
import app.contract.RankContract;
import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.RankTargetsInfoBean;
import presenter3.BasePresenter;

public class RankTargetPresenter extends BasePresenter<RankContract.RankView> implements RankContract.RankPresenter {
    private final RankRemoteSource model = new RankRemoteSource();

    public RankTargetPresenter(RankContract.RankView view) {
        super(view);
    }

    @Override
    public void requestRank(EasyRecyclerAndHolderView recycler) {
        // The observer is built before the switch so that all four cases share it, and it is
        // created even when the tag matches no case.
        ApiObserver<RankTargetsInfoBean> observer = new ApiObserver<RankTargetsInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c -> c.onRankFailed(recycler, e.getCode()));
            }

            @Override
            public void onSuccess(RankTargetsInfoBean rankTargetsInfoBean) {
                forEachView(c -> c.showRank(recycler, rankTargetsInfoBean));
            }
        };
        // The tag is cast to int, so it must be an Integer set on the recycler beforehand. A null
        // tag throws a NullPointerException and a tag of another type throws a ClassCastException,
        // both before any request is made.
        switch ((int)recycler.getTag()) {
            // Tags 0 to 3 pick wealth daily, wealth weekly, charm daily and charm weekly. Any other
            // value sends no request, so the view is never called back.
            case 0:
                model.loadWealthDailyRank(observer);
                break;
            case 1:
                model.loadWealthWeeklyRank(observer);
                break;
            case 2:
                model.loadCharmDailyRank(observer);
                break;
            case 3:
                model.loadCharmWeeklyRank(observer);
                break;
        }
    }
}
