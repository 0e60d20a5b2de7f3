/*
 * Verifies the user's current phone number before a new one is bound. A VerifyCodeFragment is
 * placed in the container and reports back through onCodeInput and onResendRequested. Codes are
 * sent through AccountBindPresenter and checked through BindPhonePresenter. When the check
 * succeeds, the verified code is forwarded to BindPhoneActivity. A RESULT_OK coming back closes
 * this screen.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.login.activity.BindPhoneActivity;

import app.presenter3.AccountBindPresenter;
import app.presenter3.BindPhonePresenter;
import app.binding.ActivityVerifyOldPhoneBinding;
import app.dialog3.LoadingDialog;
import app.login.PhoneLoginContracts;
import app.login.ThirdPartyContracts;
import app.util2.AppUtils;
import app.util2.ToastUtil;
import app.login.phone.VerifyCodeFragment;

/**
 * 验证旧手机号
 */
public class VerifyOldPhoneActivity extends BaseActivity<ActivityVerifyOldPhoneBinding>
        implements VerifyCodeFragment.VerifyCallback, ThirdPartyContracts.ThirdPartyPresenter, PhoneLoginContracts.PhoneLoginPresenter {
    private static final int REQUEST_CODE_BIND_PHONE = 5;

    private ThirdPartyContracts.ThirdPartyView verifyCodePresenter;
    private PhoneLoginContracts.PhoneLoginView sendCodePresenter;

    @Override
    public void onSendSmsFailed(int errCode) {
        LoadingDialog.getInstance(this).dismiss();
        // Re-enables the fragment's resend control so the user can ask for a new code after a
        // failed send.
        oldPhoneFragment.enableResendButton();
        AppUtils.showRequestError(errCode);
    }

    @Override
    public void onSmsSent(String phone) {
        LoadingDialog.getInstance(this).dismiss();
        oldPhoneFragment.sendCode(phone);
    }

    @Override
    public void onOldMobileCodeChecked() {
        LoadingDialog.getInstance(this).dismiss();
        Bundle bundle = new Bundle();
        // oldPhoneCode is the value stored by onCodeInput just before the check was requested.
        bundle.putString("DATA_OLD_PHONE_CODE", oldPhoneCode);
        pageHelper.startForResultWithData(BindPhoneActivity.class, bundle, REQUEST_CODE_BIND_PHONE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        verifyCodePresenter= new BindPhonePresenter(this);
        sendCodePresenter = new AccountBindPresenter(this);
        // Passing this as the callback means the fragment's input and resend requests come back
        // through onCodeInput and onResendRequested.
        oldPhoneFragment = VerifyCodeFragment.newInstance(this, true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, oldPhoneFragment).commit();
    }

    public VerifyCodeFragment oldPhoneFragment;
    private String oldPhoneCode;

    @Override
    public void onCodeInput(String userInputPhoneNumber, String verifyCode) {
        LoadingDialog.getInstance(this).show();
        // Saved here because onOldMobileCodeChecked forwards it later, after the check completes.
        this.oldPhoneCode = verifyCode;
        verifyCodePresenter.checkOldMobileCode(verifyCode);
    }

    @Override
    public void onResendRequested(String userInputPhoneNumber) {
        LoadingDialog.getInstance(this).show();
        // The typed number is sent together with the literal "2" as the second argument. The
        // result arrives in onSmsSent or onSendSmsFailed.
        sendCodePresenter.sendBindMobileCode(userInputPhoneNumber, "2");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not compared, so any RESULT_OK result leaves this screen through
        // onBackPressed.
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onMobileBound(String token) {

    }

    @Override
    public void onBindMobileFailed(int code, String msg) {

    }

    @Override
    public void onCheckOldMobileCodeFailed(int errCode) {
        LoadingDialog.getInstance(this).dismiss();
        // 20025 and 30004 map to fixed string toasts; any other code uses the generic
        // request-error display.
        switch (errCode) {
            case 20025:
                ToastUtil.showShortRes(R.string.text_input_code_err);
                break;
            case 30004:
                ToastUtil.showShortRes(R.string.verify_code_expired);
                break;
            default:
                AppUtils.showRequestError(errCode);
        }
    }

    @Override
    public ActivityVerifyOldPhoneBinding createBinding() {
        return ActivityVerifyOldPhoneBinding.inflate(getLayoutInflater());
    }
}
