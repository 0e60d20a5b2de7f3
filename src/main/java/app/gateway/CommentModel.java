/*
 * A stateless wrapper in which every call hands its arguments unchanged to UserApi2 and reports
 * through the given observer. A comment is always addressed by three string ids: the vlog owner's,
 * the vlog's and the comment's. The list call pages by time and pageSize. Nothing here tracks
 * praise state, so the caller decides between addPraise and cancelPraise.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.CommentBeanWrap;

import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;

/**
 * Comment actions of a vlog: praise a comment, take the praise back (the comment list toggles
 * between the two), delete the comment, and load the comments.
 */
public class CommentModel {

    public void cancelPraise(String vlogUserId, String vlogId, String commentId, ApiObserver<Object> observer) {
        UserApi2.cancelPraise(vlogUserId, vlogId, commentId, observer);
    }

    public void removeComment(String vlogUserId, String vlogId, String commentId, ApiObserver<Object> observer) {
        UserApi2.removeComment(vlogUserId, vlogId, commentId, observer);
    }

    public void addPraise(String vlogUserId, String vlogId, String commentId, ApiObserver<Object> observer) {
        UserApi2.addPraise(vlogUserId, vlogId, commentId, observer);
    }

    /**
     * time 0 loads the first page.
     */
    public void loadComments(String vlogUserId, String vlogId, long time, int pageSize, ApiObserver<CommentBeanWrap> observer) {
        UserApi2.getCommentList(vlogUserId, vlogId, time, pageSize, observer);
    }
}
