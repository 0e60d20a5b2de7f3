package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.BillRespBean;
import presenter3.BaseView;

/**
 * Contract for the bill list and its filters.
 */
public interface BillContract {
    interface BillPresenter {
        /**
         * Time bounds are ints, so they cannot hold full epoch milliseconds.
         */
        void onBillFilter(int state, int startMillis, int endMillis);
    }
    interface BillView extends BaseView {
        void showBills(BillRespBean response);
        /**
         * Called instead of showBills when there is nothing to show.
         */
        void showBillEmpty();
    }
    interface BillModel {
        void loadBills(int phoneStatus, int dot, int page, ApiObserver<BillRespBean> observer);
    }
}
