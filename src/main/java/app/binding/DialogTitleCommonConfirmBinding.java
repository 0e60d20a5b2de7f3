/*
 * Binds a dialog layout with a RelativeLayout root and cancel, confirm, message and title views,
 * all held as plain TextViews. bind walks the ids tv_cancel, tv_confirm, tv_confirm_text and
 * tv_title in that order and throws a NullPointerException naming the first one it cannot find.
 * inflate inflates dialog_titile_common_confirm and delegates to bind.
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

public final class DialogTitleCommonConfirmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView confirmMessageText;

    /**
     * A plain TextView here, whereas the other confirm binding casts the same tv_title id to
     * FontTextView. Each cast depends only on the layout being bound.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Argument order must match the call in bind. All four text parameters share one type, so a
     * swap compiles but assigns the wrong views.
     */
    private DialogTitleCommonConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
                                           @NonNull TextView tvConfirm, @NonNull TextView tvConfirmText, @NonNull TextView tvTitle) {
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
    public static DialogTitleCommonConfirmBinding bind(@NonNull View rootView) {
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
                    TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
                    if (titleText != null) {
                        return new DialogTitleCommonConfirmBinding((RelativeLayout) rootView, cancelText, confirmText,
                                confirmMessageText, titleText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i then holds that view's id, and its name is
        // resolved through the root view's resources.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogTitleCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTitleCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_titile_common_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
