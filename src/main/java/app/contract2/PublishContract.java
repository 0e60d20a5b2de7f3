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
         * Each publish variant takes its own argument set and a raw ApiObserver.
         */
        void publishTopic(int userId, int phoneStatus, int providerType, String uri, List<PicListBean> pics, ApiObserver observer);
        void publishDraft(String title, String content, int type, String item, List<PicListBean> pics, ApiObserver observer);
        void publishPhotos(int userId, int type, String category, List<PicListBean> pics, ApiObserver observer);
        /**
         * Argument order must match onPostChanged.
         */
        void publishPost(String category, String item, String result, String recommendItemId, String title, int resultType, String content, List<PicListBean> pics, ApiObserver observer);
        /**
         * Cover upload takes string file and owner fields, not a File.
         */
        void uploadCover(String fileType, String ownerType, ApiObserver observer);
    }
}
