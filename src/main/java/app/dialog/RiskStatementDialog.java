/*
 * Gates a caller behind a consent statement. showIfNotAdopted calls onConfirm immediately when
 * AppPrefs already holds the adopted flag. Otherwise it shows the statement over the top activity,
 * with outside touches disabled. Confirm stores the flag and calls onConfirm. Cancel calls
 * onCancel without storing anything, so the statement appears again next time.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.activity.ActivityStack;
import app.binding.DialogRksStatementBinding;
import app.dialog3.BaseDialog;
import app.util2.AppPrefs;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

/**
 * Risk statement (privacy consent). It is shown until the user confirms it once; after that the
 * listener is told at once that it is confirmed.
 */
public class RiskStatementDialog extends BaseDialog<DialogRksStatementBinding> implements Consumer<View> {

    private static final String ADOPTED_KEY = "RISK_STATEMENT_ADOPTED";

    private RiskStatementListener listener;

    public RiskStatementDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Shows the statement over the top activity unless it was confirmed before.
     */
    public static void showIfNotAdopted(RiskStatementListener listener) {
        if (AppPrefs.getInstance().getBoolean(ADOPTED_KEY)) {
            // Called with no dialog at all, so the listener must be non-null on this path too.
            listener.onConfirm();
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            // With no top activity, neither callback is called.
            return;
        }
        RiskStatementDialog dialog = new RiskStatementDialog(activity);
        dialog.listener = listener;
        // Outside touches don't close it, so the user is led to one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public DialogRksStatementBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogRksStatementBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.tvConfirm, this);
        ViewClicks.clicks(binding.tvCancel, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Dismissed before the callback, so whatever the listener starts runs with the statement
        // already gone.
        dismiss();
        if (view == binding.tvConfirm) {
            // Written before onConfirm, so the flag is stored even if the listener throws.
            AppPrefs.getInstance().putBoolean(ADOPTED_KEY, true);
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    public interface RiskStatementListener {
        void onConfirm();

        void onCancel();
    }
}
