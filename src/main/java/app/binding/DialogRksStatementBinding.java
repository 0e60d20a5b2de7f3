/*
 * Wraps the root LinearLayout of the dialog_rksk_statement layout and its three TextViews, so
 * callers reach the cancel, confirm and content views through fields instead of repeated lookups.
 * Both inflate overloads build the view tree and pass it to bind, which finds each child by id and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class DialogRksStatementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContextContent;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private DialogRksStatementBinding(@NonNull LinearLayout rootView,
            @NonNull TextView idTvCancel, @NonNull TextView idTvConfirm,
            @NonNull TextView tvContextContent) {
        this.rootView = rootView;
        this.tvCancel = idTvCancel;
        this.tvConfirm = idTvConfirm;
        this.tvContextContent = tvContextContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRksStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRksStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can take layout params from it
        // without adding the view; the add happens below only on request, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.dialog_rksk_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRksStatementBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error can name the missing one.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path, skipping the
        // later lookups; only when all three are found does the method return from inside it.
        missingId: {
            id = R.id.id_tv_cancel;
            TextView tvCancel = rootView.findViewById(R.id.id_tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView tvConfirm = rootView.findViewById(R.id.id_tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_context_content;
            TextView tvContextContent = rootView.findViewById(R.id.tv_context_content);
            if (tvContextContent == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout and throws
            // ClassCastException for any other root.
            return new DialogRksStatementBinding((LinearLayout) rootView, tvCancel, tvConfirm,
                    tvContextContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
