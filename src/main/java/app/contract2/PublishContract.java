package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.PicListBean;
import presenter3.BaseView;

import java.util.List;

/**
 * Contract for publishing topics, drafts, photos and posts.
 */
public interface PublishContract {
    interface PublishView extends BaseView {
        void showProgress(int userId);
        void showPublishSuccess();
    }
    interface PublishPresenter {
        /**
         * Takes the picture list as the last argument, like every publish call here.
         */
        void showPublishResult(int status, int userId, int authFlag, String item, List<PicListBean> pics);
        void onPhotosChanged(int userId, int type, String result, List<PicListBean> pics);
        void onDraftChanged(String title, String content, int type, String result, List<PicListBean> pics);
        /**
         * Eight arguments before the pictures, in the same order as publishPost minus the
         * observer.
         */
        void onPostChanged(String category, String item, String result, String recommendItemId, String title, int resultType, String content, List<PicListBean> pics);
        void onTitleChanged(String key, String value);
    }
    interface PublishModel {
        /**
         * Each report target takes its own argument set and a raw ApiObserver.
         */
        void reportRoom(int roomId, int roomType, int reportType, String content, List<PicListBean> pics, ApiObserver observer);
        void reportVlog(String vlogId, String vlogUserId, int reportType, String content, List<PicListBean> pics, ApiObserver observer);
        void reportUser(int userId, int reportType, String content, List<PicListBean> pics, ApiObserver observer);
        /**
         * Argument order must match onPostChanged.
         */
        void reportComment(String vlogId, String vlogUserId, String commentUserId, String commentId, String comment, int reportType, String content, List<PicListBean> pics, ApiObserver observer);
        /**
         * Contract reports carry only the text and the contract type.
         */
        void reportContent(String content, String contractType, ApiObserver observer);
    }
}
