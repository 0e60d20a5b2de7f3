package app.presenter;

import app.contract3.GroupJoinContract;
import app.friend.bridge.ExtraNotifier;
import app.im.RongManager;
import app.message.UserIdRecord;
import app.net.subscriber.ApiObserver;
import state.EmptyStateN;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import io.rong.imlib.RongIMClient;

import callback.RequestCallback;

import org.greenrobot.eventbus.EventBus;

public class FriendRequestPresenter extends BasePresenter<GroupJoinContract.GroupJoinView> implements GroupJoinContract.GroupJoinListener {
    private GroupJoinContract.GroupJoinRequest model = new ExtraNotifier();

    public FriendRequestPresenter(GroupJoinContract.GroupJoinView groupJoinView) {
        super(groupJoinView);
    }

    @Override
    public void deleteFriend(final int i, String str) {
        this.model.deleteFriend(i, str, new ApiObserver() {
            @Override public void onSuccess(Object obj) {
                RongManager.getInstance().clearUnreadStatus(String.valueOf(i), new RequestCallback<Boolean>() {
                    @Override // callback.RequestCallback
                    public void onSuccess(Boolean bool) {
                        EventBus.getDefault().post(new EmptyStateN());
                    }

                    @Override // callback.RequestCallback
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
                EventBus.getDefault().post(new UserIdRecord(i));
                BasePresenter.ViewAction<GroupJoinContract.GroupJoinView> viewAction = new BasePresenter.ViewAction<GroupJoinContract.GroupJoinView>() {

                    @Override
                    public void apply(GroupJoinContract.GroupJoinView groupJoinView) {
                        groupJoinView.onFriendDeleted(i);
                    }
                };
                FriendRequestPresenter.this.forEachView(viewAction);
            }

            @Override public void onApiError(ApiException apiException) {
                final ApiException e = apiException;
                FriendRequestPresenter.this.forEachView(new BasePresenter.ViewAction<GroupJoinContract.GroupJoinView>() {

                    @Override
                    public void apply(GroupJoinContract.GroupJoinView groupJoinView) {
                        groupJoinView.onDeleteFriendFailed(e.getCode());
                    }
                });
            }
        });
    }
}
