/*
 * Loads one page of luck goods and passes the PageBean or the error code to the LuckGoodsView. The
 * model field is not declared here; it is inherited from ModelPresenter, and no constructor is
 * declared in this class.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean;

import app.contract2.LuckGoodsContract;

import app.gateway.LuckGoodsListModel;

import app.net.subscriber.ApiObserver;

public class LuckGoodsPagePresenter extends ModelPresenter<LuckGoodsListModel, LuckGoodsContract.LuckGoodsView> implements LuckGoodsContract.LuckGoodsPresenter {

    @Override
    public void loadLuckGoods(int index, int length) {
        // Index and length are passed straight through; no paging state is kept.
        model.loadLuckGoods(index, length, new ApiObserver<PageBean<LuckGoodsInfoBean>>() {
            @Override
            public void onApiError(ApiException exception) {
                forEachView(c_ -> c_.onLuckGoodsFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(PageBean<LuckGoodsInfoBean> luckGoodsInfoPage) {
                forEachView(c_ -> c_.showLuckGoods(luckGoodsInfoPage));
            }
        });
    }

}
