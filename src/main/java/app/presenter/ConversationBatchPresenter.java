package app.presenter;

import app.contract3.ContactSyncContract;
import app.friend.bridge.UserListNotifier;
import app.im.RongManager;
import app.message.UserIdRecord;
import app.net.subscriber.ApiObserver;
import state.EmptyStateN;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import io.rong.imlib.RongIMClient;

import callback.RequestCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ConversationBatchPresenter extends BasePresenter<ContactSyncContract.ContactView> implements ContactSyncContract.ContactSyncListener {
    private ContactSyncContract.ContactSyncRequest model = new UserListNotifier();

    public ConversationBatchPresenter(ContactSyncContract.ContactView contactView) {
        super(contactView);
    }

    @Override
    public void clearUnread(List<String> userIds) {
        this.model.subscribeFriends(userIds, new ApiObserver() {
            @Override
            public void onApiError(ApiException apiException) {
                final ApiException e = apiException;
                ConversationBatchPresenter.this.forEachView(new ViewAction<ContactSyncContract.ContactView>() {

                    @Override
                    public void apply(ContactSyncContract.ContactView contactView) {
                        contactView.onClearUnreadFailed(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object obj) {
                for (int i = 0; i < userIds.size(); i++) {
                    int index = i;
                    RongManager.getInstance().clearUnreadStatus(userIds.get(i), new RequestCallback<Boolean>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            if (index == userIds.size() - 1) {
                                EventBus.getDefault().post(new EmptyStateN());
                            }
                        }

                        @Override public void onSuccess(Boolean bool) {
                            if (index == userIds.size() - 1) {
                                EventBus.getDefault().post(new EmptyStateN());
                            }
                        }
                    });
                    EventBus.getDefault().post(new UserIdRecord(Integer.valueOf(userIds.get(i)).intValue()));
                }
                ConversationBatchPresenter.this.forEachView(new ViewAction<ContactSyncContract.ContactView>() {
                    @Override
                    public void apply(ContactSyncContract.ContactView contactView) {
                        contactView.onUnreadCleared();
                    }
                });
            }
        });
    }
}
