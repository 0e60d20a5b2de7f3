package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.CommentMsgBeanWrap;
import presenter3.BaseModel;
import presenter3.BaseView;

/**
 * Contract for comment messages.
 */
public interface CommentMsgContract {
    interface CommentMsgView extends BaseView {
        void showLatest(CommentMsgBeanWrap wrap);
        /**
         * Unread, latest and history all use the same wrap type.
         */
        void showUnread(CommentMsgBeanWrap wrap);
        void showHistory(CommentMsgBeanWrap wrap);
    }

    interface CommentMsgPresenter {
        void loadFirstPage();
        /**
         * Both pages are read from the given time, pageSize messages at a time.
         */
        void loadHistory(long time, int pageSize);
        void loadLatest(long time, int pageSize);
    }

    interface CommentMsgModel extends BaseModel {
        void loadUnreadMsgs(ApiObserver<CommentMsgBeanWrap> obs);
        /**
         * Takes a long and an int before the observer.
         */
        void loadCommentMsgs(long time, int pageSize, ApiObserver<CommentMsgBeanWrap> obs);
    }
}
