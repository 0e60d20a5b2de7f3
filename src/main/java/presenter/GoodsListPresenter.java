/*
 * Presents a list screen. loadList, refreshList and loadMore each call the matching method on an
 * EmptyRecordSource model and pass it an ApiObserver. When the observer fires, the lambda or
 * method reference chosen for that outcome goes to one of six private static post helpers, and
 * each helper only calls forEachView from BasePresenter. The view learns about results only
 * through ListView2 methods, never through return values, and no list state is kept here.
 */
package presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.net.subscriber.ApiObserver;
import app.shop.contract.ListContract;

import app.shop.impl.EmptyRecordSource;

import presenter3.BasePresenter;

import java.util.List;

public class GoodsListPresenter extends BasePresenter<ListContract.ListView2> implements ListContract.ListObserver {
    /**
     * Fixed when the presenter is built, so every request from this presenter goes through this
     * one EmptyRecordSource instance.
     */
    private final ListContract.ListPresenter model = new EmptyRecordSource();

    public GoodsListPresenter(ListContract.ListView2 view) {
        super(view);
    }

    @Override
    public void loadList() {
        model.loadList(new ApiObserver<List<Object>>() {
            @Override
            public void onSuccess(List<Object> goodsTypes) {
                // First load: the received list goes to showList, while a failed request shows the
                // empty state instead.
                postLoadListSuccess(GoodsListPresenter.this, view -> view.showList(goodsTypes));
            }

            @Override
            public void onApiError(ApiException e) {
                postLoadListError(GoodsListPresenter.this, ListContract.ListView2::showEmptyState);
            }
        });
    }

    @Override
    public void refreshList() {
        model.refreshList(new ApiObserver<List<Object>>() {
            @Override
            public void onSuccess(List<Object> goodsLists3) {
                // Refresh results are passed to appendList, while a failed refresh shows the
                // footer error.
                postRefreshListSuccess(GoodsListPresenter.this, view -> view.appendList(goodsLists3));
            }

            @Override
            public void onApiError(ApiException e) {
                postRefreshListError(GoodsListPresenter.this, ListContract.ListView2::showFooterError);
            }
        });
    }

    @Override
    public void loadMore() {
        // This is a raw ApiObserver, so the success value arrives as an Object. The value is not
        // used; success only calls finishRefresh.
        model.loadMore(new ApiObserver() {
            @Override
            public void onSuccess(Object goodsType) {
                postLoadMoreSuccess(GoodsListPresenter.this, ListContract.ListView2::finishRefresh);
            }

            @Override
            public void onApiError(ApiException e) {
                postLoadMoreError(GoodsListPresenter.this, ListContract.ListView2::showLoadMoreError);
            }
        });
    }

    private static void postLoadListSuccess(GoodsListPresenter presenter, BasePresenter.ViewAction<ListContract.ListView2> action) {
        presenter.forEachView(action);
    }

    private static void postLoadListError(GoodsListPresenter presenter, BasePresenter.ViewAction<ListContract.ListView2> action) {
        presenter.forEachView(action);
    }

    private static void postRefreshListSuccess(GoodsListPresenter presenter, BasePresenter.ViewAction<ListContract.ListView2> action) {
        presenter.forEachView(action);
    }

    private static void postRefreshListError(GoodsListPresenter presenter, BasePresenter.ViewAction<ListContract.ListView2> action) {
        presenter.forEachView(action);
    }

    private static void postLoadMoreSuccess(GoodsListPresenter presenter, BasePresenter.ViewAction<ListContract.ListView2> action) {
        presenter.forEachView(action);
    }

    private static void postLoadMoreError(GoodsListPresenter presenter, BasePresenter.ViewAction<ListContract.ListView2> action) {
        presenter.forEachView(action);
    }
}
