/*
 * Loads the prizes of one goods type and shows them in a ShopView. The model returns a HashMap
 * keyed by goods type. The value for the requested type is turned into JSON and parsed into
 * PrizeInfoBean objects, and each bean is converted with toShopInfo before showShopItems is
 * called. Each failed step stops the method and reports through its own post helper, and every
 * helper only calls forEachView.
 */
package presenter;

import android.text.TextUtils;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.shop.bean.PrizeInfoBean;

import app.net.subscriber.ApiObserver;
import app.shop.contract.ShopContract;
import app.util2.GsonUtils;

import app.shop.impl.GoodsTypeRepositoryImpl;

import presenter3.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrizeListPresenter extends BasePresenter<ShopContract.ShopView> implements ShopContract.ShopListener {

    /**
     * Prizes are fetched through this GoodsTypeRepositoryImpl's loadShopConfig method.
     */
    private ShopContract.ShopPresenter model = new GoodsTypeRepositoryImpl();

    public PrizeListPresenter(ShopContract.ShopView view) {
        super(view);
    }

    @Override
    public void loadPrizes(int goodsType) {
        model.loadShopConfig(goodsType, new ApiObserver<HashMap>() {
            @Override
            public void onSuccess(HashMap shopList) {
                // -9 is reported whenever the response holds no usable prize data
                Object shopListSave = shopList.get(String.valueOf(goodsType));
                // The key is the type's string form; for example, goodsType 3 looks up "3".
                if (shopListSave==null){
                    postNullError(PrizeListPresenter.this, view -> view.showShopItemsError(-9));
                    return;
                }
                String content = GsonUtils.toJson(shopListSave);
                if (TextUtils.isEmpty(content)){
                    postEmptyError(PrizeListPresenter.this, view -> view.showShopItemsError(-9));
                    return;
                }
                // The three early exits all send -9, so the view cannot tell a missing key from
                // empty or unparsed content.
                List<PrizeInfoBean> dataBean = GsonUtils.fromJsonList(content, PrizeInfoBean.class);
                if (dataBean==null){
                    postParseError(PrizeListPresenter.this, view -> view.showShopItemsError(-9));
                    return;
                }
                // The converted entries keep the order of the parsed prize list.
                List info=new ArrayList<>();
                for (PrizeInfoBean infoBean:dataBean){
                    info.add(infoBean.toShopInfo());
                }
                postPrizesSuccess(PrizeListPresenter.this, view -> view.showShopItems(info));
            }

            @Override
            public void onApiError(ApiException e) {
                // Real API error codes share showShopItemsError with the -9 code for missing data.
                postRequestError(PrizeListPresenter.this, view -> view.showShopItemsError(e.getCode()));
            }
        });
    }

    /**
     * Five identical helpers follow, and only each helper's name records which outcome fired.
     */
    private static void postNullError(PrizeListPresenter presenter, BasePresenter.ViewAction<ShopContract.ShopView> action) {
        presenter.forEachView(action);
    }

    private static void postEmptyError(PrizeListPresenter presenter, BasePresenter.ViewAction<ShopContract.ShopView> action) {
        presenter.forEachView(action);
    }

    private static void postParseError(PrizeListPresenter presenter, BasePresenter.ViewAction<ShopContract.ShopView> action) {
        presenter.forEachView(action);
    }

    private static void postPrizesSuccess(PrizeListPresenter presenter, BasePresenter.ViewAction<ShopContract.ShopView> action) {
        presenter.forEachView(action);
    }

    private static void postRequestError(PrizeListPresenter presenter, BasePresenter.ViewAction<ShopContract.ShopView> action) {
        presenter.forEachView(action);
    }
}
