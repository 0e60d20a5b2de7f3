/*
 * Opens a red packet by id through a RedPacketApi and reports the outcome to the view: the
 * server's Integer on success, or the error code on failure. Both callbacks go through static
 * helpers that only pass the action to the inherited forEachView.
 */
package app.lantaren.presenter;

import api.bridge.RedPacketApi;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.PasswordContract;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import presenter3.BasePresenter;

public class RedIdPresenter extends BasePresenter<PasswordContract.View2> implements PasswordContract.Listener {
    /**
     * The field is typed as the contract interface; this presenter only ever calls openRedPacket
     * on it.
     */
    private PasswordContract.Model model = new RedPacketApi();

    public RedIdPresenter(PasswordContract.View2 view) {
        super(view);
    }

    @Override
    public void openRedPacket(String redId) {
        // The Integer the server returns on success is passed to showRedPacketOpened as it
        // arrives.
        model.openRedPacket(redId, new ApiObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                dispatchRedPacketOpened(RedIdPresenter.this, v -> v.showRedPacketOpened(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // No toast is shown here; the view decides how to present e.getCode().
                dispatchOpenRedPacketError(RedIdPresenter.this, v -> v.showOpenRedPacketError(e.getCode()));
            }
        });
    }

    public static void dispatchOpenRedPacketError(RedIdPresenter presenter, ViewAction<PasswordContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchRedPacketOpened(RedIdPresenter presenter, ViewAction<PasswordContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }
}
