/*
 * Binds a mobile number to the account and checks the verification code of the old number. Each
 * public call hands its arguments to a BindRepositoryImpl model along with an ApiObserver. The
 * observer's success or error callback then goes through a static dispatch helper. That helper
 * calls forEachView, so every attached view gets the matching callback: onMobileBound,
 * onBindMobileFailed, onOldMobileCodeChecked or onCheckOldMobileCodeFailed.
 */
package app.presenter3;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.login.ThirdPartyContracts;
import app.net.subscriber.ApiObserver;
import login.repository.BindRepositoryImpl;
import presenter3.BasePresenter;

public class BindPhonePresenter extends BasePresenter<ThirdPartyContracts.ThirdPartyPresenter> implements ThirdPartyContracts.ThirdPartyView {

    /**
     * Created once in the constructor and never replaced, so both requests go to the same
     * repository.
     */
    private ThirdPartyContracts.ThirdPartyModel model;

    public BindPhonePresenter(ThirdPartyContracts.ThirdPartyPresenter view) {
        super(view);
        model = new BindRepositoryImpl();
    }

    @Override
    public void bindMobile(String bindType, String mobile, String verifyCode, String oldVerifyCode) {
        // On success the server's string result is passed unchanged to onMobileBound; on error
        // both the code and the message reach the view.
        model.bindMobile(bindType, mobile, verifyCode, oldVerifyCode, new ApiObserver<String>() {
            @Override
            public void onApiError(ApiException e) {
                dispatchBindFailure(BindPhonePresenter.this, v -> v.onBindMobileFailed(e.getCode(), e.getMessage()));
            }

            @Override
            public void onSuccess(String s) {
                dispatchBindSuccess(BindPhonePresenter.this, view -> view.onMobileBound(s));
            }
        });
    }

    @Override
    public void checkOldMobileCode(String code) {
        // A raw ApiObserver is used here: the success payload is ignored, and only success versus
        // error decides which callback runs.
        model.checkOldMobileCode(code, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                dispatchCodeFailure(BindPhonePresenter.this, v -> v.onCheckOldMobileCodeFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatchCodeChecked(BindPhonePresenter.this, v -> v.onOldMobileCodeChecked());
            }
        });
    }

    /**
     * Each of the four dispatch helpers does the same thing, calling forEachView with the given
     * action; they differ only in the name used at the call site.
     */
    public static void dispatchBindSuccess(BindPhonePresenter presenter, BasePresenter.ViewAction<ThirdPartyContracts.ThirdPartyPresenter> action) {
        presenter.forEachView(action);
    }

    public static void dispatchBindFailure(BindPhonePresenter presenter, BasePresenter.ViewAction<ThirdPartyContracts.ThirdPartyPresenter> action) {
        presenter.forEachView(action);
    }

    public static void dispatchCodeChecked(BindPhonePresenter presenter, BasePresenter.ViewAction<ThirdPartyContracts.ThirdPartyPresenter> action) {
        presenter.forEachView(action);
    }

    public static void dispatchCodeFailure(BindPhonePresenter presenter, BasePresenter.ViewAction<ThirdPartyContracts.ThirdPartyPresenter> action) {
        presenter.forEachView(action);
    }
}
