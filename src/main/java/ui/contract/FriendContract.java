/*
 * Friend-info interfaces: a listener takes a friend id, a loader fetches a FriendInfoBean through
 * a typed observer, and the view shows a remark and a title.
 */
package ui.contract;

import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface FriendContract {
    interface FriendIdListener {
        void requestFriendInfo(int friendId);
    }

    interface FriendView extends BaseView {
        void showFriendRemark(String remark);

        void showFriendTitle(String title);
    }

    interface FriendInfoListener {
        void loadFriendInfo(int friendId, ApiObserver<FriendInfoBean> observer);
    }
}
