/*
 * Binds the item_contract_wait_process_no_data layout, a RelativeLayout with two text views. Both
 * inflate methods inflate that layout and call bind. bind looks up tv_no_data, then tv_title, and
 * throws a NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class ItemContractWaitProcessNoDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noData;

    @NonNull
    public final TextView title;

    /**
     * Stores the root and the two texts found by bind; callers reach them only through the public
     * fields and getRoot.
     */
    private ItemContractWaitProcessNoDataBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.noData = tvNoData;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContractWaitProcessNoDataBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContractWaitProcessNoDataBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the attach decision stays with the check below, where parent must
        // be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_contract_wait_process_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContractWaitProcessNoDataBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id in "id".
        int id;
        // Trace: if tv_no_data resolves but tv_title does not, id is R.id.tv_title at the break
        // and the exception names it.
        missingId: {
            id = R.id.tv_no_data;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemContractWaitProcessNoDataBinding((RelativeLayout) rootView, tvNoData, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
