/*
 * Binds the dialog_list layout, whose root is a RelativeLayout, to a container, a list view, a
 * content layout and a cancel label. inflate creates the view tree and delegates to bind, which
 * resolves the children by id. Unlike the other fields, rlContent is not searched for: bind uses
 * the root view itself. rlContent and getRoot therefore return the same object. A missing child
 * raises a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class DialogListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ListView lvContentDialog;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvCancelDialog;

    private DialogListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContainer, @NonNull ListView lvContentDialog, @NonNull RelativeLayout rlContent, @NonNull TextView tvCancelDialog) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.lvContentDialog = lvContentDialog;
        this.rlContent = rlContent;
        this.tvCancelDialog = tvCancelDialog;
    }

    @NonNull
    public static DialogListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // Lookups stop at the first null. id then holds that view's resource id for the message
        // after the block.
        missingId: {
            LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
            if (llContainer == null) {
                id = R.id.ll_container;
                break missingId;
            }
            ListView lvContentDialog = rootView.findViewById(R.id.lv_content_dialog);
            if (lvContentDialog == null) {
                id = R.id.lv_content_dialog;
                break missingId;
            }
            // No lookup or null check is done here, because the content layout is the root. The
            // cast throws if the root is not a RelativeLayout.
            RelativeLayout rlContent = (RelativeLayout) rootView;
            TextView tvCancelDialog = rootView.findViewById(R.id.tv_cancel_dialog);
            if (tvCancelDialog == null) {
                id = R.id.tv_cancel_dialog;
                break missingId;
            }
            // The root is cast again for the rootView field, so rootView and rlContent are the
            // same instance.
            return new DialogListBinding((RelativeLayout) rootView, llContainer, lvContentDialog,
                    rlContent, tvCancelDialog);
        }
        // getResourceName yields the readable package:type/name string of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root carries no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. The addView below does it only when requested, and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
