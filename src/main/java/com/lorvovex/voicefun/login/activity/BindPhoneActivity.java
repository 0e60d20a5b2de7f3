/*
 * Binds a phone number to the current account, or replaces it, through a two-page pager: number
 * entry, then code entry. initData picks the mode from the session user and the old-phone code
 * extra. sendVerifyCode asks AccountBindPresenter for an SMS code, and onSmsSent records the
 * number and moves to the code page. onCodeInput then submits the number and code through
 * BindPhonePresenter. onMobileBound updates the stored user and token and closes the screen, while
 * failures come back through onSendSmsFailed and onBindMobileFailed; bindType decides which mode
 * string goes with each request.
 */
package com.lorvovex.voicefun.login.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import app.binding.ActivityBindPhoneBinding;
import app.dialog3.LoadingDialog;
import app.event.PhoneChangedEvent;
import app.login.PhoneLoginContracts;
import app.login.ThirdPartyContracts;
import app.login.phone.BindPhoneInputFragment;
import app.login.phone.VerifyCodeFragment;
import app.presenter3.AccountBindPresenter;
import app.presenter3.BindPhonePresenter;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.util2.AppUtils;
import app.util2.ToastUtil;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.login.bean.User;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> implements ThirdPartyContracts.ThirdPartyPresenter, VerifyCodeFragment.VerifyCallback, PhoneLoginContracts.PhoneLoginPresenter {
    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    private ThirdPartyContracts.ThirdPartyView bindPresenter;
    private VerifyCodeFragment codeFragment;
    private BindPhoneInputFragment phoneFragment;
    private PhoneLoginContracts.PhoneLoginView codePresenter;
    public BindPagerAdapter pagerAdapter;
    /**
     * Code for the current number, read from KEY_OLD_PHONE_CODE and sent with every bind request;
     * a non-empty value is what selects modify mode.
     */
    private String oldPhoneCode;
    private String mobile;
    /**
     * Stays 0, matching neither constant, when the user has a number but no old-phone code was
     * passed; sendVerifyCode, onCodeInput and onMobileBound then all take their empty default
     * branch.
     */
    private int bindType;
    public static final int TYPE_BIND = 0x01;
    public static final int TYPE_MODIFY = 0x02;
    public static final String KEY_OLD_PHONE_CODE = "DATA_OLD_PHONE_CODE";

    /**
     * 处理错误码
     */
    private void handleError(int code, String message) {
        // Codes 10022 and 20025 show the wrong-code toast and clear the code field so the user can
        // type it again; other codes go to the shared request error handler.
        switch (code) {
            case 10022:
            case 20025:
                ToastUtil.showShort(getString(R.string.text_input_code_err));
                codeFragment.clearCodeInput();
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void onBindMobileFailed(int code, String message) {
        // Closes the dialog opened in onCodeInput before reporting the error.
        LoadingDialog.getInstance(this).dismiss();
        handleError(code, message);
    }

    @Override
    public void onCheckOldMobileCodeFailed(int code) {

    }

    public static VerifyCodeFragment getCodeFragment(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.codeFragment;
    }

    public static BindPhoneInputFragment getPhoneFragment(BindPhoneActivity activity) {
        return activity.phoneFragment;
    }

    @Override
    public ActivityBindPhoneBinding createBinding() {
        return ActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onOldMobileCodeChecked() {

    }

    @Override
    public void onMobileBound(String data) {
        switch (bindType) {
            case TYPE_BIND: {
                LoadingDialog.getInstance(this).dismiss();
                User user = UserSession.getInstance().getUser();
                // In bind mode the screen closes only when a session user exists, but the change
                // event is posted either way. The loading dialog is closed first.
                if (user != null) {
                    user.mobile = mobile;
                    UserSession.getInstance().saveUser(user);
                    if (!TextUtils.isEmpty(data)) {
                        UserSession.getInstance().saveToken(data);
                    }
                    setResult(RESULT_OK);
                    finish();
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new PhoneChangedEvent());
            }
            break;
            // Unlike bind mode, modify mode always shows the success toast and closes with
            // RESULT_OK, and it saves a returned token even without a session user. It posts no
            // PhoneChangedEvent.
            case TYPE_MODIFY: {
                LoadingDialog.getInstance(this).dismiss();
                User user = UserSession.getInstance().getUser();
                if (user != null) {
                    user.mobile = mobile;
                    UserSession.getInstance().saveUser(user);
                }
                if (!TextUtils.isEmpty(data)) {
                    UserSession.getInstance().saveToken(data);
                }
                ToastUtil.showShortRes(R.string.text_modify_success);
                setResult(RESULT_OK);
                finish();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        setTouchEnabled(false);
        bindPresenter = new BindPhonePresenter(this);
        codePresenter = new AccountBindPresenter(this);
        if (pageHelper.getExtras() != null) {
            oldPhoneCode = pageHelper.getExtras().getString(KEY_OLD_PHONE_CODE);
        }
        // No session user or an empty mobile means bind mode; an existing number plus a non-empty
        // old-phone code means modify mode.
        if (UserSession.getInstance().getUser() == null || TextUtils.isEmpty(UserSession.getInstance().getUser().mobile)) {
            bindType = TYPE_BIND;
        } else if (!TextUtils.isEmpty(oldPhoneCode)) {
            bindType = TYPE_MODIFY;
        }
        // Both fragments must exist before the adapter is built, since its constructor adds them
        // as pages 0 and 1.
        phoneFragment = BindPhoneInputFragment.newInstance(this, bindType);
        codeFragment = VerifyCodeFragment.newInstance(this, false);
        if (pagerAdapter == null) {
            pagerAdapter = new BindPagerAdapter();
            binding.viewPager.setAdapter(pagerAdapter);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // After 1000 ms with the code page showing, the code fragment hides the keyboard;
                // the check stops this work if the pager view is gone.
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.viewPager == null) {
                            return;
                        }
                        switch (position) {
                            case 0:
                            default:
                                break;
                            case 1:
                                getCodeFragment(BindPhoneActivity.this).hideKeyboard();
                                break;
                        }
                    }
                }, 1000L);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onCodeInput(String phone, String code) {
        LoadingDialog.getInstance(this).show();
        switch (bindType) {
            case TYPE_BIND: {
                // Both modes send the same phone, code and old-phone code; only the mode string
                // differs, matching the one sendVerifyCode used.
                bindPresenter.bindMobile("1", phone, code, oldPhoneCode);
            }
            break;
            case TYPE_MODIFY: {
                bindPresenter.bindMobile("3", phone, code, oldPhoneCode);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On the code page, back returns to number entry; on the first page it closes the
        // activity.
        if (binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(0, true);
        } else {
            finish();

        }
    }

    @Override
    public void onDestroy() {
        // Page fragments are torn down before super.onDestroy runs.
        if (pagerAdapter != null) {
            pagerAdapter.destroyFragments();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume reach only the visible page's fragment; the count check avoids indexing
        // an empty list.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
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

    @Override
    public void onSendSmsFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Known codes map to their own string resources, and others go to
        // AppUtils.showRequestError; after any failure the code fragment's resend button is turned
        // back on.
        switch (code) {
            case 10016:
                ToastUtil.showShortRes(R.string.the_phone_bind_other_account);
                break;
            case 10023:
            case 20032:
                ToastUtil.showShortRes(R.string.text_bind_limit);
                break;
            case 30005:
                ToastUtil.showShortRes(R.string.send_verify_more_desc);
                break;
            case 90007:
                ToastUtil.showShortRes(R.string.frequent_operation);
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
        codeFragment.enableResendButton();
    }

    @Override
    public void onSmsSent(String mobile) {
        LoadingDialog.getInstance(this).dismiss();
        // Saved so onMobileBound can write this number onto the user after success.
        this.mobile = mobile;
        codeFragment.sendCode(mobile);
        binding.viewPager.setCurrentItem(1, true);
    }

    public void sendVerifyCode(String phoneNO) {
        // While the code fragment reports a send in progress, the request is replaced by a toast;
        // otherwise the dialog opens and the request uses the mode string for bindType.
        if (codeFragment.isSending()) {
            ToastUtil.showShort("请在一分钟后重试");
        } else {
            switch (bindType) {
                case TYPE_BIND: {
                    LoadingDialog.getInstance(this).show();
                    codePresenter.sendBindMobileCode(phoneNO, "1");
                }
                break;
                case TYPE_MODIFY: {
                    LoadingDialog.getInstance(this).show();
                    codePresenter.sendBindMobileCode(phoneNO, "3");
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResendRequested(String phone) {
        // Resend requests from the code fragment take the same path as the first send, including
        // the in-progress check.
        sendVerifyCode(phone);
    }

    /**
     * Pages are fixed: index 0 is the phone input fragment and index 1 the code fragment, matching
     * setCurrentItem(1) in onSmsSent and the back handling.
     */
    public class BindPagerAdapter extends FragmentPagerAdapter {

        public BindPagerAdapter() {
            super(getSupportFragmentManager());
            // The fragments field initializer runs right after super(), before these adds, even
            // though it is declared below the constructor.
            fragments.add(getPhoneFragment(BindPhoneActivity.this));
            fragments.add(getCodeFragment(BindPhoneActivity.this));
        }

        private List<BaseFragment> fragments = new ArrayList<>();

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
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
            // Returning null means this adapter adds no state of its own to the pager's saved
            // instance state.
            return null;
        }
    }
}
