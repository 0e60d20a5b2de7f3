/*
 * Two-page flow for resetting the mode's password. Page 0 holds one verify-code fragment and page
 * 1 holds the code-input fragment, both calling back into this activity. sendVerifyCode and
 * onResendRequested ask CodePresenter for a code. onCodeSent moves to page 1 and hands the session
 * user's mobile to the input fragment. An entered code goes to submitCode, and
 * onHealthyModelClosed turns the mode off and finishes. The loading dialog is shown before each
 * request and dismissed in the sent, error and failure callbacks.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.content.Context;
import android.os.Parcelable;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.AbstractBaseActivity;
import com.lorvovex.voicefun.main.bean.HealthyManager;

import app.contract2.MessageContract;

import app.binding.ActivityHealthyModelResetPasswordBinding;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.LoadingDialog;

import app.presenter2.CodePresenter;

import app.session2.UserSession;

import app.ui.BaseFragment;

import app.util2.ToastUtil;

import app.login.phone.VerifyCodeFragment;

/**
 *  青少年模式忘记密码页面
 */

public class HealthyModelResetPasswordActivity extends AbstractBaseActivity<CodePresenter, ActivityHealthyModelResetPasswordBinding>
        implements VerifyCodeFragment.VerifyCallback, MessageContract.MessageView {

    /**
     * Page 0 fragment, from app.ui.fragment, a different class from codeFragment.
     */
    private app.ui.fragment.VerifyCodeFragment phoneFragment;
    /**
     * Page 1 fragment for code input; its isSending flag blocks repeated sends.
     */
    private VerifyCodeFragment codeFragment;

    /**
     * Lifecycle calls are forwarded to its fragments in onPause, onResume and onDestroy.
     */
    public ResetPasswordPagerAdapter pagerAdapter;

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        setStatusBarStyle(104);

        phoneFragment = app.ui.fragment.VerifyCodeFragment.newInstance(this);
        codeFragment = VerifyCodeFragment.newInstance(this, false);

        // Built only while null, so the pager is given an adapter once.
        if (pagerAdapter == null) {
            pagerAdapter = new ResetPasswordPagerAdapter(getSupportFragmentManager(), phoneFragment, codeFragment);
            binding.viewPager.setAdapter(pagerAdapter);
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // After each page change, waits 300 ms and then toggles the soft keyboard, which
                // flips its state instead of forcing it shown or hidden.
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //监听视图是否存在,不存在不再显示键盘
                        if (binding.viewPager == null) {
                            return;
                        }
                        InputMethodManager inputManager = (InputMethodManager) binding.viewPager.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 300);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public boolean isRoomFloatingEnabled() {
        // Returns false so the base class's room-floating feature stays off on this screen.
        return false;
    }

    @Override
    public ActivityHealthyModelResetPasswordBinding createBinding() {
        return ActivityHealthyModelResetPasswordBinding.inflate(getLayoutInflater());
    }

    public void sendVerifyCode(String phone) {
        // While a send is in progress, a toast asks the user to retry later and no request is
        // made.
        if (codeFragment.isSending()) {
            ToastUtil.showShort("请在一分钟后重试");
            return;
        }
        LoadingDialog.getInstance(this).show();
        presenter.sendCode();
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showShort("验证码发送成功！");
        // Jumps to the code page with animation, then passes the mobile from the session to the
        // input fragment.
        binding.viewPager.setCurrentItem(1, true);
        codeFragment.sendCode(UserSession.getInstance().getUser().mobile);
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onHealthyModelClosed() {
        // A verified code turns the mode off locally, shows a toast and closes the screen.
        HealthyManager.instance().closeHealthyModel();
        ToastUtil.showShortRes(R.string.text_close_healthy_model);
        finish();
    }

    @Override
    public void onCodeError(int code) {
        ToastUtil.showShortRes(R.string.text_input_code_err);
        // Clears the wrong code so the user can type it again.
        codeFragment.clearCodeInput();
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onRequestFailed(int code) {
        // A failed request only closes the dialog and shows no message.
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onCodeInput(String phoneNumber, String code) {
        presenter.submitCode(code);
        LoadingDialog.getInstance(this).show();
    }

    @Override
    public void onResendRequested(String phone) {
        presenter.sendCode();
        LoadingDialog.getInstance(this).show();
    }

    @Override
    public void onBackPressed() {
        // Back from page 1 returns to page 0; back from page 0 finishes.
        if (binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(0, true);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pagerAdapter != null) {
            // Calls onDestroy directly on each held fragment after the activity's own teardown.
            pagerAdapter.destroyFragments();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            // getItem returns the held instance, so the visible page's fragment gets pause and
            // resume forwarded.
            pagerAdapter.getItem(binding.viewPager.getCurrentItem()).onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pagerAdapter.getItem(binding.viewPager.getCurrentItem()).onResume();
        }
    }

    /**
     * Fixed two-page adapter that holds the given fragment instances in order and returns them as
     * they are.
     */
    public static class ResetPasswordPagerAdapter extends FragmentStatePagerAdapter {
        private List<BaseFragment> fragments;

        public ResetPasswordPagerAdapter(FragmentManager fm, app.ui.fragment.VerifyCodeFragment phoneFragment
                , VerifyCodeFragment codeInputFragment) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(phoneFragment);
            fragments.add(codeInputFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void destroyFragments() {
            if (fragments != null) {
                for (BaseFragment fragment : fragments) {
                    fragment.onDestroy();
                }
            }
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null keeps the adapter from adding fragment state to the pager's saved
            // state.
            return null;
        }

        @Override
        public int getCount() {
            // Always 2 after construction; the null check only guards the field.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
