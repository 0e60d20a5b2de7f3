/*
 * Binds five views of the dialog_decompose_success layout, whose root is a LinearLayout. Either
 * inflate overload produces the root and passes it to bind, the only place lookups happen. bind
 * walks fl_icon, id_tv_confirm, iv_icon, tv_decompose_num and tv_id_name in that order. It builds
 * the binding only when every one of them is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogDecomposeSuccessBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flIcon;

    @NonNull
    public final TextView idTvConfirm;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final FontTextView tvDecomposeNum;

    @NonNull
    public final TextView tvIdName;

    /**
     * Only bind calls this, so no field is null once an instance exists.
     */
    private DialogDecomposeSuccessBinding(@NonNull LinearLayout rootView,
                                          @NonNull FrameLayout flIcon, @NonNull TextView idTvConfirm,
                                          @NonNull ImageView ivIcon, @NonNull FontTextView tvDecomposeNum,
                                          @NonNull TextView tvIdName) {
        this.rootView = rootView;
        this.flIcon = flIcon;
        this.idTvConfirm = idTvConfirm;
        this.ivIcon = ivIcon;
        this.tvDecomposeNum = tvDecomposeNum;
        this.tvIdName = tvIdName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDecomposeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDecomposeSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToParent false lets the parent shape layout
        // parameters without adding the view twice; the addView below covers the attach case.
        View root = inflater.inflate(R.layout.dialog_decompose_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDecomposeSuccessBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Order matters for errors. If iv_icon and tv_id_name are both absent, id is last set to
        // iv_icon before the break, so only iv_icon appears in the message.
        missingId: {
            id = R.id.fl_icon;
            FrameLayout flIcon = rootView.findViewById(R.id.fl_icon);
            if (flIcon == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView idTvConfirm = rootView.findViewById(R.id.id_tv_confirm);
            if (idTvConfirm == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_decompose_num;
            FontTextView tvDecomposeNum = rootView.findViewById(R.id.tv_decompose_num);
            if (tvDecomposeNum == null) {
                break missingId;
            }

            id = R.id.tv_id_name;
            TextView tvIdName = rootView.findViewById(R.id.tv_id_name);
            if (tvIdName == null) {
                break missingId;
            }

            // The root cast sits outside the missing-view checks, so a root that is not a
            // LinearLayout throws ClassCastException instead.
            return new DialogDecomposeSuccessBinding((LinearLayout) rootView, flIcon, idTvConfirm, ivIcon,
                    tvDecomposeNum, tvIdName);
        }
        // getResourceName resolves the recorded id to a package:type/entry string. An id unknown
        // to these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
