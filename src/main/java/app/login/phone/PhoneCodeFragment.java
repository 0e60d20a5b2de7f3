/*
 * Base class for screens that send a verification code to a phone and lock the send button for
 * sixty seconds; subclasses supply the views through the abstract hooks. sendCode replaces any
 * running timer and locks the button through startCountdown. It then ticks once a second into
 * showCountdownTick until onCountdownFinished unlocks the button; onDestroy cancels the timer.
 */
package app.login.phone;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.BasePhoneLoginActivity;
import com.umeng.analytics.MobclickAgent;

import app.manager.EventTracker;
import app.ui.BaseFragment;

public abstract class PhoneCodeFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> {
    public BasePhoneLoginActivity activity;
    public String phone;
    public CountDownTimer countDownTimer;

    /**
     * True from startCountdown until onCountdownFinished; isCountingDown reports it.
     */
    public boolean isSending;

    public abstract void clearCodeInput();

    public abstract void initListeners();

    public abstract void setCountdownUi();

    public abstract void showCountdownTick(int time);

    public abstract TextView getSendButton();

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the page to Umeng under the name "BindPhoneCodeFragment", the same name
        // VerifyCodeFragment uses.
        MobclickAgent.onPageEnd("BindPhoneCodeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneCodeFragment");
    }

    public boolean isCountingDown() {
        return isSending;
    }

    public void onCountdownFinished() {
        isSending = false;
        getSendButton().setEnabled(true);
        getSendButton().setText(R.string.text_re_get_code);
    }

    private void startCountdown() {
        isSending = true;
        setCountdownUi();
        getSendButton().setEnabled(false);
        getSendButton().setText(String.format(getString(R.string.text_re_get_code_cd), "60"));
    }

    /**
     * Re-enables the send button without stopping the timer or clearing isSending.
     */
    public void onVerifyCodeFailed() {
        getSendButton().setEnabled(true);
        EventTracker.getInstance().trackEvent("mobile_ver_code_result_back_failed");
    }

    public void sendCode(String phoneNO) {
        this.phone = phoneNO;

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startCountdown();
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds are cut to whole seconds, so 45700 ms shows 45.
                int time = (int) (millisUntilFinished / 1000);
                showCountdownTick(time);
            }

            @Override
            public void onFinish() {
                onCountdownFinished();
            }
        };
        countDownTimer.start();
    }
}
