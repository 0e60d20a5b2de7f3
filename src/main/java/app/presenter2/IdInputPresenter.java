package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.SearchContract;

import app.manager.BlackListManager2;

import app.gateway.IdInputModel;

import app.net.subscriber.ApiObserver;

/**
 * Presenter that looks up a user by the typed keyword and, once the lookup succeeds, adds that
 * keyword to the block list.
 */
public class IdInputPresenter extends BasePresenter<SearchContract.SearchView2> implements SearchContract.SearchPresenter {
    private SearchContract.SearchModel model;

    public IdInputPresenter(SearchContract.SearchView2 view) {
        super(view);
        model = new IdInputModel();
    }

    @Override
    public void onSearchText(String keyword) {
        // The keyword is sent to the model unchanged; any trimming or checking has to happen
        // before this call.
        model.searchUser(keyword, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                forEachView(c_ -> c_.showSearchCount(exception.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                // The keyword must be a decimal integer here, or Integer.valueOf throws
                // NumberFormatException and the view receives no result.
                BlackListManager2.getInstance().block(Integer.valueOf(keyword));
                forEachView(c_ -> c_.showSearchResult(keyword));
            }
        });
    }

}
