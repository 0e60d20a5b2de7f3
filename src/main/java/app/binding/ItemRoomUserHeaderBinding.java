/*
 * Binds a room user list header layout: a linear-layout root with one title text view. inflate
 * builds the tree and passes its root to bind. bind requires the title by id and throws, naming
 * it, if it is absent.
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

/**
 * View Binding类 根据item_room_user_header.xml生成
 *
 */
public final class ItemRoomUserHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * title
     */
    @NonNull
    public final TextView title;

    private ItemRoomUserHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root. When attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.item_room_user_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomUserHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // With a single lookup, the error can only ever name tv_title.
        missingId:
        {
            id = R.id.tv_title;
            TextView title = rootView.findViewById(R.id.tv_title);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ItemRoomUserHeaderBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
