package app.contract3;

import java.util.List;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for the titles granted to a friend: the used and recommended titles, and saving or
 * deleting a title.
 */
public interface FollowListContract {

    interface FollowListView extends BaseView {
        void showUserTitles(List<String> titles);
        void onRandomTitleFailed();
        void onUserTitlesFailed();
        void onTitleDeleted();
        void showRandomTitle(String title);
        void onSaveTitleFailed(int code);
        void onDeleteTitleFailed(int code);
        void onTitleSaved();
    }

    interface FollowListRequest {
        void loadUserTitles(ApiObserver<List<String>> observer);
        void loadRecommendTitles(ApiObserver<List<String>> observer);
        /**
         * Save carries the title string; delete needs only the user id.
         */
        void saveTitle(int userId, String title, ApiObserver observer);
        void deleteTitle(int userId, ApiObserver observer);
    }

    interface FollowListListener {
        void requestRandomTitle();
        void saveTitle(int userId, String title);
        void deleteTitle(int userId);
        void requestUserTitles();
    }
}
