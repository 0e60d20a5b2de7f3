/*
 * Binds the item_contract_detail layout, a LinearLayout root, to a nested RecyclerView and two
 * text views. The inflate overloads inflate the layout and return bind applied to the root. bind
 * resolves recycler_view_item, tv_edit and tv_title in that order and throws a
 * NullPointerException for the first id it cannot find. Every field of a returned binding is
 * therefore non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class ItemContractDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewItem;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvTitle;

    private ItemContractDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewItem, @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerViewItem = recyclerViewItem;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemContractDetailBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // All three null checks break to the same error path with id set. Only the path where all
        // views are found returns a binding.
        missingId: {
            RecyclerView recyclerViewItem = rootView.findViewById(R.id.recycler_view_item);
            if (recyclerViewItem == null) {
                id = R.id.recycler_view_item;
                break missingId;
            }
            TextView tvEdit = rootView.findViewById(R.id.tv_edit);
            if (tvEdit == null) {
                id = R.id.tv_edit;
                break missingId;
            }
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }
            // Casting the root to LinearLayout fails with ClassCastException if the layout's root
            // is another type.
            return new ItemContractDetailBinding((LinearLayout) rootView, recyclerViewItem, tvEdit,
                    tvTitle);
        }
        // The failing id is turned into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemContractDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the item root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContractDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater; the flag triggers addView below instead.
        // This is why a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.item_contract_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
