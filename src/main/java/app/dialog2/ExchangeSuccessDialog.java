/*
 * Displays an exchange result filled in by showSuccess and reports its closing through an optional
 * DismissListener. The only bound control is the cancel button, and outside touches are off. That
 * button is therefore the normal way out and the only place the listener is told.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.binding.DialogExchangeResultBinding;
import app.dialog3.BaseDialog;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

/**
 * Result of a diamond-to-gold exchange: gold received, diamonds spent, diamonds left and the time.
 */
public class ExchangeSuccessDialog extends BaseDialog<DialogExchangeResultBinding> implements Consumer<View> {
    private DismissListener listener;

    public ExchangeSuccessDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public DialogExchangeResultBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogExchangeResultBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.cancel, this);
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    /**
     * The three amounts are shown exactly as given; only time is formatted, through
     * TimeUtils.formatDateTime. It only sets text, so it can be called before or after show.
     */
    public void showSuccess(String goldNum, String useDiamondNum, String diamondBalance, long time) {
        binding.exchangeGoldNum.setText(goldNum);
        binding.useDiamondNum.setText(useDiamondNum);
        binding.diamondBalanceNum.setText(diamondBalance);
        binding.transactionTime.setText(TimeUtils.formatDateTime(time));
    }

    @Override
    public void accept(View view) throws Exception {
        // The listener runs after dismiss and only from the cancel button.
        dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface DismissListener {

        void onDismiss();
    }
}
