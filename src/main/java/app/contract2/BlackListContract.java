/*
 * Declares a paged load of the block list: the presenter passes an index and a length, the model
 * adds an observer of BlackListBean, and the view receives the bean or an int error code.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.BlackListBean;
import presenter3.BaseView;

public interface BlackListContract {
    interface BlackListPresenter {
        /**
         * Loads the page between index and index plus length.
         */
        void loadBlackList(int index, int length);
    }
    interface BlackListView extends BaseView {
        void showBlackListError(int code);
        void showBlackList(BlackListBean bean);
    }
    interface BlackListModel {
        void loadBlackList(int index, int length, ApiObserver<BlackListBean> observer);
    }
}
