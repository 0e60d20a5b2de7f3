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

/**
 * Handles shop gifting, listing and buying, and sends each outcome to every attached view.
 */
public class ShopGoodsPresenter extends BasePresenter<ShopGoodsContract.ShopGoodsView> implements ShopGoodsContract.ShopGoodsListener {

    private ShopGoodsContract.ShopGoodsPresenter model = new ShopRepositoryImpl();

    public ShopGoodsPresenter(ShopGoodsContract.ShopGoodsView view) {
        super(view);
    }

    @Override
    public void onPurchase(int goodsId, int goodsNum, int goodsReceiveUserId, String messageExtern) {
        model.loadGoodsNumList(goodsId, goodsNum, goodsReceiveUserId, messageExtern, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsLists) {
                postAddSuccess(ShopGoodsPresenter.this, view -> view.showGoodsList(goodsLists));
            }

            @Override
            public void onApiError(ApiException e) {
                postAddError(ShopGoodsPresenter.this, view -> view.showBalance(e.getCode()));
            }
        });
    }
    @Override
    public void onItemClick(int pos) {
        model.loadShopStatus(pos, new ApiObserver<HashMap>() {
            @Override
            public void onSuccess(HashMap shopList) {
                // -9 is reported whenever the response holds no usable shop data
                Object shopListSave = shopList.get(String.valueOf(pos));
                if (shopListSave==null){
                    postNullError(ShopGoodsPresenter.this, view -> view.showGoodsStock(-9));
                    return;
                }
                String content = GsonUtils.toJson(shopListSave);
                if (TextUtils.isEmpty(content)){
                    postEmptyError(ShopGoodsPresenter.this, view -> view.showGoodsStock(-9));
                    return;
                }
                // Unlike the prize list, a null parse result is not checked here and goes straight
                // to the view.
                List<ShopInfoBean> dataBean = GsonUtils.fromJsonList(content, ShopInfoBean.class);
                postShopListSuccess(ShopGoodsPresenter.this, view -> view.showShopList(dataBean));
            }

            @Override
            public void onApiError(ApiException e) {
                postShopListError(ShopGoodsPresenter.this, view -> view.showGoodsStock(e.getCode()));
            }
        });
    }

    @Override
    public void onTabSelect(int goodsType) {
        model.loadShopItems(goodsType, new ApiObserver<List<ShopInfoBean>>() {
            @Override
            public void onSuccess(List<ShopInfoBean> goodsShops) {
                postTypeListSuccess(ShopGoodsPresenter.this, view -> view.showShopList(goodsShops));
            }
            @Override
            public void onApiError(ApiException e) {
                postTypeListError(ShopGoodsPresenter.this, view -> view.showGoodsStock(e.getCode()));
            }
        });
    }

    @Override
    public void onQuantityChange(int goodsId, int goodsNum) {
        model.loadGoodsStock(goodsId, goodsNum, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsLists) {
                postCountSuccess(ShopGoodsPresenter.this, view -> view.showStockList(goodsLists));
            }

            @Override
            public void onApiError(ApiException e) {
                postCountError(ShopGoodsPresenter.this, view -> view.showSelectedTab(e.getCode()));
            }
        });
    }

    @Override
    public void onShopItemBuy(ShopInfoBean shopInfoBean, int quantity) {
        model.loadGoodsStock(shopInfoBean.getGoodsShopId(), quantity, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsLists) {
                postPlaceSuccess(ShopGoodsPresenter.this, view -> view.showPurchaseResult(shopInfoBean, quantity, goodsLists));
            }

            @Override
            public void onApiError(ApiException e) {
                postPlaceError(ShopGoodsPresenter.this, view -> view.showSelectedTab(e.getCode()));
            }
        });
    }
    /**
     * Each helper only calls forEachView, and its name tells which outcome it carries.
     */
    private static void postAddSuccess(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postAddError(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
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
    private static void postCountSuccess(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postCountError(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postPlaceSuccess(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }

    private static void postPlaceError(ShopGoodsPresenter presenter, ViewAction<ShopGoodsContract.ShopGoodsView> action) {
        presenter.forEachView(action);
    }
}
