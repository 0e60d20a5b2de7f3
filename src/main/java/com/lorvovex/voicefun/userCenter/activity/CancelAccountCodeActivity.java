/*
 * Runs the account-cancellation flow. A tap on the code button shows a loading dialog and asks
 * AccountVerifyPresenter for a code; onCodeSent then locks that button for a 60 second countdown,
 * while onSendCodeFailed only reports the error. A tap on the cancel button sends the typed code
 * to the presenter, and either onAccountCancelled or onCancelAccountFailed with code -9 opens
 * CancelSuccessDialog, which logs the user out. The countdown timer is a shared field, so each
 * start cancels the previous one and onDestroy cancels it too. Each presenter callback dismisses
 * the loading dialog that accept opened.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.login.bean.User;

import app.contract2.PagedListContract;
import app.binding.CancelAccountCodeBinding;
import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;
import io.reactivex.functions.Consumer;
import app.presenter2.AccountVerifyPresenter;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.ShapeBuilder;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

/**
 * Account-cancellation screen: request a code, then submit it.
 */
public class CancelAccountCodeActivity extends BaseActivity<CancelAccountCodeBinding> implements Consumer<View>, PagedListContract.PagedListView {

    /**
     * Countdown for the code button, or null before the first code is sent; startCountdown
     * replaces it, and resetCodeButton and onDestroy cancel it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Created in initData before the click handlers are attached, so accept finds it already set.
     */
    private AccountVerifyPresenter presenter;

    /**
     * Puts the code button into its waiting look: disabled, selected and showing 60 seconds, so
     * the text is right before the timer's ticks replace it.
     */
    private void showCountdown() {
        binding.tvReGetCode.setTextColor(AppUtils.getColor2(R.color.c_6a748d));
        binding.tvReGetCode.setSelected(true);
        binding.tvReGetCode.setEnabled(false);
        binding.tvReGetCode.setText(String.format("%1$s秒后重新获取", "60"));
    }

    /**
     * Returns the button to its enabled state and stops any running countdown; onFinish calls this
     * when the 60 seconds run out.
     */
    public void resetCodeButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.tvReGetCode.setTextColor(AppUtils.getColor2(R.color.c_242323));
        binding.tvReGetCode.setSelected(false);
        binding.tvReGetCode.setEnabled(true);
        binding.tvReGetCode.setText("获取验证码");
    }

    /**
     * Cancels any earlier timer first so two countdowns never write to the same button, then
     * starts a 60000 ms timer that ticks once a second.
     */
    public void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        showCountdown();
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 45300 ms shows 45.
                int remainTimer = (int) (millisUntilFinished / 1000);
                // Any exception while setting the text is caught here, so it does not escape the
                // timer's tick callback.
                try {
                    updateCountdownText(remainTimer);
                } catch (Throwable throwable) {
                    //ignore
                }
            }

            @Override
            public void onFinish() {
                // When the time is up, the button becomes tappable again for a new code.
                resetCodeButton();
            }
        };
        countDownTimer.start();
    }

    public void updateCountdownText(int second) {
        binding.tvReGetCode.setText(String.format("%1$s秒后重新获取", String.valueOf(second)));
    }

    @Override
    public void onCodeSent() {
        // The countdown starts only on this callback. The onSendCodeFailed path dismisses the
        // loading dialog and leaves the button enabled.
        startCountdown();
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        presenter = new AccountVerifyPresenter(this);
        // Builds rounded backgrounds with separate pressed and selected states for the two
        // buttons; the selected flag is toggled by showCountdown, resetCodeButton and the text
        // watcher below.
        ShapeBuilder.create()
                .cornerRadius(20)
                .solidColor(R.color.c_eeeeee)
                .pressed()
                .solidColor(R.color.c_ffffff)
                .selected()
                .into(binding.tvReGetCode);
        ShapeBuilder.create()
                .cornerRadius(20)
                .solidColor(R.color.c_eeeeee)
                .pressed()
                .solidColor(R.color.c_cb1010)
                .selected()
                .into(binding.tvCancelAccount);
        // Both buttons send their clicks to accept, which tells them apart by view id.
        ViewClicks.clicks(binding.tvReGetCode, this);
        ViewClicks.clicks(binding.tvCancelAccount, this);
        // The phone field is filled only when the session has a user with a non-empty mobile
        // number; otherwise it keeps its layout text.
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.mobile)) {
                binding.idEtInputPhoneNum.setText(user.mobile);
            }
        }
        binding.etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty code gives the cancel button its selected state and label, and
                // clearing the field turns it back. The label alone does not block clicks; accept
                // checks for an empty code itself.
                if (s.length() > 0) {
                    binding.tvCancelAccount.setText(AppUtils.getString3(R.string.cancel_account));
                    binding.tvCancelAccount.setSelected(true);
                } else {
                    binding.tvCancelAccount.setText("验证并注销");
                    binding.tvCancelAccount.setSelected(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks against this screen's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onSendCodeFailed(int code) {
        AppUtils.showRequestError(code);
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void onCancelAccountFailed(int code) {
        LoadingDialog.dismissLoading(this);
        // -9 counts as a successful cancellation, the same as onAccountCancelled. Any other value
        // goes into the failure toast.
        if (code == -9) {
            new CancelSuccessDialog(this).show();
        } else {
            ToastUtil.showShort(String.format(AppUtils.getString3(R.string.request_failed_desc), code));
        }
    }

    @Override
    public void onAccountCancelled() {
        LoadingDialog.dismissLoading(this);
        new CancelSuccessDialog(this).show();
    }

    @Override
    public CancelAccountCodeBinding createBinding() {
        return CancelAccountCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        // Clicks are told apart by view id; other ids do nothing.
        switch (view.getId()) {
            case R.id.tv_re_get_code:
                LoadingDialog.showLoading(this);
                presenter.sendCode();
                break;
            case R.id.tv_cancel_account:
                // An empty field sends nothing and shows no loading dialog. The text is sent as an
                // int, so it must parse as a decimal integer, e.g. "4821" is sent as 4821.
                String codeStr = binding.etInputContent.getText().toString();
                if (!TextUtils.isEmpty(codeStr)) {
                    LoadingDialog.showLoading(this);
                    presenter.cancelAccount(Integer.parseInt(codeStr));
                }
                break;
        }
    }

    /**
     * Success dialog. Its cancel button counts down 10 seconds and then the user is logged out. Cancelling
     * the dialog logs out at once.
     */
    public static class CancelSuccessDialog extends ConfirmDialog {

        /**
         * 10000 ms with 1000 ms ticks. The cancel button shows whole seconds left, e.g. 9999 ms shows 9.
         */
        public CountDownTimer closeTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                setCancelText(String.format("我知道了（%1$ss）", second));
            }

            @Override
            public void onFinish() {
                setCancelText(AppUtils.getString3(R.string.i_know));
                UserSession.getInstance().logout(true);
            }
        };

        public CancelSuccessDialog(@NonNull Context context) {
            super(context);
        }

        private void stopTimer() {
            if (closeTimer != null) {
                closeTimer.cancel();
            }
        }

        @Override
        public void bindEvents() {
            super.bindEvents();
            // Outside taps do not close the dialog, and the confirm button is hidden, which leaves
            // the cancel button with its countdown as the visible action.
            setCanceledOnTouchOutside(false);
            setTitle("提示");
            setMessageText("你已经成功注销账号");
            setCancelText("我知道了（%1$sS）");
            getConfirmView().setVisibility(View.GONE);
            setCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog dialog) {
                    // Stopping the timer first keeps onFinish from logging out a second time after
                    // this logout.
                    stopTimer();
                    UserSession.getInstance().logout(true);
                }
            });
        }

        @Override
        public void show() {
            super.show();
            // The countdown starts only after the dialog is showing, so the 10 seconds count from
            // when it appears.
            closeTimer.start();
        }
    }
}
