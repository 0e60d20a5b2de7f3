/*
 * Follows and unfollows rooms through a RoomSwitchApi, and shows a one-time follow guide when
 * another user's plain message arrives in a room the current user neither owns nor follows. The
 * presenter registers on the event bus in its constructor. Incoming messages pass three
 * early-return checks before the tipPending flag lets a single guide through, and a UserBanMessage
 * naming the current user rearms that flag. A first successful follow also stores a preference and
 * posts FollowRoomGuideEvent.
 */
package app.lantaren.presenter;

import api.bridge.RoomSwitchApi;
import app.im.message.PlainMessage;
import app.im.message.UserBanMessage;
import app.manager.LantaRenManager;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.EventBusHelper;
import app.lantaren.contract.ManageContract;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import org.greenrobot.eventbus.ThreadMode;
import presenter3.BasePresenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import state.FollowRoomGuideEvent;

public class RoomFollowGuidePresenter extends BasePresenter<ManageContract.View2> implements ManageContract.IManagePresenter {
    private ManageContract.Model model = new RoomSwitchApi();
    /**
     * Starts true so the first qualifying message shows the guide; it is set false once the guide
     * is shown and back to true only by a UserBanMessage for the current user.
     */
    private boolean tipPending = true;

    public RoomFollowGuidePresenter() {
        // Both constructors reach this registration, so every instance receives bus events on the
        // main thread.
        EventBusHelper.register(this);
    }

    public RoomFollowGuidePresenter(ManageContract.View2 view) {
        this();
        // Chaining to this() rules out super(view), so the view is attached after registration.
        attachView(view);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlainMessage event) {
        if (LantaRenManager.getInstance().isRoomOwner()) {
            return;
        }
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // getRoomInfo is read without a null check, so this handler expects room info to be set
        // while it runs.
        if (roomInfo.isFollow()) {
            return;
        }
        // Messages from the current user never trigger the guide.
        if (event.userInfo.getUserId() == UserSession.getInstance().getUser().userId) {
            return;
        }
        // If two messages from other users arrive in an unfollowed room, the first turns
        // tipPending false and shows the guide, and the second is ignored.
        if (tipPending) {
            tipPending = false;
            forEachView(v -> v.showFollowGuide(event.userInfo));
        }
    }

    @Override
    public void unfollowRoom(int roomId, int roomType) {
        model.unfollow(roomId, roomType, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                dispatchRoomUnfollowed(RoomFollowGuidePresenter.this, v -> v.showRoomUnfollowed());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchUnfollowRoomError(RoomFollowGuidePresenter.this, v -> v.showUnfollowRoomError(e.getCode()));
            }
        });
    }

    @Override
    public void followRoom(int roomId, int roomType) {
        model.follow(roomId, roomType, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The preference holds 0 until the first successful follow writes 1, so
                // FollowRoomGuideEvent is posted at most once while that stored value lasts.
                int tipValue = AppPrefs.getInstance().getIntOrDefault("FOLLOW_ROOM_GUIDE_TIP", 0);
                if (tipValue == 0) {
                    AppPrefs.getInstance().putInt("FOLLOW_ROOM_GUIDE_TIP", 1);
                    EventBus.getDefault().post(new FollowRoomGuideEvent());
                }
                dispatchRoomFollowed(RoomFollowGuidePresenter.this, v -> v.showRoomFollowed());

            }

            @Override
            public void onApiError(ApiException e) {
                dispatchFollowRoomError(RoomFollowGuidePresenter.this, v -> v.showFollowRoomError(e.getCode()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage event) {
        User user = UserSession.getInstance().getUser();
        // Only a ban aimed at the current user rearms the guide; bans of other users change
        // nothing.
        if (event.userId == user.userId) {
            tipPending = true;
        }
    }

    public static void dispatchRoomFollowed(RoomFollowGuidePresenter presenter, ViewAction<ManageContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchFollowRoomError(RoomFollowGuidePresenter presenter, ViewAction<ManageContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchRoomUnfollowed(RoomFollowGuidePresenter presenter, ViewAction<ManageContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchUnfollowRoomError(RoomFollowGuidePresenter presenter, ViewAction<ManageContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }
}
