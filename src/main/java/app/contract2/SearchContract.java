package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for adding a user to the block list.
 */
public interface SearchContract {
    interface SearchView2 extends BaseView {
        void onUserBlocked(String userId);
        void onBlockUserFailed(int code);
    }
    interface SearchPresenter {
        void blockUser(String userId);
    }
    interface SearchModel {
        /**
         * Raw ApiObserver, so result types are not checked.
         */
        void blockUser(String userId, ApiObserver observer);
    }
}
