package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.LuckHistoryInfoBean;
import com.lorvovex.voicefun.userCenter.bean.UserLuckGoodsInfoBean;
import presenter3.BaseModel;
import presenter3.BaseView;

import java.util.List;

/**
 * Contract for luck history and its summaries.
 */
public interface LuckHistoryContract {
    interface LuckHistoryView extends BaseView {
        void showLuckHistory(List<LuckHistoryInfoBean> history);
        /**
         * Page, total and count are shown separately.
         */
        void showLuckPage(int page);
        void showLuckTotal(int total);
        void showLuckCount(int count);
        void showLuckSummary(UserLuckGoodsInfoBean bean);
        /**
         * Summary and per-user data share one bean type but come from different loads.
         */
        void showUserLuck(UserLuckGoodsInfoBean bean);
    }

    interface LuckHistoryPresenter {
        void onHistoryRefresh();
        /**
         * Handles the case where the history is empty.
         */
        void onHistoryEmpty();
        void onHistoryPage(int page);
    }

    interface LuckHistoryModel extends BaseModel {
        /**
         * History is paged. The summary and user loads take no page.
         */
        void loadLuckHistory(int page, ApiObserver<List<LuckHistoryInfoBean>> obs);
        void loadLuckSummary(ApiObserver<UserLuckGoodsInfoBean> obs);
        void loadUserLuck(ApiObserver<UserLuckGoodsInfoBean> obs);
    }
}
