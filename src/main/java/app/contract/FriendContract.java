package app.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import presenter3.BaseView;

import java.util.List;

/**
 * Friend-list contract. When there are no friends, the view gets showFriends(null); when the load
 * fails, it gets onFriendsFailed.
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
         * 读取好友列表失败。
         */
        void onFriendsFailed();
    }
}
