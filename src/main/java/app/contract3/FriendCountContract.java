/*
 * Declares the friend-count screen contract: the view shows a FriendNumBean or a limit, the
 * request loads the count through an ApiObserver, and the listener reports an empty count.
 */
package app.contract3;

import com.lorvovex.voicefun.friend.bean.FriendNumBean;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface FriendCountContract {

    interface FriendCountView extends BaseView {
        void showFriendCount(FriendNumBean friendNum);
        void showFriendLimit(int count);
    }

    interface FriendCountRequest {
        void loadFriendCount(ApiObserver<FriendNumBean> observer);
    }

    interface FriendCountListener {
        void onFriendCountEmpty();
    }
}
