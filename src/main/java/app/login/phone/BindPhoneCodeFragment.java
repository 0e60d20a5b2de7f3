/*
 * Second step of phone binding: it shows where the code was sent, counts down until a resend, and
 * submits the code once every box is filled. Taps on back and resend arrive through accept, which
 * tells them apart by view id. A complete entry goes to the hosting activity's verifyCode together
 * with phone, which the parent class holds. The parent also owns countDownTimer, which this class
 * cancels on destroy.
 */
package app.login.phone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.PhoneLoginCodeView;
import app.manager.EventTracker;
import app.util2.KeyboardUtils;
import app.util2.PhoneUtils;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.BasePhoneLoginActivity;
import com.lorvovex.voicefun.separatededittext.SeparatedEditText;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

public class BindPhoneCodeFragment extends PhoneCodeFragment<PhoneLoginCodeView> implements Consumer<View> {

    /**
     * Use this instead of the constructor so that activity is set before initViews; the input
     * listener and accept both call into it.
     */
    public static BindPhoneCodeFragment newInstance(BasePhoneLoginActivity activity) {
        BindPhoneCodeFragment bindCodeFragment = new BindPhoneCodeFragment();
        bindCodeFragment.activity = activity;
        return bindCodeFragment;
    }

    @Override
    public PhoneLoginCodeView createBinding(LayoutInflater inflater, ViewGroup container) {
        return PhoneLoginCodeView.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {

        ViewClicks.clicks(binding.tvReGetCode, this);
        ViewClicks.clicks(binding.ivBack, this);
        binding.etInputContent.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence changeText) {

            }

            // Fires once the separated input holds a full code, so verification starts without a
            // submit button.
            @Override
            public void onTextCompleted(CharSequence text) {
                activity.verifyCode(phone, text.toString());
                EventTracker.getInstance().trackEventWithParams("mobile_check_ver_code_input_suc", EventTracker.getInstance().buildParams(0, 0, phone));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further countdown ticks after the fragment is destroyed. Nulling the
        // field lets this guard skip a second cancel.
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
    public void clearCodeInput() {
        // Guarded so that a call made while no view is bound returns instead of touching views.
        if (binding == null) {
            return;
        }
        binding.etInputContent.clearText();
    }

    @Override
    public TextView getSendButton() {
        return binding.tvReGetCode;// 获取验证码
    }

    @Override
    public void initListeners() {
        KeyboardUtils.showSoftInput(binding.etInputContent);// 弹出软键盘
    }

    @Override
    public void setCountdownUi() {
        // Fills the sent-to line with phone after it passes through PhoneUtils.maskPhone, not with
        // the raw number.
        binding.tvSendCode.setText(String.format(getString(R.string.text_send_code_result),
                PhoneUtils.maskPhone(phone)));
    }

    @Override
    public void showCountdownTick(int remainTimer) {
        binding.tvReGetCode.setText(String.format(getString(R.string.text_re_get_code_cd),
                String.valueOf(remainTimer)));
    }

    @Override
    public void accept(View view) throws Exception {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            activity.onBackPressed();
        } else if (viewId == R.id.tv_re_get_code) {// 重新获取验证码
            // The button is disabled before the new code is requested, so repeated taps do not
            // start several requests from one screen.
            binding.tvReGetCode.setEnabled(false);
            activity.onSendCode(phone);
            EventTracker.getInstance().trackUmengEvent("verify_code_reget_code");
            EventTracker.getInstance().trackEventWithParams("mobile_ver_code_agree_click_suc", EventTracker.getInstance().buildParams(0, 0, phone));
        }
    }
}
