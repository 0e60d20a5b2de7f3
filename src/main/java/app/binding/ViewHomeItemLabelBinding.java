/*
 * Wraps the view_home_item_label layout as a ViewBinding: a LinearLayout root containing one
 * TextView with the id tv_label. inflate loads the layout and passes its root to bind. bind
 * returns a binding if tv_label exists, and otherwise throws a NullPointerException naming it.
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

public final class ViewHomeItemLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLabel;

    /**
     * Private, so callers obtain instances only through bind or inflate.
     */
    private ViewHomeItemLabelBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach. The caller is responsible for adding getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeItemLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so the returned view is the label's own root rather than the parent.
        View root = inflater.inflate(R.layout.view_home_item_label, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeItemLabelBinding bind(@NonNull View rootView) {
        // id tracks the view currently looked up, so a missing one can be reported by name.
        int id;
        // Only one lookup, so tv_label is the only id that can be reported.
        missingId: {
            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(R.id.tv_label);
            if (tvLabel == null) {
                break missingId;
            }

            // The cast requires the top-level element to be a LinearLayout, or a
            // ClassCastException is thrown.
            return new ViewHomeItemLabelBinding((LinearLayout) rootView, tvLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
