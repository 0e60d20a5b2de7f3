package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.SearchContract;

import app.manager.BlackListCache;

import app.gateway.IdInputModel;

import app.net.subscriber.ApiObserver;

/**
 * Presenter that adds the typed user id to the block list on the server and, once that succeeds,
 * to the local block list.
 */
public class IdInputPresenter extends BasePresenter<SearchContract.SearchView2> implements SearchContract.SearchPresenter {
    private SearchContract.SearchModel model;

    public IdInputPresenter(SearchContract.SearchView2 view) {
        super(view);
        model = new IdInputModel();
    }

    @Override
    public void blockUser(String userId) {
        // The user id is sent to the model unchanged; any trimming or checking has to happen
        // before this call.
        model.blockUser(userId, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                forEachView(c_ -> c_.onBlockUserFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                // The user id must be a decimal integer here, or Integer.valueOf throws
                // NumberFormatException and the view receives no result.
                BlackListCache.getInstance().block(Integer.valueOf(userId));
                forEachView(c_ -> c_.onUserBlocked(userId));
            }
        });
    }

}
