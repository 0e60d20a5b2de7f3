/*
 * First verification step: shows the signed-in user's phone masked and, on a send tap, hands the
 * unmasked number to OnSendCodeListener. initViews stores the number in mobile and registers the
 * fragment itself as the Consumer that ViewClicks feeds taps into; accept then filters by view id
 * before calling the listener. The host toggles the send button through setSendEnabled, which
 * swaps its label and enabled state together.
 */
package app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import app.binding.FragmentVerifyIdentityFirstBinding;
import app.ui.BaseFragment;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.PhoneUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import com.lorvovex.voicefun.login.bean.User;

import io.reactivex.functions.Consumer;

public class VerifyIdentityPhoneFragment extends BaseFragment<FragmentVerifyIdentityFirstBinding> implements Consumer<View> {
    /**
     * Stays null when initViews found no user.
     */
    private String mobile;
    private OnSendCodeListener listener;

    /**
     * Without a session user, the user is logged out and an expired-login message is shown; the
     * send button then gets no click handler.
     */
    @Override
    public void initViews() {
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            // The chained assignment keeps the full number for sending, while only the masked copy
            // reaches the screen.
            String displayPhone = mobile = user.mobile;
            binding.tvPhone.setText(PhoneUtils.maskPhone(displayPhone));
            ViewClicks.clicks(binding.tvSendCode, this);
        } else {
            UserSession.getInstance().logout(false);
            ToastUtil.showShortRes(R.string.login_expired_desc);
        }
    }

    /**
     * The listener is a plain field and is not kept in arguments, so a fragment recreated by the
     * system has none and send clicks do nothing.
     */
    public static VerifyIdentityPhoneFragment newInstance(OnSendCodeListener listener) {
        VerifyIdentityPhoneFragment fragment = new VerifyIdentityPhoneFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the send button's id triggers the listener, so any other view routed to this
        // consumer is ignored.
        if (view.getId() == R.id.tv_send_code) {
            if (listener != null) {
                listener.onSendCode(mobile);
            }
        }
    }

    @Override
    public FragmentVerifyIdentityFirstBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentVerifyIdentityFirstBinding.inflate(inflater, viewGroup, false);
    }

    public interface OnSendCodeListener {
        void onSendCode(String phone);
    }

    /**
     * Works on binding directly, so it is only valid while the fragment's view exists.
     */
    public void setSendEnabled(boolean enable) {
        if (enable) {
            binding.tvSendCode.setText(AppUtils.getString3(R.string.text_send_code));
            binding.tvSendCode.setEnabled(true);
        }else {
            // Sets a text saying verification attempts are used up for 24 hours and disables the
            // button; passing true restores the normal label.
            binding.tvSendCode.setText("验证次数用尽，24小时之内无法进行验证");
            binding.tvSendCode.setEnabled(false);
        }
    }
}
