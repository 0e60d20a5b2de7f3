/*
 * Binds a dialog layout whose RelativeLayout root holds cancel and confirm text views, a message
 * text and a FontTextView title. inflate inflates dialog_common_titile_confirm and hands it to
 * bind. bind looks up the four views in a fixed order and throws a NullPointerException that names
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class DialogCommonTitleConfirmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView confirmMessageText;

    /**
     * Unlike the other confirm binding, this one casts the title to FontTextView, so the view
     * under tv_title in this layout must be that type or a subclass.
     */
    @NonNull
    public final FontTextView titleText;

    private DialogCommonTitleConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
                                            @NonNull TextView tvConfirmText, @NonNull FontTextView tvTitle) {
        this.rootView = rootView;
        this.cancelText = tvCancel;
        this.confirmText = tvConfirm;
        this.confirmMessageText = tvConfirmText;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCommonTitleConfirmBinding bind(@NonNull View rootView) {
        // i tracks the id being searched. If tv_cancel is found but tv_confirm is absent, i is
        // R.id.tv_confirm when the exception message is built.
        int i = R.id.tv_cancel;
        TextView cancelText = (TextView) rootView.findViewById(R.id.tv_cancel);
        if (cancelText != null) {
            i = R.id.tv_confirm;
            TextView confirmText = (TextView) rootView.findViewById(R.id.tv_confirm);
            if (confirmText != null) {
                i = R.id.tv_confirm_text;
                TextView confirmMessageText = (TextView) rootView.findViewById(R.id.tv_confirm_text);
                if (confirmMessageText != null) {
                    i = R.id.tv_title;
                    FontTextView titleText = (FontTextView) rootView.findViewById(R.id.tv_title);
                    if (titleText != null) {
                        // rootView is cast to RelativeLayout only after all four lookups have
                        // succeeded, so a root of the wrong type shows up as a ClassCastException,
                        // not as a missing view.
                        return new DialogCommonTitleConfirmBinding((RelativeLayout) rootView, cancelText, confirmText,
                                confirmMessageText, titleText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCommonTitleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonTitleConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // The view is attached before bind checks its children.
        View root = inflater.inflate(R.layout.dialog_common_titile_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
