/*
 * Binds the healthy-mode dialog layout, exposing its LinearLayout root and three TextViews as
 * final fields. The inflate overloads build the tree and delegate to bind. bind looks up tv_clear,
 * tv_know and tv_open_healthy_model in that order and throws NullPointerException naming the first
 * one absent, so a returned instance always has all three.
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

public final class HealthyModelDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvOpenHealthyModel;

    private HealthyModelDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClear,
            @NonNull TextView tvKnow, @NonNull TextView tvOpenHealthyModel) {
        this.rootView = rootView;
        this.tvClear = tvClear;
        this.tvKnow = tvKnow;
        this.tvOpenHealthyModel = tvOpenHealthyModel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HealthyModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HealthyModelDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters without
        // attaching; the addView below attaches only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_healthymodel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HealthyModelDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_clear;
            TextView tvClear = rootView.findViewById(id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = rootView.findViewById(id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tv_open_healthy_model;
            TextView tvOpenHealthyModel = rootView.findViewById(id);
            if (tvOpenHealthyModel == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups succeed, so a wrong root type
            // surfaces as ClassCastException rather than the missing-view message.
            return new HealthyModelDialogBinding((LinearLayout) rootView, tvClear, tvKnow, tvOpenHealthyModel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
