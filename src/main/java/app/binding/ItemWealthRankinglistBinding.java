/*
 * Wraps the item_wealth_rankinglist layout as a ViewBinding rooted at a RelativeLayout. The
 * binding covers a row with a position image and text, an avatar inside a frame, an online-state
 * frame with a Lottie animation, a UserNameView, icon and tag views, and two FontTextView wealth
 * texts. inflate loads the layout and passes it to bind, which checks all thirteen child ids in a
 * fixed order. The first missing id stops the walk and becomes the subject of a
 * NullPointerException. An instance therefore exists only when every field points to a real view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserNameView;

public final class ItemWealthRankinglistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root differs from the other containers, such as rlLable, which is a RelativeLayout found
     * by id inside it.
     */
    @NonNull
    public final FrameLayout flOnlineState;

    @NonNull
    public final FrameLayout flPic;

    @NonNull
    public final UserNameView idTvName;

    @NonNull
    public final ImageView ivIconChare;

    /**
     * Typed as LottieAnimationView from the Lottie library. The iv_online_anim element must be
     * that class or a subclass for bind to succeed.
     */
    @NonNull
    public final LottieAnimationView ivOnlineAnim;

    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final ImageView ivPositionImg;

    @NonNull
    public final LinearLayout llWealthRight;

    @NonNull
    public final RelativeLayout rlLable;

    @NonNull
    public final TextView tvGiftTag;

    @NonNull
    public final FontTextView tvIdWealth;

    @NonNull
    public final TextView tvPositionText;

    @NonNull
    public final FontTextView tvWealth;

    /**
     * Private: bind is the only caller, and it calls only after every lookup is non-null.
     */
    private ItemWealthRankinglistBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flOnlineState, @NonNull FrameLayout flPic,
            @NonNull UserNameView idTvName, @NonNull ImageView ivIconChare,
            @NonNull LottieAnimationView ivOnlineAnim, @NonNull OvalImageView ivPic,
            @NonNull ImageView ivPositionImg, @NonNull LinearLayout llWealthRight,
            @NonNull RelativeLayout rlLable, @NonNull TextView tvGiftTag,
            @NonNull FontTextView tvIdWealth, @NonNull TextView tvPositionText,
            @NonNull FontTextView tvWealth) {
        this.rootView = rootView;
        this.flOnlineState = flOnlineState;
        this.flPic = flPic;
        this.idTvName = idTvName;
        this.ivIconChare = ivIconChare;
        this.ivOnlineAnim = ivOnlineAnim;
        this.ivPic = ivPic;
        this.ivPositionImg = ivPositionImg;
        this.llWealthRight = llWealthRight;
        this.rlLable = rlLable;
        this.tvGiftTag = tvGiftTag;
        this.tvIdWealth = tvIdWealth;
        this.tvPositionText = tvPositionText;
        this.tvWealth = tvWealth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWealthRankinglistBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row without a parent and unattached. For list rows, passing the list as
        // parent with attachToParent false lets the row get that list's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWealthRankinglistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here. The returned view is then the row root, which bind
        // searches, and any attach happens separately below.
        View root = inflater.inflate(R.layout.item_wealth_rankinglist, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWealthRankinglistBinding bind(@NonNull View rootView) {
        // id tracks the view currently looked up, so a missing one can be reported by name.
        int id;
        // Labeled block: each break skips the return and lands on the error path after the block.
        missingId: {
            // Lookups follow field order. If fl_online_state is missing, no other id is checked,
            // and the error reports it even when further ids are also absent.
            id = R.id.fl_online_state;
            FrameLayout flOnlineState = rootView.findViewById(R.id.fl_online_state);
            if (flOnlineState == null) {
                break missingId;
            }

            id = R.id.fl_pic;
            FrameLayout flPic = rootView.findViewById(R.id.fl_pic);
            if (flPic == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            UserNameView idTvName = rootView.findViewById(R.id.id_tv_name);
            if (idTvName == null) {
                break missingId;
            }

            id = R.id.iv_icon_chare;
            ImageView ivIconChare = rootView.findViewById(R.id.iv_icon_chare);
            if (ivIconChare == null) {
                break missingId;
            }

            id = R.id.iv_online_anim;
            LottieAnimationView ivOnlineAnim = rootView.findViewById(R.id.iv_online_anim);
            if (ivOnlineAnim == null) {
                break missingId;
            }

            // iv_pic is a second layout's id name as well. Here it is resolved only within this
            // row's tree, so the same name in another layout does not interfere.
            id = R.id.iv_pic;
            OvalImageView ivPic = rootView.findViewById(R.id.iv_pic);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_position_img;
            ImageView ivPositionImg = rootView.findViewById(R.id.iv_position_img);
            if (ivPositionImg == null) {
                break missingId;
            }

            id = R.id.ll_wealth_right;
            LinearLayout llWealthRight = rootView.findViewById(R.id.ll_wealth_right);
            if (llWealthRight == null) {
                break missingId;
            }

            id = R.id.rl_lable;
            RelativeLayout rlLable = rootView.findViewById(R.id.rl_lable);
            if (rlLable == null) {
                break missingId;
            }

            id = R.id.tv_gift_tag;
            TextView tvGiftTag = rootView.findViewById(R.id.tv_gift_tag);
            if (tvGiftTag == null) {
                break missingId;
            }

            id = R.id.tv_id_wealth;
            FontTextView tvIdWealth = rootView.findViewById(R.id.tv_id_wealth);
            if (tvIdWealth == null) {
                break missingId;
            }

            id = R.id.tv_position_text;
            TextView tvPositionText = rootView.findViewById(R.id.tv_position_text);
            if (tvPositionText == null) {
                break missingId;
            }

            id = R.id.tv_wealth;
            FontTextView tvWealth = rootView.findViewById(R.id.tv_wealth);
            if (tvWealth == null) {
                break missingId;
            }

            // The RelativeLayout cast requires the row's top-level element to be a RelativeLayout.
            // A bind on any other view fails here, once all lookups pass.
            return new ItemWealthRankinglistBinding((RelativeLayout) rootView, flOnlineState, flPic, idTvName,
                    ivIconChare, ivOnlineAnim, ivPic, ivPositionImg, llWealthRight, rlLable, tvGiftTag, tvIdWealth,
                    tvPositionText, tvWealth);
        }
        // id holds the value set before the failing lookup, so its resource name identifies
        // exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
