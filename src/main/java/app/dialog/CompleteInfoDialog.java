/*
 * Collects a nickname and a sex choice, then submits them as a RegisterInfo through the register
 * model. Clicks on the male row, the female row, the clear text and the confirm text all arrive in
 * accept, which routes them by view identity. The sex field holds the last choice and is read only
 * at submit time. A successful submit dismisses the dialog and refreshes the signed-in user's
 * info. An API error only shows a message and leaves the dialog open for another try.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.RegisterInfo;

import app.binding.DialogNewPeopleNotifyBinding;
import app.dialog3.BaseDialog;
import app.login.RegisterContracts;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

import login.repository.RegisterRepositoryImpl;

/**
 * Asks a new user for a nickname and a sex and sends them as the user's first profile. Closing
 * it without confirming tells the CancelCallback.
 */
public class CompleteInfoDialog extends BaseDialog<DialogNewPeopleNotifyBinding> implements Consumer<View> {

    private final RegisterContracts.RegisterModel model = new RegisterRepositoryImpl();
    private CancelCallback cancelCallback;
    /**
     * Stays 0 until setSex is called, so confirming without a choice sends sex 0.
     */
    private int sex;

    public CompleteInfoDialog(@NonNull Context context) {
        super(context);
        // Only a cancel, such as the back key or an outside touch, reaches the callback. The
        // success path calls dismiss, which does not count as a cancel.
        setOnCancelListener(dialog -> {
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
        });
    }

    @Override
    public DialogNewPeopleNotifyBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogNewPeopleNotifyBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.llMale, this);
        ViewClicks.clicks(binding.llWomen, this);
        ViewClicks.clicks(binding.tvClear, this);
        ViewClicks.clicks(binding.tvConfirm, this);
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setNickName(String nickName) {
        binding.etInputName.setText(nickName);
    }

    /**
     * 1 is male, 2 is female.
     */
    public void setSex(int sex) {
        this.sex = sex;
        // Any value other than 1 or 2 clears both options; for example, setSex(0) deselects all
        // six views.
        binding.llMale.setSelected(sex == 1);
        binding.ivMale.setSelected(sex == 1);
        binding.tvMale.setSelected(sex == 1);
        binding.llWomen.setSelected(sex == 2);
        binding.ivWomen.setSelected(sex == 2);
        binding.tvWomen.setSelected(sex == 2);
    }

    private void submit() {
        RegisterInfo info = new RegisterInfo();
        // Trimmed, so "  Bob " is sent as "Bob"; an empty name is still sent.
        info.nickName = binding.etInputName.getText().toString().trim();
        info.sex = sex;
        model.submitRegister(info, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                dismiss();
                UserSession.getInstance().refreshSelfUserInfo(false);
            }

            @Override
            public void onApiError(ApiException e) {
                // The dialog stays showing so the user can change the input and confirm again.
                AppUtils.showRequestError(e.getCode());
            }
        });
    }

    @Override
    public void accept(View view) throws Exception {
        // Views are compared by reference against the binding, so only these four bound views act.
        if (view == binding.llMale) {
            setSex(1);
        } else if (view == binding.llWomen) {
            setSex(2);
        } else if (view == binding.tvClear) {
            binding.etInputName.setText("");
        } else if (view == binding.tvConfirm) {
            submit();
        }
    }

    public interface CancelCallback {
        void onCancel();
    }
}
