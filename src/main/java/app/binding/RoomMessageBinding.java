/*
 * Wraps the item_room_message layout, whose root is a single TextView, so the binding exposes that
 * one view both through getRoot and as messageText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class RoomMessageBinding implements ViewBinding {
    @NonNull
    private final TextView rootDecorator;
    @NonNull
    public final TextView messageText;

    private RoomMessageBinding(@NonNull TextView rootView, @NonNull TextView tvMessage) {
        this.rootDecorator = rootView;
        this.messageText = tvMessage;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootDecorator;
    }

    @NonNull
    public static RoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that a non-null parent only provides layout
        // params. It is then added by hand, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_room_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMessageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no children to find; the root itself is cast, so any root that is not a
        // TextView throws ClassCastException.
        TextView tvMessage = (TextView) rootView;

        return new RoomMessageBinding((TextView) rootView, tvMessage);
    }
}
