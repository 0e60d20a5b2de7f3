/*
 * Wraps the view_user_card layout, a RelativeLayout root with 35 required child views, in one
 * object whose public final fields give typed access to each. Both inflate overloads build the
 * tree from that layout and pass its root to bind, which can also take a root inflated elsewhere.
 * bind runs one findViewById per child in alphabetical order of id name, each nested inside the
 * null check of the one before, and calls the private constructor only when all 35 are found. The
 * first absent id ends the chain and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.chat.view.CpNumView;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserInfoExtraView;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

import org.libpag.PAGView;

public final class UserCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Step 1 of bind, id bottom_img. Any ImageView or subclass in the layout satisfies the
     * assignment; a view of an unrelated class throws ClassCastException inside bind instead of
     * the missing-view error.
     */
    @NonNull
    public final ImageView bottomImg;
    /**
     * Step 2, id cp_view; the layout must declare a CpNumView or a subclass there for the generic
     * findViewById result to be assignable.
     */
    @NonNull
    public final CpNumView cpView;
    /**
     * Steps 3 to 7 bind the five FrameLayout fields from fl_bottom_container, fl_charm,
     * fl_manager, fl_top_container and fl_wealth, in that order.
     */
    @NonNull
    public final FrameLayout flBottomContainer;
    /**
     * Step 4, id fl_charm. Because all five FrameLayout fields share one type, the type check
     * cannot tell them apart; only the id decides which field gets which view.
     */
    @NonNull
    public final FrameLayout flCharm;
    @NonNull
    public final FrameLayout flManager;
    @NonNull
    public final FrameLayout flTopContainer;
    /**
     * Step 7, the last FrameLayout; if only fl_wealth is missing, six lookups succeed before the
     * chain stops here.
     */
    @NonNull
    public final FrameLayout flWealth;
    /**
     * Step 8, id iv_bg. ivBg and ivManagerBg share the NiceImageView type and are steps 8 and 11.
     */
    @NonNull
    public final NiceImageView ivBg;
    /**
     * Step 9, id iv_gender, typed SexImageView.
     */
    @NonNull
    public final SexImageView ivGender;
    /**
     * Step 10, id iv_head, typed UserPicView.
     */
    @NonNull
    public final UserPicView ivHead;
    @NonNull
    public final NiceImageView ivManagerBg;
    @NonNull
    public final ImageView ivMore;
    /**
     * Step 13, the last of the iv_ ids, directly before the three LinearLayout lookups of steps 14
     * to 16.
     */
    @NonNull
    public final ImageView ivStroke;
    /**
     * Steps 14 to 16 are ll_bt_container, ll_charm_wealth_container and ll_sex_city; as with the
     * FrameLayouts, only the ids distinguish them.
     */
    @NonNull
    public final LinearLayout llBtContainer;
    @NonNull
    public final LinearLayout llCharmWealthContainer;
    @NonNull
    public final LinearLayout llSexCity;
    /**
     * pagViewBottom and pagViewTop are PAGView instances from org.libpag, steps 17 and 18; bind
     * calls no methods on them and leaves them exactly as inflated.
     */
    @NonNull
    public final PAGView pagViewBottom;
    @NonNull
    public final PAGView pagViewTop;
    /**
     * Step 19, id top_img, so it is looked up well after bottomImg: the order follows id spelling,
     * not field meaning.
     */
    @NonNull
    public final ImageView topImg;
    /**
     * Step 20, the first of the tv_ ids.
     */
    @NonNull
    public final TextView tvAccompanyTime;
    /**
     * tvCharm and tvWealth are FontTextView rather than TextView; they are steps 21 and 33, so a
     * missing tv_wealth is only detected after 32 earlier lookups succeed.
     */
    @NonNull
    public final FontTextView tvCharm;
    @NonNull
    public final TextView tvFriendState;
    /**
     * tvGift through tvPushMicUp, steps 23 to 31, are the nine plain TextView fields, looked up in
     * a row.
     */
    @NonNull
    public final TextView tvGift;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvInvite;
    @NonNull
    public final TextView tvMenuReport;
    @NonNull
    public final TextView tvMicLock;
    @NonNull
    public final TextView tvMicOff;
    @NonNull
    public final TextView tvMicOn;
    @NonNull
    public final TextView tvPushMicDown;
    @NonNull
    public final TextView tvPushMicUp;
    /**
     * Step 32, id tv_user_info_extra; typed as UserInfoExtraView, so the layout must use that
     * class or a subclass for this id regardless of the field's prefix.
     */
    @NonNull
    public final UserInfoExtraView tvUserInfoExtra;
    @NonNull
    public final FontTextView tvWealth;
    /**
     * Step 34, id user_name_view, typed UserNameView.
     */
    @NonNull
    public final UserNameView userNameView;
    /**
     * Step 35, the last lookup. Typed as plain View, so any view carrying view_bottom_hide passes;
     * only its absence can fail.
     */
    @NonNull
    public final View viewBottomHide;
    /**
     * Not looked up by id: bind sets it to the root itself, so it is never a child and always the
     * same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout viewUserCard;

    /**
     * Private, so bind is the only way to obtain an instance, and every argument has passed a null
     * check there. Arguments follow the lookup order, with the root first and viewUserCard last.
     */
    private UserCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomImg,
                            @NonNull CpNumView cpView, @NonNull FrameLayout flBottomContainer,
                            @NonNull FrameLayout flCharm,
                            @NonNull FrameLayout flManager,
                            @NonNull FrameLayout flTopContainer,
                            @NonNull FrameLayout flWealth,
                            @NonNull NiceImageView ivBg, @NonNull SexImageView ivGender,
                            @NonNull UserPicView ivHead,
                            @NonNull NiceImageView ivManagerBg, @NonNull ImageView ivMore,
                            @NonNull ImageView ivStroke,
                            @NonNull LinearLayout llBtContainer,
                            @NonNull LinearLayout llCharmWealthContainer,
                            @NonNull LinearLayout llSexCity,
                            @NonNull PAGView pagViewBottom,
                            @NonNull PAGView pagViewTop, @NonNull ImageView topImg,
                            @NonNull TextView tvAccompanyTime, @NonNull FontTextView tvCharm,
                            @NonNull TextView tvFriendState, @NonNull TextView tvGift,
                            @NonNull TextView tvId, @NonNull TextView tvInvite,
                            @NonNull TextView tvMenuReport, @NonNull TextView tvMicLock,
                            @NonNull TextView tvMicOff, @NonNull TextView tvMicOn,
                            @NonNull TextView tvPushMicDown, @NonNull TextView tvPushMicUp,
                            @NonNull UserInfoExtraView tvUserInfoExtra,
                            @NonNull FontTextView tvWealth, @NonNull UserNameView userNameView,
                            @NonNull View viewBottomHide,
                            @NonNull RelativeLayout viewUserCard) {
        this.rootView = rootView;
        this.bottomImg = bottomImg;
        this.cpView = cpView;
        this.flBottomContainer = flBottomContainer;
        this.flCharm = flCharm;
        this.flManager = flManager;
        this.flTopContainer = flTopContainer;
        this.flWealth = flWealth;
        this.ivBg = ivBg;
        this.ivGender = ivGender;
        this.ivHead = ivHead;
        this.ivManagerBg = ivManagerBg;
        this.ivMore = ivMore;
        this.ivStroke = ivStroke;
        this.llBtContainer = llBtContainer;
        this.llCharmWealthContainer = llCharmWealthContainer;
        this.llSexCity = llSexCity;
        this.pagViewBottom = pagViewBottom;
        this.pagViewTop = pagViewTop;
        this.topImg = topImg;
        this.tvAccompanyTime = tvAccompanyTime;
        this.tvCharm = tvCharm;
        this.tvFriendState = tvFriendState;
        this.tvGift = tvGift;
        this.tvId = tvId;
        this.tvInvite = tvInvite;
        this.tvMenuReport = tvMenuReport;
        this.tvMicLock = tvMicLock;
        this.tvMicOff = tvMicOff;
        this.tvMicOn = tvMicOn;
        this.tvPushMicDown = tvPushMicDown;
        this.tvPushMicUp = tvPushMicUp;
        this.tvUserInfoExtra = tvUserInfoExtra;
        this.tvWealth = tvWealth;
        this.userNameView = userNameView;
        this.viewBottomHide = viewBottomHide;
        this.viewUserCard = viewUserCard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout type rather than the View declared by ViewBinding, so callers
        // need no cast.
        return rootView;
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params declared on the root of view_user_card are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the RelativeLayout root
        // rather than parent; passing parent still lets layout params be generated for the root.
        View root = inflater.inflate(R.layout.view_user_card, parent, false);
        // When attachToParent is true, parent must be non-null; addView places the root after the
        // parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached, so a missing id throws
        // even after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static UserCardBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; after an early exit it still holds the id of the first
        // view that was null, which is what the error reports.
        int id;
        // The labelled block gives one exit for every failed check: each null result skips the
        // rest of the nest and falls through to the break.
        missingId:
        {
            // Example: if the layout lacks tv_gift, steps 1 to 22 succeed, id is set to
            // R.id.tv_gift at step 23, the null check fails, control reaches the break with that
            // id and the exception names tv_gift; later ids such as tv_id are never looked up.
            id = R.id.bottom_img;
            ImageView bottomImg = rootView.findViewById(id);
            if (bottomImg != null) {
                id = R.id.cp_view;
                // findViewById checks rootView itself and then its descendants, returning the
                // first view with a matching id, so a duplicate id later in the tree is not seen.
                CpNumView cpView = rootView.findViewById(id);
                if (cpView != null) {
                    id = R.id.fl_bottom_container;
                    FrameLayout flBottomContainer = rootView.findViewById(id);
                    if (flBottomContainer != null) {
                        id = R.id.fl_charm;
                        FrameLayout flCharm = rootView.findViewById(id);
                        if (flCharm != null) {
                            id = R.id.fl_manager;
                            FrameLayout flManager = rootView.findViewById(id);
                            if (flManager != null) {
                                id = R.id.fl_top_container;
                                FrameLayout flTopContainer = rootView.findViewById(id);
                                if (flTopContainer != null) {
                                    id = R.id.fl_wealth;
                                    FrameLayout flWealth = rootView.findViewById(id);
                                    if (flWealth != null) {
                                        id = R.id.iv_bg;
                                        // Same NiceImageView type as step 11; swapping iv_bg and
                                        // iv_manager_bg in the layout would still pass these
                                        // checks and hand each view to the other field.
                                        NiceImageView ivBg = rootView.findViewById(id);
                                        if (ivBg != null) {
                                            id = R.id.iv_gender;
                                            SexImageView ivGender = rootView.findViewById(id);
                                            if (ivGender != null) {
                                                id = R.id.iv_head;
                                                UserPicView ivHead = rootView.findViewById(id);
                                                if (ivHead != null) {
                                                    id = R.id.iv_manager_bg;
                                                    NiceImageView ivManagerBg = rootView.findViewById(id);
                                                    if (ivManagerBg != null) {
                                                        id = R.id.iv_more;
                                                        ImageView ivMore = rootView.findViewById(id);
                                                        if (ivMore != null) {
                                                            id = R.id.iv_stroke;
                                                            ImageView ivStroke = rootView.findViewById(id);
                                                            if (ivStroke != null) {
                                                                id = R.id.ll_bt_container;
                                                                // Three LinearLayout lookups in a row follow; a
                                                                // wrong id assignment among them goes unnoticed
                                                                // because all three types match.
                                                                LinearLayout llBtContainer = rootView.findViewById(id);
                                                                if (llBtContainer != null) {
                                                                    id = R.id.ll_charm_wealth_container;
                                                                    LinearLayout llCharmWealthContainer = rootView.findViewById(id);
                                                                    if (llCharmWealthContainer != null) {
                                                                        id = R.id.ll_sex_city;
                                                                        LinearLayout llSexCity = rootView.findViewById(id);
                                                                        if (llSexCity != null) {
                                                                            id = R.id.pag_view_bottom;
                                                                            // Both PAGView lookups only check presence and type;
                                                                            // any loading or playback of their content is left
                                                                            // to the caller.
                                                                            PAGView pagViewBottom = rootView.findViewById(id);
                                                                            if (pagViewBottom != null) {
                                                                                id = R.id.pag_view_top;
                                                                                PAGView pagViewTop = rootView.findViewById(id);
                                                                                if (pagViewTop != null) {
                                                                                    id = R.id.top_img;
                                                                                    ImageView topImg = rootView.findViewById(id);
                                                                                    if (topImg != null) {
                                                                                        id = R.id.tv_accompany_time;
                                                                                        TextView tvAccompanyTime = rootView.findViewById(id);
                                                                                        if (tvAccompanyTime != null) {
                                                                                            id = R.id.tv_charm;
                                                                                            // A view of another class under tv_charm would throw
                                                                                            // ClassCastException on this assignment rather than
                                                                                            // the missing-view NullPointerException below.
                                                                                            FontTextView tvCharm = rootView.findViewById(id);
                                                                                            if (tvCharm != null) {
                                                                                                id = R.id.tv_friend_state;
                                                                                                TextView tvFriendState = rootView.findViewById(id);
                                                                                                if (tvFriendState != null) {
                                                                                                    id = R.id.tv_gift;
                                                                                                    TextView tvGift = rootView.findViewById(id);
                                                                                                    if (tvGift != null) {
                                                                                                    // From here the source stops indenting further, but
                                                                                                    // each if is still nested inside every earlier one,
                                                                                                    // so the closing braces below must stay balanced
                                                                                                    // against all 35 checks.
                                                                                                    id = R.id.tv_id;
                                                                                                    TextView tvId = rootView.findViewById(id);
                                                                                                    if (tvId != null) {
                                                                                                    id = R.id.tv_invite;
                                                                                                    TextView tvInvite = rootView.findViewById(id);
                                                                                                    if (tvInvite != null) {
                                                                                                    id = R.id.tv_menu_report;
                                                                                                    TextView tvMenuReport = rootView.findViewById(id);
                                                                                                    if (tvMenuReport != null) {
                                                                                                    id = R.id.tv_mic_lock;
                                                                                                    TextView tvMicLock = rootView.findViewById(id);
                                                                                                    if (tvMicLock != null) {
                                                                                                    id = R.id.tv_mic_off;
                                                                                                    TextView tvMicOff = rootView.findViewById(id);
                                                                                                    if (tvMicOff != null) {
                                                                                                    id = R.id.tv_mic_on;
                                                                                                    TextView tvMicOn = rootView.findViewById(id);
                                                                                                    if (tvMicOn != null) {
                                                                                                    id = R.id.tv_push_mic_down;
                                                                                                    TextView tvPushMicDown = rootView.findViewById(id);
                                                                                                    if (tvPushMicDown != null) {
                                                                                                    id = R.id.tv_push_mic_up;
                                                                                                    TextView tvPushMicUp = rootView.findViewById(id);
                                                                                                    if (tvPushMicUp != null) {
                                                                                                    id = R.id.tv_user_info_extra;
                                                                                                    UserInfoExtraView tvUserInfoExtra = rootView.findViewById(id);
                                                                                                    if (tvUserInfoExtra != null) {
                                                                                                    id = R.id.tv_wealth;
                                                                                                    // Step 33, the second FontTextView, reached only
                                                                                                    // after all nine TextView lookups have succeeded.
                                                                                                    FontTextView tvWealth = rootView.findViewById(id);
                                                                                                    if (tvWealth != null) {
                                                                                                    id = R.id.user_name_view;
                                                                                                    UserNameView userNameView = rootView.findViewById(id);
                                                                                                    if (userNameView != null) {
                                                                                                    id = R.id.view_bottom_hide;
                                                                                                    // Assigned as plain View, so no narrower class is
                                                                                                    // required; only a missing view_bottom_hide can fail
                                                                                                    // this step.
                                                                                                    View viewBottomHide = rootView.findViewById(id);
                                                                                                    if (viewBottomHide != null) {
                                                                                                        // The root is cast here rather than found by id;
                                                                                                        // rootView must be a RelativeLayout, otherwise this
                                                                                                        // throws ClassCastException even after all 35
                                                                                                        // children were found.
                                                                                                        RelativeLayout viewUserCard = ((RelativeLayout) rootView);
                                                                                                        // Reached only when every check above passed, so no
                                                                                                        // field of the new binding is null.
                                                                                                        return new UserCardBinding((RelativeLayout) rootView, bottomImg,
                                                                                                            cpView, flBottomContainer, flCharm, flManager, flTopContainer,
                                                                                                            flWealth, ivBg, ivGender, ivHead, ivManagerBg, ivMore, ivStroke,
                                                                                                            llBtContainer, llCharmWealthContainer, llSexCity, pagViewBottom,
                                                                                                            pagViewTop, topImg, tvAccompanyTime, tvCharm, tvFriendState,
                                                                                                            tvGift,
                                                                                                            tvId,
                                                                                                            tvInvite,
                                                                                                            tvMenuReport,
                                                                                                            tvMicLock,
                                                                                                            tvMicOff,
                                                                                                            tvMicOn,
                                                                                                            tvPushMicDown,
                                                                                                            tvPushMicUp,
                                                                                                            tvUserInfoExtra,
                                                                                                            tvWealth,
                                                                                                            userNameView,
                                                                                                            viewBottomHide,
                                                                                                            viewUserCard);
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only from a failed null check, since the success path returns inside the
            // nest; id names the view that was missing.
            break missingId;
        }
        // getResourceName gives the full package:type/entry name, so a missing view_bottom_hide
        // produces a name ending in id/view_bottom_hide.
        String missingId=rootView.getResources().getResourceName(id);
        // Failing here means a caller learns which required id the layout lacks at bind time,
        // instead of meeting a null field later.
        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
