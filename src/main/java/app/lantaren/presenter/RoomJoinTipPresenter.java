/*
 * Shows a user's info to the room owner when a UserBanMessage arrives for someone other than the
 * owner, provided the owner's settings enable first-join tips. It registers on the event bus when
 * built, and unregister must be called to stop delivery.
 */
package app.lantaren.presenter;

import app.im.message.UserBanMessage;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.util2.EventBusHelper;
import app.lantaren.contract.SelfInfoContract;
import com.lorvovex.voicefun.login.bean.User;
import org.greenrobot.eventbus.ThreadMode;
import presenter3.BasePresenter;
import org.greenrobot.eventbus.Subscribe;

public class RoomJoinTipPresenter extends BasePresenter<SelfInfoContract.View2> implements SelfInfoContract.Marker {
    public RoomJoinTipPresenter(SelfInfoContract.View2 view) {
        super(view);
        EventBusHelper.register(this);
    }

    public void unregister() {
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage joinMessage) {
        User user = UserSession.getInstance().getUser();
        boolean roomOwner = LantaRenManager.getInstance().isRoomOwner();
        // The null check on user comes before user.userId is read, so a missing session skips the
        // tip instead of throwing.
        if (roomOwner && user != null && joinMessage.userId != user.userId) {
            if (user.getSetting().userFirstJoinTips) {
                forEachView(v -> v.showSelfInfo(joinMessage.userInfo));
            }
        }
    }
}
