/*
 * Loads the goods list from GoodsListGateway when the view asks for a refresh, and hands the list
 * to every attached view, or the error code on failure.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import presenter3.BasePresenter;

import app.contract2.GoodsListContract;
import app.gateway.GoodsListGateway;
import app.net.subscriber.ApiObserver;

import java.util.List;

public class GoodsNumPresenter extends BasePresenter<GoodsListContract.GoodsListView> implements GoodsListContract.GoodsListPresenter {

    private GoodsListContract.GoodsListModel model = new GoodsListGateway();

    public GoodsNumPresenter(GoodsListContract.GoodsListView rootView) {
        super(rootView);
    }

    @Override
    public void onGoodsRefresh() {

        // Each refresh issues a fresh request. The presenter keeps no list of its own, so the view
        // holds whatever was last delivered.
        model.loadGoodsList(new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // A failure passes only the error code to showGoodsError; no list is delivered.
                forEachView(view -> view.showGoodsError(e.getCode()));
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> currentGoodsBean) {
                forEachView(view -> view.showGoodsItems(currentGoodsBean));
            }
        });
    }
}
