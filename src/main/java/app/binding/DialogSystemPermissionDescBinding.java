/*
 * Wraps the dialog_system_permission_desc layout, a RelativeLayout root holding a LinearLayout, a
 * RecyclerView and three text views. The inflate overloads create the view tree and pass it to
 * bind. bind resolves the five children by id in this order: iv_content, recycler_view, tv_accept,
 * tv_help, tv_refuse. The first child that is absent ends binding with a NullPointerException
 * naming its id. Later children are not looked up, so only one missing id is reported per call. A
 * returned instance has all five fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class DialogSystemPermissionDescBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as LinearLayout because that is the class the layout declares under the iv_content id.
     */
    @NonNull
    public final LinearLayout ivContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAccept;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvRefuse;

    private DialogSystemPermissionDescBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ivContent, @NonNull RecyclerView recyclerView, @NonNull TextView tvAccept, @NonNull TextView tvHelp, @NonNull TextView tvRefuse) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.recyclerView = recyclerView;
        this.tvAccept = tvAccept;
        this.tvHelp = tvHelp;
        this.tvRefuse = tvRefuse;
    }

    @NonNull
    public static DialogSystemPermissionDescBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // The labeled block collects all lookup failures into one throw site. A break carries the
        // failing id out, and success leaves through the return inside.
        missingId: {
            LinearLayout ivContent = rootView.findViewById(R.id.iv_content);
            if (ivContent == null) {
                id = R.id.iv_content;
                break missingId;
            }
            // This lookup uses R.id.recycler_view, the same id that FragmentProvinceSelectBinding
            // searches for. Each search is limited to its own root, so the lookups do not collide.
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }
            TextView tvAccept = rootView.findViewById(R.id.tv_accept);
            if (tvAccept == null) {
                id = R.id.tv_accept;
                break missingId;
            }
            TextView tvHelp = rootView.findViewById(R.id.tv_help);
            if (tvHelp == null) {
                id = R.id.tv_help;
                break missingId;
            }
            TextView tvRefuse = rootView.findViewById(R.id.tv_refuse);
            if (tvRefuse == null) {
                id = R.id.tv_refuse;
                break missingId;
            }
            // The root must be a RelativeLayout; a different root type throws ClassCastException.
            return new DialogSystemPermissionDescBinding((RelativeLayout) rootView, ivContent,
                    recyclerView, tvAccept, tvHelp, tvRefuse);
        }
        // Builds the message from the readable resource name of whichever id was recorded before
        // the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSystemPermissionDescBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This overload delegates with a null parent, so the view is neither attached nor given
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSystemPermissionDescBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params during inflation. Attaching happens below when the
        // flag is set, and requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_system_permission_desc, parent, false);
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
