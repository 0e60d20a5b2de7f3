/*
 * Drives the sign-in screen. Each request goes through SignInRemoteSource with an ApiObserver, and
 * the result or ApiException reaches every attached view through forEachView. requestAutoGraph
 * rewrites each entry's day label and status before showing the list. submitAutoGraph uploads one
 * entry's sign date and marks that entry with status 3. requestGoodsNum applies the loaded goods
 * counts as balances and redisplays the entry's items. The Result passed in is changed in place.
 */
package app.rank;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.AutoGraphBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import presenter3.BasePresenter;

import app.manager.MyPackageManager;

import java.util.List;

import app.util2.AppUtils;
import app.contract.AutoGraphContract;
import api.impl.SignInRemoteSource;
import app.net.subscriber.ApiObserver;

public class AutoGraphPresenter extends BasePresenter<AutoGraphContract.AutoGraphView> implements AutoGraphContract.AutoGraphCallback {
    /**
     * One remote source per presenter, created in the constructor and shared by every request.
     */
    private final SignInRemoteSource model;

    public AutoGraphPresenter(AutoGraphContract.AutoGraphView view) {
        super(view);
        this.model = new SignInRemoteSource();
    }

    @Override
    public void requestGoodsNum(AutoGraphBean.Result result) {
        model.loadGoodsNum(result.getSignDate(), new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException exception) {
                forEachView(v -> v.onGoodsNumError(exception));
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsNumInfoBeans) {
                forEachView(view -> {
                    // Reloads the package data, then applies the new balances. This runs once per
                    // live view.
                    MyPackageManager.getInstance().refresh();
                    AppUtils.applyGoodsBalances(goodsNumInfoBeans);
                    // The items shown come from the Result passed in, not from the loaded goods
                    // list, which only feeds the balances.
                    view.showSignItems(result.getLists());
                });
            }
        });
    }

    @Override
    public void submitAutoGraph(AutoGraphBean.Result result) {
        model.uploadAutoGraph(result.getSignDate(), new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException exception) {
                forEachView(view -> view.onSubmitError(exception));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(view -> {
                    MyPackageManager.getInstance().refresh();
                    // Status 3 is the value requestAutoGraph gives entries loaded with status 1,
                    // so a submitted entry displays like one loaded in that state.
                    result.setStatus(3);
                    view.showItems(result.getLists());
                });
            }
        });
    }

    @Override
    public void requestAutoGraph() {
        model.loadAutoGraph(new ApiObserver<AutoGraphBean>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onAutoGraphError(e));
            }

            @Override
            public void onSuccess(AutoGraphBean autoGraphBean) {
                forEachView(view -> {
                    List<AutoGraphBean.Result> list = autoGraphBean.getResult();
                    for (int i = 0; i < list.size(); i++) {
                        AutoGraphBean.Result result = list.get(i);
                        // The day number is one-based: the entry at index 0 gets 1, and index 4
                        // gets 5.
                        result.setCurrentDay(String.format("第%d天", i + 1));
                        AutoGraphBean.Result autoGraph = list.get(i);
                        int status = autoGraph.getStatus();
                        // 状态 3 改为 4，状态 1 改为 3
                        if (status == 3) {
                            autoGraph.setStatus(4);
                        }
                        if (status == 1) {
                            autoGraph.setStatus(3);
                        }
                    }
                    view.showAutoGraph(autoGraphBean);
                });
            }
        });
    }
}
