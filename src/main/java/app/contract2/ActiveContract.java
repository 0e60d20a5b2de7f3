package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.ActiveBean;
import com.lorvovex.voicefun.userCenter.bean.CommentData;
import presenter3.BaseModel;
import presenter3.BaseView;

/**
 * Contract for activity posts: loading, publishing, liking, comments, sharing and reporting.
 */
public interface ActiveContract {
    interface ActiveView extends BaseView {
        void showActive(ActiveBean active);
        void showActiveWrap(ActiveBean.ActiveBeanWrap wrap);
        /**
         * Receives the raw ApiException, so the view decides how to present the code.
         */
        void showError(ApiException e);
        /**
         * Carries both the comment id and its activity id so the view can find where to place the
         * data.
         */
        void showComment(String commentId, String activeId, CommentData data);
        void showPublished(ActiveBean.ActiveBeanWrap active);
        /**
         * The presenter hands back the publish inputs along with the result.
         */
        void showPublishSuccess(String ext, String quantumCircle,
                                String localMedia, String topics, String title, String subTitle);
        void showLikeState(String state);
        void showWarning(String phoneStatus);
        void showDeleted(String activeId);
        void showCancelled(String activeId);
        void showShared(String activeId);
        void showCount(String tabId);
        void showReport(String msgTag);
    }

    interface ActivePresenter {
        /**
         * Same five strings as ActiveModel.publishActive, minus the observer. Keep both lists in
         * the same order.
         */
        void publishWithImages(String type, String ghideFileTypeProfil,
                               String userPhone, String hiddenStatus, String Source);
        void likeActive(String avator, String itemId);
        void deleteComment(String linkContent);
        void followUser(String param1, String param2);
        void loadCommentPage(String userType, long currentPage, int statusDefaultZoomZero);
        void loadDetail(String targetApp);
        void replyComment(String Key, String Source);
        void cancelLikeActive(String targetType);
        void dislikeActive(String statPre);
        void shareActive(String listKey);
        /**
         * The model has no method that takes these arguments, so implementations map them on their
         * own.
         */
        void loadActiveCount(String type, long userId, int defaultPrepareCacheCore);
    }

    /**
     * Every call reports through an ApiObserver. Actions with no payload use Object.
     */
    interface ActiveModel extends BaseModel {
        void loadActiveList(String type, String ghideFileTypeProfil, ApiObserver<ActiveBean> obs);
        void publishActive(String type, String ghideFileTypeProfil,
                           String userPhone, String hiddenStatus, String Source, ApiObserver<String> obs);
        /**
         * Unlike the list call, the detail call takes a long and an int after the string.
         */
        void loadActiveDetail(String ext, long quantumCircle, int localMedia, ApiObserver<ActiveBean.ActiveBeanWrap> obs);
        void likeActive(String ext, ApiObserver<Object> obs);
        void cancelLike(String ext, ApiObserver<Object> obs);
        void hideActive(String ext, ApiObserver<Object> obs);
        void reportActive(String ext, ApiObserver<Object> obs);
        void deleteActive(String ext, ApiObserver<Object> obs);
        /**
         * Report and opinion both take a type string next to the target.
         */
        void submitReport(String ext, String type, ApiObserver<Object> obs);
        void submitOpinion(String ext, String type, ApiObserver<Object> obs);
    }
}
