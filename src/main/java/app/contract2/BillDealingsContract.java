package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.BillDealingsBean;
import presenter3.BaseView;

/**
 * Contract for bill transactions.
 */
public interface BillDealingsContract {
    interface BillDealingsView extends BaseView {
        void showDealings(BillDealingsBean bean);
        void showDealingsTotal(int total);
    }
    interface BillDealingsPresenter {
        /**
         * Filters by page, year and month.
         */
        void onDealingsFilter(int page, int year, int month);
    }
    interface BillDealingsModel {
        /**
         * The model takes dot, page and month but no year.
         */
        void loadDealings(int dot, int page, int month, ApiObserver<BillDealingsBean> observer);
    }
}
