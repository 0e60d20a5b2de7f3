/*
 * Wraps the item_onlinecp_head_room layout, a LinearLayout holding a NiceImageView for the room
 * icon and a TextView for the room name. Inflating leads to bind, which fetches both children by
 * id. bind either returns the binding or throws naming the missing id.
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
import com.lorvovex.voicefun.common.views.NiceImageView;

public final class OnlineCpHeadRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NiceImageView roomIcon;

    @NonNull
    public final TextView roomNameText;

    private OnlineCpHeadRoomBinding(@NonNull LinearLayout rootView,
            @NonNull NiceImageView ivRoomIcon, @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.roomIcon = ivRoomIcon;
        this.roomNameText = tvRoomName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineCpHeadRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineCpHeadRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching is a separate step and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_onlinecp_head_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineCpHeadRoomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failing one can be reported.
        int id;
        // Each break jumps past the return to the throw below. Later lookups are skipped, so only
        // the first missing child is reported.
        missingId: {
            id = R.id.iv_room_icon;
            NiceImageView ivRoomIcon = rootView.findViewById(id);
            if (ivRoomIcon == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = rootView.findViewById(id);
            if (tvRoomName == null) {
                break missingId;
            }

            return new OnlineCpHeadRoomBinding((LinearLayout) rootView, ivRoomIcon, tvRoomName);
        }
        // getResourceName turns the numeric id into its name of the form package:id/entry, so the
        // message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
