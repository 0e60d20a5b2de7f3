package app.search;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.RoomListRespBean;
import contract.SearchContract;
import model.SearchModel;
import presenter3.BasePresenter;
import app.net.subscriber.ApiObserver;

import java.util.List;

/**
 * Presenter that passes each search model result to every attached view; each call triggers its
 * own request.
 */
public class RoomSearchPresenter extends BasePresenter<SearchContract.SearchView> implements SearchContract.SearchPresenter {

    private SearchModel model;

    public RoomSearchPresenter(SearchContract.SearchView view) {
        super(view);
        this.model = new SearchModel();
    }

    @Override
    public void loadSuggestions() {
        model.fetchSuggestions(new ApiObserver<List<String>>() {
            @Override
            public void onApiError(ApiException e) {
                // Suggestion failures are reported through onSearchFailed, the same callback
                // search uses, so the view gets only the error code.
                forEachView(view -> view.onSearchFailed(e.getCode()));
            }

            @Override
            public void onSuccess(List<String> data) {
                forEachView(view -> view.onSuggestionsLoaded(data));
            }
        });
    }

    @Override
    public void loadRoomList() {
        model.fetchRoomList(new ApiObserver<List<RoomListRespBean.CylaRaInfo>>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onRoomListFailed(e.getCode()));
            }

            @Override
            public void onSuccess(List<RoomListRespBean.CylaRaInfo> data) {
                forEachView(view -> view.onRoomListLoaded(data));
            }
        });
    }

    @Override
    public void search(String searchContent, int index, int length) {
        // index and length are passed to the model unchanged, and the whole response bean goes to
        // the views.
        model.searchRooms(searchContent, index, length, new ApiObserver<RoomListRespBean>() {

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onSearchFailed(e.getCode()));
            }

            @Override
            public void onSuccess(RoomListRespBean data) {
                forEachView(view -> view.onSearchResult(data));
            }
        });
    }
}
