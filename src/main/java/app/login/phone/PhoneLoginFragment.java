/*
 * Login entry screen that offers phone-code login, a one-click login and two third-party logins.
 * Each path except one-click is gated by the agreement checkbox. The number input works as in the
 * binding flow: an 11-character entry fills phone and enables the get-code button. One-click login
 * starts automatically on resume and also on tap. Its result arrives as a ThirdLoginEvent on the
 * event bus, and onEvent decides whether the one-click entry stays visible. initialCheck links
 * these steps: while it is true, failures show no toast.
 */
package app.login.phone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.FragmentPhoneLoginPhoneABinding;
import app.dialog.RiskStatementDialog;
import app.dialog3.LoadingDialog;
import app.manager.EventTracker;
import app.thirdlogin.AliAuthManager;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.BasePhoneLoginActivity;
import com.snail.antifake.jni.EmulatorDetectUtil;

import org.greenrobot.eventbus.Subscribe;

import app.events.ThirdLoginEvent;

import io.reactivex.functions.Consumer;

public class PhoneLoginFragment extends PhoneInputFragment<FragmentPhoneLoginPhoneABinding> implements Consumer<View> {

    /**
     * Stays true until the first one-click result arrives or the environment check fails. While
     * true, onResume starts one-click login, and a failing result is silent.
     */
    private boolean initialCheck = true;

    /**
     * activity must be set before initViews. The click handlers and onResume read it and its
     * loginPresenter.
     */
    public static PhoneLoginFragment newInstance(BasePhoneLoginActivity activity) {
        PhoneLoginFragment phoneLoginPhoneAFragment = new PhoneLoginFragment();
        phoneLoginPhoneAFragment.activity = activity;
        return phoneLoginPhoneAFragment;
    }

    @Override
    public void initViews() {
        ViewClicks.clicks(binding.loginPhoneLayout, PhoneLoginFragment.this);
        ViewClicks.clicks(binding.loginWeChatLayout, PhoneLoginFragment.this);
        ViewClicks.clicks(binding.loginQqLayout, PhoneLoginFragment.this);
        ViewClicks.clicks(binding.getCodeText, this);
        ViewClicks.clicks(binding.deleteIcon, this);
        binding.phoneNumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.deleteIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 11) {
                    phone = s.toString();
                    binding.getCodeText.setEnabled(true);
                } else {
                    binding.getCodeText.setEnabled(false);
                }
            }
        });
        // Starts disabled because the watcher runs only when the text changes, so an untouched
        // empty field would otherwise keep the layout's own state.
        binding.getCodeText.setEnabled(false);
        EventTracker.getInstance().trackUmengEvent("phone_verify");
        // Subscribes this fragment so that onEvent receives one-click login results.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            // The agreement view is released while the binding still exists, before
            // super.onDestroy runs.
            binding.loginAgreeView.release();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ThirdLoginEvent event) {
        // A successful result changes nothing here except clearing initialCheck below.
        if (!event.success) {
            switch (event.error.getCode()) {
                // 这两个返回码仍保留一键登录入口
                case "600001":
                case "700000":
                    binding.loginPhoneLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    // The toast is skipped only while initialCheck is true. Take a failure with a
                    // code other than the two above. On the automatic first attempt it just hides
                    // the entry. If the same failure comes after an earlier result has cleared
                    // initialCheck, it also shows the toast.
                    if (!initialCheck)
                        ToastUtil.showShort("抱歉，一键登录失败，请尝试其他登录方式");
                    binding.loginPhoneLayout.setVisibility(View.GONE);
                    break;
            }
        }
        // Set for every result, success or failure, so only the first result is treated as the
        // automatic check.
        initialCheck = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no usable environment, the automatic attempt is dropped for good, and any later
        // one-click failure shows the toast.
        if (!AliAuthManager.getInstance().isEnvAvailable()) {
            initialCheck = false;
        } else {
            // 首次进入且非模拟器时自动发起一键登录
            if (activity != null && !EmulatorDetectUtil.isEmulator(activity) && initialCheck) {
                // The same sequence of loading dialog, data reload and login request runs when the
                // one-click entry is tapped.
                LoadingDialog.getInstance(activity).show();
                activity.loginPresenter.reloadVestData();
                activity.loginPresenter.loginWithAli();
            }
        }
    }


    @Override
    public void accept(View view) throws Exception {

        int viewId = view.getId();

        if (viewId == R.id.tv_get_code) {
            // Returns before tracking or showing the dialog when the agreement is not accepted.
            // isAgreementChecked shows the toast itself.
            if (!isAgreementChecked()) return;
            EventTracker.getInstance().trackEventWithParams("mobile_ver_code_click_suc", EventTracker.getInstance().buildParams(0, 0, phone));
            RiskStatementDialog.showIfNotAdopted(new RiskStatementDialog.RiskStatementListener() {
                @Override
                public void onConfirm() {
                    if (activity != null) {
                        activity.sendVerifyCode(phone);
                        EventTracker.getInstance().trackUmengEvent("phone_verify_get_code");
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (viewId == R.id.iv_delete) {
            binding.phoneNumInput.setText("");
        } else if (viewId == R.id.ll_login_phone) {
            //一键登录
            EventTracker.getInstance().trackEventWithParams("click_third_login", EventTracker.getInstance().buildTypeParams(11));
            // Unlike the other entries, this path does not check the agreement box before
            // starting.
            if (activity != null && activity.loginPresenter != null) {
                LoadingDialog.getInstance(getContext()).show();
                activity.loginPresenter.reloadVestData();
                activity.loginPresenter.loginWithAli();
            }
        } else if (viewId == R.id.ll_login_weChat) {//微信
            if (!isAgreementChecked()) return;
            EventTracker.getInstance().trackEventWithParams("click_third_login", EventTracker.getInstance().buildTypeParams(8));//微信
            RiskStatementDialog.showIfNotAdopted(new RiskStatementDialog.RiskStatementListener() {
                @Override
                public void onConfirm() {
                    if (activity != null && activity.loginPresenter != null) {
                        // The null checks keep a confirm that arrives without an activity or
                        // presenter from doing anything.
                        activity.loginPresenter.loginWithWeChat();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (viewId == R.id.ll_login_qq) {//QQ
            if (!isAgreementChecked()) return;
            EventTracker.getInstance().trackEventWithParams("click_third_login", EventTracker.getInstance().buildTypeParams(9));
            RiskStatementDialog.showIfNotAdopted(new RiskStatementDialog.RiskStatementListener() {
                @Override
                public void onConfirm() {
                    if (activity != null && activity.loginPresenter != null) {
                        activity.loginPresenter.loginWithQq();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public FragmentPhoneLoginPhoneABinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPhoneLoginPhoneABinding.inflate(inflater, container, false);
    }

    public boolean isAgreementChecked() {//登录协议
        // Callers only need to return on false, because the unchecked case already shows its own
        // toast here.
        if (binding.loginAgreeView.isAgreed()) {
            return true;
        } else {
            ToastUtil.showShort("请同意服务条款");
            return false;
        }
    }
}
