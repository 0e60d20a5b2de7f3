/*
 * Gives typed access to the two TextViews of the dialog_recharge_child_agree layout, tvAgreeDetail
 * and tvKnow, under a LinearLayout root. A fresh inflation and an existing tree go through the
 * same bind step, which resolves each id in turn. An instance is built only when both views are
 * found, so both fields are non-null.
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

public final class DialogRechargeChildAgreeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvAgreeDetail;

    @NonNull
    public final TextView tvKnow;

    private DialogRechargeChildAgreeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgreeDetail,
                                            @NonNull TextView tvKnow) {
        this.root = rootView;
        this.tvAgreeDetail = tvAgreeDetail;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogRechargeChildAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeChildAgreeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root. When attachment
        // is requested, addView does it on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.dialog_recharge_child_agree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRechargeChildAgreeBinding bind(@NonNull View rootView) {
        int id;
        // Example: with tv_agree_detail present and tv_know missing, the second break leaves id at
        // R.id.tv_know, and the throw reports that name.
        missingId: {
            id = R.id.tv_agree_detail;
            TextView tvAgreeDetail = (TextView) rootView.findViewById(id);
            if (tvAgreeDetail == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = (TextView) rootView.findViewById(id);
            if (tvKnow == null) {
                break missingId;
            }

            // The cast assumes that rootView is the LinearLayout at the top of this layout; any
            // other root class throws ClassCastException here.
            return new DialogRechargeChildAgreeBinding((LinearLayout) rootView, tvAgreeDetail, tvKnow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
