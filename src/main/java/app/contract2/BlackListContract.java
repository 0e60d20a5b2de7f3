package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.BlackListBean;
import presenter3.BaseView;

/**
 * Contract for the blocked-user list.
 */
public interface BlackListContract {
    interface BlackListPresenter {
        /**
         * Passes the remaining count along with the position, so the view can switch to empty
         * without reloading.
         */
        void removeFromBlackList(int position, int remaining);
    }
    interface BlackListView extends BaseView {
        void showRemoveResult(int remaining);
        void showBlackList(BlackListBean bean);
    }
    interface BlackListModel {
        /**
         * Page and remaining count are sent together.
         */
        void loadBlackList(int page, int remaining, ApiObserver<BlackListBean> observer);
    }
}
