package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.PicListBean;
import presenter3.BaseView;

import java.util.List;

/**
 * Contract for reporting rooms, users, vlogs, comments and contracts.
 */
public interface PublishContract {
    interface PublishView extends BaseView {
        void onReportFailed(int code);
        void showReportSuccess();
    }
    interface PublishPresenter {
        /**
         * Takes the picture list as the last argument, like every report call here.
         */
        void reportRoom(int roomId, int roomType, int reportType, String content, List<PicListBean> pics);
        void reportUser(int userId, int reportType, String content, List<PicListBean> pics);
        void reportVlog(String vlogId, String vlogUserId, int reportType, String content, List<PicListBean> pics);
        /**
         * Eight arguments before the pictures, in the same order as the model's reportComment minus
         * the observer.
         */
        void reportComment(String vlogId, String vlogUserId, String commentUserId, String commentId, String comment, int reportType, String content, List<PicListBean> pics);
        void reportContent(String content, String contractType);
    }
    interface PublishModel {
        /**
         * Each report target takes its own argument set and a raw ApiObserver.
         */
        void reportRoom(int roomId, int roomType, int reportType, String content, List<PicListBean> pics, ApiObserver observer);
        void reportVlog(String vlogId, String vlogUserId, int reportType, String content, List<PicListBean> pics, ApiObserver observer);
        void reportUser(int userId, int reportType, String content, List<PicListBean> pics, ApiObserver observer);
        /**
         * Argument order must match the presenter's reportComment.
         */
        void reportComment(String vlogId, String vlogUserId, String commentUserId, String commentId, String comment, int reportType, String content, List<PicListBean> pics, ApiObserver observer);
        /**
         * Contract reports carry only the text and the contract type.
         */
        void reportContent(String content, String contractType, ApiObserver observer);
    }
}
