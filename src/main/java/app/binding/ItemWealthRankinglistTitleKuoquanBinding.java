/*
 * Wraps the inflated item_wealth_rankinglist_title_kuoquan layout: a LinearLayout root and sixteen
 * required children of platform, library and app view types. bind resolves them in a fixed order
 * with findViewById, breaks out at the first absent one and throws with its resource name. Only
 * when all sixteen are found does it cast the root and build the holder. Both inflate overloads
 * end in bind, so every instance has passed the same checks however it was obtained.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;
import com.lorvovex.voicefun.userCenter.view.UserNameView;

/**
 * Holds the views of the item_wealth_rankinglist_title_kuoquan layout, all looked up once in bind
 * so callers can use the fields without searching again or checking for null.
 */
public final class ItemWealthRankinglistTitleKuoquanBinding implements ViewBinding {
    /**
     * Same object as the View passed to bind, stored after its LinearLayout cast.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Held as a FrameLayout, so the layout must place a FrameLayout or a subclass under
     * fl_online_state, or bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final FrameLayout flOnlineState;

    @androidx.annotation.NonNull
    public final FrameLayout flPic;

    /**
     * Typed as UserNameView, so a view of another class under id_tv_name makes bind throw
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final UserNameView idTvName;

    /**
     * Uses the platform ImageView type, so any ImageView subclass in the layout is accepted here.
     */
    @androidx.annotation.NonNull
    public final ImageView ivIconChare;

    /**
     * Despite the iv prefix this is a LottieAnimationView, so the layout entry must be that class
     * or a subclass.
     */
    @androidx.annotation.NonNull
    public final LottieAnimationView ivOnlineAnim;

    /**
     * NiceImageView comes from the common views package, and the layout must use it or a subclass
     * under iv_pic.
     */
    @androidx.annotation.NonNull
    public final NiceImageView ivPic;

    @androidx.annotation.NonNull
    public final ImageView ivRankingTop;

    /**
     * llNodateTag, llTopBg and llWealthRight are all LinearLayouts, so each of their ids must name
     * a LinearLayout or a subclass.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llNodateTag;

    @androidx.annotation.NonNull
    public final LinearLayout llTopBg;

    @androidx.annotation.NonNull
    public final LinearLayout llWealthRight;

    @androidx.annotation.NonNull
    public final CustomTabLayout tabLayout;

    /**
     * Uses the BaseToolBar type and is found under the plain id toolbar.
     */
    @androidx.annotation.NonNull
    public final BaseToolBar toolbar;

    @androidx.annotation.NonNull
    public final FontTextView tvIdWealth;

    /**
     * Plain TextView type, so any TextView subclass under tv_wealth_top is accepted.
     */
    @androidx.annotation.NonNull
    public final TextView tvWealthTop;

    /**
     * Typed only as View, so any view class under v_botom_marker satisfies bind.
     */
    @androidx.annotation.NonNull
    public final View vBotomMarker;

    /**
     * Unlike vBotomMarker, this one must be a TextView.
     */
    @androidx.annotation.NonNull
    public final TextView vBotomMarkerText;

    /**
     * Private, so instances come only from bind, where every argument has already been
     * null-checked. The parameter order must match the call at the end of bind: many arguments
     * share a type, so a swap would still compile and silently put views in the wrong fields.
     */
    private ItemWealthRankinglistTitleKuoquanBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                       @androidx.annotation.NonNull FrameLayout flOnlineState, @androidx.annotation.NonNull FrameLayout flPic, @androidx.annotation.NonNull UserNameView idTvName, @androidx.annotation.NonNull ImageView ivIconChare, @androidx.annotation.NonNull LottieAnimationView ivOnlineAnim, @androidx.annotation.NonNull NiceImageView ivPic, @androidx.annotation.NonNull ImageView ivRankingTop, @androidx.annotation.NonNull LinearLayout llNodateTag, @androidx.annotation.NonNull LinearLayout llTopBg, @androidx.annotation.NonNull LinearLayout llWealthRight, @androidx.annotation.NonNull CustomTabLayout tabLayout, @androidx.annotation.NonNull BaseToolBar toolbar, @androidx.annotation.NonNull FontTextView tvIdWealth, @androidx.annotation.NonNull TextView tvWealthTop, @androidx.annotation.NonNull View vBotomMarker, @androidx.annotation.NonNull TextView vBotomMarkerText) {
        this.rootView = rootView;
        this.flOnlineState = flOnlineState;
        this.flPic = flPic;
        this.idTvName = idTvName;
        this.ivIconChare = ivIconChare;
        this.ivOnlineAnim = ivOnlineAnim;
        this.ivPic = ivPic;
        this.ivRankingTop = ivRankingTop;
        this.llNodateTag = llNodateTag;
        this.llTopBg = llTopBg;
        this.llWealthRight = llWealthRight;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvIdWealth = tvIdWealth;
        this.tvWealthTop = tvWealthTop;
        this.vBotomMarker = vBotomMarker;
        this.vBotomMarkerText = vBotomMarkerText;
    }

    /**
     * Builds the binding from an already inflated root, which must be a LinearLayout or the cast
     * at the end throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public static ItemWealthRankinglistTitleKuoquanBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup stores its id before searching, so a break leaves the id of the first
        // missing view for the error message.
        missingId:
        {
            // Lookups run in this order, so when several views are absent only the first one in
            // this list is reported.
            id = R.id.fl_online_state;
            // findViewById is generic, so a view of the wrong class under this id throws
            // ClassCastException at the assignment instead of taking the break.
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
            // Only found here; nothing in this binding starts or configures the animation.
            LottieAnimationView ivOnlineAnim = rootView.findViewById(R.id.iv_online_anim);
            if (ivOnlineAnim == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            NiceImageView ivPic = rootView.findViewById(R.id.iv_pic);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_ranking_top;
            ImageView ivRankingTop = rootView.findViewById(R.id.iv_ranking_top);
            if (ivRankingTop == null) {
                break missingId;
            }

            id = R.id.ll_nodate_tag;
            LinearLayout llNodateTag = rootView.findViewById(R.id.ll_nodate_tag);
            if (llNodateTag == null) {
                break missingId;
            }

            id = R.id.ll_top_bg;
            LinearLayout llTopBg = rootView.findViewById(R.id.ll_top_bg);
            if (llTopBg == null) {
                break missingId;
            }

            id = R.id.ll_wealth_right;
            LinearLayout llWealthRight = rootView.findViewById(R.id.ll_wealth_right);
            if (llWealthRight == null) {
                break missingId;
            }

            // This id is camel case, unlike the others, so it must match the layout's tabLayout id
            // exactly.
            id = R.id.tabLayout;
            CustomTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Any view under toolbar that is not a BaseToolBar or a subclass fails this
            // assignment.
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_id_wealth;
            // The field is typed as FontTextView, so a plain TextView under tv_id_wealth would
            // fail this assignment.
            FontTextView tvIdWealth = rootView.findViewById(R.id.tv_id_wealth);
            if (tvIdWealth == null) {
                break missingId;
            }

            id = R.id.tv_wealth_top;
            TextView tvWealthTop = rootView.findViewById(R.id.tv_wealth_top);
            if (tvWealthTop == null) {
                break missingId;
            }

            // The spelling "botom" must match the ids in the layout; correcting it here alone
            // would make this lookup fail.
            id = R.id.v_botom_marker;
            View vBotomMarker = rootView.findViewById(R.id.v_botom_marker);
            if (vBotomMarker == null) {
                break missingId;
            }

            id = R.id.v_botom_marker_text;
            TextView vBotomMarkerText = rootView.findViewById(R.id.v_botom_marker_text);
            if (vBotomMarkerText == null) {
                break missingId;
            }

            // Every field has been checked for null by now, which is what lets the fields carry
            // NonNull.
            return new ItemWealthRankinglistTitleKuoquanBinding((LinearLayout) rootView, flOnlineState, flPic,
                    idTvName, ivIconChare, ivOnlineAnim, ivPic, ivRankingTop, llNodateTag, llTopBg,
                    llWealthRight, tabLayout, toolbar, tvIdWealth, tvWealthTop, vBotomMarker,
                    vBotomMarkerText);
        }
        // Only reached through a break; the resource name makes the failure point to the layout
        // entry that lacks the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if every lookup through ll_top_bg succeeds and ll_wealth_right is absent, id
        // was last set to R.id.ll_wealth_right, so the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the root's layout params from the XML are not applied by a
     * container.
     */
    @androidx.annotation.NonNull
    public static ItemWealthRankinglistTitleKuoquanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload, so bind's checks still run.
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false; with true and null, addView
     * throws NullPointerException.
     */
    @androidx.annotation.NonNull
    public static ItemWealthRankinglistTitleKuoquanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so that inflate returns the layout root itself,
        // which bind expects.
        View root = inflater.inflate(R.layout.item_wealth_rankinglist_title_kuoquan, parent, false);
        // The view is added after inflating so the caller controls attachment with the flag.
        if (attachToParent) {
            // Because parent was passed to inflate, the root already carries layout params
            // generated by that parent, and addView keeps them.
            parent.addView(root);
        }
        // bind's checks run on every inflation, so a layout edit that drops a child fails at the
        // first inflate.
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout cast in bind; no lookup happens again.
        return rootView;
    }
}
