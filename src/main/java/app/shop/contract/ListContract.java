/*
 * Declares a paged list screen's contract: each ListObserver request has a ListPresenter
 * counterpart that reports through an ApiObserver, and ListView2 shows full lists, appended pages,
 * empty and error states.
 */
package app.shop.contract;

import app.net.subscriber.ApiObserver;
import presenter3.BaseModel;
import presenter3.BaseView;

import java.util.List;

/**
 * 列表 P/V 契约接口
 */
public interface ListContract {

    /**
     * V 层抽象 - 列表视图
     */
    interface ListView2 extends BaseView {
        void showList(List<Object> list);
        void appendList(List<Object> list);
        void finishRefresh();

        /**
         * 展示列表无数据
         */
        void showEmptyState();

        /**
         * 展示加载更多失败提示
         */
        void showFooterError();

        void showLoadMoreError();
    }

    interface ListPresenter extends BaseModel {
        void loadList(ApiObserver<List<Object>> observer);
        /**
         * The observer is a raw type here, so a page's result type is not fixed, unlike loadList
         * and refreshList.
         */
        void loadMore(ApiObserver observer);
        void refreshList(ApiObserver<List<Object>> observer);
    }

    /**
     * Requests that load, refresh or page the list through ListPresenter.
     */
    interface ListObserver {
        void loadList();
        void refreshList();

        void loadMore();
    }
}
