package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.CommentBeanWrap;

import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;

/**
 * Comment actions of a vlog. like takes a praise back and share gives one (the comment list toggles
 * between the two); unlike deletes the comment.
 */
public class CommentModel {

    public void like(String vlogUserId, String vlogId, String commentId, ApiObserver<Object> observer) {
        UserApi2.cancelPraise(vlogUserId, vlogId, commentId, observer);
    }

    public void unlike(String vlogUserId, String vlogId, String commentId, ApiObserver<Object> observer) {
        UserApi2.removeComment(vlogUserId, vlogId, commentId, observer);
    }

    public void share(String vlogUserId, String vlogId, String commentId, ApiObserver<Object> observer) {
        UserApi2.addPraise(vlogUserId, vlogId, commentId, observer);
    }

    /**
     * time 0 loads the first page.
     */
    public void loadComments(String vlogUserId, String vlogId, long time, int pageSize, ApiObserver<CommentBeanWrap> observer) {
        UserApi2.getCommentList(vlogUserId, vlogId, time, pageSize, observer);
    }
}
