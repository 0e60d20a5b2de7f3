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
         * Loads length bills of one type, starting at row index.
         */
        void loadBills(int index, int length, int type);
    }
    interface BillView extends BaseView {
        void showBills(BillRespBean response);
        /**
         * Called instead of showBills when loading fails.
         */
        void showBillEmpty();
    }
    interface BillModel {
        void loadBills(int index, int length, int type, ApiObserver<BillRespBean> observer);
    }
}
