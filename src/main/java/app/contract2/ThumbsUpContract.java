/*
 * Declares the like list of one vlog: a first load by page size and further loads from a time,
 * both giving a ThumbsUpBeanWrap. The model's single loadThumbsUp always takes a time, but the
 * presenter's first load has none. The view has no failure callback.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.ThumbsUpBeanWrap;
import presenter3.BaseModel;
import presenter3.BaseView;

public interface ThumbsUpContract {
    interface ThumbsUpView extends BaseView {
        void showThumbsUp(ThumbsUpBeanWrap wrap);
        void showMoreThumbsUp(ThumbsUpBeanWrap wrap);
    }

    interface ThumbsUpPresenter {
        /**
         * Paging uses the last item's time and a page size.
         */
        void loadMoreThumbsUp(String vlogUserId, String vlogId, long time, int pageSize);
        void loadThumbsUp(String vlogUserId, String vlogId, int pageSize);
    }

    interface ThumbsUpModel extends BaseModel {
        void loadThumbsUp(String vlogUserId, String vlogId, long time, int pageSize, ApiObserver<ThumbsUpBeanWrap> obs);
    }
}
