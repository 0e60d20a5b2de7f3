/*
 * Binds the dialog_home_message_sort layout: a FrameLayout root holding two LinearLayout
 * containers and seven TextViews used as filter and sort options. bind works inside a labeled
 * block, where each lookup first stores its id. A null result breaks out to the code after the
 * block, which turns that id into an exception message. The return inside the block is reached
 * only when all nine views exist, and inflate delegates to bind, so both entry points run the same
 * checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class HomeMessageSortDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LinearLayout llFilterContainer;

    @NonNull
    public final LinearLayout llMessageFilter;

    @NonNull
    public final TextView tvFilterAll;

    @NonNull
    public final TextView tvFilterDepthFriend;

    @NonNull
    public final TextView tvFilterFriend;

    @NonNull
    public final TextView tvMessageFilter;

    @NonNull
    public final TextView tvSortActiveTime;

    @NonNull
    public final TextView tvSortCpNum;

    @NonNull
    public final TextView tvSortDefault;

    private HomeMessageSortDialogBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llFilterContainer, @NonNull LinearLayout llMessageFilter,
            @NonNull TextView tvFilterAll, @NonNull TextView tvFilterDepthFriend,
            @NonNull TextView tvFilterFriend, @NonNull TextView tvMessageFilter,
            @NonNull TextView tvSortActiveTime, @NonNull TextView tvSortCpNum,
            @NonNull TextView tvSortDefault) {
        this.root = rootView;
        this.llFilterContainer = llFilterContainer;
        this.llMessageFilter = llMessageFilter;
        this.tvFilterAll = tvFilterAll;
        this.tvFilterDepthFriend = tvFilterDepthFriend;
        this.tvFilterFriend = tvFilterFriend;
        this.tvMessageFilter = tvMessageFilter;
        this.tvSortActiveTime = tvSortActiveTime;
        this.tvSortCpNum = tvSortCpNum;
        this.tvSortDefault = tvSortDefault;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeMessageSortDialogBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id was not found.
        int id;
        // break missingId jumps past the return to the throw. The String named missingId after the
        // block is a separate thing from this label, because Java keeps labels and variables in
        // different namespaces.
        missingId: {
            // Lookup order fixes which id is reported when several are missing. For example, with
            // both containers present but tv_filter_all and tv_sort_default absent, the first
            // break happens at tv_filter_all, so only that name appears.
            id = R.id.ll_filter_container;
            LinearLayout llFilterContainer = rootView.findViewById(R.id.ll_filter_container);
            if (llFilterContainer == null) {
                break missingId;
            }

            id = R.id.ll_message_filter;
            LinearLayout llMessageFilter = rootView.findViewById(R.id.ll_message_filter);
            if (llMessageFilter == null) {
                break missingId;
            }

            id = R.id.tv_filter_all;
            TextView tvFilterAll = rootView.findViewById(R.id.tv_filter_all);
            if (tvFilterAll == null) {
                break missingId;
            }

            id = R.id.tv_filter_depth_friend;
            TextView tvFilterDepthFriend = rootView.findViewById(R.id.tv_filter_depth_friend);
            if (tvFilterDepthFriend == null) {
                break missingId;
            }

            id = R.id.tv_filter_friend;
            TextView tvFilterFriend = rootView.findViewById(R.id.tv_filter_friend);
            if (tvFilterFriend == null) {
                break missingId;
            }

            id = R.id.tv_message_filter;
            TextView tvMessageFilter = rootView.findViewById(R.id.tv_message_filter);
            if (tvMessageFilter == null) {
                break missingId;
            }

            id = R.id.tv_sort_active_time;
            TextView tvSortActiveTime = rootView.findViewById(R.id.tv_sort_active_time);
            if (tvSortActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_sort_cp_num;
            TextView tvSortCpNum = rootView.findViewById(R.id.tv_sort_cp_num);
            if (tvSortCpNum == null) {
                break missingId;
            }

            id = R.id.tv_sort_default;
            TextView tvSortDefault = rootView.findViewById(R.id.tv_sort_default);
            if (tvSortDefault == null) {
                break missingId;
            }

            // All nine lookups are non-null here. Arguments follow the constructor's parameter
            // order, where any added view must also be placed, and the root must be a FrameLayout
            // for the cast.
            return new HomeMessageSortDialogBinding((FrameLayout) rootView, llFilterContainer,
                    llMessageFilter, tvFilterAll, tvFilterDepthFriend, tvFilterFriend,
                    tvMessageFilter, tvSortActiveTime, tvSortCpNum, tvSortDefault);
        }
        // getResourceName gives the package:type/entry form of id; every value stored in id comes
        // from R.id, so it names a resource of this app.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeMessageSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout parameters from the XML, so the caller must add
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMessageSortDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is this layout's root rather than parent, which
        // keeps bind's cast and lookups on the dialog's own tree.
        View root = inflater.inflate(R.layout.dialog_home_message_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
