/*
 * Displays the withdrawal figures passed to bindWithdrawInfo and is closed by its cancel button,
 * which dismisses the dialog and then tells the optional WithdrawCallback. Touches outside do
 * nothing, and since the callback lives only in accept, any other way of dismissing, such as a
 * back press, skips it.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.binding.WithdrawResultBinding;
import app.dialog3.BaseDialog;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

/**
 * Result of a withdrawal: amount, diamonds left, the receiving account and the time.
 */
public class WithdrawSuccessDialog extends BaseDialog<WithdrawResultBinding> implements Consumer<View> {
    private WithdrawCallback listener;

    public WithdrawSuccessDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public WithdrawResultBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return WithdrawResultBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.tvCancel, this);
    }

    public void setListener(WithdrawCallback listener) {
        this.listener = listener;
    }

    /**
     * Amounts are shown as plain integers with no grouping or unit, and the time is formatted by
     * TimeUtils.formatDateTime.
     */
    public void bindWithdrawInfo(int withdrawNum, int diamondBalance, String account, long time) {
        binding.tvWithdrawNum.setText(String.valueOf(withdrawNum));
        binding.tvBalanceNum.setText(String.valueOf(diamondBalance));
        binding.tvAlipayNum.setText(account);
        binding.tvTransactionTime.setText(TimeUtils.formatDateTime(time));
    }

    @Override
    public void accept(View view) throws Exception {
        // Dismisses first, so the callback runs with the dialog already closed.
        dismiss();
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public interface WithdrawCallback {

        void onDismissed();
    }
}
