/*
 * Binds the room atmosphere layout, exposing a volume seek bar, a recycler view, and the root
 * linear layout under two names. bind finds the seek bar and then the recycler view, throwing with
 * the resource name of the first one absent. inflate creates the layout, optionally adds it to a
 * parent, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code slice_room_atmosphere.xml}
 */
public final class SliceRoomAtmosphereBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final SeekBar sbVolume;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as root, because bind passes the cast root view for both arguments.
     */
    @NonNull
    public final LinearLayout sliceRoomAtmosphere;

    private SliceRoomAtmosphereBinding(
            @NonNull LinearLayout rootView,
            @NonNull SeekBar idSbVolume,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout sliceRoomAtmosphere
    ) {
        root = rootView;
        sbVolume = idSbVolume;
        this.recyclerView = recyclerView;
        this.sliceRoomAtmosphere = sliceRoomAtmosphere;
    }

    @NonNull
    public static SliceRoomAtmosphereBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup order fixes which ID the error reports. If both children are absent, only
            // id_sb_volume is named, because the recycler lookup never runs.
            id = R.id.id_sb_volume;
            SeekBar sbVolume = (SeekBar) rootView.findViewById(R.id.id_sb_volume);
            if (sbVolume != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
                if (recyclerView != null) {
                    return new SliceRoomAtmosphereBinding(
                            (LinearLayout) rootView,
                            sbVolume,
                            recyclerView,
                            (LinearLayout) rootView
                    );
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SliceRoomAtmosphereBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomAtmosphereBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater derive layout params from
        // it, while the binding always wraps the layout's own root.
        final View root = inflater.inflate(R.layout.slice_room_atmosphere, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
