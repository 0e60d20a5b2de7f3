/*
 * Binds the online empty-state layout, giving typed access to its LinearLayout root and two
 * TextViews. bind finds failed_view and then tv_chu_cp under the given root. The first one not
 * found stops the search and its resource name goes into a NullPointerException; otherwise the
 * private constructor stores all three views.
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

public final class OnlineNoDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView failedView;

    @NonNull
    public final TextView tvChuCp;

    private OnlineNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView failedView,
            @NonNull TextView tvChuCp) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.tvChuCp = tvChuCp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_online_nodate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineNoDataBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, after a break, the failure message names the
        // view that was just searched for.
        int id;
        missingId: {
            id = R.id.failed_view;
            TextView failedView = rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.tv_chu_cp;
            TextView tvChuCp = rootView.findViewById(id);
            if (tvChuCp == null) {
                break missingId;
            }

            // The cast runs only when both children were found, and throws ClassCastException if
            // the root is not a LinearLayout.
            return new OnlineNoDataBinding((LinearLayout) rootView, failedView, tvChuCp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
