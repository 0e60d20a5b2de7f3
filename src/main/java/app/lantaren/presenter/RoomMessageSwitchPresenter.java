package app.lantaren.presenter;

import api.bridge.RoomCloseApi;
import app.room.event.SelfRoomCloseEvent;
import app.room.event.SelfRoomOpenEvent;
import app.im.message.AttributeMessage;
import app.manager.LantaRenManager;
import app.net.subscriber.ApiObserver;
import app.util2.EventBusHelper;
import app.lantaren.contract.SeatContract;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import org.greenrobot.eventbus.ThreadMode;
import presenter3.BasePresenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers with the event bus on construction; no unregister is shown in this class.
 */
public class RoomMessageSwitchPresenter extends BasePresenter<SeatContract.View2> implements SeatContract.Listener {

    public SeatContract.Model model = new RoomCloseApi();
    /**
     * The room id is read once, when the presenter is created, and only used for showSeatState;
     * the lock calls read it fresh each time.
     */
    public int roomId = LantaRenManager.getInstance().getRoomId();

    public RoomMessageSwitchPresenter() {
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttributeMessage roomAttrMessage) {
        // Attribute key "2" holds an integer state; a value that is not numeric makes
        // Integer.valueOf throw.
        if (roomAttrMessage.attributes.containsKey("2")) {
            int state = Integer.valueOf(roomAttrMessage.attributes.get("2"));
            // The view is updated only when the new state differs from the room type the manager
            // already holds.
            if (LantaRenManager.getInstance().getRoomType2() != state) {
                forEachView(view -> applyRoomAttr(state, view));
            }
        }
    }

    private void applyRoomAttr(int state, SeatContract.View2 view) {
        view.showSeatState(roomId, state);
    }

    @Override
    public void onSeatChanged() {
        // Sends false, then on success clears the close flag and posts SelfRoomOpenEvent.
        model.setSeatLock(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), false, new ApiObserver<Object>() {

            @Override
            public void onSuccess(Object data) {
                RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
                // With no room info, nothing is posted and the seats are not refreshed, even
                // though the request succeeded.
                if (info != null) {
                    info.setCloseMessage(false);
                    EventBus.getDefault().post(new SelfRoomOpenEvent());
                    dispatchRefreshSeats(RoomMessageSwitchPresenter.this, v -> v.refreshSeats());
                }
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchShowSeatDialog(RoomMessageSwitchPresenter.this, v -> v.showSeatDialog());
            }
        });
    }

    @Override
    public void onSeatReset() {
        model.setSeatLock(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), true, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
                if (info != null) {
                    info.setCloseMessage(true);
                }
                // Unlike the open path, SelfRoomCloseEvent is posted and the menu hidden even when
                // room info is null.
                EventBus.getDefault().post(new SelfRoomCloseEvent());
                dispatchHideSeatMenu(RoomMessageSwitchPresenter.this, v -> v.hideSeatMenu());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchShowSeatMenu(RoomMessageSwitchPresenter.this, v -> v.showSeatMenu());
            }
        });
    }


    @Override
    public boolean isSeatOpen() {
        if (LantaRenManager.getInstance().getRoomInfo() == null) {
            return false;
        }
        return LantaRenManager.getInstance().getRoomInfo().isCloseMessage();
    }

    public static void dispatchHideSeatMenu(RoomMessageSwitchPresenter presenter, ViewAction<SeatContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchShowSeatMenu(RoomMessageSwitchPresenter presenter, ViewAction<SeatContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchRefreshSeats(RoomMessageSwitchPresenter presenter, ViewAction<SeatContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchShowSeatDialog(RoomMessageSwitchPresenter presenter, ViewAction<SeatContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }
}
