/*
 * Loads the followed-room list and forwards it to every attached view; a failure is reported by
 * its error code only.
 */
package app.rank;

import app.contract.FollowRoomContract;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.FollowRoomBean;

import presenter3.BasePresenter;

import java.util.List;

import api.impl.FollowRoomRemoteSource;
import app.net.subscriber.ApiObserver;

public class FollowRoomPresenter extends BasePresenter<FollowRoomContract.FollowRoomView> implements FollowRoomContract.FollowRoomPresenter {
    /**
     * Typed as the contract's model interface, so any FollowRoomModel can stand in; the
     * constructor always sets FollowRoomRemoteSource.
     */
    private FollowRoomContract.FollowRoomModel model;

    public FollowRoomPresenter(FollowRoomContract.FollowRoomView view) {
        super(view);
        this.model = new FollowRoomRemoteSource();
    }

    @Override
    public void requestFollowRooms() {
        model.loadFollowRooms(new ApiObserver<List<FollowRoomBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // Only the numeric code leaves here and the ApiException itself is dropped, so the
                // view has to branch on code values.
                forEachView(view -> view.onFollowRoomsFailed(e.getCode()));
            }

            @Override
            public void onSuccess(List<FollowRoomBean> followRoomBeans) {
                forEachView(view -> view.showFollowRooms(followRoomBeans));
            }
        });
    }
}
