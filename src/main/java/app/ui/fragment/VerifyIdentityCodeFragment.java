/*
 * Second verification step: reads the signed-in user's phone from UserSession once in initViews,
 * shows it masked inside a formatted prompt, and relays every edit of the SeparatedEditText code
 * box to the OnCodeChangeListener together with that phone. The host drives the rest through
 * clearCode and showKeyboard, which both go through binding and so depend on the fragment's view
 * existing. When initViews finds no user, phone stays null and no text listener is ever attached,
 * so the callback is never called.
 */
package app.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.separatededittext.SeparatedEditText;

import app.binding.FragmentVerifyIdentitySecondBinding;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.util2.AppUtils;
import app.util2.KeyboardUtils;
import app.util2.PhoneUtils;
import app.util2.ToastUtil;

/**
 * Second step of identity verification: shows the masked phone of the logged-in user and forwards
 * every edit of the code box to the callback.
 */
public class VerifyIdentityCodeFragment extends BaseFragment<FragmentVerifyIdentitySecondBinding> {
    /**
     * Captured once in initViews and sent unchanged with every code edit; it is not read again
     * from the session afterwards.
     */
    private String phone;
    private OnCodeChangeListener callback;

    public interface OnCodeChangeListener {
        void onCodeChanged(String phone, String code);
    }

    public static VerifyIdentityCodeFragment newInstance(OnCodeChangeListener callback) {
        VerifyIdentityCodeFragment fragment = new VerifyIdentityCodeFragment();
        // The callback is set directly on the instance rather than through arguments, so a
        // fragment recreated by the system has a null callback; onTextChanged checks for that.
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void initViews() {
        // With no logged-in user there is no phone to show, so the session is ended and views are
        // left unbound.
        if (UserSession.getInstance().getUser() == null) {
            UserSession.getInstance().logout(false);
            ToastUtil.showShortRes(R.string.login_expired_desc);
            return;
        }
        phone = UserSession.getInstance().getUser().mobile;
        // The masked phone fills the resource template, so "13812345678" appears as "138****5678"
        // in the prompt.
        binding.sendCode.setText(String.format(AppUtils.getString3(R.string.text_send_code_result), PhoneUtils.maskPhone(phone)));
        binding.inputContent.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                // Fires on every keystroke, including partial and cleared input, so the receiver
                // must handle short codes.
                if (null != callback)
                    callback.onCodeChanged(phone, s.toString());
            }

            @Override
            public void onTextCompleted(CharSequence charSequence) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void clearCode() {
        binding.inputContent.clearText();
    }

    @Override
    public FragmentVerifyIdentitySecondBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVerifyIdentitySecondBinding.inflate(inflater, container, false);
    }

    public void showKeyboard() {
        KeyboardUtils.showSoftInput(binding.inputContent);
    }
}
