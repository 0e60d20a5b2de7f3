/*
 * Binds the dialog_roll_result layout, a LinearLayout root holding a custom
 * EasyRecyclerAndHolderView list and two TextViews, to typed fields. inflate builds the tree and
 * passes it to bind, which finds the three views by id in order and returns the binding only if
 * all are present, else it throws naming the first missing id.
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
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

/** View binding for the dialog_roll_result layout. */
public final class RollResultDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /** List of the roll results. */
    @NonNull public final EasyRecyclerAndHolderView recyclerView;

    /** Confirm button. */
    @NonNull public final TextView confirmText;

    /** Dialog title. */
    @NonNull public final TextView titleText;

    private RollResultDialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull EasyRecyclerAndHolderView recyclerView,
                                    @NonNull TextView tvConfirm,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.confirmText = tvConfirm;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RollResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RollResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to shape the root's layout params; the code attaches by hand
        // afterwards, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_roll_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RollResultDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure path knows which id was not found.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // The list must be an EasyRecyclerAndHolderView; a view of another type under
            // recycler_view throws ClassCastException on this assignment.
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new RollResultDialogBinding((LinearLayout) rootView, recyclerView,
                    tvConfirm, tvTitle);
        }
        // For example, if only tv_title is absent, id is R.id.tv_title and the exception message
        // ends with its package:id/tv_title name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
