/*
 * Gives typed access to the dialog_title_bar layout: cancel, confirm and title text views plus a
 * FontTextView description, all under a LinearLayout root. bind resolves them in a fixed order and
 * stops at the first missing one. inflate builds the tree from the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class DialogTitleBarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final FontTextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private DialogTitleBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull FontTextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTitleBarBinding bind(@NonNull View rootView) {
        // The order of lookups decides which ID is reported when several are missing. With
        // tv_cancel present and both tv_confirm and tv_title absent, i becomes R.id.tv_confirm and
        // the throw names only that one.
        int i = R.id.tv_cancel;
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            i = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm != null) {
                i = R.id.tv_desc;
                // tv_desc must be a FontTextView or a subclass of it; a plain TextView under this
                // ID makes the cast throw ClassCastException.
                FontTextView tvDesc = (FontTextView) rootView.findViewById(R.id.tv_desc);
                if (tvDesc != null) {
                    i = R.id.tv_title;
                    TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        return new DialogTitleBarBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvDesc, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, leaving the caller to place the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_title_bar, parent, false);
        if (attachToParent) {
            // Adding the view here, rather than inflating with attach true, keeps root as the
            // layout's top view; an attaching inflate would return the parent, and bind needs the
            // layout's root.
            parent.addView(root);
        }
        return bind(root);
    }
}
