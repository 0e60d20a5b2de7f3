/*
 * Provides a concrete phone login screen on top of BasePhoneLoginActivity, using
 * PhoneLoginFragment and BindPhoneCodeFragment as the two pager pages. It closes the loading
 * dialog when login fails, returns false from shouldApplyStatusBar, and sets status bar style 104
 * after the base setup.
 */
package com.lorvovex.voicefun.login.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.dialog3.LoadingDialog;
import app.login.phone.BindPhoneCodeFragment;
import app.login.phone.PhoneCodeFragment;
import app.login.phone.PhoneInputFragment;
import app.login.phone.PhoneLoginFragment;

import com.lorvovex.voicefun.base.bean.BaseBean;

public class PhoneLoginActivity_A extends BasePhoneLoginActivity {
    @Override
    public PhoneInputFragment createPhoneFragment() {
        return PhoneLoginFragment.newInstance(this);
    }

    @Override
    public PhoneCodeFragment createCodeFragment() {
        return BindPhoneCodeFragment.newInstance(this);
    }

    @Override
    public void onLoginFailed(int loginType, int code, BaseBean userResult) {
        // The base clears the code input first; the dialog opened by verifyCode is dismissed here.
        super.onLoginFailed(loginType, code, userResult);
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public boolean shouldApplyStatusBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarStyle(104);
    }
}
