/*
 * Provides typed fields for the item_home_find_header layout: a LinearLayout root holding a sort
 * label, a clear icon, a filter icon, a container and a message-type label. The inflate overloads
 * inflate the layout and delegate to bind. bind searches for the five children by id in field
 * order. It stops at the first null with a NullPointerException naming that id, so views after a
 * missing one are never looked up. A successful call yields a binding in which every field is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class ItemHomeFindHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView idSortType;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvMessageType;

    private ItemHomeFindHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView idSortType, @NonNull ImageView ivClear, @NonNull ImageView ivFilter, @NonNull LinearLayout llContainer, @NonNull TextView tvMessageType) {
        this.rootView = rootView;
        this.idSortType = idSortType;
        this.ivClear = ivClear;
        this.ivFilter = ivFilter;
        this.llContainer = llContainer;
        this.tvMessageType = tvMessageType;
    }

    @NonNull
    public static ItemHomeFindHeaderBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // The labeled block routes every failed lookup to one throw site. id records which view
        // was missing when the block is exited by a break.
        missingId: {
            TextView idSortType = rootView.findViewById(R.id.id_sort_type);
            if (idSortType == null) {
                id = R.id.id_sort_type;
                break missingId;
            }
            // iv_clear is the same id searched for in ActivityEditNameBinding. R.id values are
            // shared across layouts, and each search covers only this root's own tree.
            ImageView ivClear = rootView.findViewById(R.id.iv_clear);
            if (ivClear == null) {
                id = R.id.iv_clear;
                break missingId;
            }
            ImageView ivFilter = rootView.findViewById(R.id.iv_filter);
            if (ivFilter == null) {
                id = R.id.iv_filter;
                break missingId;
            }
            // ll_container also appears in DialogListBinding. Here it resolves within this
            // header's tree only.
            LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
            if (llContainer == null) {
                id = R.id.ll_container;
                break missingId;
            }
            TextView tvMessageType = rootView.findViewById(R.id.tv_message_type);
            if (tvMessageType == null) {
                id = R.id.tv_message_type;
                break missingId;
            }
            // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
            return new ItemHomeFindHeaderBinding((LinearLayout) rootView, idSortType, ivClear,
                    ivFilter, llContainer, tvMessageType);
        }
        // Converts the recorded id into its readable package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHomeFindHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the inflated header detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeFindHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the view is added here, and
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_home_find_header, parent, false);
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
