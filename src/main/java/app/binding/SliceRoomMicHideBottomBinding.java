/*
 * Wraps the slice_room_mic_hide_bottom layout as a ViewBinding whose only exposed view is its own
 * LinearLayout root. inflate creates the layout and calls bind, which performs no id lookups at
 * all. bind just checks the root for null and casts it. As a result, it cannot fail on a missing
 * child, only on a null or non-LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class SliceRoomMicHideBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the private root, exposed under the layout's name.
     */
    @NonNull
    public final LinearLayout sliceRoomMicHideBottom;

    private SliceRoomMicHideBottomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout sliceRoomMicHideBottom) {
        this.rootView = rootView;
        this.sliceRoomMicHideBottom = sliceRoomMicHideBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomMicHideBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomMicHideBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that bind receives the LinearLayout root, whichever parent is passed.
        View root = inflater.inflate(R.layout.slice_room_mic_hide_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomMicHideBottomBinding bind(@NonNull View rootView) {
        // Checked explicitly because the cast below accepts null without error. Without this
        // check, a binding holding null references would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout sliceRoomMicHideBottom = (LinearLayout) rootView;

        // The root is passed twice, so getRoot and sliceRoomMicHideBottom return one object.
        return new SliceRoomMicHideBottomBinding((LinearLayout) rootView, sliceRoomMicHideBottom);
    }
}
