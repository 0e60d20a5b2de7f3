/*
 * Declares like notifications: unread likes and history pages read from a time. The model has one
 * unread load and one load by time and size. The presenter's two history calls take the same
 * parameters. All three view callbacks take a ThumbsUpMsgBeanWrap, and the view has no failure
 * callback.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.ThumbsUpMsgBeanWrap;
import presenter3.BaseModel;
import presenter3.BaseView;

public interface ThumbsUpMsgContract {
    interface ThumbsUpMsgView extends BaseView {
        void showThumbsUpMsgs(ThumbsUpMsgBeanWrap wrap);
        void showThumbsUnread(ThumbsUpMsgBeanWrap wrap);
        void showThumbsSummary(ThumbsUpMsgBeanWrap wrap);
    }

    interface ThumbsUpMsgPresenter {
        void loadUnread();
        /**
         * Both pages are read from the given time, pageSize messages at a time.
         */
        void loadMoreHistory(long time, int pageSize);
        void loadHistory(long time, int pageSize);
    }

    interface ThumbsUpMsgModel extends BaseModel {
        void loadUnreadThumbs(ApiObserver<ThumbsUpMsgBeanWrap> obs);
        void loadThumbsUpMsgs(long time, int pageSize, ApiObserver<ThumbsUpMsgBeanWrap> obs);
    }
}
