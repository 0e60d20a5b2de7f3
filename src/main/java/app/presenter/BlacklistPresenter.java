package app.presenter;

import app.contract3.BindCodeContract;
import app.friend.bridge.UserBlockBridge;
import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

public class BlacklistPresenter extends BasePresenter<BindCodeContract.BindCodeView> implements BindCodeContract.BindCodeListener {
    private BindCodeContract.BindCodeRequest model = new UserBlockBridge();

    public BlacklistPresenter(BindCodeContract.BindCodeView bindCodeView) {
        super(bindCodeView);
    }

    @Override
    public void releaseDepthFriend(String str) {
        this.model.releaseDepthFriend(str, new ApiObserver() {
            @Override public void onApiError(ApiException apiException) {
                final ApiException e = apiException;
                BlacklistPresenter.this.forEachView(new BasePresenter.ViewAction<BindCodeContract.BindCodeView>() {

                    @Override
                    public void apply(BindCodeContract.BindCodeView bindCodeView) {
                        bindCodeView.onReleaseDepthFriendFailed(e.getCode());
                    }
                });
            }

            @Override public void onSuccess(Object obj) {
                BlacklistPresenter.this.forEachView(new BasePresenter.ViewAction<BindCodeContract.BindCodeView>() {

                    @Override
                    public void apply(BindCodeContract.BindCodeView bindCodeView) {
                        bindCodeView.onDepthFriendReleased();
                    }
                });
            }
        });
    }

    @Override
    public void inviteDepthFriend(String str) {
        this.model.inviteDepthFriend(str, new ApiObserver() {
            @Override public void onSuccess(Object obj) {
                BlacklistPresenter.this.forEachView(new BasePresenter.ViewAction<BindCodeContract.BindCodeView>() {

                    @Override
                    public void apply(BindCodeContract.BindCodeView bindCodeView) {
                        bindCodeView.onDepthFriendInvited();
                    }
                });
            }

            @Override public void onApiError(ApiException apiException) {
                final ApiException e = apiException;
                BlacklistPresenter.this.forEachView(new BasePresenter.ViewAction<BindCodeContract.BindCodeView>() {

                    @Override
                    public void apply(BindCodeContract.BindCodeView bindCodeView) {
                        bindCodeView.onInviteDepthFriendFailed(e.getCode());
                    }
                });
            }
        });
    }
}
