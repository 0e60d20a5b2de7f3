/*
 * Wraps the fragment_voice_amuse layout, whose root is itself a RoomListView and the only bound
 * view. bind performs no child lookups, so the roomList field and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.view.RoomListView;

public final class VoiceAmuseBinding implements ViewBinding {
    @NonNull
    private final RoomListView rootView;

    @NonNull
    public final RoomListView roomList;

    private VoiceAmuseBinding(@NonNull RoomListView rootView, @NonNull RoomListView roomList) {
        this.rootView = rootView;
        this.roomList = roomList;
    }

    @Override
    @NonNull
    public RoomListView getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceAmuseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceAmuseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; attaching happens in addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_voice_amuse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceAmuseBinding bind(@NonNull View rootView) {
        // With no findViewById to fail first, this check turns a null argument into an exception
        // naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a RoomListView, or this cast throws ClassCastException; roomList and
        // the root end up as the same object.
        RoomListView roomList = (RoomListView) rootView;

        return new VoiceAmuseBinding((RoomListView) rootView, roomList);
    }
}
