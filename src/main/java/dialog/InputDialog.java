/*
 * Collects one line of text in a dialog and passes it to an InputListener when the confirm view is
 * clicked. The confirm and cancel views both route through accept, and both paths end in dismiss,
 * which also hides the soft keyboard. The confirm view is enabled once the StrokeEditText reports
 * entered text, and disabled again by any later change. show asks for the keyboard 500 ms after
 * the dialog is shown.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.StrokeEditText;

import androidx.annotation.NonNull;

import app.dialog3.BaseDialog;
import app.binding.LockRoomBinding;

import app.util2.KeyboardUtils;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class InputDialog extends BaseDialog<LockRoomBinding> implements Consumer<View> {

    /**
     * Optional. When it is null, a confirm click still dismisses the dialog, but the text is
     * dropped.
     */
    private InputListener listener;

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the confirm view forwards the text. Cancel falls straight through to dismiss.
        if (view.getId() == R.id.tv_confirm) {
            if (listener != null) {
                listener.onInput(binding.etInputContent.getText().toString());
            }
        }
        dismiss();
    }

    @Override
    public LockRoomBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return LockRoomBinding.inflate(inflater, viewGroup, false);
    }

    public InputDialog setConfirmTextRes(int res) {
        binding.tvConfirm.setText(res);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Any dismiss also hides the keyboard, whether it comes from confirm, cancel or another
        // caller.
        KeyboardUtils.hideSoftInput(binding.etInputContent);
    }

    public InputDialog setConfirmText(String text) {
        binding.tvConfirm.setText(text);
        return this;
    }

    public InputDialog setOnInputListener(InputListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.tvConfirm, this);
        ViewClicks.clicks(binding.tvCancel, this);
        binding.etInputContent.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onTextEntered(CharSequence text) {
                // Entering text makes confirm usable and closes the keyboard.
                binding.tvConfirm.setEnabled(true);
                KeyboardUtils.hideSoftInput(binding.etInputContent);
            }

            @Override
            public void onTextChanged(CharSequence changeText) {
                // Editing after entry disables confirm again until text is entered once more. The
                // check skips redundant setEnabled calls.
                if (binding.tvConfirm.isEnabled()) {
                    binding.tvConfirm.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        if (binding.etInputContent != null) {
            // The keyboard is requested 500 ms after show, not right away.
            binding.etInputContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput(binding.etInputContent);
                }
            }, 500);

        }
    }

    public interface InputListener {
        void onInput(String text);
    }
}
