/*
 * Binds a filter room-tag item whose layout is a single TextView, so the root and the name field
 * are the same view. bind does no id lookup, only a null check and a cast, and both inflate
 * overloads route through it.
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

/**
 * View Binding类 根据item_filter_room_tag.xml生成
 *
 */
public final class ItemFilterRoomTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * 名称
     */
    @NonNull
    public final TextView name;

    private ItemFilterRoomTagBinding(@NonNull TextView rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterRoomTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterRoomTagBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the TextView itself rather than the parent, and bind then
        // casts it.
        View root = inflater.inflate(R.layout.item_filter_room_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterRoomTagBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only guard that gives a named error
        // for a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView makes this cast throw ClassCastException.
        TextView tvName = (TextView) rootView;

        return new ItemFilterRoomTagBinding((TextView) rootView, tvName);
    }
}
