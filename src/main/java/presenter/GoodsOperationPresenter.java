/*
 * Runs goods operations for a GoodsView: batch and single decomposition, state changes and package
 * loading. Each public method forwards its arguments to the GoodsPresenter model together with an
 * ApiObserver. On success, the result is packed into a lambda for the view along with call
 * arguments such as goodsType and count. On failure, AppUtils.showRequestError runs first and the
 * error code then goes to the matching view error method. Every view call passes through a private
 * static post helper that calls forEachView.
 */
package presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.net.subscriber.ApiObserver;
import app.shop.contract.GoodsContract;
import app.util2.AppUtils;
import app.util2.GsonUtils;

import app.shop.impl.GoodsRepositoryImpl;

import presenter3.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsOperationPresenter extends BasePresenter<GoodsContract.GoodsView> implements GoodsContract.GoodsObserver {

    /**
     * Set by either constructor and never replaced. The view constructor builds a
     * GoodsRepositoryImpl for it.
     */
    private final GoodsContract.GoodsPresenter model;

    public GoodsOperationPresenter(GoodsContract.GoodsView view) {
        super(view);
        model = new GoodsRepositoryImpl();
    }

    /**
     * Takes a ready-made model instead of building one, and receives no view here.
     */
    public GoodsOperationPresenter(GoodsContract.GoodsPresenter model) {
        this.model = model;
    }

    @Override
    public void decomposeGoodsBatch(String userGoodsIds) {
        model.decomposeGoodsBatch(userGoodsIds, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsLists) {
                // The zeros stand for no goods type and no count: the ids may be of several types.
                postDecomposeBatchSuccess(GoodsOperationPresenter.this, view -> view.showGoodsDecomposed(goodsLists,0,0));
            }

            @Override
            public void onApiError(ApiException e) {
                // The global request error is shown on every failure in this class, ahead of the
                // view's own error callback.
                AppUtils.showRequestError(e.getCode());
                postDecomposeBatchError(GoodsOperationPresenter.this,view -> view.showDecomposeError(e.getCode()));
            }
        });
    }

    @Override
    public void setGoodsState(int userGoodsId,int goodsState,int goodsType) {
        model.setGoodsState(userGoodsId,goodsState, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // goodsType and goodsState come from the method's arguments, not from the
                // response, which is ignored.
                postSetGoodsStateSuccess(GoodsOperationPresenter.this, view -> view.showGoodsStateSet(goodsType,goodsState));
            }

            @Override
            public void onApiError(ApiException e) {
                AppUtils.showRequestError(e.getCode());
                postSetGoodsStateError(GoodsOperationPresenter.this,view -> view.showSetGoodsStateError(e.getCode()));
            }
        });
    }
    @Override
    public void decomposeGoods(int userGoodsId,int count,int goodsType) {
        model.decomposeGoods(userGoodsId,count, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsLists) {
                postDecomposeSuccess(GoodsOperationPresenter.this, view -> view.showGoodsDecomposed(goodsLists,goodsType,count));
            }

            @Override
            public void onApiError(ApiException e) {
                AppUtils.showRequestError(e.getCode());
                postDecomposeError(GoodsOperationPresenter.this,view -> view.showDecomposeError(e.getCode()));
            }
        });
    }

    @Override
    public void loadPackages(String goodsTypes, int decomposed, boolean send) {
        model.loadPackages(goodsTypes, decomposed, send, new ApiObserver<HashMap>() {
            @Override
            public void onSuccess(HashMap userDress) {
                // Flattens the map. Each value is turned back into JSON and parsed into
                // PackageInfoBean objects, and the lists from all keys are joined into one list.
                // The order of the joined list follows the HashMap's iteration order, not the
                // order of any response.
                List<PackageInfoBean> packageInfoBeanList = new ArrayList<>();
                for (Object key : userDress.keySet()) {
                    // The lookup uses the key's string form, and entries whose value is null are
                    // skipped.
                    Object obj = userDress.get(String.valueOf(key));
                    if (obj == null) {
                        continue;
                    }
                    List<PackageInfoBean> goodsExpends = GsonUtils.fromJsonList(GsonUtils.toJson(obj), PackageInfoBean.class);
                    // every state other than 2 shares comparator id 1
                    for (PackageInfoBean goodsExpend : goodsExpends) {
                        // For example, a bean in state 2 gets comparator id 2, while beans in
                        // states 0 and 5 both get 1, which leaves only two groups.
                        if (goodsExpend.getGoodsState() != 2) {
                            goodsExpend.setComparatorid(1);
                        } else {
                            goodsExpend.setComparatorid(goodsExpend.getGoodsState());
                        }
                    }
                    packageInfoBeanList.addAll(goodsExpends);
                }
                // The view receives the list even when it is empty, for example when the map has
                // no entries.
                postPackagesSuccess(GoodsOperationPresenter.this, view -> view.showPackages(packageInfoBeanList));
            }

            @Override
            public void onApiError(ApiException e) {
                AppUtils.showRequestError(e.getCode());
                postPackagesError(GoodsOperationPresenter.this, view -> view.showPackagesError(e.getCode()));
            }
        });
    }

    /**
     * The eight post helpers below differ only in name, and each hands its action to forEachView
     * unchanged.
     */
    private static void postPackagesSuccess(GoodsOperationPresenter presenter, BasePresenter.ViewAction<GoodsContract.GoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postPackagesError(GoodsOperationPresenter presenter, BasePresenter.ViewAction<GoodsContract.GoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postDecomposeSuccess(GoodsOperationPresenter presenter, BasePresenter.ViewAction<GoodsContract.GoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postDecomposeError(GoodsOperationPresenter presenter, BasePresenter.ViewAction<GoodsContract.GoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postSetGoodsStateSuccess(GoodsOperationPresenter presenter, BasePresenter.ViewAction<GoodsContract.GoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postSetGoodsStateError(GoodsOperationPresenter presenter, BasePresenter.ViewAction<GoodsContract.GoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postDecomposeBatchSuccess(GoodsOperationPresenter presenter, BasePresenter.ViewAction<GoodsContract.GoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postDecomposeBatchError(GoodsOperationPresenter presenter, BasePresenter.ViewAction<GoodsContract.GoodsView> action) {
        presenter.forEachView(action);
    }
}
