/*
 * Binds the item_room_wealth_charm_message layout into an icon, a message text view and the
 * LinearLayout root. bind checks iv_icon and tv_message by ID. llContent is not looked up; it is
 * the root itself, so llContent and getRoot() return the same object.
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

/**
 * 房间财富、魅力消息
 */
public final class RoomWealthCharmMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Same object as rootView; it is assigned from the cast root and not found by ID.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvMessage;

    private RoomWealthCharmMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull LinearLayout llContent, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static RoomWealthCharmMessageBinding bind(@NonNull View rootView) {

        // id tracks the current lookup, and the throw below reports it when either check fails.
        int id;
        id = R.id.iv_icon;
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        if (ivIcon != null) {
            // Because this is a cast rather than a lookup, llContent can never be reported
            // missing. A root that is not a LinearLayout throws ClassCastException here, before
            // tv_message is searched.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(R.id.tv_message);
            if (tvMessage != null) {
                return new RoomWealthCharmMessageBinding((LinearLayout) rootView, ivIcon, llContent, tvMessage);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomWealthCharmMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomWealthCharmMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout name differs from the class name. bind relies on
        // item_room_wealth_charm_message having a LinearLayout root that contains iv_icon and
        // tv_message.
        View root = inflater.inflate(R.layout.item_room_wealth_charm_message, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
