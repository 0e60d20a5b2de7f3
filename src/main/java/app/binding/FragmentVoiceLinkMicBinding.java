/*
 * Binds the fragment_voice_link_mic layout: a LinearLayout root with a room list, a room-tag
 * recycler and two filter controls, one for room tag and one for sex. It gives callers fourteen
 * typed child references. inflate creates the tree, attaches it to a parent only on request, and
 * passes it to bind. bind resolves the fourteen ids one after another and stops at the first
 * absent one, throwing a NullPointerException that names it. Every field is final and non-null
 * once construction succeeds, so callers need no null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.view.RoomListView;

import androidx.viewbinding.ViewBinding;

public final class FragmentVoiceLinkMicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under fl_filter_container anywhere beneath the root, not only among its direct
     * children, because findViewById searches the whole subtree.
     */
    @NonNull
    public final FrameLayout flFilterContainer;

    @NonNull
    public final ImageView ivFilterRoomTag;

    @NonNull
    public final ImageView ivFilterSex;

    /**
     * llFilterRoomTag and llFilterRoomTagView come from the distinct ids ll_filter_room_tag and
     * ll_filter_room_tag_view, so they are separate views despite their similar names.
     */
    @NonNull
    public final LinearLayout llFilterRoomTag;

    @NonNull
    public final LinearLayout llFilterRoomTagView;

    /**
     * The four sex-filter layouts map to ll_filter_sex, ll_filter_sex_man, ll_filter_sex_view and
     * ll_filter_sex_woman. Each is a separate view.
     */
    @NonNull
    public final LinearLayout llFilterSex;

    @NonNull
    public final LinearLayout llFilterSexMan;

    @NonNull
    public final LinearLayout llFilterSexView;

    @NonNull
    public final LinearLayout llFilterSexWoman;

    @NonNull
    public final RecyclerView recyclerViewRoomTag;

    @NonNull
    public final RoomListView roomListView;

    @NonNull
    public final TextView tvFilterRoomTag;

    @NonNull
    public final TextView tvFilterSex;

    @NonNull
    public final TextView tvFilterSexAll;

    /**
     * Takes the views in the order bind finds them. It checks nothing itself and relies on bind to
     * pass only non-null views.
     */
    private FragmentVoiceLinkMicBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flFilterContainer, @NonNull ImageView ivFilterRoomTag,
            @NonNull ImageView ivFilterSex, @NonNull LinearLayout llFilterRoomTag,
            @NonNull LinearLayout llFilterRoomTagView, @NonNull LinearLayout llFilterSex,
            @NonNull LinearLayout llFilterSexMan, @NonNull LinearLayout llFilterSexView,
            @NonNull LinearLayout llFilterSexWoman, @NonNull RecyclerView recyclerViewRoomTag,
            @NonNull RoomListView roomListView, @NonNull TextView tvFilterRoomTag,
            @NonNull TextView tvFilterSex, @NonNull TextView tvFilterSexAll) {
        this.rootView = rootView;
        this.flFilterContainer = flFilterContainer;
        this.ivFilterRoomTag = ivFilterRoomTag;
        this.ivFilterSex = ivFilterSex;
        this.llFilterRoomTag = llFilterRoomTag;
        this.llFilterRoomTagView = llFilterRoomTagView;
        this.llFilterSex = llFilterSex;
        this.llFilterSexMan = llFilterSexMan;
        this.llFilterSexView = llFilterSexView;
        this.llFilterSexWoman = llFilterSexWoman;
        this.recyclerViewRoomTag = recyclerViewRoomTag;
        this.roomListView = roomListView;
        this.tvFilterRoomTag = tvFilterRoomTag;
        this.tvFilterSex = tvFilterSex;
        this.tvFilterSexAll = tvFilterSexAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoiceLinkMicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoiceLinkMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and the addView below does the attaching. A true
        // attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_voice_link_mic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoiceLinkMicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The ids run from fl_filter_container to tv_filter_sex_all. If, say, iv_filter_sex and
        // room_list_view are both absent, the exception names iv_filter_sex because the block is
        // left at the first failure.
        missingId: {
            id = R.id.fl_filter_container;
            FrameLayout flFilterContainer = rootView.findViewById(id);
            if (flFilterContainer == null) {
                break missingId;
            }

            id = R.id.iv_filter_room_tag;
            ImageView ivFilterRoomTag = rootView.findViewById(id);
            if (ivFilterRoomTag == null) {
                break missingId;
            }

            id = R.id.iv_filter_sex;
            ImageView ivFilterSex = rootView.findViewById(id);
            if (ivFilterSex == null) {
                break missingId;
            }

            id = R.id.ll_filter_room_tag;
            LinearLayout llFilterRoomTag = rootView.findViewById(id);
            if (llFilterRoomTag == null) {
                break missingId;
            }

            id = R.id.ll_filter_room_tag_view;
            LinearLayout llFilterRoomTagView = rootView.findViewById(id);
            if (llFilterRoomTagView == null) {
                break missingId;
            }

            id = R.id.ll_filter_sex;
            LinearLayout llFilterSex = rootView.findViewById(id);
            if (llFilterSex == null) {
                break missingId;
            }

            id = R.id.ll_filter_sex_man;
            LinearLayout llFilterSexMan = rootView.findViewById(id);
            if (llFilterSexMan == null) {
                break missingId;
            }

            id = R.id.ll_filter_sex_view;
            LinearLayout llFilterSexView = rootView.findViewById(id);
            if (llFilterSexView == null) {
                break missingId;
            }

            id = R.id.ll_filter_sex_woman;
            LinearLayout llFilterSexWoman = rootView.findViewById(id);
            if (llFilterSexWoman == null) {
                break missingId;
            }

            id = R.id.recycler_view_room_tag;
            RecyclerView recyclerViewRoomTag = rootView.findViewById(id);
            if (recyclerViewRoomTag == null) {
                break missingId;
            }

            // The result of findViewById is cast to RoomListView on assignment. A view of another
            // class under room_list_view therefore throws ClassCastException instead of being
            // reported as missing.
            id = R.id.room_list_view;
            RoomListView roomListView = rootView.findViewById(id);
            if (roomListView == null) {
                break missingId;
            }

            id = R.id.tv_filter_room_tag;
            TextView tvFilterRoomTag = rootView.findViewById(id);
            if (tvFilterRoomTag == null) {
                break missingId;
            }

            id = R.id.tv_filter_sex;
            TextView tvFilterSex = rootView.findViewById(id);
            if (tvFilterSex == null) {
                break missingId;
            }

            id = R.id.tv_filter_sex_all;
            TextView tvFilterSexAll = rootView.findViewById(id);
            if (tvFilterSexAll == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The cast throws ClassCastException
            // unless the root is a LinearLayout.
            return new FragmentVoiceLinkMicBinding((LinearLayout) rootView,
                    flFilterContainer, ivFilterRoomTag, ivFilterSex,
                    llFilterRoomTag, llFilterRoomTagView,
                    llFilterSex, llFilterSexMan,
                    llFilterSexView, llFilterSexWoman,
                    recyclerViewRoomTag, roomListView,
                    tvFilterRoomTag, tvFilterSex,
                    tvFilterSexAll);
        }
        // The message carries the resource name of whichever id was last assigned before the block
        // was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
