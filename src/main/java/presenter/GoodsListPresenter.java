package presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.net.subscriber.ApiObserver;
import app.shop.contract.ListContract;

import app.shop.impl.EmptyRecordSource;

import presenter3.BasePresenter;

import java.util.List;

/**
 * Runs three list model requests and sends each outcome to every attached view.
 */
public class GoodsListPresenter extends BasePresenter<ListContract.ListView2> implements ListContract.ListObserver {
    /**
     * The model is created here, so this class cannot be given a different one.
     */
    private final ListContract.ListPresenter model = new EmptyRecordSource();

    public GoodsListPresenter(ListContract.ListView2 view) {
        super(view);
    }

    @Override
    public void showEmpty() {
        model.loadList(new ApiObserver<List<Object>>() {
            @Override
            public void onSuccess(List<Object> goodsTypes) {
                postFirstListSuccess(GoodsListPresenter.this, view -> view.showList(goodsTypes));
            }

            @Override
            public void onApiError(ApiException e) {
                postFirstListError(GoodsListPresenter.this, ListContract.ListView2::showEmptyState);
            }
        });
    }

    @Override
    public void showError() {
        model.refreshList(new ApiObserver<List<Object>>() {
            @Override
            public void onSuccess(List<Object> goodsLists3) {
                postSecondListSuccess(GoodsListPresenter.this, view -> view.appendList(goodsLists3));
            }

            @Override
            public void onApiError(ApiException e) {
                postSecondListError(GoodsListPresenter.this, ListContract.ListView2::showFooterError);
            }
        });
    }

    @Override
    public void hideLoading() {
        model.loadMore(new ApiObserver() {
            @Override
            public void onSuccess(Object goodsType) {
                postThirdSuccess(GoodsListPresenter.this, ListContract.ListView2::finishRefresh);
            }

            @Override
            public void onApiError(ApiException e) {
                postThirdError(GoodsListPresenter.this, ListContract.ListView2::showLoading);
            }
        });
    }

    /**
     * These helpers only call forEachView, so each outcome reaches all views in the same way.
     */
    private static void postFirstListSuccess(GoodsListPresenter presenter, BasePresenter.ViewAction<ListContract.ListView2> action) {
        presenter.forEachView(action);
    }

    private static void postFirstListError(GoodsListPresenter presenter, BasePresenter.ViewAction<ListContract.ListView2> action) {
        presenter.forEachView(action);
    }

    private static void postSecondListSuccess(GoodsListPresenter presenter, BasePresenter.ViewAction<ListContract.ListView2> action) {
        presenter.forEachView(action);
    }

    private static void postSecondListError(GoodsListPresenter presenter, BasePresenter.ViewAction<ListContract.ListView2> action) {
        presenter.forEachView(action);
    }

    private static void postThirdSuccess(GoodsListPresenter presenter, BasePresenter.ViewAction<ListContract.ListView2> action) {
        presenter.forEachView(action);
    }

    private static void postThirdError(GoodsListPresenter presenter, BasePresenter.ViewAction<ListContract.ListView2> action) {
        presenter.forEachView(action);
    }
}
