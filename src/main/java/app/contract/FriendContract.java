package app.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import presenter3.BaseView;

import java.util.List;

/**
 * Friend-list contract. When there are no friends, the view should get showEmpty instead of an
 * empty list.
 */
public interface FriendContract {
    /**
     * Friends are delivered only asynchronously, through the ApiObserver.
     */
    interface FriendModel {
        /**
         * 读取好友列表。
         *
         * @param sub 订阅者
         */
        void loadFriends(ApiObserver<List<FriendInfoBean>> sub);
    }

    interface FriendPresenter {
        /**
         * 请求好友列表。
         */
        void requestFriends();
    }

    interface FriendView extends BaseView {
        /**
         * 展示好友列表。
         *
         * @param friendInfoBeans 好友列表。
         */
        void showFriends(List<FriendInfoBean> friendInfoBeans);

        /**
         * 好友为空。
         */
        void showEmpty();
    }
}
