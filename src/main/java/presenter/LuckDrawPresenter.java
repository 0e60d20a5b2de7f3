/*
 * Drives a luck-draw screen. loadLuckTimes, loadLuckHistory and rollLuck each forward their
 * arguments to a LuckRepositoryImpl model with an ApiObserver. Success values reach the view
 * unchanged through showLuckTimes, showLuckHistory and showRollResult. Failures pass only the
 * ApiException code to the matching error method. Every view call goes through a private static
 * post helper that calls forEachView. This class keeps no state besides the model and does not
 * make the three requests wait on one another.
 */
package presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.shop.bean.RollResultBean;
import com.lorvovex.voicefun.userCenter.bean.LuckHistoryInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.net.subscriber.ApiObserver;
import app.shop.contract.LuckContract;

import app.shop.impl.LuckRepositoryImpl;

import presenter3.BasePresenter;

import java.util.List;

public class LuckDrawPresenter extends BasePresenter<LuckContract.LuckView> implements LuckContract.LuckRollListener {

    /**
     * Not final, but nothing here reassigns it, so all three requests share this one repository.
     */
    private LuckContract.LuckPresenter model = new LuckRepositoryImpl();

    public LuckDrawPresenter(LuckContract.LuckView view) {
        super(view);
    }

    @Override
    public void loadLuckTimes(int luckType) {
        model.loadLuckTimes(luckType, new ApiObserver<UserLuckTimesInfoBean>() {
            @Override
            public void onSuccess(UserLuckTimesInfoBean data) {
                postTimesSuccess(LuckDrawPresenter.this, view -> view.showLuckTimes(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // Unlike the goods presenters, this class shows no global request error. Only the
                // view hears about the failure.
                postTimesError(LuckDrawPresenter.this, view -> view.showLuckTimesError(e.getCode()));
            }
        });
    }

    @Override
    public void loadLuckHistory(int type) {
        model.loadLuckHistory(type, new ApiObserver<List<LuckHistoryInfoBean>>() {
            @Override
            public void onSuccess(List<LuckHistoryInfoBean> luckHistoryInfoBeans) {
                // The history list is passed on as received, with no sorting or filtering.
                postHistorySuccess(LuckDrawPresenter.this, view -> view.showLuckHistory(luckHistoryInfoBeans));
            }

            @Override
            public void onApiError(ApiException e) {
                postHistoryError(LuckDrawPresenter.this, view -> view.showLuckHistoryError(e.getCode()));
            }
        });
    }

    @Override
    public void rollLuck(int rollNum, int freeNum) {
        // No range check is made on rollNum or freeNum here; the model receives them as given.
        model.rollLuck(rollNum, freeNum, new ApiObserver<RollResultBean>() {
            @Override
            public void onSuccess(RollResultBean rollResultBean) {
                postRollSuccess(LuckDrawPresenter.this, view -> view.showRollResult(rollResultBean));
            }

            @Override
            public void onApiError(ApiException e) {
                postRollError(LuckDrawPresenter.this, view -> view.showRollError(e.getCode()));
            }
        });
    }

    /**
     * The six post helpers are identical apart from their names.
     */
    private static void postRollSuccess(LuckDrawPresenter presenter, BasePresenter.ViewAction<LuckContract.LuckView> action) {
        presenter.forEachView(action);
    }

    private static void postRollError(LuckDrawPresenter presenter, BasePresenter.ViewAction<LuckContract.LuckView> action) {
        presenter.forEachView(action);
    }

    private static void postHistorySuccess(LuckDrawPresenter presenter, BasePresenter.ViewAction<LuckContract.LuckView> action) {
        presenter.forEachView(action);
    }

    private static void postHistoryError(LuckDrawPresenter presenter, BasePresenter.ViewAction<LuckContract.LuckView> action) {
        presenter.forEachView(action);
    }

    private static void postTimesSuccess(LuckDrawPresenter presenter, BasePresenter.ViewAction<LuckContract.LuckView> action) {
        presenter.forEachView(action);
    }

    private static void postTimesError(LuckDrawPresenter presenter, BasePresenter.ViewAction<LuckContract.LuckView> action) {
        presenter.forEachView(action);
    }
}
