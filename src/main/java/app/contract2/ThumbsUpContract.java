package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.ThumbsUpBeanWrap;
import presenter3.BaseModel;
import presenter3.BaseView;

/**
 * Contract for likes on content.
 */
public interface ThumbsUpContract {
    interface ThumbsUpView extends BaseView {
        void showThumbsUp(ThumbsUpBeanWrap wrap);
        void showCancelThumbs(ThumbsUpBeanWrap wrap);
    }

    interface ThumbsUpPresenter {
        /**
         * Paging uses a last-id cursor and a page size.
         */
        void thumbsUp(String targetId, String type, long lastId, int pageSize);
        /**
         * Passes a position so the single row can update.
         */
        void cancelThumbsUp(String targetId, String status, int position);
    }

    interface ThumbsUpModel extends BaseModel {
        /**
         * Four arguments before the observer, in this order.
         */
        void loadThumbsUp(String stubs, String cacheExpirationSeconds, long cacheFlushStrategy, int maxMemory, ApiObserver<ThumbsUpBeanWrap> obs);
    }
}
