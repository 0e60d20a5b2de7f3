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
    public void onBindCodeSent(String str) {
        this.model.sendBindCode(str, new ApiObserver() {
            @Override public void onApiError(ApiException apiException) {
                final ApiException e = apiException;
                BlacklistPresenter.this.forEachView(new BasePresenter.ViewAction<BindCodeContract.BindCodeView>() {

                    @Override
                    public void apply(BindCodeContract.BindCodeView bindCodeView) {
                        bindCodeView.showBindError(e.getCode());
                    }
                });
            }

            @Override public void onSuccess(Object obj) {
                BlacklistPresenter.this.forEachView(new BasePresenter.ViewAction<BindCodeContract.BindCodeView>() {

                    @Override
                    public void apply(BindCodeContract.BindCodeView bindCodeView) {
                        bindCodeView.hideBindDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onBindFailed(String str) {
        this.model.verifyBindCode(str, new ApiObserver() {
            @Override public void onSuccess(Object obj) {
                BlacklistPresenter.this.forEachView(new BasePresenter.ViewAction<BindCodeContract.BindCodeView>() {

                    @Override
                    public void apply(BindCodeContract.BindCodeView bindCodeView) {
                        bindCodeView.showBindSuccess();
                    }
                });
            }

            @Override public void onApiError(ApiException apiException) {
                final ApiException e = apiException;
                BlacklistPresenter.this.forEachView(new BasePresenter.ViewAction<BindCodeContract.BindCodeView>() {

                    @Override
                    public void apply(BindCodeContract.BindCodeView bindCodeView) {
                        bindCodeView.showBindCountdown(e.getCode());
                    }
                });
            }
        });
    }
}
