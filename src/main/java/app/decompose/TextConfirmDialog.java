/*
 * Shows a title and body text with one confirm button that closes the dialog. setTitle and
 * setContent must be called before prepareContent, which copies the two fields into the text
 * views. The root gets the same rounded, stroked background built in createBinding.
 */
package app.decompose;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import app.binding.DialogDecomposeSuccessBinding;
import app.dialog3.PreparedDialog;
import app.util2.ShapeBuilder;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class TextConfirmDialog extends PreparedDialog<DialogDecomposeSuccessBinding> implements Consumer<View> {
    private String title;
    private String content;

    public static TextConfirmDialog create(Activity context) {
        return new TextConfirmDialog(context);
    }

    public TextConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void prepareContent() {
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        binding.tvIdName.setText(title);
        binding.tvDecomposeNum.setText(content);
        ViewClicks.clicks(binding.idTvConfirm, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the confirm view is registered, so any click that reaches here closes the dialog.
        dismiss();
    }

    @Override
    public DialogDecomposeSuccessBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Rounded background on the root: a 1-unit stroke and radius 16, using the two colour
        // resources.
        DialogDecomposeSuccessBinding b = DialogDecomposeSuccessBinding.inflate(inflater, parent, false);
        ShapeBuilder builder = ShapeBuilder.create();
        builder.setStroke(1f, R.color.c_333f5c);
        builder.setSolidColor(R.color.c_010827)
                .setRadius(16).into(b.getRoot());
        return b;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
