package app.contract3;

import com.lorvovex.voicefun.bussinessModel.api.bean.GlobalNotifyBean;
import com.lorvovex.voicefun.friend.bean.QueryResult;

import java.util.List;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for paged global notifications.
 */
public interface NotifyContract {

    interface NotifyView extends BaseView {
        /**
         * refresh replaces the list and append adds to it, and hasMore tells the view whether to
         * allow another page.
         */
        void refreshNotifyList(List<GlobalNotifyBean> page, boolean hasMore);
        void showNotifyList(List<GlobalNotifyBean> page, boolean hasMore);
        void showNotifyError(int code);
        void appendNotifyList(List<GlobalNotifyBean> page);
        void showNotifyCount(int count);
        void showNotifyPage(int pageNum);
    }

    interface NotifyRequest {
        /**
         * Results are wrapped in a QueryResult, whose paging drives hasMore.
         */
        void loadNotifications(int pageNum, int notifyId, int type, ApiObserver<QueryResult<GlobalNotifyBean>> observer);
    }

    interface NotifyListener {
        void onNotifyRemoved(int id);
        void onNotifyRead(int id);
        void onNotifyEmpty();
    }
}
