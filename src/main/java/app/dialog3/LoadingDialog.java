/*
 * Process-wide loading indicator kept as one static instance. showLoading and dismissLoading
 * create it on demand through getInstance and swallow every Throwable. dismiss keeps the dialog
 * visible for at least MIN_SHOW_MS by posting a retry through a Handler. reset clears the static
 * instance so the next request builds a fresh dialog.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import app.binding.DialogLoadingBinding;

import app.vest.VestManager;

import app.activity.ActivityStack;

/**
 * Title: LoadingDialog
 */
public class LoadingDialog extends Dialog {

    private static final long MIN_SHOW_MS = 500;
    private long showTime;
    /**
     * Created with the looper of the thread that builds the dialog; every message just retries
     * dismiss.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            dismiss();
        }
    };

    private LoadingDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(getLayoutInflater(), null, false);
        VestManager.getInstance().getVest().showBannerView(binding);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    private static LoadingDialog instance;


    public static void dismissLoading(final Context context) {
        try {
            LoadingDialog dialog = getInstance(context);
            // With no instance, this builds one only to dismiss it; showTime is still 0, so
            // dismiss closes it at once and resets.
            dialog.dismiss();
        } catch (Throwable throwable) {
        }
    }

    public static LoadingDialog getInstance(final Context context) {
        if (instance == null) {
            try {
                // If constructing with the given context throws a NullPointerException, it retries
                // with the top activity from ActivityStack. The context first used is kept until
                // reset.
                instance = new LoadingDialog(context);
            } catch (NullPointerException ex) {
                instance = new LoadingDialog(ActivityStack.getInstance().getTopActivity());
            }
        }
        return instance;
    }

    public static void showLoading(final Context context) {
        try {
            LoadingDialog dialog = getInstance(context);
            dialog.show();
        } catch (Throwable throwable) {
        }
    }

    private void reset() {
        instance = null;
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }

    @Override
    public void dismiss() {
        if (instance == null) {
            return;
        }
        try {
            long showInterval = System.currentTimeMillis() - showTime;
            if (showInterval >= MIN_SHOW_MS) {
                super.dismiss();
                reset();
            } else {
                // Example: shown 200 ms ago, the retry is posted 500 - 200 + 100 = 400 ms later,
                // at 600 ms, which passes the check.
                handler.sendEmptyMessageDelayed(0, MIN_SHOW_MS - (System.currentTimeMillis() - showTime) + 100);
            }
        } catch (Exception e) {
            reset();
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            showTime = System.currentTimeMillis();
        } catch (Exception e) {
            reset();
        }
    }
}
