package app.contract3;

import java.util.List;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for the follow and fans lists and for follow/unfollow actions.
 */
public interface FollowListContract {

    interface FollowListView extends BaseView {
        void showFollowList(List<String> page);
        void showFansEmpty();
        void showFollowEmpty();
        void hideFollowDialog();
        void showFollowMessage(String msg);
        void showFollowError(int code);
        void showFollowCount(int count);
        void showFollowLoading();
    }

    interface FollowListRequest {
        void loadFollowList(ApiObserver<List<String>> observer);
        void loadFansList(ApiObserver<List<String>> observer);
        /**
         * Follow carries a message string; unfollow needs only the id.
         */
        void followUser(int roomId, String msg, ApiObserver observer);
        void unfollowUser(int roomId, ApiObserver observer);
    }

    interface FollowListListener {
        void onFollowListEmpty();
        void onFollowChanged(int roomId, String msg);
        void onFollowError(int code);
        /**
         * The listener is also responsible for hiding the loading state that the view shows.
         */
        void hideFollowLoading();
    }
}
