/*
 * Keeps online-user views in step with the room by reacting to event-bus events on the main
 * thread. A RefreshEvent rebuilds the whole list for each view from the model, while add and
 * remove events change a single entry. Registration happens in the constructor.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.login.bean.UserInfo;

import api.bridge.OnlineUserApi;

import app.util2.EventBusHelper;
import app.lantaren.contract.OnlineUserContract;

import presenter3.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import userlist.UserAddedEvent;
import userlist.UserRemovedEvent;
import roomevent.RefreshEvent;

import org.greenrobot.eventbus.Subscribe;

public class OnlineUserPresenter extends BasePresenter<OnlineUserContract.View2> implements OnlineUserContract.Listener {

    public OnlineUserContract.Model model = new OnlineUserApi();


    public OnlineUserPresenter() {
        EventBusHelper.register(this);
    }


    @Override
    public List<UserInfo> getCachedUsers() {
        // Returns whatever list the model holds, as it is; loadUsers calls this once per view on
        // each refresh.
        return model.getOnlineUsers();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Each attached view gets its own call to getCachedUsers.
        forEachView(view -> loadUsers(view));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAddedEvent userAddedEvent) {
        forEachView(view -> view.showUser(userAddedEvent.userInfo));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRemovedEvent userRemovedEvent) {
        // Removal carries only the user id, so the view must find the matching entry itself.
        forEachView(view -> view.removeUser(userRemovedEvent.userId));
    }


    private void loadUsers(OnlineUserContract.View2 view) {
        List<UserInfo> userInfoList = getCachedUsers();
        view.showUsers(userInfoList);
    }


}
