/*
 * Declares the view, presenter and model roles for one user's activity feed: showing, paging,
 * liking, pinning, hiding, deleting and commenting on activities. Presenter methods take plain ids
 * and paging values. Every model method also takes an ApiObserver typed by its result, so answers
 * come back through callbacks rather than return values. Seven of the view callbacks carry only an
 * activity id, so the view has to find the shown item that changed. ActiveView and ActiveModel
 * extend the shared BaseView and BaseModel.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.ActiveBean;
import com.lorvovex.voicefun.userCenter.bean.CommentData;
import presenter3.BaseModel;
import presenter3.BaseView;

public interface ActiveContract {
    interface ActiveView extends BaseView {
        void showActive(ActiveBean active);
        /**
         * The view has two list callbacks, showMoreActives and showActiveList, and both take an
         * ActiveBeanWrap.
         */
        void showMoreActives(ActiveBean.ActiveBeanWrap wrap);
        void showError(ApiException e);
        /**
         * Carries both the author's user id and the activity id so the view can find where to
         * place the data.
         */
        void showComment(String vlogUserId, String activeId, CommentData data);
        void showActiveList(ActiveBean.ActiveBeanWrap active);
        /**
         * Echoes the same five values that publishComment takes, plus resultCommentId, the only
         * value that publishComment does not receive.
         */
        void showCommentPublished(String vlogUserId, String vlogId,
                                  String toUserId, String commentId, String content, String resultCommentId);
        void showActiveUnpinned(String activeId);
        void showActiveDeleted(String activeId);
        void showUnliked(String activeId);
        void showActivePinned(String activeId);
        void showLiked(String activeId);
        void showActiveUnhidden(String activeId);
        void showActiveHidden(String activeId);
    }

    interface ActivePresenter {
        void publishComment(String vlogUserId, String vlogId,
                            String toUserId, String commentId, String content);
        /**
         * Liking and unliking take the author's user id as well as the activity id, while pin,
         * unpin, hide, unhide and delete take the activity id alone.
         */
        void likeActive(String vlogUserId, String activeId);
        void pinActive(String activeId);
        void loadActiveInfo(String vlogUserId, String activeId);
        /**
         * loadMoreActives and refreshActiveList take the same user id, time and length values.
         */
        void loadMoreActives(String userId, long time, int length);
        void unpinActive(String activeId);
        void unlikeActive(String vlogUserId, String activeId);
        void deleteActive(String activeId);
        void unhideActive(String activeId);
        void hideActive(String activeId);
        void refreshActiveList(String userId, long time, int length);
    }

    interface ActiveModel extends BaseModel {
        void loadActiveList(String type, String ghideFileTypeProfil, ApiObserver<ActiveBean> obs);
        void publishActive(String type, String ghideFileTypeProfil,
                           String userPhone, String hiddenStatus, String Source, ApiObserver<String> obs);
        /**
         * loadActiveDetail is the only model method that yields an ActiveBeanWrap; the action
         * methods from likeActive down use ApiObserver<Object>, so their success carries no typed
         * data.
         */
        void loadActiveDetail(String ext, long quantumCircle, int localMedia, ApiObserver<ActiveBean.ActiveBeanWrap> obs);
        void likeActive(String ext, ApiObserver<Object> obs);
        void cancelLike(String ext, ApiObserver<Object> obs);
        void hideActive(String ext, ApiObserver<Object> obs);
        void reportActive(String ext, ApiObserver<Object> obs);
        void deleteActive(String ext, ApiObserver<Object> obs);
        void submitReport(String ext, String type, ApiObserver<Object> obs);
        void submitOpinion(String ext, String type, ApiObserver<Object> obs);
    }
}
