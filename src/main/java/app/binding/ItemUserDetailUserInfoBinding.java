/*
 * Gives callers typed handles to the 28 child views of the item_user_detail_user_info layout, plus
 * its LinearLayout root. Control always ends in bind: both inflate overloads create the root and
 * pass it on, and callers that already hold an inflated root call bind directly. bind resolves the
 * IDs one after another and builds the instance only when every lookup succeeds; otherwise it
 * throws, naming the first missing ID. The included room section is wrapped in its own
 * IncludeUserDetailRoomBinding, so its children are reached through userDetailRoom rather than
 * through fields here. Every field is final and is set once, in the private constructor.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserInfoExtraView;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.view.TextViewDrawable;

/**
 * 用户信息（用户详情页）
 */
public final class ItemUserDetailUserInfoBinding implements ViewBinding {
    /**
     * Root of the bound layout, kept private and exposed through getRoot. bind casts the passed
     * view to LinearLayout only after all 28 lookups succeed, so a root of another type fails with
     * ClassCastException at that late point.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four FrameLayout fields that start here come from fl_charm, fl_praise, fl_rank and
     * fl_wealth, in that order. Field names differ from the layout IDs throughout this class, so
     * bind is the place to find which ID fills a field.
     */
    @NonNull
    public final FrameLayout charmFrame;

    @NonNull
    public final FrameLayout praiseFrame;

    @NonNull
    public final FrameLayout rankFrame;

    @NonNull
    public final FrameLayout wealthFrame;

    /**
     * Bound from R.id.image_edit.
     */
    @NonNull
    public final ImageView editImage;

    /**
     * Holds the nested binding built from the view under R.id.include_user_detail_room. That view
     * itself is not stored here, only the binding that wraps it.
     */
    @NonNull
    public final IncludeUserDetailRoomBinding userDetailRoom;

    /**
     * Bound from R.id.iv_pic. findViewById is generic, so the assignment to UserPicView inserts a
     * runtime cast: the layout must declare that class or a subclass under this ID, or bind fails
     * with ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final UserPicView userPic;

    @NonNull
    public final ImageView praiseImage;

    /**
     * Bound from R.id.iv_sex, with the same class requirement on the layout as userPic.
     */
    @NonNull
    public final SexImageView sexImage;

    /**
     * Bound from R.id.iv_user_pic_bg.
     */
    @NonNull
    public final ImageView userPicBg;

    /**
     * accompanyInfo and friendInfo come from ll_accompany_info and ll_friend_info. bind requires
     * both to exist in the inflated tree, and removing either one from the layout makes every bind
     * call throw.
     */
    @NonNull
    public final LinearLayout accompanyInfo;

    @NonNull
    public final LinearLayout friendInfo;

    /**
     * Container from ll_nick_name, which is distinct from nickName (tv_nick_name) below.
     */
    @NonNull
    public final LinearLayout nickNameLayout;

    @NonNull
    public final LinearLayout userTitleBg;

    /**
     * Bound from R.id.rl_user_header_container.
     */
    @NonNull
    public final RelativeLayout userHeaderContainer;

    /**
     * SVGA player view bound from R.id.svga_praise.
     */
    @NonNull
    public final SVGAImageView praiseAnim;

    /**
     * Bound from R.id.tv_accompany_time.
     */
    @NonNull
    public final TextView accompanyTime;

    /**
     * charmScore and wealthScore both use FontTextView, bound from tv_charm_score and
     * tv_wealth_score.
     */
    @NonNull
    public final FontTextView charmScore;

    @NonNull
    public final TextView cpNum;

    @NonNull
    public final TextView knowledgeTime;

    /**
     * Bound from R.id.tv_last_login_time, typed as TextViewDrawable, so the layout must declare
     * that class under this ID.
     */
    @NonNull
    public final TextViewDrawable lastLoginTime;

    /**
     * Bound from R.id.tv_nick_name; it is typed as UserNameView even though the ID carries a tv_
     * prefix.
     */
    @NonNull
    public final UserNameView nickName;

    @NonNull
    public final TextView praiseNum;

    @NonNull
    public final TextView userDesc;

    /**
     * Bound from R.id.tv_user_info_extra as a UserInfoExtraView.
     */
    @NonNull
    public final UserInfoExtraView userInfoExtra;

    @NonNull
    public final TextView userSurfing;

    @NonNull
    public final FontTextView wealthScore;

    /**
     * Plain View from R.id.view_bottom. bind only checks that it is present and places no
     * requirement on its class.
     */
    @NonNull
    public final View bottomView;

    /**
     * Called only from bind, after every lookup has returned non-null. Each parameter is stored in
     * the field at the same position, so adding a view means changing the parameter list, the
     * assignments here and the constructor call in bind together.
     */
    private ItemUserDetailUserInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCharm, @NonNull FrameLayout flPraise, @NonNull FrameLayout flRank, @NonNull FrameLayout flWealth, @NonNull ImageView imageEdit, @NonNull IncludeUserDetailRoomBinding includeUserDetailRoom, @NonNull UserPicView ivPic, @NonNull ImageView ivPraise, @NonNull SexImageView ivSex, @NonNull ImageView ivUserPicBg, @NonNull LinearLayout llAccompanyInfo, @NonNull LinearLayout llFriendInfo, @NonNull LinearLayout llNickName, @NonNull LinearLayout llUserTitleBg, @NonNull RelativeLayout rlUserHeaderContainer, @NonNull SVGAImageView svgaPraise, @NonNull TextView tvAccompanyTime, @NonNull FontTextView tvCharmScore, @NonNull TextView tvCpNum, @NonNull TextView tvKnowledgeTime, @NonNull TextViewDrawable tvLastLoginTime, @NonNull UserNameView tvNickName, @NonNull TextView tvPraiseNum, @NonNull TextView tvUserDesc, @NonNull UserInfoExtraView tvUserInfoExtra, @NonNull TextView tvUserSurfing, @NonNull FontTextView tvWealthScore, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.charmFrame = flCharm;
        this.praiseFrame = flPraise;
        this.rankFrame = flRank;
        this.wealthFrame = flWealth;
        this.editImage = imageEdit;
        this.userDetailRoom = includeUserDetailRoom;
        this.userPic = ivPic;
        this.praiseImage = ivPraise;
        this.sexImage = ivSex;
        this.userPicBg = ivUserPicBg;
        this.accompanyInfo = llAccompanyInfo;
        this.friendInfo = llFriendInfo;
        this.nickNameLayout = llNickName;
        this.userTitleBg = llUserTitleBg;
        this.userHeaderContainer = rlUserHeaderContainer;
        this.praiseAnim = svgaPraise;
        this.accompanyTime = tvAccompanyTime;
        this.charmScore = tvCharmScore;
        this.cpNum = tvCpNum;
        this.knowledgeTime = tvKnowledgeTime;
        this.lastLoginTime = tvLastLoginTime;
        this.nickName = tvNickName;
        this.praiseNum = tvPraiseNum;
        this.userDesc = tvUserDesc;
        this.userInfoExtra = tvUserInfoExtra;
        this.userSurfing = tvUserSurfing;
        this.wealthScore = tvWealthScore;
        this.bottomView = viewBottom;
    }

    /**
     * Resolves each child ID under rootView in a fixed order and builds the binding only if all of
     * them are found; the first missing one ends the walk.
     */
    @NonNull
    public static ItemUserDetailUserInfoBinding bind(@NonNull View rootView) {

        // id always holds the ID of the lookup in progress. When a null check fails, control falls
        // out of all the nested ifs to the throw at the end, which reports that ID.
        int id;
        id = R.id.fl_charm;
        // findViewById searches rootView and its descendants and returns the first match, so a
        // duplicated ID elsewhere in the tree could bind the wrong view.
        FrameLayout charmFrame = rootView.findViewById(R.id.fl_charm);
        if (charmFrame != null) {
            // Example: if fl_charm is found but fl_praise is not, id was just set to
            // R.id.fl_praise, the next check fails, and the message names fl_praise.
            id = R.id.fl_praise;
            FrameLayout praiseFrame = rootView.findViewById(R.id.fl_praise);
            if (praiseFrame != null) {
                id = R.id.fl_rank;
                FrameLayout rankFrame = rootView.findViewById(R.id.fl_rank);
                if (rankFrame != null) {
                    id = R.id.fl_wealth;
                    FrameLayout wealthFrame = rootView.findViewById(R.id.fl_wealth);
                    if (wealthFrame != null) {
                        id = R.id.image_edit;
                        ImageView editImage = rootView.findViewById(R.id.image_edit);
                        if (editImage != null) {
                            id = R.id.include_user_detail_room;
                            // The included view is looked up as a plain View, because its children
                            // are resolved by IncludeUserDetailRoomBinding.bind rather than here.
                            View includeUserDetailRoom = rootView.findViewById(R.id.include_user_detail_room);
                            if (includeUserDetailRoom != null) {
                                // This call leaves id unchanged, so any exception thrown inside it
                                // propagates as is and does not go through the missing-view
                                // message below.
                                IncludeUserDetailRoomBinding userDetailRoom = IncludeUserDetailRoomBinding.bind(includeUserDetailRoom);
                                id = R.id.iv_pic;
                                UserPicView ivPic = rootView.findViewById(R.id.iv_pic);
                                if (ivPic != null) {
                                    id = R.id.iv_praise;
                                    ImageView ivPraise = rootView.findViewById(R.id.iv_praise);
                                    if (ivPraise != null) {
                                        id = R.id.iv_sex;
                                        SexImageView ivSex = rootView.findViewById(R.id.iv_sex);
                                        if (ivSex != null) {
                                            id = R.id.iv_user_pic_bg;
                                            ImageView ivUserPicBg = rootView.findViewById(R.id.iv_user_pic_bg);
                                            if (ivUserPicBg != null) {
                                                id = R.id.ll_accompany_info;
                                                LinearLayout llAccompanyInfo = rootView.findViewById(R.id.ll_accompany_info);
                                                if (llAccompanyInfo != null) {
                                                    id = R.id.ll_friend_info;
                                                    LinearLayout llFriendInfo = rootView.findViewById(R.id.ll_friend_info);
                                                    if (llFriendInfo != null) {
                                                        id = R.id.ll_nick_name;
                                                        LinearLayout llNickName = rootView.findViewById(R.id.ll_nick_name);
                                                        if (llNickName != null) {
                                                            id = R.id.ll_user_title_bg;
                                                            LinearLayout llUserTitleBg = rootView.findViewById(R.id.ll_user_title_bg);
                                                            if (llUserTitleBg != null) {
                                                                id = R.id.rl_user_header_container;
                                                                RelativeLayout rlUserHeaderContainer = rootView.findViewById(R.id.rl_user_header_container);
                                                                if (rlUserHeaderContainer != null) {
                                                                    id = R.id.svga_praise;
                                                                    SVGAImageView svgaPraise = rootView.findViewById(R.id.svga_praise);
                                                                    if (svgaPraise != null) {
                                                                        id = R.id.tv_accompany_time;
                                                                        TextView tvAccompanyTime = rootView.findViewById(R.id.tv_accompany_time);
                                                                        if (tvAccompanyTime != null) {
                                                                            id = R.id.tv_charm_score;
                                                                            FontTextView tvCharmScore = rootView.findViewById(R.id.tv_charm_score);
                                                                            if (tvCharmScore != null) {
                                                                                id = R.id.tv_cp_num;
                                                                                TextView tvCpNum = rootView.findViewById(R.id.tv_cp_num);
                                                                                if (tvCpNum != null) {
                                                                                    id = R.id.tv_knowledge_time;
                                                                                    TextView tvKnowledgeTime = rootView.findViewById(R.id.tv_knowledge_time);
                                                                                    if (tvKnowledgeTime != null) {
                                                                                        id = R.id.tv_last_login_time;
                                                                                        TextViewDrawable tvLastLoginTime = rootView.findViewById(R.id.tv_last_login_time);
                                                                                        if (tvLastLoginTime != null) {
                                                                                            id = R.id.tv_nick_name;
                                                                                            UserNameView tvNickName = rootView.findViewById(R.id.tv_nick_name);
                                                                                            if (tvNickName != null) {
                                                                                                id = R.id.tv_praise_num;
                                                                                                TextView tvPraiseNum = rootView.findViewById(R.id.tv_praise_num);
                                                                                                if (tvPraiseNum != null) {
                                                                                                    id = R.id.tv_user_desc;
                                                                                                    TextView tvUserDesc = rootView.findViewById(R.id.tv_user_desc);
                                                                                                    if (tvUserDesc != null) {
                                                                                                        id = R.id.tv_user_info_extra;
                                                                                                        UserInfoExtraView tvUserInfoExtra = rootView.findViewById(R.id.tv_user_info_extra);
                                                                                                        if (tvUserInfoExtra != null) {
                                                                                                            id = R.id.tv_user_surfing;
                                                                                                            TextView tvUserSurfing = rootView.findViewById(R.id.tv_user_surfing);
                                                                                                            if (tvUserSurfing != null) {
                                                                                                                id = R.id.tv_wealth_score;
                                                                                                                FontTextView tvWealthScore = rootView.findViewById(R.id.tv_wealth_score);
                                                                                                                if (tvWealthScore != null) {
                                                                                                                    id = R.id.view_bottom;
                                                                                                                    View viewBottom = rootView.findViewById(R.id.view_bottom);
                                                                                                                    if (viewBottom != null) {
                                                                                                                        // Reached only when all 28 lookups have returned
                                                                                                                        // views. The LinearLayout cast of rootView happens
                                                                                                                        // here.
                                                                                                                        return new ItemUserDetailUserInfoBinding((LinearLayout) rootView, charmFrame, praiseFrame, rankFrame, wealthFrame, editImage, userDetailRoom, ivPic, ivPraise, ivSex, ivUserPicBg, llAccompanyInfo, llFriendInfo, llNickName, llUserTitleBg, rlUserHeaderContainer, svgaPraise, tvAccompanyTime, tvCharmScore, tvCpNum, tvKnowledgeTime, tvLastLoginTime, tvNickName, tvPraiseNum, tvUserDesc, tvUserInfoExtra, tvUserSurfing, tvWealthScore, viewBottom);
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
        // getResourceName turns the int ID back into its package:type/entry name, so the message
        // reads as a layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and leaves the root detached. Without a parent, the root's layout_
     * attributes are not turned into LayoutParams until the caller adds it to a container.
     */
    @NonNull
    public static ItemUserDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates item_user_detail_user_info and binds it. parent may be null only when
     * attachToParent is false; with true and a null parent, parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ItemUserDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false lets the inflater build LayoutParams for
        // the root from parent without adding it.
        View root = inflater.inflate(R.layout.item_user_detail_user_info, parent, false);
        if (attachToParent) {
            // Attaching here rather than inside inflate keeps root as the layout's own root.
            // Inflating with attachToRoot true would return parent instead, and bind would then
            // search and cast parent.
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing view throws while root is already a
        // child of parent.
        return bind(root);
    }

    /**
     * Returns the LinearLayout passed to bind; the narrowed return type spares callers a cast from
     * View.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
