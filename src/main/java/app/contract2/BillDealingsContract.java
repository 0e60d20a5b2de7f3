/*
 * Declares a paged load of bill dealings: the presenter takes a sort type, a start index and a
 * length, the model takes the same three plus an observer of BillDealingsBean, and the view gets
 * the bean or an error code.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.BillDealingsBean;
import presenter3.BaseView;

public interface BillDealingsContract {
    interface BillDealingsView extends BaseView {
        void showDealings(BillDealingsBean bean);
        void showDealingsError(int code);
    }
    interface BillDealingsPresenter {
        /**
         * Loads length dealings of one sort type, starting at row index.
         */
        void loadDealings(int sortType, int index, int length);
    }
    interface BillDealingsModel {
        void loadDealings(int sortType, int index, int length, ApiObserver<BillDealingsBean> observer);
    }
}
