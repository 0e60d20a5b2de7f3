package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for a paged list with refresh.
 */
public interface PagedListContract {
    interface PagedListView extends BaseView {
        /**
         * Ends the refresh indicator whether or not data arrived.
         */
        void showRefreshDone();
        void showPage(int page);
        void showTotal(int total);
        void showEmptyView();
    }
    interface PagedListPresenter {
        void onRefresh();
        void onPageChanged(int page);
    }
    interface PagedListModel {
        /**
         * loadPageAt picks a page. loadPage takes no page number.
         */
        void loadPageAt(int page, ApiObserver observer);
        void loadPage(ApiObserver observer);
    }
}
