/*
 * Runs an abstract two-page phone login: page 0 takes the number and page 1 takes the SMS code.
 * sendVerifyCode asks AccountBindPresenter for a code; onSmsSent stores the number and moves to
 * page 1, and verifyCode passes that number and the code to LoginPresenter. onUserLoaded then
 * saves the session and opens HomeActivity, while onSendSmsFailed and onLoginFailed report errors
 * to the code fragment. Subclasses supply both page fragments through createPhoneFragment and
 * createCodeFragment, which initData calls before building the pager adapter.
 */
package com.lorvovex.voicefun.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import app.binding.PhoneLoginView;
import app.dialog3.LoadingDialog;
import app.login.OAuthContracts;
import app.login.PhoneLoginContracts;
import app.login.phone.PhoneCodeFragment;
import app.login.phone.PhoneInputFragment;
import app.manager.LantaRenManager;
import app.presenter3.AccountBindPresenter;
import app.presenter3.LoginPresenter;
import app.session2.UserSession;
import app.activity.ActivityStack;
import app.ui.BaseFragment;
import app.util2.AppUtils;
import app.util2.LogUtil;
import app.util2.MatchManager;
import app.util2.ToastUtil;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.bean.BaseBean;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public abstract class BasePhoneLoginActivity extends BaseActivity<PhoneLoginView>
        implements PhoneLoginContracts.PhoneLoginPresenter, OAuthContracts.OAuthPresenter {
    /**
     * codePresenter requests SMS codes and loginPresenter performs the login; both are created in
     * initData with this activity, and their results come back through the callback methods it
     * implements.
     */
    private PhoneLoginContracts.PhoneLoginView codePresenter;
    public OAuthContracts.OAuthView loginPresenter;
    private PhoneCodeFragment codeFragment;
    private PhoneInputFragment phoneFragment;
    /**
     * True for 2000 ms after the first back press on page 0; a second press inside that window
     * exits the app.
     */
    private boolean exitPending;
    public LoginPagerAdapter pagerAdapter;
    /**
     * Set only by onSmsSent; verifyCode logs in with this stored number.
     */
    private String phone;

    public static PhoneInputFragment getPhoneFragment(BasePhoneLoginActivity activity) {
        return activity.phoneFragment;
    }

    public static PhoneCodeFragment getCodeFragment(BasePhoneLoginActivity activity) {
        return activity.codeFragment;
    }

    /**
     * Sets the flag on the given activity and returns the same value it was passed.
     */
    public static boolean setExitPending(BasePhoneLoginActivity activity, boolean exitPending) {
        activity.exitPending = exitPending;
        return exitPending;
    }

    @Override
    public PhoneLoginView createBinding() {
        return PhoneLoginView.inflate(getLayoutInflater());
    }

    public void sendVerifyCode(String phoneNO) {
        // While the code fragment's countdown runs, the request is refused with a toast instead of
        // reaching the presenter.
        if (codeFragment.isCountingDown()) {
            ToastUtil.showShort("请在一分钟后重试");
        } else {
            LoadingDialog.getInstance(this).show();
            // The loading dialog shown here is dismissed in onSmsSent or onSendSmsFailed.
            codePresenter.sendBindMobileCode(phoneNO, "");
        }
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void onLoginFailed(int loginType, int code, BaseBean userResult) {
        // Only clears the entered code; PhoneLoginActivity_A adds closing the loading dialog.
        if (codeFragment != null) {
            codeFragment.clearCodeInput();
        }
    }


    @Override
    public void onSendSmsFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Known codes each map to their own string resource, and any other code goes to
        // AppUtils.showRequestError; after either path the code fragment is told that the request
        // failed.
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
        codeFragment.onVerifyCodeFailed();
    }

    @Override
    public void onSmsSent(String mobile) {
        LoadingDialog.getInstance(this).dismiss();
        // Stored for verifyCode, then the code fragment starts with this number and the pager
        // moves to the code page at index 1.
        this.phone = mobile;
        codeFragment.sendCode(mobile);
        binding.viewPager.setCurrentItem(1, true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loginPresenter = new LoginPresenter(this, this);
        codePresenter = new AccountBindPresenter(this);
        // The subclass factories must run before the adapter is built, because the adapter's
        // constructor reads both fragments; the null check keeps the existing adapter on the
        // pager.
        phoneFragment = createPhoneFragment();
        codeFragment = createCodeFragment();
        if (pagerAdapter == null) {
            pagerAdapter = new LoginPagerAdapter();
            binding.viewPager.setAdapter(pagerAdapter);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Waits 600 ms after a page is selected, then sets up the code fragment's
                // listeners if page 1 is showing; the binding check skips this work once binding
                // has become null.
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding == null) {
                            return;
                        }
                        switch (position) {
                            case 0:
                            default: {

                            } break;
                            case 1: {
                                getCodeFragment(BasePhoneLoginActivity.this).initListeners();
                            } break;
                        }
                    }
                }, 600L);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void verifyCode(String phone, String code) {
        LoadingDialog.getInstance(this).show();
        // The dialog shown here is dismissed in onUserLoaded, or by a subclass in onLoginFailed.
        loginPresenter.loginWithPhone(this.phone, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginPresenter != null) {
            loginPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // On the code page, back returns to the phone page; on the phone page it closes the
        // activity.
        if (binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(0, true);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Page fragments and the login presenter are torn down before super.onDestroy runs.
        if (pagerAdapter != null) {
            pagerAdapter.destroyFragments();
        }
        if (loginPresenter != null) {
            loginPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the phone page the back key is consumed here. The first press shows a toast and
            // sets exitPending for 2000 ms; a second press in that time exits any room through
            // LantaRenManager and then exits the app through ActivityStack. On other pages the key
            // goes to the default handling.
            if (binding.viewPager.getCurrentItem() == 0) {
                if (exitPending) {
                    if (LantaRenManager.getInstance().isInRoom()) {
                        LantaRenManager.getInstance().exitRoom();
                    }
                    ActivityStack.getInstance().exitApp();
                } else {
                    ToastUtil.showShortRes(R.string.quit_app_agin_desc);
                    exitPending = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exitPending = false;
                        }
                    }, 2000);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume reach only the fragment on the visible page; the count check avoids
        // indexing an empty list.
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
    public void onUserLoaded(User user) {
        LoadingDialog.getInstance(this).dismiss();
        // If the response carries no token, the current session token is kept. The login is then
        // recorded, HomeActivity opens, and this screen closes.
        if (!TextUtils.isEmpty(user.token)) {
            UserSession.getInstance().saveToken(user.token);
        } else {
            UserSession.getInstance().saveToken(UserSession.getInstance().getToken());
        }
        UserSession.getInstance().onLoginSuccess(user);
        LogUtil.log(logTag, "loginSuccess成功，开始跳转HomeActivity");
        pageHelper.startActivity(HomeActivity.class);
        MatchManager.getInstance().registerAbObserver();
        finish();
    }

    public void onSendCode(String phone) {
        sendVerifyCode(phone);
    }

    /**
     * Page order is fixed: index 0 is the phone input fragment and index 1 the code fragment,
     * matching setCurrentItem(1) in onSmsSent and the getCurrentItem() > 0 check for back.
     */
    public class LoginPagerAdapter extends FragmentPagerAdapter {

        public LoginPagerAdapter() {
            super(getSupportFragmentManager());

            // The fragments field initializer runs right after super(), before these adds, even
            // though the field is declared below the constructor.
            fragments.add(getPhoneFragment(BasePhoneLoginActivity.this));
            fragments.add(getCodeFragment(BasePhoneLoginActivity.this));
        }

        private List<BaseFragment> fragments = new ArrayList<>();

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

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    /**
     * Called once each from initData; the returned fragments become pages 0 and 1.
     */
    public abstract PhoneInputFragment createPhoneFragment();

    public abstract PhoneCodeFragment createCodeFragment();

}
