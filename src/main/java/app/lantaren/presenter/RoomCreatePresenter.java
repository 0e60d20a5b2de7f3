/*
 * Creates a room through a RoomCreateApi, first leaving any room the user is in, and converts the
 * reply into a RoomInfo for the view. On success the view gets the parsed info together with the
 * name it asked for; on failure it gets only the error code.
 */
package app.lantaren.presenter;

import api.bridge.RoomCreateApi;
import app.manager.LantaRenManager;
import app.net.subscriber.ApiObserver;
import app.util2.GsonUtils;
import app.lantaren.contract.RoomEntryContract;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import presenter3.BasePresenter;

public class RoomCreatePresenter extends BasePresenter<RoomEntryContract.View2> implements RoomEntryContract.Listener {

    private RoomEntryContract.Model model = new RoomCreateApi();

    public RoomCreatePresenter(RoomEntryContract.View2 view) {
        super(view);
    }

    @Override
    public void createRoom(String roomName, int mode, String tags) {
        // The exit runs before the create request is sent and is not undone if creation fails.
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().exitRoom();
        }
        model.createRoom(roomName, mode, tags, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object dataInfo) {
                // A round trip through JSON turns the untyped reply into a RoomInfo; fields the
                // reply does not carry keep their defaults.
                String data = GsonUtils.toJson(dataInfo);
                RoomInfo info = GsonUtils.fromJson(data, RoomInfo.class);
                // roomName here is the caller's argument, not a value read from the reply.
                dispatchRoomCreated(RoomCreatePresenter.this, v -> v.onRoomCreated(info, roomName));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchRoomCreateError(RoomCreatePresenter.this, v -> v.onCreateRoomFailed(e.getCode()));
            }
        });
    }

    public static void dispatchRoomCreated(RoomCreatePresenter presenter, ViewAction<RoomEntryContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchRoomCreateError(RoomCreatePresenter presenter, ViewAction<RoomEntryContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }
}
