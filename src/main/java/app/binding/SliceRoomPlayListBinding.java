/*
 * Binds the room playlist panel: five image views, a playlist recycler, playback and volume seek
 * bars, a switch, three text views and the root linear layout. bind resolves twelve children by
 * ID, one after another. On the first null it stops and throws with that child's resource name, so
 * a layout missing several views reports only the earliest in this order. inflate creates the
 * layout, optionally adds it to a parent, then hands the root to bind; getRoot returns that same
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code slice_room_play_list.xml}
 */
public final class SliceRoomPlayListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivLast;

    @NonNull
    public final ImageView ivMode;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final RecyclerView rvPlayList;

    /**
     * Both seek bars share a type, so bind tells them apart only by the IDs sb_playback and
     * sb_volume.
     */
    @NonNull
    public final SeekBar sbPlayback;

    @NonNull
    public final SeekBar sbVolume;

    /**
     * Same object as root: bind casts the root view once and passes it for both constructor slots.
     */
    @NonNull
    public final LinearLayout sliceRoomPlayList;

    @NonNull
    public final RMSwitch switchPlay;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeEnd;

    @NonNull
    public final TextView tvTrash;

    /**
     * Parameters follow the field order, root first. Many arguments share a type, so swapping two
     * ImageView or TextView arguments would still compile and would bind the wrong views.
     */
    private SliceRoomPlayListBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivAdd,
            @NonNull ImageView ivLast,
            @NonNull ImageView ivMode,
            @NonNull ImageView ivNext,
            @NonNull ImageView ivPlay,
            @NonNull RecyclerView rvPlayList,
            @NonNull SeekBar sbPlayback,
            @NonNull SeekBar sbVolume,
            @NonNull LinearLayout sliceRoomPlayList,
            @NonNull RMSwitch switchPlay,
            @NonNull TextView tvTime,
            @NonNull TextView tvTimeEnd,
            @NonNull TextView tvTrash
    ) {
        root = rootView;
        this.ivAdd = ivAdd;
        this.ivLast = ivLast;
        this.ivMode = ivMode;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.rvPlayList = rvPlayList;
        this.sbPlayback = sbPlayback;
        this.sbVolume = sbVolume;
        this.sliceRoomPlayList = sliceRoomPlayList;
        this.switchPlay = switchPlay;
        this.tvTime = tvTime;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTrash = tvTrash;
    }

    @NonNull
    public static SliceRoomPlayListBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the ID being searched, so when the nested checks fall
        // through to the break, id names the view that came back null. Example: if iv_add through
        // sb_volume are all found but switch_play is not, id equals R.id.switch_play and the
        // thrown message ends with its resource name.
        int id;
        missingId:
        {
            id = R.id.iv_add;
            ImageView ivAdd = (ImageView) rootView.findViewById(R.id.iv_add);
            if (ivAdd != null) {
                id = R.id.iv_last;
                ImageView ivLast = (ImageView) rootView.findViewById(R.id.iv_last);
                if (ivLast != null) {
                    id = R.id.iv_mode;
                    ImageView ivMode = (ImageView) rootView.findViewById(R.id.iv_mode);
                    if (ivMode != null) {
                        id = R.id.iv_next;
                        ImageView ivNext = (ImageView) rootView.findViewById(R.id.iv_next);
                        if (ivNext != null) {
                            id = R.id.iv_play;
                            ImageView ivPlay = (ImageView) rootView.findViewById(R.id.iv_play);
                            if (ivPlay != null) {
                                id = R.id.rv_play_list;
                                RecyclerView rvPlayList = (RecyclerView) rootView.findViewById(R.id.rv_play_list);
                                if (rvPlayList != null) {
                                    id = R.id.sb_playback;
                                    SeekBar sbPlayback = (SeekBar) rootView.findViewById(R.id.sb_playback);
                                    if (sbPlayback != null) {
                                        id = R.id.sb_volume;
                                        SeekBar sbVolume = (SeekBar) rootView.findViewById(R.id.sb_volume);
                                        if (sbVolume != null) {
                                            // The root is cast only here, after eight children
                                            // were found. A root of another type therefore raises
                                            // ClassCastException rather than the missing-view
                                            // exception, and only when those eight lookups
                                            // succeed.
                                            LinearLayout sliceRoomPlayList = (LinearLayout) rootView;
                                            id = R.id.switch_play;
                                            RMSwitch switchPlay = (RMSwitch) rootView.findViewById(R.id.switch_play);
                                            if (switchPlay != null) {
                                                id = R.id.tv_time;
                                                TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
                                                if (tvTime != null) {
                                                    id = R.id.tv_time_end;
                                                    TextView tvTimeEnd = (TextView) rootView.findViewById(R.id.tv_time_end);
                                                    if (tvTimeEnd != null) {
                                                        id = R.id.tv_trash;
                                                        TextView tvTrash = (TextView) rootView.findViewById(R.id.tv_trash);
                                                        if (tvTrash != null) {
                                                            // sliceRoomPlayList is passed twice, once as the
                                                            // root and once as its own field.
                                                            return new SliceRoomPlayListBinding(
                                                                    sliceRoomPlayList,
                                                                    ivAdd,
                                                                    ivLast,
                                                                    ivMode,
                                                                    ivNext,
                                                                    ivPlay,
                                                                    rvPlayList,
                                                                    sbPlayback,
                                                                    sbVolume,
                                                                    sliceRoomPlayList,
                                                                    switchPlay,
                                                                    tvTime,
                                                                    tvTimeEnd,
                                                                    tvTrash
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName converts the numeric ID into its package-qualified name, which is
        // appended to the fixed prefix to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SliceRoomPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and never attaches, so the caller is left to add the returned root where
        // it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params for the root. Attaching is
        // done separately, so bind always sees the panel's root, not the parent.
        final View root = inflater.inflate(R.layout.slice_room_play_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the linear layout cast in bind, the same instance exposed as sliceRoomPlayList.
        return root;
    }
}
