/*
 * Runs the room-search part of search as a presenter. searchRooms asks SearchModel for one page of
 * rooms by keyword. It then pushes either the result or the error code to every attached view
 * through BasePresenter's forEachView.
 */
package helper;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.RoomListRespBean;

import app.net.subscriber.ApiObserver;

import model.SearchModel;

import presenter3.BasePresenter;

import room.RoomSearchContract;

/**
 * Presenter of the room tab of the search panel: searches rooms by keyword, a page at a time.
 */
public class TimeUtil extends BasePresenter<RoomSearchContract.RoomSearchView> implements RoomSearchContract.RoomSearchPresenter {
    /**
     * One model per presenter, made along with it.
     */
    private final SearchModel model = new SearchModel();

    public TimeUtil(RoomSearchContract.RoomSearchView view) {
        super(view);
    }

    /**
     * index and length are passed to the model unchanged; paging is left to the caller.
     */
    @Override
    public void searchRooms(String keyword, int index, int length) {
        model.searchRooms(keyword, index, length, new ApiObserver<RoomListRespBean>() {
            @Override
            public void onSuccess(RoomListRespBean data) {
                // Every attached view gets the same result object.
                forEachView(view -> view.showRoomSearchResult(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // Views receive only the error code, not the exception.
                forEachView(view -> view.showRoomSearchError(e.getCode()));
            }
        });
    }
}
