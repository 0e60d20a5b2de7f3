/*
 * Binds the dialog_cp_num layout to typed fields: one image and four text views under a
 * FrameLayout root. inflate builds the view tree and hands it to bind, which looks up each view by
 * id in a fixed order. Only when all five are found does bind call the private constructor;
 * otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class DialogCpNumBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView cpNum;

    @NonNull
    public final TextView cpState;

    @NonNull
    public final TextView nobleDesc;

    /**
     * Parameter names follow the layout ids, while the fields store the views under shorter names;
     * for example, tvCpNum goes to cpNum.
     */
    private DialogCpNumBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
            @NonNull TextView tvConfirm, @NonNull TextView tvCpNum,
            @NonNull TextView tvCpState, @NonNull TextView tvNobleDesc) {
        this.rootView = rootView;
        this.background = ivBg;
        this.confirm = tvConfirm;
        this.cpNum = tvCpNum;
        this.cpState = tvCpState;
        this.nobleDesc = tvNobleDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCpNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no layout params come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCpNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_cp_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpNumBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id in "id".
        int id;
        // Lookups run iv_bg, tv_confirm, tv_cp_num, tv_cp_state, tv_noble_desc. If only
        // tv_cp_state were absent, the first three succeed and the message names tv_cp_state.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_cp_num;
            TextView tvCpNum = rootView.findViewById(id);
            if (tvCpNum == null) {
                break missingId;
            }

            id = R.id.tv_cp_state;
            TextView tvCpState = rootView.findViewById(id);
            if (tvCpState == null) {
                break missingId;
            }

            id = R.id.tv_noble_desc;
            TextView tvNobleDesc = rootView.findViewById(id);
            if (tvNobleDesc == null) {
                break missingId;
            }

            return new DialogCpNumBinding((FrameLayout) rootView, ivBg, tvConfirm, tvCpNum, tvCpState, tvNobleDesc);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message points
        // at the exact resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
