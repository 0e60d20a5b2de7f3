/*
 * Shows a code input with a resend button and reports completed codes and resend taps to a
 * VerifyCallback. In old-phone mode, initViews loads the logged-in user's mobile and waits for the
 * first send. sendCode shows the number and starts a sixty-second timer that relabels the button
 * each second and unlocks it at the end. The host decides when to call sendCode,
 * enableResendButton and clearCodeInput.
 */
package app.login.phone;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.separatededittext.SeparatedEditText;
import com.umeng.analytics.MobclickAgent;

import app.binding.ValidateCodeBinding;
import app.manager.EventTracker;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.util2.KeyboardUtils;
import app.util2.PhoneUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

/**
 * 验证码输入Fragment
 */
public class VerifyCodeFragment extends BaseFragment<ValidateCodeBinding> implements io.reactivex.functions.Consumer<View> {

    private String phone;
    private CountDownTimer countDownTimer;
    private VerifyCallback callback;

    private boolean isSending;
    /**
     * True when verifying the number already on the account. It makes initViews use the session
     * user's mobile and makes sendCode show the number through PhoneUtils.formatPhone.
     */
    private boolean isOldVerify;


    /**
     * 创建Fragment实例
     */
    public static VerifyCodeFragment newInstance(VerifyCallback callback, boolean isOldVerify) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.callback = callback;
        fragment.isOldVerify = isOldVerify;
        return fragment;
    }

    @Override
    public ValidateCodeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ValidateCodeBinding.inflate(inflater, container, false);
    }

    public boolean isSending() {
        return isSending;
    }

    /**
     * 显示发送按钮的倒计时界面
     */
    private void showCountdownState() {
        isSending = true;
        binding.tvReGetCode.setEnabled(false);
        binding.tvReGetCode.setText(String.format(getString(R.string.text_re_get_code_cd), "60"));
    }

    /**
     * 重置发送按钮状态
     */
    private void resetSendButton() {
        isSending = false;
        binding.tvReGetCode.setEnabled(true);
        binding.tvReGetCode.setText(R.string.text_re_get_code);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(binding.etInputContent);
    }

    /**
     * 显示验证码已发送的号码并开始倒计时
     */
    public void sendCode(String phone) {
        this.phone = phone;
        // The field keeps the raw number for callbacks; only the displayed copy is formatted.
        if (isOldVerify) {
            phone = PhoneUtils.formatPhone(phone);
        }

        // An earlier timer is cancelled first so that two timers never write the button label at
        // once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        binding.idTvSendCode.setText(String.format(getString(R.string.text_send_code_result), phone));

        showCountdownState();
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 45700 ms left puts 45 into the button text.
                int time = (int) (millisUntilFinished / 1000);
                binding.tvReGetCode.setText(String.format(getString(R.string.text_re_get_code_cd),
                        String.valueOf(time)));
            }

            @Override
            public void onFinish() {
                // After the full minute the button shows the re-get text and is enabled again.
                resetSendButton();
            }
        };
        countDownTimer.start();
    }

    /**
     * 清空验证码输入框
     */
    public void clearCodeInput() {
        binding.etInputContent.clearText();
    }

    @Override
    public void initViews() {
        if (isOldVerify) {
            // Without a logged-in user, the session is logged out, a toast is shown and setup
            // stops, so no click or text listeners are attached.
            if (UserSession.getInstance().getUser() == null) {
                UserSession.getInstance().logout(false);
                ToastUtil.showShortRes(R.string.login_expired_desc);
                return;
            }

            binding.idTvPhone.setText(R.string.text_change_phone);
            // The stored mobile is the phone passed to the callback until sendCode replaces it.
            phone = UserSession.getInstance().getUser().mobile;
            binding.idTvSendCode.setText(String.format(getString(R.string.text_change_old_phone), PhoneUtils.formatPhone(phone)));
            binding.tvReGetCode.setText(R.string.text_send_code);
            binding.tvReGetCode.setEnabled(true);
        }

        ViewClicks.clicks(binding.ivBack, this);

        ViewClicks.clicks(binding.tvReGetCode, this);
        binding.etInputContent.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s) {

            }

            // onTextCompleted passes the entered code with the current phone to the callback;
            // onTextChanged is ignored.
            @Override
            public void onTextCompleted(CharSequence s) {
                if (callback != null) {
                    callback.onCodeInput(phone, s.toString());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer update the button once the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneCodeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneCodeFragment");
    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        if (id == R.id.iv_back) {
            getActivity().onBackPressed();
        } else if (id == R.id.tv_re_get_code) {
            // The button stays disabled until a countdown started by sendCode finishes or the host
            // calls enableResendButton.
            binding.tvReGetCode.setEnabled(false);
            if (callback != null) {
                callback.onResendRequested(phone);
            }
            EventTracker.getInstance().trackUmengEvent("verify_code_reget_code");
        }

    }

    /**
     * Re-enables resend without touching the timer or isSending.
     */
    public void enableResendButton() {
        binding.tvReGetCode.setEnabled(true);
    }

    /**
     * 回调接口
     */
    public interface VerifyCallback {
        /**
         * Implemented by the host. The resend tap passes the current phone here, and completion of
         * the code input passes the phone and code to onCodeInput.
         */
        void onResendRequested(String phone);

        void onCodeInput(String phone, String code);
    }
}
