/*
 * exchangeGoods sends one conversion request through GoodsApi.convertBalance. The returned
 * GoodsNumInfoBean list goes to every attached view through onGoodsExchanged. A failure reaches
 * each view through onExchangeFailed, and no state is kept between calls.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.contract2.GoodsNumContract;
import app.net.subscriber.ApiObserver;
import model.GoodsApi;
import presenter3.BasePresenter;

import java.util.List;

/**
 * Fetches goods counts; on success the view gets the list, and on failure it gets just the error
 * code.
 */
public class ExchangeGoldPresenter extends BasePresenter<GoodsNumContract.GoodsNumView> implements GoodsNumContract.GoodsNumPresenter {
    /**
     * A GoodsApi is created per presenter and held only through the GoodsNumModel interface.
     */
    private GoodsNumContract.GoodsNumModel goodsApi = new GoodsApi();

    public ExchangeGoldPresenter(GoodsNumContract.GoodsNumView view) {
        super(view);
    }

    @Override
    public void exchangeGoods(int balance, int goodsType) {
        // balance and goodsType are forwarded unchanged to convertBalance; no range check is done
        // here.
        goodsApi.convertBalance(balance, goodsType, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // Only the numeric code reaches the view; the exception's message is not passed
                // on.
                forEachView(view -> view.onExchangeFailed(e.getCode()));
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsNumInfoBeans) {
                // The list is forwarded without a null or empty check.
                forEachView(view -> view.onGoodsExchanged(goodsNumInfoBeans));

            }
        });
    }
}
