/*
 * Loads a friend's title and remark for one user id, then keeps the views updated through EventBus
 * events about that user. requestFriendInfo records the id in friendUserId and then fetches the
 * info. The three subscribers compare each event's userId with that field. The constructor
 * registers with EventBus, and unregisterEvents is the only place in this class that undoes that
 * registration.
 */
package presenter2;

import app.api.FriendInfoApiImpl;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;

import ui.contract.FriendContract;

import event.FriendRemarkEvent;
import event.FriendTitleClearEvent;
import event.FriendTitleEvent;

import org.greenrobot.eventbus.ThreadMode;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;

import app.util2.EventBusHelper;

public class FriendInfoPresenter extends BasePresenter<FriendContract.FriendView> implements FriendContract.FriendIdListener {
    public int friendUserId; // 好友id
    public FriendContract.FriendInfoListener model = new FriendInfoApiImpl();

    public FriendInfoPresenter(FriendContract.FriendView view) {
        super(view);
        EventBusHelper.register(this);
    }

    public static void dispatchFriendTitle(FriendInfoPresenter presenter, BasePresenter.ViewAction<FriendContract.FriendView> action) {
        presenter.forEachView(action);
    }

    public static void dispatchFriendRemark(FriendInfoPresenter presenter, BasePresenter.ViewAction<FriendContract.FriendView> action) {
        presenter.forEachView(action);
    }

    public void unregisterEvents() {
        EventBusHelper.unregister(this);
    }

    @Override
    public void requestFriendInfo(int userId) {
        // The id is stored before the request, so events for this user pass the filter even while
        // the load is pending or after it fails.
        friendUserId = userId;
        model.loadFriendInfo(userId, new ApiObserver<FriendInfoBean>() {
            @Override
            public void onSuccess(FriendInfoBean friendInfoBean) {
                // A null body is ignored and onApiError is empty, so on any failure the views keep
                // whatever title and remark they already showed.
                if (friendInfoBean != null) {
                    dispatchFriendTitle(FriendInfoPresenter.this, view -> view.showFriendTitle(friendInfoBean.getFriendTitle()));
                    dispatchFriendRemark(FriendInfoPresenter.this, view -> view.showFriendRemark(friendInfoBean.getRemarks()));
                }
            }

            @Override
            public void onApiError(ApiException exception) {
            }
        });
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleEvent event) {
        // Events for other users are dropped; until requestFriendInfo runs, friendUserId is 0 and only
        // events for user id 0 pass.
        if (friendUserId == event.userId) {
            forEachView(view -> view.showFriendTitle(event.title));
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleClearEvent event) {
        if (friendUserId == event.userId) {
            // A clear event reuses showFriendTitle with an empty string, not a separate view call.
            forEachView(view -> view.showFriendTitle(""));
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemarkEvent event) {
        if (friendUserId == event.userId) {
            forEachView(view -> view.showFriendRemark(event.remarks));
        }
    }
}
