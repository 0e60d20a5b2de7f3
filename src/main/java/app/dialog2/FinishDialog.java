/*
 * Confirmation shown before leaving an activity. It keeps the Activity it was created with; the
 * confirm button finishes that activity, while cancel only closes the dialog.
 */
package app.dialog2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import app.binding.DialogExitPublishActiveBinding;
import app.dialog3.BaseDialog;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

/**
 * Asks before leaving the publish screen with unsaved text or pictures; confirm closes the
 * activity, cancel keeps editing.
 */
public class FinishDialog extends BaseDialog<DialogExitPublishActiveBinding> implements Consumer<View> {
    /**
     * Kept so that confirm finishes the exact activity the dialog was created on.
     */
    private final Activity activity;

    public FinishDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public DialogExitPublishActiveBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogExitPublishActiveBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.btnCancel, this);
        ViewClicks.clicks(binding.btnConfirm, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Dismissed first, so the dialog window is gone before the activity finishes.
        dismiss();
        if (view.getId() == R.id.btn_confirm) {
            activity.finish();
        }
    }
}
