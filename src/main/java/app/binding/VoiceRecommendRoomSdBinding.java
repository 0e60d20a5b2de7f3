/*
 * Holds the ten views of the item_voice_recommend_room_sd layout. These are the LinearLayout root;
 * the footprint, lock, red tip, online-state and room picture images; the online-count container
 * and its text; and the room name and tag texts. bind resolves the nine children by ID in that
 * order, nesting one check per view, and constructs the holder only when every lookup succeeded.
 * The first missing view aborts with an exception naming it. The inflate overloads create the
 * layout and route through bind, so both ways of obtaining a binding apply the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;

import androidx.viewbinding.ViewBinding;

public final class VoiceRecommendRoomSdBinding implements ViewBinding {
    @NonNull
    public final ImageView footprint;

    @NonNull
    public final ImageView lock;

    @NonNull
    public final ImageView redTip;

    @NonNull
    public final ImageView roomOnlineNumState;

    @NonNull
    public final NiceImageView roomPic;

    @NonNull
    private final LinearLayout root;

    /**
     * This container is looked up separately from the onlineNum text view, and bind requires both.
     */
    @NonNull
    public final LinearLayout onlineNumLayout;

    @NonNull
    public final TextView onlineNum;

    @NonNull
    public final TextView roomName;

    @NonNull
    public final TextView roomTag;

    /**
     * Parameter order must match the order in which bind passes its nine children. Swapping two
     * same-typed arguments would compile but wire the wrong views.
     */
    private VoiceRecommendRoomSdBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView ivFootprint, @NonNull ImageView ivLock, @NonNull ImageView ivRedTip,
        @NonNull ImageView ivRoomOnlineNumState, @NonNull NiceImageView ivRoomPic,
        @NonNull LinearLayout llOnlineNum, @NonNull TextView tvOnlineNum,
        @NonNull TextView tvRoomName, @NonNull TextView tvRoomTag) {
        this.root = rootView;
        this.footprint = ivFootprint;
        this.lock = ivLock;
        this.redTip = ivRedTip;
        this.roomOnlineNumState = ivRoomOnlineNumState;
        this.roomPic = ivRoomPic;
        this.onlineNumLayout = llOnlineNum;
        this.onlineNum = tvOnlineNum;
        this.roomName = tvRoomName;
        this.roomTag = tvRoomTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static VoiceRecommendRoomSdBinding bind(@NonNull View rootView) {
        // ivFootprint is reassigned to the next ID before every lookup, so it always names the
        // view being searched for. Example: if the first five lookups succeed and ll_online_num is
        // missing, ivFootprint equals R.id.ll_online_num when control falls out of the nesting.
        // The message then reads Missing required view with ID: followed by that resource name.
        int ivFootprint = R.id.iv_footprint;
        ImageView footprint = rootView.findViewById(R.id.iv_footprint);
        if (footprint != null) {
            ivFootprint = R.id.iv_lock;
            ImageView lock = rootView.findViewById(R.id.iv_lock);
            if (lock != null) {
                ivFootprint = R.id.iv_red_tip;
                ImageView redTip = rootView.findViewById(R.id.iv_red_tip);
                if (redTip != null) {
                    ivFootprint = R.id.iv_room_online_num_state;
                    ImageView roomOnlineNumState = rootView.findViewById(R.id.iv_room_online_num_state);
                    if (roomOnlineNumState != null) {
                        ivFootprint = R.id.iv_room_pic;
                        NiceImageView roomPic = rootView.findViewById(R.id.iv_room_pic);
                        if (roomPic != null) {
                            ivFootprint = R.id.ll_online_num;
                            LinearLayout onlineNumLayout = rootView.findViewById(R.id.ll_online_num);
                            if (onlineNumLayout != null) {
                                ivFootprint = R.id.tv_online_num;
                                TextView onlineNum = rootView.findViewById(R.id.tv_online_num);
                                if (onlineNum != null) {
                                    ivFootprint = R.id.tv_room_name;
                                    TextView roomName = rootView.findViewById(R.id.tv_room_name);
                                    if (roomName != null) {
                                        ivFootprint = R.id.tv_room_tag;
                                        TextView roomTag = rootView.findViewById(R.id.tv_room_tag);
                                        if (roomTag != null) {
                                            // The innermost branch, reached only when all nine
                                            // lookups returned non-null. The cast fails with
                                            // ClassCastException if the root is not a
                                            // LinearLayout.
                                            return new VoiceRecommendRoomSdBinding((LinearLayout) rootView,
                                                footprint, lock, redTip, roomOnlineNumState,
                                                roomPic, onlineNumLayout, onlineNum, roomName,
                                                roomTag);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check drops straight here, skipping the remaining lookups.
        String missingId = rootView.getResources().getResourceName(ivFootprint);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VoiceRecommendRoomSdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceRecommendRoomSdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the item root. When attachToParent is true,
        // parent must be non-null for addView.
        View view = inflater.inflate(R.layout.item_voice_recommend_room_sd, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
