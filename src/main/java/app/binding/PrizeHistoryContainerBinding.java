/*
 * Gives typed handles to an icon ImageView and two TextViews inside the RelativeLayout root of the
 * prize history item. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks the three ids in order and either builds the binding or throws, naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class PrizeHistoryContainerBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as RelativeLayout, matching the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivItemIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private PrizeHistoryContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivItemIcon, @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivItemIcon = ivItemIcon;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrizeHistoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrizeHistoryContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root for bind; parent only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.item_prizehistory_container, parent, false);
        // parent must be non-null here, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrizeHistoryContainerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_item_icon;
            ImageView ivItemIcon = rootView.findViewById(id);
            if (ivItemIcon == null) {
                break missingId;
            }

            // id is updated before each lookup, so a failure here leaves R.id.tv_name for the
            // message below.
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all three views are found, and throws
            // ClassCastException for any other root class.
            return new PrizeHistoryContainerBinding((RelativeLayout) rootView, ivItemIcon, tvName,
                    tvTime);
        }
        // For example, if iv_item_icon and tv_name are found but tv_time is not, the message names
        // tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
