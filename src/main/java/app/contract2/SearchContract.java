package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for user search.
 */
public interface SearchContract {
    interface SearchView2 extends BaseView {
        /**
         * Receives the keyword, not the results.
         */
        void showSearchResult(String keyword);
        void showSearchCount(int total);
    }
    interface SearchPresenter {
        void onSearchText(String keyword);
    }
    interface SearchModel {
        /**
         * Raw ApiObserver, so result types are not checked.
         */
        void searchUser(String keyword, ApiObserver observer);
    }
}
