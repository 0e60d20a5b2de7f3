/*
 * Stateless pass-through to UserApi2. loadUnreadMsgs takes no paging arguments, while
 * loadCommentMsgs forwards the time cursor and page size unchanged, so the paging position is kept
 * by the caller.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.CommentMsgBeanWrap;

import app.api2.UserApi2;
import app.contract2.CommentMsgContract;
import app.net.subscriber.ApiObserver;

/**
 * Comment messages of the user's vlogs: the unread ones, and earlier ones page by page from a time.
 */
public class CommentMsgGateway implements CommentMsgContract.CommentMsgModel {
    @Override
    public void loadUnreadMsgs(ApiObserver<CommentMsgBeanWrap> obs) {
        UserApi2.getCommentMessages(obs);
    }

    @Override
    public void loadCommentMsgs(long time, int pageSize, ApiObserver<CommentMsgBeanWrap> obs) {
        UserApi2.getCommentMessageHistory(time, pageSize, obs);
    }
}
