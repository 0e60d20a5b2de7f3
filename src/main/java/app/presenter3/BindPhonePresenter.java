package app.presenter3;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.login.ThirdPartyContracts;
import app.net.subscriber.ApiObserver;
import login.repository.BindRepositoryImpl;
import presenter3.BasePresenter;

/**
 * Presenter for the phone-binding flow; results are fanned out to every attached view through
 * forEachView.
 */
public class BindPhonePresenter extends BasePresenter<ThirdPartyContracts.ThirdPartyPresenter> implements ThirdPartyContracts.ThirdPartyView {

    private ThirdPartyContracts.ThirdPartyModel model;

    public BindPhonePresenter(ThirdPartyContracts.ThirdPartyPresenter thirdPartyPresenter) {
        super(thirdPartyPresenter);
        // The repository is created here and not injected, so tests cannot swap it.
        model = new BindRepositoryImpl();
    }

    @Override
    public void onTokenReceived(String bindType, String mobile, String verifyCode, String oldVerifyCode) {
        // Both the new and the old verify code are sent, so the server can check ownership of the
        // old number before binding.
        model.fetchTokenWithCredentials(bindType, mobile, verifyCode, oldVerifyCode, new ApiObserver<String>() {
            @Override
            public void onApiError(ApiException e) {
                // Failure passes both the server error code and the message to the view.
                dispatchBindFailure(BindPhonePresenter.this, v -> v.showErrorWithCode(e.getCode(), e.getMessage()));
            }

            @Override
            public void onSuccess(String s) {
                dispatchBindSuccess(BindPhonePresenter.this, view -> view.showToast(s));
            }
        });
    }

    @Override
    public void showMessage(String code) {
        // Despite the name, this starts the code request; on success only the loading state is
        // cleared.
        model.fetchUserInfo(code, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                dispatchCodeFailure(BindPhonePresenter.this, v -> v.showErrorCode(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatchCodeSent(BindPhonePresenter.this, v -> v.hideLoading());
            }
        });
    }

    /**
     * The four dispatch helpers are identical; they exist so that each outcome has a named entry
     * point.
     */
    public static void dispatchBindSuccess(BindPhonePresenter presenter, BasePresenter.ViewAction<ThirdPartyContracts.ThirdPartyPresenter> action) {
        presenter.forEachView(action);
    }

    public static void dispatchBindFailure(BindPhonePresenter presenter, BasePresenter.ViewAction<ThirdPartyContracts.ThirdPartyPresenter> action) {
        presenter.forEachView(action);
    }

    public static void dispatchCodeSent(BindPhonePresenter presenter, BasePresenter.ViewAction<ThirdPartyContracts.ThirdPartyPresenter> action) {
        presenter.forEachView(action);
    }

    public static void dispatchCodeFailure(BindPhonePresenter presenter, BasePresenter.ViewAction<ThirdPartyContracts.ThirdPartyPresenter> action) {
        presenter.forEachView(action);
    }
}
