package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.resp.MyFollowRespBean;
import presenter3.BaseView;

/**
 * Contract for the list of users this user follows.
 */
public interface MyFollowContract {
    interface MyFollowView extends BaseView {
        void showFollows(MyFollowRespBean response);
        /**
         * Called instead of showFollows when the load fails.
         */
        void showEmpty();
    }
    interface MyFollowPresenter {
        /**
         * next is the cursor of the previous page, 0 for the first.
         */
        void loadFollows(long next);
    }
    interface MyFollowModel {
        void loadFollows(long next, ApiObserver<MyFollowRespBean> observer);
    }
}
