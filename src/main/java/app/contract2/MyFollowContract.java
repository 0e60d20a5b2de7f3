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
         * Called instead of showFollows when there is nothing to list.
         */
        void showEmpty();
    }
    interface MyFollowPresenter {
        /**
         * The follow is named by its own id, not by a user id.
         */
        void removeFollow(long followId);
    }
    interface MyFollowModel {
        void loadFollows(long userId, ApiObserver<MyFollowRespBean> observer);
    }
}
