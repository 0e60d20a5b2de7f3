/*
 * Wraps the FrameLayout root of the history place item and its single TextView. The inflate
 * overloads inflate that layout and call bind, which returns the binding if tv_history is found
 * under the root and otherwise throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class PlaceHistoryItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvHistory;

    /**
     * Private, so only bind builds instances, and only with a TextView it has already found.
     */
    private PlaceHistoryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvHistory) {
        this.rootView = rootView;
        this.tvHistory = tvHistory;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; attaching, when requested,
        // happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_history_place_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceHistoryItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tv_history;
            // Searches the root and its descendants; a non-TextView under this id throws
            // ClassCastException on assignment.
            TextView tvHistory = rootView.findViewById(id);
            if (tvHistory == null) {
                break missingId;
            }

            return new PlaceHistoryItemBinding((FrameLayout) rootView, tvHistory);
        }
        // id can only be R.id.tv_history here, since that is the only lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
