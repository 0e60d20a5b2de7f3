package presenter4;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.net.subscriber.ApiObserver;
import app.room.contract.RoomContracts;
import app.support.UserRequestAdapter;
import presenter3.BasePresenter;

/**
 * Presenter for a list view. It answers the message-view calls by sending requests through its own
 * request adapter and then updating every attached view.
 */
public class UserPresenter extends BasePresenter<RoomContracts.ListView2> implements RoomContracts.MessageView {
    private final UserRequestAdapter model = new UserRequestAdapter();

    public UserPresenter(RoomContracts.ListView2 view) {
        super(view);
    }

    @Override
    public void showMessage(String userIds) {
        // Both outcomes only change the list UI. An API error refreshes the list and a success
        // shows the empty state, so the caller never gets the response data.
        model.deliverTo(userIds, new ApiObserver() {

            @Override
            public void onApiError(ApiException apiException) {
                forEachView(new ViewAction<RoomContracts.ListView2>() {
                    @Override
                    public void apply(RoomContracts.ListView2 view) {
                        view.refreshList();
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(new ViewAction<RoomContracts.ListView2>() {
                    @Override
                    public void apply(RoomContracts.ListView2 view) {
                        view.showEmpty();
                    }
                });
            }
        });
    }

    @Override
    public void dismiss() {
        // An error here only hides the loading indicator. On success the response object's
        // toString() goes to showError, so a null response would throw inside the view callback.
        model.deliver(new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(new ViewAction<RoomContracts.ListView2>() {
                    @Override
                    public void apply(RoomContracts.ListView2 view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(new ViewAction<RoomContracts.ListView2>() {
                    @Override
                    public void apply(RoomContracts.ListView2 view) {
                        view.showError(o.toString());
                    }
                });
            }
        });
    }
}
