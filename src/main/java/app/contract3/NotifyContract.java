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
         * refresh replaces the list and append adds to it, and lastPage tells the view whether to
         * allow another page.
         */
        void refreshNotifyList(List<GlobalNotifyBean> page, boolean lastPage);
        void appendNotifyList(List<GlobalNotifyBean> page, boolean lastPage);
        void showNotifyError(int code);
        void showLatestHighNotice(List<GlobalNotifyBean> notices);
        void showMoreNotifyError(int code);
        void showLatestHighNoticeError(int code);
    }

    interface NotifyRequest {
        /**
         * Results are wrapped in a QueryResult, whose paging drives lastPage.
         */
        void loadNotifications(int globalType, int page, int pageSize, ApiObserver<QueryResult<GlobalNotifyBean>> observer);
    }

    interface NotifyListener {
        void refreshNotifications(int type);
        void loadMoreNotifications(int type);
        void loadLatestHighNotice();
    }
}
