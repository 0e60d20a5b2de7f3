/*
 * Binds a message item made of an icon, a message text and a confirm text inside a LinearLayout
 * root. bind fetches the three children by id in the order iv_mx_icon, tv_confirm, tv_message. It
 * throws a NullPointerException with the resource name of the first one that findViewById cannot
 * find. inflate wraps bind.
 */
package app.binding;

import com.lorvovex.voicefun.R;

public final class RoomMessageMxLoginBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout root;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivMxIcon;

    /**
     * A plain TextView reference; this class attaches no listener to it.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvConfirm;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvMessage;

    private RoomMessageMxLoginBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.ImageView ivMxIcon, @androidx.annotation.NonNull android.widget.TextView tvConfirm, @androidx.annotation.NonNull android.widget.TextView tvMessage) {
        root = rootView;
        this.ivMxIcon = ivMxIcon;
        this.tvConfirm = tvConfirm;
        this.tvMessage = tvMessage;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static RoomMessageMxLoginBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes false along with the null parent, so the parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RoomMessageMxLoginBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_room_message_mx_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RoomMessageMxLoginBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Each lookup is followed by a null check that jumps past the return, leaving id on the
        // lookup that failed.
        missingId: {
            id = R.id.iv_mx_icon;
            android.widget.ImageView ivMxIcon = rootView.findViewById(id);
            if (ivMxIcon == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            android.widget.TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_message;
            android.widget.TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            // The new instance holds the same view objects found above.
            return new RoomMessageMxLoginBinding((android.widget.LinearLayout) rootView, ivMxIcon, tvConfirm,
                    tvMessage);
        }
        // Reached only through a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
