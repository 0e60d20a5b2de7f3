/*
 * Presenter for the room search screen that asks SearchModel for hot-search suggestions, a room
 * list and search results, then hands each outcome to the attached views through forEachView from
 * BasePresenter. Each request creates its own ApiObserver: onSuccess passes the data on unchanged,
 * and onApiError passes only the exception's code to the matching failure method. One model
 * instance is created per presenter, and nothing here caches or merges results between calls.
 */
package app.search;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.RoomListRespBean;
import contract.SearchContract;
import model.SearchModel;
import presenter3.BasePresenter;
import app.net.subscriber.ApiObserver;

import java.util.List;

public class RoomSearchPresenter extends BasePresenter<SearchContract.IView> implements SearchContract.IPresenter {

    private SearchModel model;

    public RoomSearchPresenter(SearchContract.IView view) {
        super(view);
        this.model = new SearchModel();
    }

    @Override
    public void loadHotSearch() {
        model.fetchSuggestions(new ApiObserver<List<String>>() {
            @Override
            public void onApiError(ApiException e) {
                // Only the numeric error code reaches the view; the exception itself and its
                // message are not passed on.
                forEachView(view -> view.onHotSearchFailed(e.getCode()));
            }

            @Override
            public void onSuccess(List<String> data) {
                forEachView(view -> view.onHotSearchSuccess(data));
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
                forEachView(view -> view.onRoomListSuccess(data));
            }
        });
    }

    @Override
    public void search(String searchContent, int index, int length) {
        // searchContent, index and length go to the model unchanged; this presenter checks none of
        // them.
        model.searchRooms(searchContent, index, length, new ApiObserver<RoomListRespBean>() {

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onSearchFailed(e.getCode()));
            }

            @Override
            public void onSuccess(RoomListRespBean data) {
                forEachView(view -> view.onSearchSuccess(data));
            }
        });
    }
}
