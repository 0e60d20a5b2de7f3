/*
 * Ties the et_remark, iv_clear and toolbar views of the activity_remark layout to public fields.
 * inflate builds the layout and defers to bind, which finds the three children in that order. bind
 * then either builds the binding or throws a NullPointerException carrying the name of the first
 * child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityRemarkBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Only reachable from bind, after all three lookups have returned non-null views.
     */
    private ActivityRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
                                  @NonNull ImageView ivClear, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.etRemark = etRemark;
        this.ivClear = ivClear;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached with no parent-derived layout parameters; the caller must add
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it without
        // a check.
        View root = inflater.inflate(R.layout.activity_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRemarkBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A break from any step skips the return and lands on the error path below, with id still
        // set to the failed lookup.
        missingId: {
            id = R.id.et_remark;
            EditText etRemark = rootView.findViewById(R.id.et_remark);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(R.id.iv_clear);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout,
            // instead of the missing-view error.
            return new ActivityRemarkBinding((LinearLayout) rootView, etRemark, ivClear, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
