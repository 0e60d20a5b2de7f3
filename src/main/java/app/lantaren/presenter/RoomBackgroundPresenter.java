/*
 * Handles a room's background through a RoomFileApi model. It uploads an image file, and it saves
 * a chosen background item for a room. Saving the item also updates the shared room info held by
 * LantaRenManager and announces the new icon on the default EventBus.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.BackgroundItemBean;

import api.bridge.RoomFileApi;

import app.event.BgUrlEvent;

import app.manager.LantaRenManager;

import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;

import app.lantaren.contract.RoomBgContract;

import presenter3.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class RoomBackgroundPresenter extends BasePresenter<RoomBgContract.RoomBgView> implements RoomBgContract.RoomBgPresenter {

    private RoomBgContract.Model model;

    public RoomBackgroundPresenter(RoomBgContract.RoomBgView iView) {
        super(iView);
        model = new RoomFileApi();
    }


    @Override
    public void uploadBackground(File file) {
        // The upload result object is not passed on; the view only learns that the upload
        // succeeded or receives the error code.
        model.uploadFile(file, new BaseApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onError(e.getCode()));
            }

            @Override
            public void onSuccess(Object s) {
                forEachView(view -> view.onUploadSuccess());
            }
        });
    }

    @Override
    public void saveRoomBackground(int roomId, BackgroundItemBean.BackgroundContentBean bean, int roomType) {
        // Only bean.id is sent to the server. bean.backgroundIcon is used locally, and only after
        // the save succeeds.
        model.updateRoomBackground(roomId, bean.id, roomType, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onSaveBackgroundFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                // The shared room info is updated first, then a BgUrlEvent carrying the same icon
                // is posted, then the views are told. A failed save changes none of these.
                LantaRenManager.getInstance().getRoomInfo().setRoomBackground(bean.backgroundIcon);
                EventBus.getDefault().post(new BgUrlEvent(bean.backgroundIcon));
                forEachView(view -> view.onBackgroundSaved());
            }
        });
    }
}
