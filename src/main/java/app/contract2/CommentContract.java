/*
 * Declares the comment list under one vlog: loading the first page again, paging by time, liking,
 * unliking and removing comments. Presenter calls name a comment by the vlog author's user id, the
 * vlog id and the comment id. The like, unlike and remove callbacks return just the comment id.
 * The view has separate showComments and showMoreComments callbacks, and both take a
 * CommentBeanWrap.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.CommentBeanWrap;
import presenter3.BaseModel;
import presenter3.BaseView;

public interface CommentContract {
    interface CommentView extends BaseView {
        void showComments(CommentBeanWrap wrap);
        /**
         * Unlike the remove failure, a failed load passes no argument.
         */
        void showCommentsLoadFailed();
        /**
         * Gets the id of the comment that could not be removed.
         */
        void showCommentRemoveFailed(String commentId);
        void showCommentLiked(String commentId);
        void showMoreComments(CommentBeanWrap wrap);
        void showCommentRemoved(String commentId);
        void showCommentUnliked(String commentId);
    }

    interface CommentPresenter {
        void unlikeComment(String vlogUserId, String vlogId, String commentId);
        void removeComment(String vlogUserId, String vlogId, String commentId);
        void likeComment(String vlogUserId, String vlogId, String commentId);
        /**
         * Loads the first page again, pageSize comments.
         */
        void reloadComments(String vlogUserId, String vlogId, int pageSize);
        /**
         * Loads a page of comments from time, pageSize comments.
         */
        void loadCommentsPage(String vlogUserId, String vlogId, long time, int pageSize);
    }

    interface CommentModel extends BaseModel {
        /**
         * Like, reply and delete each take three strings and an ApiObserver<Object>. loadComments
         * takes two strings, a long and an int, the same shape as the presenter's
         * loadCommentsPage.
         */
        void likeComment(String commentId, String pathInfo, String uuid, ApiObserver<Object> obs);
        void replyComment(String commentId, String imageName, String uuid, ApiObserver<Object> obs);
        void deleteComment(String param1, String param2, String param3, ApiObserver<Object> obs);
        void loadComments(String token, String Authorization, long atomicLong, int HasCustomOrigin, ApiObserver<CommentBeanWrap> obs);
    }
}
