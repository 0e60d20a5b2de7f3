/*
 * Binds the batch decompose success dialog layout, a LinearLayout holding cancel and confirm
 * texts, a count text and a notice text. Callers either inflate the layout, optionally adding it
 * to a parent, or pass an already inflated view to bind. Both paths return the same fully
 * populated binding or throw. Lookups run in the order the fields are declared, so the error names
 * the earliest missing id.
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

public final class DialogBatchDecomposeSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * If the view under tv_decompose_num is not a FontTextView, the assignment in bind throws
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final FontTextView tvDecomposeNum;

    @NonNull
    public final TextView tvNotifyContent;

    private DialogBatchDecomposeSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull FontTextView tvDecomposeNum,
            @NonNull TextView tvNotifyContent) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDecomposeNum = tvDecomposeNum;
        this.tvNotifyContent = tvNotifyContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBatchDecomposeSuccessBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are dropped until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBatchDecomposeSuccessBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_batch_decompose_success, parent, false);
        // The root is added by hand after inflating with attach false, so bind receives the
        // inflated root and not the parent. A true attachToParent therefore needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBatchDecomposeSuccessBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            id = R.id.id_tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_decompose_num;
            FontTextView tvDecomposeNum = rootView.findViewById(id);
            if (tvDecomposeNum == null) {
                break missingId;
            }

            id = R.id.tv_notify_content;
            TextView tvNotifyContent = rootView.findViewById(id);
            if (tvNotifyContent == null) {
                break missingId;
            }

            return new DialogBatchDecomposeSuccessBinding((LinearLayout) rootView, tvCancel,
                    tvConfirm, tvDecomposeNum, tvNotifyContent);
        }
        // getResourceName turns the numeric id into its full resource name. For example, when only
        // the last lookup fails, the message ends with id/tv_notify_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
