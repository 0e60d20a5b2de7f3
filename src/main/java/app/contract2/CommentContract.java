package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.CommentBeanWrap;
import presenter3.BaseModel;
import presenter3.BaseView;

/**
 * Contract for comments on content.
 */
public interface CommentContract {
    interface CommentView extends BaseView {
        void showComments(CommentBeanWrap wrap);
        void showCommentEmpty();
        /**
         * Errors arrive as a string.
         */
        void showCommentError(String err);
        void showCommentCount(String cmd);
        void showCommentDetail(CommentBeanWrap wrap);
        void showCommentPosted(String data);
        /**
         * Reports a deletion by comment id.
         */
        void showDeleted(String commentId);
    }

    interface CommentPresenter {
        void likeComment(String commentId, String exceptionHandle, String description);
        void unlikeComment(String userId, String uuid, String localMedia);
        void shareComment(String currentPage, String localMedia, String extra);
        /**
         * Takes the comment id, a reply id and the row position.
         */
        void reportComment(String commentId, String replyId, int position);
        /**
         * Loads a page of comments with a long and an int start index.
         */
        void loadCommentsPage(String targetId, String userId, long phoneStatus, int initIndex);
    }

    interface CommentModel extends BaseModel {
        /**
         * Like, reply and delete each take three strings plus an observer with no payload.
         */
        void likeComment(String commentId, String pathInfo, String uuid, ApiObserver<Object> obs);
        void replyComment(String commentId, String imageName, String uuid, ApiObserver<Object> obs);
        void deleteComment(String param1, String param2, String param3, ApiObserver<Object> obs);
        /**
         * The fourth argument is an int. The result is a CommentBeanWrap.
         */
        void loadComments(String token, String Authorization, long atomicLong, int HasCustomOrigin, ApiObserver<CommentBeanWrap> obs);
    }
}
