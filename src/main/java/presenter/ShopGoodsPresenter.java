/*
 * Serves a shop screen through a ShopRepositoryImpl model. It covers giving goods to another user,
 * loading shop goods by type (either from a keyed map or as a ready list), exchanging goods and
 * buying a shown item. Each public method sends one request with an ApiObserver and wraps the
 * matching ShopGoodsView call in a lambda. A private static post helper then hands that lambda to
 * forEachView. Responses reach the view as received, except in loadShopGoods, which first picks
 * the requested type's entry from a map and parses it into ShopInfoBean objects. No result is
 * cached here.
 */
package presenter;

import android.text.TextUtils;

import app.shop.impl.ShopRepositoryImpl;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.shop.bean.ShopInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.net.subscriber.ApiObserver;
import app.shop.contract.ShopGoodsContract;
import app.util2.GsonUtils;

import presenter3.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class ShopGoodsPresenter extends BasePresenter<ShopGoodsContract.ShopGoodsView> implements ShopGoodsContract.ShopGoodsListener {

    /**
     * This single repository, created with the presenter, is behind every request in this class.
     */
    private ShopGoodsContract.ShopGoodsPresenter model = new ShopRepositoryImpl();

    public ShopGoodsPresenter(ShopGoodsContract.ShopGoodsView view) {
        super(view);
    }

    @Override
    public void giveGoods(int goodsId, int goodsNum, int goodsReceiveUserId, String messageExtern) {
        // All four arguments, including the free-text messageExtern, go to the model unchanged. On
        // success, the returned goods counts are passed to showGoodsGiven.
        model.giveGoods(goodsId, goodsNum, goodsReceiveUserId, messageExtern, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsLists) {
                postGiveSuccess(ShopGoodsPresenter.this, view -> view.showGoodsGiven(goodsLists));
            }

            @Override
            public void onApiError(ApiException e) {
                postGiveError(ShopGoodsPresenter.this, view -> view.showGiveGoodsError(e.getCode()));
            }
        });
    }
    @Override
    public void loadShopGoods(int goodsType) {
        model.loadShopGoods(goodsType, new ApiObserver<HashMap>() {
            @Override
            public void onSuccess(HashMap shopList) {
                // -9 is reported whenever the response holds no usable shop data
                Object shopListSave = shopList.get(String.valueOf(goodsType));
                // The lookup uses the type's string form, for example "2" for goodsType 2.
                if (shopListSave==null){
                    postNullError(ShopGoodsPresenter.this, view -> view.showShopListError(-9));
                    return;
                }
                String content = GsonUtils.toJson(shopListSave);
                if (TextUtils.isEmpty(content)){
                    postEmptyError(ShopGoodsPresenter.this, view -> view.showShopListError(-9));
                    return;
                }
                // The parsed beans go straight to showShopList without any conversion.
                List<ShopInfoBean> dataBean = GsonUtils.fromJsonList(content, ShopInfoBean.class);
                postShopListSuccess(ShopGoodsPresenter.this, view -> view.showShopList(dataBean));
            }

            @Override
            public void onApiError(ApiException e) {
                postShopListError(ShopGoodsPresenter.this, view -> view.showShopListError(e.getCode()));
            }
        });
    }

    @Override
    public void loadShopItems(int goodsType) {
        // A second way to fill the same list. The model already returns ShopInfoBean objects, so
        // no map lookup or parsing is needed. Success and failure reach the same showShopList and
        // showShopListError as in loadShopGoods.
        model.loadShopItems(goodsType, new ApiObserver<List<ShopInfoBean>>() {
            @Override
            public void onSuccess(List<ShopInfoBean> goodsShops) {
                postTypeListSuccess(ShopGoodsPresenter.this, view -> view.showShopList(goodsShops));
            }
            @Override
            public void onApiError(ApiException e) {
                postTypeListError(ShopGoodsPresenter.this, view -> view.showShopListError(e.getCode()));
            }
        });
    }

    @Override
    public void exchangeGoods(int goodsId, int goodsNum) {
        // Success hands the returned goods counts to showGoodsExchanged. The goodsId and goodsNum
        // that were sent are not passed back to the view.
        model.exchangeGoods(goodsId, goodsNum, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsLists) {
                postExchangeSuccess(ShopGoodsPresenter.this, view -> view.showGoodsExchanged(goodsLists));
            }

            @Override
            public void onApiError(ApiException e) {
                postExchangeError(ShopGoodsPresenter.this, view -> view.showExchangeError(e.getCode()));
            }
        });
    }

    @Override
    public void onShopItemBuy(ShopInfoBean shopInfoBean, int quantity) {
        model.exchangeGoods(shopInfoBean.getGoodsShopId(), quantity, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsLists) {
                // The item and quantity from the call are sent to showPurchaseResult together with
                // the returned counts.
                postPlaceSuccess(ShopGoodsPresenter.this, view -> view.showPurchaseResult(shopInfoBean, quantity, goodsLists));
            }

            @Override
            public void onApiError(ApiException e) {
                // A failed purchase calls the same showExchangeError as a failed exchange, so the
                // view cannot tell the two apart by callback.
                postPlaceError(ShopGoodsPresenter.this, view -> view.showExchangeError(e.getCode()));
            }
        });
    }
    /**
     * The ten helpers below differ only in name, and each passes its action to forEachView.
     */
    private static void postGiveSuccess(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postGiveError(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }
    private static void postShopListSuccess(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postNullError(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postEmptyError(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }
    private static void postShopListError(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postTypeListSuccess(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postTypeListError(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }
    private static void postExchangeSuccess(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postExchangeError(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postPlaceSuccess(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postPlaceError(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }
}
