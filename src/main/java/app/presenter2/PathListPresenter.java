/*
 * Sends a list of user ids to PathListModel in one request and updates BlackListCache only after
 * the server accepts it, then tells the TagListView which ids were handled.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.TagListContract;

import app.manager.BlackListCache;

import app.gateway.PathListModel;

import app.net.subscriber.ApiObserver;

import java.util.List;

/**
 * Presenter that removes the given user ids from the block list on the server and, on success,
 * from the local block list.
 */
public class PathListPresenter extends BasePresenter<TagListContract.TagListView> implements TagListContract.TagListPresenter {
    private TagListContract.TagListModel model;

    public PathListPresenter(TagListContract.TagListView view) {
        super(view);
        model = new PathListModel();
    }

    @Override
    public void unblockUsers(List<String> userIds) {
        model.unblockUsers(userIds, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                forEachView(c_ -> c_.onUnblockUsersFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                // The cache is updated before the view is notified, so a view that reads
                // BlackListCache in onUsersUnblocked finds it already updated; on failure the
                // cache is left as it was.
                BlackListCache.getInstance().unblock(userIds);
                // The view receives the same list that was sent, not data from the response.
                forEachView(c_ -> c_.onUsersUnblocked(userIds));
            }
        });
    }
}
