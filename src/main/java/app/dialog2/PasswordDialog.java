/*
 * Takes a numeric password in one input field and acts on whichever button was clicked. The mode
 * fixed at construction sets the starting title and decides whether next or confirm is visible,
 * and accept drives every later step. In set mode the first entry is held in firstPassword until
 * confirm compares the second entry with it. In verify mode the entry is compared with the
 * password HealthyManager holds. A match reaches the optional listener and closes the dialog,
 * while a mismatch clears the field and leaves the dialog open.
 */
package app.dialog2;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.bean.HealthyManager;

import androidx.annotation.NonNull;

import app.binding.LockHealthyModelBinding;
import app.dialog3.BaseDialog;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

/**
 * 青少年模式密码
 * Set mode: the password is entered, "next" asks for it again, and "confirm" hands it to the
 * listener when both entries match. Verify mode: "confirm" checks the entry against the saved
 * password and runs the listener only when it matches.
 */
public class PasswordDialog extends BaseDialog<LockHealthyModelBinding> implements Consumer<View> {
    public static final int MODE_SET_PASSWORD = 0;
    public static final int MODE_VERIFY_PASSWORD = 1;

    private final int mode;
    // Set mode: the first entry, waiting to be confirmed by the second.
    private String firstPassword;
    private PasswordListener listener;

    public static PasswordDialog newInstance(Context context) {
        return newInstance(context, MODE_SET_PASSWORD);
    }

    public static PasswordDialog newInstance(Context context, int mode) {
        return new PasswordDialog(context, mode);
    }

    private PasswordDialog(@NonNull Context context, int mode) {
        super(context);
        this.mode = mode;
        // Digits only, and masked as they are typed.
        binding.etInputContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        binding.tvNext.setText("下一步");
        binding.tvConfirm.setText(R.string.text_confirm);
        // Any mode value other than MODE_VERIFY_PASSWORD falls through to set mode.
        if (mode == MODE_VERIFY_PASSWORD) {
            binding.tvTitle.setText("请输入密码");
            binding.tvNext.setVisibility(View.GONE);
            binding.tvConfirm.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setText("设置密码");
            binding.tvNext.setVisibility(View.VISIBLE);
            binding.tvConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public LockHealthyModelBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return LockHealthyModelBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.tvNext, this);
        ViewClicks.clicks(binding.tvConfirm, this);
    }

    public PasswordDialog setListener(PasswordListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void accept(View view) throws Exception {
        // A null text is read as empty, so it takes the empty-input path below instead of
        // throwing.
        String password = binding.etInputContent.getText() == null ? "" : binding.etInputContent.getText().toString();
        // An empty field stops both buttons before the id is read, so firstPassword is never set
        // to an empty string.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort("请输入密码");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_next:
                // Held until confirm. Only the second entry is compared with it, so a mismatch
                // asks again for the second entry only.
                firstPassword = password;
                binding.etInputContent.clearText();
                binding.tvTitle.setText("确认密码");
                binding.tvNext.setVisibility(View.GONE);
                binding.tvConfirm.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_confirm:
                // Verify mode compares with the stored password, set mode with the first entry.
                // For example, a first entry of 1234 and a second of 1243 fail here, the field is
                // cleared and the dialog stays on the confirm step.
                String expected = mode == MODE_VERIFY_PASSWORD ? HealthyManager.instance().getHealthyPassword() : firstPassword;
                if (!password.equals(expected)) {
                    binding.etInputContent.clearText();
                    ToastUtil.showShort(mode == MODE_VERIFY_PASSWORD ? "密码错误" : "两次输入的密码不一致");
                    return;
                }
                // The listener is optional; without one, a matching entry only closes the dialog.
                if (listener != null) {
                    listener.onPasswordSet(password);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Called with the accepted password in both modes, including after a successful verify.
     */
    public interface PasswordListener {

        void onPasswordSet(String password);
    }
}
