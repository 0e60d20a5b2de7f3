/*
 * Starts a room match through MatchRoomRemoteSource and passes either the resulting
 * MxMatchRoomResultBean or the error code to the view.
 */
package app.rank;

import app.contract.MatchRoomContract;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.MxMatchRoomResultBean;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;

import api.impl.MatchRoomRemoteSource;

public class MatchRoomPresenter extends BasePresenter<MatchRoomContract.MatchRoomView> implements MatchRoomContract.MatchRoomPresenter {
    private MatchRoomContract.MatchRoomModel model = new MatchRoomRemoteSource();

    public MatchRoomPresenter(MatchRoomContract.MatchRoomView originalView) {
        super(originalView);
    }

    @Override
    public void startMatchRoom() {
        // The result bean is forwarded unchanged. On failure only exception.getCode() reaches
        // onMatchFailed, not the message.
        this.model.loadMatchRoom(new ApiObserver<MxMatchRoomResultBean>() {
            @Override
            public void onSuccess(MxMatchRoomResultBean mxJoinResultBean) {
                MatchRoomPresenter.this.forEachView(view -> view.showMatchRoom(mxJoinResultBean));
            }

            @Override
            public void onApiError(ApiException exception) {
                MatchRoomPresenter.this.forEachView(view -> view.onMatchFailed(exception.getCode()));
            }
        });
    }
}
