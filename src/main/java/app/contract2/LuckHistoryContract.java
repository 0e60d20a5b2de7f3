/*
 * Declares the lucky-box screen: opening a box, loading the user's own luck data and loading
 * history by page number. The presenter has three operations, and the view has one failure
 * callback for each, every one carrying only an int code. History yields a list of
 * LuckHistoryInfoBean. The model's summary and user loads both yield a UserLuckGoodsInfoBean.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.LuckHistoryInfoBean;
import com.lorvovex.voicefun.userCenter.bean.UserLuckGoodsInfoBean;
import presenter3.BaseModel;
import presenter3.BaseView;

import java.util.List;

public interface LuckHistoryContract {
    interface LuckHistoryView extends BaseView {
        void showLuckHistory(List<LuckHistoryInfoBean> history);
        void onOpenLuckBoxFailed(int code);
        void onLuckHistoryFailed(int code);
        void onUserLuckFailed(int code);
        void showLuckBoxPrizes(UserLuckGoodsInfoBean bean);
        /**
         * Box prizes and per-user data share one bean type but come from different loads.
         */
        void showUserLuck(UserLuckGoodsInfoBean bean);
    }

    interface LuckHistoryPresenter {
        void openLuckBox();
        void loadUserLuck();
        /**
         * History is paged by a single page number, not by an index and a length.
         */
        void loadLuckHistory(int page);
    }

    interface LuckHistoryModel extends BaseModel {
        void loadLuckHistory(int page, ApiObserver<List<LuckHistoryInfoBean>> obs);
        void loadLuckSummary(ApiObserver<UserLuckGoodsInfoBean> obs);
        void loadUserLuck(ApiObserver<UserLuckGoodsInfoBean> obs);
    }
}
