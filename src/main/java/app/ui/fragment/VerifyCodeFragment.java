/*
 * Collects a phone number and asks the hosting reset-password activity to send a verification code
 * to it. The activity reference is set only through newInstance. A text watcher enables the
 * get-code button at exactly 11 characters, and the field is pre-filled from the session user's
 * mobile.
 */
package app.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.userCenter.activity.HealthyModelResetPasswordActivity;

import app.ui.BaseFragment;
import app.binding.PhoneInputHealthyModelBinding;
import io.reactivex.functions.Consumer;
import app.manager.EventTracker;
import app.session2.UserSession;
import app.util2.ViewClicks;

public class VerifyCodeFragment extends BaseFragment<PhoneInputHealthyModelBinding> implements Consumer<View> {

    /**
     * Last field value that had exactly 11 characters; it is only updated then.
     */
    private String mobile;
    /**
     * Assigned only by newInstance, so the fragment must be created through it before get-code can
     * be clicked.
     */
    private HealthyModelResetPasswordActivity activity;

    public static VerifyCodeFragment newInstance(HealthyModelResetPasswordActivity phoneInputHealthyModelActivity) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.activity = phoneInputHealthyModelActivity;
        return fragment;
    }

    @Override
    public void initViews() {
        // Records that the code-input screen was shown.
        EventTracker.getInstance().trackEvent("mobile_input_ver_code_ui_suc");
        ViewClicks.clicks(binding.tvGetCode, this);
        ViewClicks.clicks(binding.ivDelete, this);
        binding.etInputPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is the only check: any 11 characters enable the button. At 10 the button
                // is disabled and mobile keeps its previous value.
                if (s.length() == 11) {
                    mobile = s.toString();
                    binding.tvGetCode.setEnabled(true);
                } else {
                    binding.tvGetCode.setEnabled(false);
                }
            }
        });
        // setText fires the watcher, so a stored 11-character mobile enables get-code immediately.
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            binding.etInputPhoneNum.setText(user.mobile);
        }
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.id_tv_get_code:
                // Whenever this button is enabled, mobile matches the field, because the watcher
                // stores it on every 11-character change.
                activity.sendVerifyCode(mobile);
                break;
            case R.id.id_iv_delete:
                // Clearing fires the watcher, which disables get-code.
                binding.etInputPhoneNum.setText("");
                break;
        }
    }

    @Override
    public PhoneInputHealthyModelBinding createBinding(LayoutInflater mInflater, ViewGroup mContainer) {
        return PhoneInputHealthyModelBinding.inflate(mInflater, mContainer, false);
    }
}
