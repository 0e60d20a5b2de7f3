/*
 * Maps the thirteen required children of the item_wealth_rankinglist_title layout, under a
 * LinearLayout root, onto typed final fields. The view types come from the platform, the Lottie
 * library and custom view classes. The inflate overloads produce the view tree and call bind. bind
 * checks each child in a set order, keeps the current ID for the error message, and calls the
 * private constructor only once all thirteen are found. Instances hold no state beyond these
 * references.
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
import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import androidx.viewbinding.ViewBinding;

public final class WealthRankingTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout onlineStateLayout;

  @NonNull
  public final FrameLayout picLayout;

  @NonNull
  public final UserNameView nameView;

  /**
   * Typed as LottieAnimationView, so the view under iv_online_anim must be that class. Any other
   * view type fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView onlineAnim;

  @NonNull
  public final OvalImageView pic;

  @NonNull
  public final ImageView rankingTopIcon;

  @NonNull
  public final ImageView wealthIcon;

  @NonNull
  public final RelativeLayout noDataTagLayout;

  @NonNull
  public final RelativeLayout rankingTopBarLayout;

  @NonNull
  public final FontTextView wealthIdText;

  /**
   * Held as a plain View, so any view type under v_botom_marker passes the check. The constructor
   * parameters vBotomMarker and vBotomMarkerText map onto bottomMarker and bottomMarkerText.
   */
  @NonNull
  public final View bottomMarker;

  @NonNull
  public final TextView bottomMarkerText;

  @NonNull
  public final View topMarker;

  /**
   * Takes the root plus the thirteen children in the same order bind looks them up. Several
   * parameters share a type, such as flOnlineState and flPic, so swapping two of them would still
   * compile and silently cross the fields.
   */
  private WealthRankingTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOnlineState, @NonNull FrameLayout flPic,
      @NonNull UserNameView idTvName, @NonNull LottieAnimationView ivOnlineAnim,
      @NonNull OvalImageView ivPic, @NonNull ImageView ivRankingTop,
      @NonNull ImageView ivWealthIcon, @NonNull RelativeLayout rlNodateTag,
      @NonNull RelativeLayout rlRankingTopBar, @NonNull FontTextView tvIdWealth,
      @NonNull View vBotomMarker, @NonNull TextView vBotomMarkerText, @NonNull View vTopMarker) {
    this.root = rootView;
    this.onlineStateLayout = flOnlineState;
    this.picLayout = flPic;
    this.nameView = idTvName;
    this.onlineAnim = ivOnlineAnim;
    this.pic = ivPic;
    this.rankingTopIcon = ivRankingTop;
    this.wealthIcon = ivWealthIcon;
    this.noDataTagLayout = rlNodateTag;
    this.rankingTopBarLayout = rlRankingTopBar;
    this.wealthIdText = tvIdWealth;
    this.bottomMarker = vBotomMarker;
    this.bottomMarkerText = vBotomMarkerText;
    this.topMarker = vTopMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WealthRankingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WealthRankingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below, so the parent only supplies
    // layout parameters here. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wealth_rankinglist_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WealthRankingTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The block ends either in the return or in a break after the first null lookup. For example,
    // if fl_pic is absent, id still holds fl_pic when control reaches the throw, and id_tv_name
    // and the later IDs are never looked up.
    missingId: {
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

      id = R.id.iv_online_anim;
      LottieAnimationView ivOnlineAnim = rootView.findViewById(R.id.iv_online_anim);
      if (ivOnlineAnim == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      OvalImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_ranking_top;
      ImageView ivRankingTop = rootView.findViewById(R.id.iv_ranking_top);
      if (ivRankingTop == null) {
        break missingId;
      }

      id = R.id.iv_wealth_icon;
      ImageView ivWealthIcon = rootView.findViewById(R.id.iv_wealth_icon);
      if (ivWealthIcon == null) {
        break missingId;
      }

      id = R.id.rl_nodate_tag;
      RelativeLayout rlNodateTag = rootView.findViewById(R.id.rl_nodate_tag);
      if (rlNodateTag == null) {
        break missingId;
      }

      id = R.id.rl_ranking_top_bar;
      RelativeLayout rlRankingTopBar = rootView.findViewById(R.id.rl_ranking_top_bar);
      if (rlRankingTopBar == null) {
        break missingId;
      }

      id = R.id.tv_id_wealth;
      FontTextView tvIdWealth = rootView.findViewById(R.id.tv_id_wealth);
      if (tvIdWealth == null) {
        break missingId;
      }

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

      id = R.id.v_top_marker;
      View vTopMarker = rootView.findViewById(R.id.v_top_marker);
      if (vTopMarker == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root is cast, not checked,
      // so a root that is not a LinearLayout throws ClassCastException here.
      return new WealthRankingTitleBinding((LinearLayout) rootView, flOnlineState, flPic, idTvName,
          ivOnlineAnim, ivPic, ivRankingTop, ivWealthIcon, rlNodateTag, rlRankingTopBar,
          tvIdWealth, vBotomMarker, vBotomMarkerText, vTopMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
