/*
 * Opens and closes a room's messages through a RoomCloseApi and watches room attribute messages
 * for a change of room type. Both toggle calls read the current room id and type from
 * LantaRenManager. On success they update the cached RoomInfo close flag and post an open or close
 * event on the default EventBus before telling the views. isMessageClosed reads that same cached
 * flag, so it shows a toggle only after the request succeeds. The presenter registers on the event
 * bus in its constructor.
 */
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

public class RoomMessageSwitchPresenter extends BasePresenter<SeatContract.View2> implements SeatContract.Listener {

    public SeatContract.Model model = new RoomCloseApi();
    /**
     * The room id is read once, when the presenter is created, and only used for
     * showRoomTypeChanged; the open and close calls read it fresh each time.
     */
    public int roomId = LantaRenManager.getInstance().getRoomId();

    public RoomMessageSwitchPresenter() {
        // No view is passed in, so views must be attached through the base presenter before any
        // callback reaches them.
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttributeMessage roomAttrMessage) {
        // The value under key "2" is parsed and compared with getRoomType2; a value of "3" while
        // getRoomType2 returns 1 tells the views the type is now 3, and a matching value is
        // ignored. A non-numeric value makes Integer.valueOf throw.
        if (roomAttrMessage.attributes.containsKey("2")) {
            int state = Integer.valueOf(roomAttrMessage.attributes.get("2"));
            if (LantaRenManager.getInstance().getRoomType2() != state) {
                forEachView(view -> applyRoomAttr(state, view));
            }
        }
    }

    private void applyRoomAttr(int state, SeatContract.View2 view) {
        view.showRoomTypeChanged(roomId, state);
    }

    @Override
    public void openMessages() {
        // Sends false, then on success clears the close flag and posts SelfRoomOpenEvent.
        model.setMessagesClosed(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), false, new ApiObserver<Object>() {

            @Override
            public void onSuccess(Object data) {
                RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
                // With no room info, nothing is posted and the views are not told, even though
                // the request succeeded.
                if (info != null) {
                    // The flag is cleared before SelfRoomOpenEvent is posted, so any handler
                    // reading RoomInfo already sees messages open.
                    info.setCloseMessage(false);
                    EventBus.getDefault().post(new SelfRoomOpenEvent());
                    dispatchMessagesOpened(RoomMessageSwitchPresenter.this, v -> v.onMessagesOpened());
                }
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchOpenMessagesFailed(RoomMessageSwitchPresenter.this, v -> v.onOpenMessagesFailed());
            }
        });
    }

    @Override
    public void closeMessages() {
        // Sends true; the flag is set before SelfRoomCloseEvent is posted, for the same reason as
        // on the open path.
        model.setMessagesClosed(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), true, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
                if (info != null) {
                    info.setCloseMessage(true);
                }
                // Unlike the open path, SelfRoomCloseEvent is posted and the views told even when
                // room info is null.
                EventBus.getDefault().post(new SelfRoomCloseEvent());
                dispatchMessagesClosed(RoomMessageSwitchPresenter.this, v -> v.onMessagesClosed());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchCloseMessagesFailed(RoomMessageSwitchPresenter.this, v -> v.onCloseMessagesFailed());
            }
        });
    }


    @Override
    public boolean isMessageClosed() {
        // With no room info, messages count as open.
        if (LantaRenManager.getInstance().getRoomInfo() == null) {
            return false;
        }
        return LantaRenManager.getInstance().getRoomInfo().isCloseMessage();
    }

    public static void dispatchMessagesClosed(RoomMessageSwitchPresenter presenter, ViewAction<SeatContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchCloseMessagesFailed(RoomMessageSwitchPresenter presenter, ViewAction<SeatContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchMessagesOpened(RoomMessageSwitchPresenter presenter, ViewAction<SeatContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchOpenMessagesFailed(RoomMessageSwitchPresenter presenter, ViewAction<SeatContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }
}
