/*
 * Requests one page of rooms for a room type from RoomListRemoteSource and passes the response, or
 * the error code, to the view.
 */
package app.rank;

import app.contract.RoomListContract;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.RoomListRespBean;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;

import api.impl.RoomListRemoteSource;

public class RoomListPresenter extends BasePresenter<RoomListContract.RoomListView2> implements RoomListContract.RoomListPresenter {
    private RoomListContract.RoomListModel model = new RoomListRemoteSource();

    public RoomListPresenter(RoomListContract.RoomListView2 originalView) {
        super(originalView);
    }

    @Override
    public void requestRoomPage(String typeId, int index, int length) {
        // typeId, index and length are forwarded as given, with no range checks, and the response
        // bean goes to showRoomList unchanged.
        this.model.loadRoomList(typeId, index, length, new ApiObserver<RoomListRespBean>() {
            @Override
            public void onSuccess(RoomListRespBean roomListRespBean) {
                RoomListPresenter.this.forEachView(view -> view.showRoomList(roomListRespBean));
            }

            @Override
            public void onApiError(ApiException exception) {
                RoomListPresenter.this.forEachView(view -> view.onRoomListFailed(exception.getCode()));
            }
        });
    }
}
