/*
 * Bottom-anchored text input popup. showAt places it at the bottom of a parent view and later
 * raises the soft keyboard on the text field. Tapping send fades the popup out and hands the typed
 * text, or a default string, to the SendCallback set via setCallback. Closing is deferred behind a
 * 200 ms fade.
 */
package ui.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorvovex.voicefun.R;

import app.binding.PopComplexApplyBinding;

import app.util2.KeyboardUtils;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

import view.ViewHolderFactory;

public class SendTextPopup extends PopupWindow implements Consumer<View>, ViewHolderFactory<PopComplexApplyBinding> {

    public interface SendCallback {
        void onSend(String content);
    }

    private PopComplexApplyBinding binding;
    private Context context;
    private SendCallback callback;

    public SendTextPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.PopupWindow_Animation);
        setup(context);
    }

    private void setup(Context context) {
        this.context = context;
        // The binding is created before any view lookups below; it is inflated with a null parent
        // and not attached.
        setContentView((binding = createViewHolder(context, null)).getRoot());
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        ViewClicks.clicks(binding.sendImage, this);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key goes through the animated dismiss and consumes the event.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void accept(View view) throws Exception {
        final int id = view.getId();
        // Only the view with id iv_send triggers sending; dismiss starts first, so the callback
        // runs while the fade is still in progress.
        if (id == R.id.iv_send) {
            dismiss();
            // Empty or absent text is replaced by the complex_default_content resource string.
            String content = TextUtils.isEmpty(binding.etContent.getText()) ?
                    context.getString(R.string.complex_default_content) : binding.etContent.getText().toString();
            if (callback != null) {
                callback.onSend(content);
            }
        }
    }

    @Override
    public PopComplexApplyBinding createViewHolder(Context context, ViewGroup parent) {
        return PopComplexApplyBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void dismiss() {
        // alphaBy(1) then alpha(0) animates to fully transparent over 200 ms, and the delayed
        // finishDismiss uses the same 200 ms so the window closes once the fade ends.
        binding.getRoot().animate().alphaBy(1)
                .alpha(0)
                .setDuration(200)
                .start();
        binding.getRoot().postDelayed(() -> {
            finishDismiss();
        }, 200);
    }

    /**
     * Reaches PopupWindow.dismiss directly, bypassing the animated override.
     */
    private void finishDismiss() {
        super.dismiss();
    }

    public void showAt(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The 500 ms delay gives the popup time to show before the keyboard is requested for the
        // field.
        binding.etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(binding.etContent);
            }
        }, 500);
    }

    public void setCallback(SendCallback callback) {
        this.callback = callback;
    }
}
