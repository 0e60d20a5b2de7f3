/*
 * Binds the user detail room section, a LinearLayout root holding twenty-six required child views.
 * Many of them come in pairs that differ only by Self in the name: door images, default
 * backgrounds, lock icons, pictures, online counts, names, sex and state views. bind looks them up
 * in a fixed nested order and builds the binding only when every lookup succeeds; the first null
 * stops the chain, and a single shared throw reports that view's ID. The inflate methods only
 * create the view tree and, if asked, attach it, then defer to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class IncludeUserDetailRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Animated door view found at door_dynamic; it is the first lookup in bind, so an empty or
     * wrong layout reports this ID before any other.
     */
    @NonNull
    public final SVGAImageView doorDynamic;

    /**
     * Bound from door_self_dynamic and checked second, right after doorDynamic.
     */
    @NonNull
    public final SVGAImageView doorSelfDynamic;

    /**
     * Uses the project's NiceImageView class, so the layout must declare that class or a subclass
     * at door_self_static for the cast in findViewById to succeed.
     */
    @NonNull
    public final NiceImageView doorSelfStatic;

    @NonNull
    public final NiceImageView doorStatic;

    /**
     * Found at iv_default_room_bg; its Self counterpart is ivSelfDefaultRoomBg.
     */
    @NonNull
    public final ImageView ivDefaultRoomBg;

    @NonNull
    public final ImageView ivRoomLock;

    @NonNull
    public final NiceImageView ivRoomPic;

    /**
     * Declared as TextView even though the name and the ID iv_room_type start with iv, so the
     * layout must place a TextView or subclass there; an image view at that ID would fail the
     * cast.
     */
    @NonNull
    public final TextView ivRoomType;

    @NonNull
    public final ImageView ivSelfDefaultRoomBg;

    @NonNull
    public final ImageView ivSelfRoomLock;

    @NonNull
    public final NiceImageView ivSelfRoomPic;

    /**
     * Container found at ll_online_num that holds the count text; tvOnlineNum is looked up
     * separately rather than through this layout.
     */
    @NonNull
    public final LinearLayout llOnlineNum;

    @NonNull
    public final LinearLayout llSelfOnlineNum;

    /**
     * Bound from ll_self_room. No field without Self pairs with it.
     */
    @NonNull
    public final LinearLayout llSelfRoom;

    /**
     * Bound from ll_voice_room_info rather than an ID that matches the field name, so searching
     * the layout files for the field name will not find it.
     */
    @NonNull
    public final LinearLayout llLantaRenInfo;

    /**
     * RelativeLayout found at rl_door_room. The cast requires that class or a subclass there, not
     * just any ViewGroup.
     */
    @NonNull
    public final RelativeLayout rlDoorRoom;

    @NonNull
    public final RelativeLayout rlDoorSelf;

    @NonNull
    public final TextView tvOnlineNum;

    /**
     * FontTextView rather than plain TextView, so a plain TextView declared at tv_room_name would
     * fail the cast.
     */
    @NonNull
    public final FontTextView tvRoomName;

    @NonNull
    public final TextView tvRoomSex;

    /**
     * Declared as ImageView despite the tv prefix, so the layout must hold an image view at
     * tv_room_state.
     */
    @NonNull
    public final ImageView tvRoomState;

    @NonNull
    public final TextView tvSelfOnlineNum;

    @NonNull
    public final FontTextView tvSelfRoomName;

    @NonNull
    public final TextView tvSelfRoomSex;

    /**
     * ImageView like tvRoomState, found at tv_self_room_state.
     */
    @NonNull
    public final ImageView tvSelfRoomState;

    /**
     * The last view bind checks. If every other lookup succeeds and this one fails, the error
     * names tv_self_room_type.
     */
    @NonNull
    public final TextView tvSelfRoomType;

    private IncludeUserDetailRoomBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView doorDynamic,
            @NonNull SVGAImageView doorSelfDynamic, @NonNull NiceImageView doorSelfStatic,
            @NonNull NiceImageView doorStatic, @NonNull ImageView ivDefaultRoomBg,
            @NonNull ImageView ivRoomLock, @NonNull NiceImageView ivRoomPic,
            @NonNull TextView ivRoomType, @NonNull ImageView ivSelfDefaultRoomBg,
            @NonNull ImageView ivSelfRoomLock, @NonNull NiceImageView ivSelfRoomPic,
            @NonNull LinearLayout llOnlineNum, @NonNull LinearLayout llSelfOnlineNum,
            @NonNull LinearLayout llSelfRoom, @NonNull LinearLayout llLantaRenInfo,
            @NonNull RelativeLayout rlDoorRoom, @NonNull RelativeLayout rlDoorSelf,
            @NonNull TextView tvOnlineNum, @NonNull FontTextView tvRoomName,
            @NonNull TextView tvRoomSex, @NonNull ImageView tvRoomState,
            @NonNull TextView tvSelfOnlineNum, @NonNull FontTextView tvSelfRoomName,
            @NonNull TextView tvSelfRoomSex, @NonNull ImageView tvSelfRoomState,
            @NonNull TextView tvSelfRoomType) {
        this.root = rootView;
        this.doorDynamic = doorDynamic;
        this.doorSelfDynamic = doorSelfDynamic;
        this.doorSelfStatic = doorSelfStatic;
        this.doorStatic = doorStatic;
        this.ivDefaultRoomBg = ivDefaultRoomBg;
        this.ivRoomLock = ivRoomLock;
        this.ivRoomPic = ivRoomPic;
        this.ivRoomType = ivRoomType;
        this.ivSelfDefaultRoomBg = ivSelfDefaultRoomBg;
        this.ivSelfRoomLock = ivSelfRoomLock;
        this.ivSelfRoomPic = ivSelfRoomPic;
        this.llOnlineNum = llOnlineNum;
        this.llSelfOnlineNum = llSelfOnlineNum;
        this.llSelfRoom = llSelfRoom;
        this.llLantaRenInfo = llLantaRenInfo;
        this.rlDoorRoom = rlDoorRoom;
        this.rlDoorSelf = rlDoorSelf;
        this.tvOnlineNum = tvOnlineNum;
        this.tvRoomName = tvRoomName;
        this.tvRoomSex = tvRoomSex;
        this.tvRoomState = tvRoomState;
        this.tvSelfOnlineNum = tvSelfOnlineNum;
        this.tvSelfRoomName = tvSelfRoomName;
        this.tvSelfRoomSex = tvSelfRoomSex;
        this.tvSelfRoomState = tvSelfRoomState;
        this.tvSelfRoomType = tvSelfRoomType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncludeUserDetailRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout parameters and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeUserDetailRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes in with attach set to false, so the inflater only uses it to create
        // layout parameters for the root. Adding the root to the parent happens in the next step.
        View root = inflater.inflate(R.layout.include_user_detail_room, parent, false);
        if (attachToParent) {
            // A null parent is allowed only when attachToParent is false. With true, parent must
            // be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUserDetailRoomBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, on failure, it holds the ID of the view
        // that was not found. For example, if everything through ll_self_room resolves but
        // ll_voice_room_info does not, the chain exits with id equal to R.id.ll_voice_room_info.
        int id;
        id = R.id.door_dynamic;
        // findViewById searches rootView and all its descendants, so a view with this ID anywhere
        // inside the root satisfies the check. If an ID appears more than once, the first match
        // the search reaches is the one bound.
        SVGAImageView doorDynamic = rootView.findViewById(R.id.door_dynamic);
        if (doorDynamic != null) {
            id = R.id.door_self_dynamic;
            SVGAImageView doorSelfDynamic = rootView.findViewById(R.id.door_self_dynamic);
            if (doorSelfDynamic != null) {
                id = R.id.door_self_static;
                NiceImageView doorSelfStatic = rootView.findViewById(R.id.door_self_static);
                if (doorSelfStatic != null) {
                    id = R.id.door_static;
                    NiceImageView doorStatic = rootView.findViewById(R.id.door_static);
                    if (doorStatic != null) {
                        id = R.id.iv_default_room_bg;
                        ImageView ivDefaultRoomBg = rootView.findViewById(R.id.iv_default_room_bg);
                        if (ivDefaultRoomBg != null) {
                            id = R.id.iv_room_lock;
                            ImageView ivRoomLock = rootView.findViewById(R.id.iv_room_lock);
                            if (ivRoomLock != null) {
                                id = R.id.iv_room_pic;
                                NiceImageView ivRoomPic = rootView.findViewById(R.id.iv_room_pic);
                                if (ivRoomPic != null) {
                                    id = R.id.iv_room_type;
                                    // The inferred generic type makes findViewById cast the result
                                    // to TextView, so a different view class at this ID throws
                                    // ClassCastException here instead of reaching the missing-view
                                    // message.
                                    TextView ivRoomType = rootView.findViewById(R.id.iv_room_type);
                                    if (ivRoomType != null) {
                                        id = R.id.iv_self_default_room_bg;
                                        ImageView ivSelfDefaultRoomBg = rootView.findViewById(R.id.iv_self_default_room_bg);
                                        if (ivSelfDefaultRoomBg != null) {
                                            id = R.id.iv_self_room_lock;
                                            ImageView ivSelfRoomLock = rootView.findViewById(R.id.iv_self_room_lock);
                                            if (ivSelfRoomLock != null) {
                                                id = R.id.iv_self_room_pic;
                                                NiceImageView ivSelfRoomPic = rootView.findViewById(R.id.iv_self_room_pic);
                                                if (ivSelfRoomPic != null) {
                                                    id = R.id.ll_online_num;
                                                    LinearLayout llOnlineNum = rootView.findViewById(R.id.ll_online_num);
                                                    if (llOnlineNum != null) {
                                                        id = R.id.ll_self_online_num;
                                                        LinearLayout llSelfOnlineNum = rootView.findViewById(R.id.ll_self_online_num);
                                                        if (llSelfOnlineNum != null) {
                                                            id = R.id.ll_self_room;
                                                            LinearLayout llSelfRoom = rootView.findViewById(R.id.ll_self_room);
                                                            if (llSelfRoom != null) {
                                                                id = R.id.ll_voice_room_info;
                                                                // The local and field name is llLantaRenInfo while
                                                                // the ID is ll_voice_room_info. Renaming either side
                                                                // means keeping this pairing and the matching
                                                                // constructor argument in step.
                                                                LinearLayout llLantaRenInfo = rootView.findViewById(R.id.ll_voice_room_info);
                                                                if (llLantaRenInfo != null) {
                                                                    id = R.id.rl_door_room;
                                                                    RelativeLayout rlDoorRoom = rootView.findViewById(R.id.rl_door_room);
                                                                    if (rlDoorRoom != null) {
                                                                        id = R.id.rl_door_self;
                                                                        RelativeLayout rlDoorSelf = rootView.findViewById(R.id.rl_door_self);
                                                                        if (rlDoorSelf != null) {
                                                                            id = R.id.tv_online_num;
                                                                            TextView tvOnlineNum = rootView.findViewById(R.id.tv_online_num);
                                                                            if (tvOnlineNum != null) {
                                                                                id = R.id.tv_room_name;
                                                                                // Same FontTextView requirement as the field: the
                                                                                // class at tv_room_name in the layout must match.
                                                                                FontTextView tvRoomName = rootView.findViewById(R.id.tv_room_name);
                                                                                if (tvRoomName != null) {
                                                                                    id = R.id.tv_room_sex;
                                                                                    TextView tvRoomSex = rootView.findViewById(R.id.tv_room_sex);
                                                                                    if (tvRoomSex != null) {
                                                                                        id = R.id.tv_room_state;
                                                                                        // Lookup typed as ImageView, matching the field type
                                                                                        // rather than the tv prefix.
                                                                                        ImageView tvRoomState = rootView.findViewById(R.id.tv_room_state);
                                                                                        if (tvRoomState != null) {
                                                                                            id = R.id.tv_self_online_num;
                                                                                            TextView tvSelfOnlineNum = rootView.findViewById(R.id.tv_self_online_num);
                                                                                            if (tvSelfOnlineNum != null) {
                                                                                                id = R.id.tv_self_room_name;
                                                                                                FontTextView tvSelfRoomName = rootView.findViewById(R.id.tv_self_room_name);
                                                                                                if (tvSelfRoomName != null) {
                                                                                                    id = R.id.tv_self_room_sex;
                                                                                                    TextView tvSelfRoomSex = rootView.findViewById(R.id.tv_self_room_sex);
                                                                                                    if (tvSelfRoomSex != null) {
                                                                                                        id = R.id.tv_self_room_state;
                                                                                                        // ImageView lookup for the Self state view, checked
                                                                                                        // just before the final tv_self_room_type lookup.
                                                                                                        ImageView tvSelfRoomState = rootView.findViewById(R.id.tv_self_room_state);
                                                                                                        if (tvSelfRoomState != null) {
                                                                                                            id = R.id.tv_self_room_type;
                                                                                                            TextView tvSelfRoomType = rootView.findViewById(R.id.tv_self_room_type);
                                                                                                            if (tvSelfRoomType != null) {
                                                                                                                // Reached only from the innermost branch, when all
                                                                                                                // twenty-six locals are non-null. The cast requires
                                                                                                                // the root to be a LinearLayout.
                                                                                                                return new IncludeUserDetailRoomBinding((LinearLayout) rootView, doorDynamic,
                                                                                                                        doorSelfDynamic, doorSelfStatic, doorStatic, ivDefaultRoomBg,
                                                                                                                        ivRoomLock, ivRoomPic, ivRoomType, ivSelfDefaultRoomBg,
                                                                                                                        ivSelfRoomLock, ivSelfRoomPic, llOnlineNum, llSelfOnlineNum,
                                                                                                                        llSelfRoom, llLantaRenInfo, rlDoorRoom, rlDoorSelf, tvOnlineNum,
                                                                                                                        tvRoomName, tvRoomSex, tvRoomState, tvSelfOnlineNum,
                                                                                                                        tvSelfRoomName, tvSelfRoomSex, tvSelfRoomState, tvSelfRoomType);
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
            }
        }
        // Any null in the chain falls past every closing brace to this point. getResourceName
        // turns the last assigned id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers always get either a complete
        // binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
