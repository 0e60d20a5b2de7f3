/*
 * Runs a two-page identity check inside a ViewPager. Page 0 asks the presenter to send an SMS code
 * to a number. After a successful send, the pager moves to page 1, where the entered code is
 * posted on EventBus as a CodeEvent instead of being checked here. The outcome comes back as a
 * ResultCodeEvent: a result of 0 closes the screen, and other results show an error. A loading
 * dialog is shown before each request and dismissed in the callback that answers it.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import event.CodeEvent;
import event.ResultCodeEvent;

import java.util.ArrayList;
import java.util.List;

import app.presenter3.AccountBindPresenter;
import app.binding.ActivityVerifyIdentityBinding;
import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;
import app.ui.fragment.VerifyIdentityPhoneFragment;
import app.ui.fragment.VerifyIdentityCodeFragment;
import app.login.PhoneLoginContracts;
import androidx.fragment.app.FragmentPagerAdapter;
import app.ui.BaseFragment;
import app.util2.AppUtils;
import app.util2.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证码输入页
 */
public class VerifyIdentityActivity extends BaseActivity<ActivityVerifyIdentityBinding>
        implements PhoneLoginContracts.PhoneLoginPresenter {
    /**
     * Set in initData to an AccountBindPresenter built with this activity. Its sendSmsCode result
     * is handled in onSmsSent and onSendSmsFailed, which are the callbacks of the contract this
     * class implements.
     */
    private PhoneLoginContracts.PhoneLoginView presenter;
    /**
     * 手机验证码 输入框
     */
    private VerifyIdentityPhoneFragment phoneInputFragment;
    /**
     * 码验证 输入框
     */
    private VerifyIdentityCodeFragment codeInputFragment;

    @Override
    public ActivityVerifyIdentityBinding createBinding() {
        return ActivityVerifyIdentityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onSendSmsFailed(int errCode) {
        LoadingDialog.getInstance(this).dismiss();
        // Every error except 20041 goes to the generic request-error display. For 20041, the send
        // control on the phone page is only disabled, and the pager stays on page 0.
        if (errCode != 20041) {
            AppUtils.showRequestError(errCode);
        } else {
            phoneInputFragment.setSendEnabled(false);
        }
    }

    @Override
    public void onSmsSent(String phone) {
        LoadingDialog.getInstance(this).dismiss();
        // Index 1 is codeInputFragment, because of the order in which the adapter adds the pages.
        // Sending is disabled on the phone page so the number cannot be re-sent from there.
        binding.viewPager.setCurrentItem(1);
        phoneInputFragment.setSendEnabled(false);
        codeInputFragment.showKeyboard();
    }

    private IdentityPagerAdapter pagerAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        presenter = new AccountBindPresenter(this);
        // The loading dialog shown here stays up until either onSmsSent or onSendSmsFailed
        // dismisses it.
        phoneInputFragment = VerifyIdentityPhoneFragment.newInstance(new VerifyIdentityPhoneFragment.OnSendCodeListener() {
            @Override public void onSendCode(String number) {
                LoadingDialog.getInstance(VerifyIdentityActivity.this).show();
                VerifyIdentityActivity.this.presenter.sendSmsCode(number);
            }
        });
        // The phone argument is ignored and only the code is posted. The loading dialog stays up
        // until a ResultCodeEvent reaches onEvent.
        codeInputFragment = VerifyIdentityCodeFragment.newInstance(new VerifyIdentityCodeFragment.OnCodeChangeListener() {
            @Override public void onCodeChanged(String phone, String code) {
                LoadingDialog.getInstance(VerifyIdentityActivity.this).show();
                EventBus.getDefault().post(new CodeEvent(code));
            }
        });
        // Must run after both fragments exist, because the adapter's constructor adds these fields
        // to its list; building it earlier would add nulls.
        pagerAdapter = new IdentityPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // On the code page, leaving needs confirmation through a dialog. On the phone page, the
        // activity finishes at once.
        if (binding.viewPager.getCurrentItem() > 0) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessageText("退出后24小时之内无法再进行提现操作，您确定退出吗？");
            dialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroyFragments calls onDestroy directly on each page fragment after the activity's own
        // teardown.
        if (pagerAdapter != null) {
            pagerAdapter.destroyFragments();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultCodeEvent event) {
        LoadingDialog.getInstance(this).dismiss();
        // Result 0 closes the screen. 60032 and 60033 map to fixed string resources, and any other
        // code goes to the generic error display.
        switch (event.resultCode) {
            case 60032:
                ToastUtil.showShort(AppUtils.getString3(R.string.withdraw_id_info_error));
                break;
            case 0:
                finish();
                break;
            case 60033:
                ToastUtil.showShort(AppUtils.getString3(R.string.text_input_code_err));
                break;
            default:
                AppUtils.showRequestError(event.resultCode);
        }
    }

    /**
     * Serves exactly two pages in fixed order: the phone fragment, then the code fragment.
     * saveState returns null, so the adapter keeps no saved page state.
     */
    public class IdentityPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments = new ArrayList<>();

        public IdentityPagerAdapter() {
            super(VerifyIdentityActivity.this.getSupportFragmentManager());
            fragments.add(phoneInputFragment);
            fragments.add(codeInputFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable @Override
        public Parcelable saveState() {
            return null;
        }

        public void destroyFragments() {
            if (fragments != null) {
                for (BaseFragment fragment : fragments) {
                    fragment.onDestroy();
                }
            }
        }

        @Override
        public int getCount() {
            // The list is filled in the constructor, so this returns 2.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
