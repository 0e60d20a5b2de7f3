/*
 * Declares unblocking several users in one call: the list of ids keeps its type from presenter to
 * model, and the view gets that list back on success or gets an error code.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

import java.util.List;

/**
 * Contract for removing users from the block list.
 */
public interface TagListContract {
    interface TagListView extends BaseView {
        void onUsersUnblocked(List<String> userIds);
        void onUnblockUsersFailed(int code);
    }
    interface TagListPresenter {
        void unblockUsers(List<String> userIds);
    }
    interface TagListModel {
        void unblockUsers(List<String> userIds, ApiObserver observer);
    }
}
