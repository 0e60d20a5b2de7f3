/*
 * Gives typed access to the views of the layout_home_find layout. inflate creates the view tree,
 * attaches it to a parent when asked, and hands the root to bind. bind looks up every required
 * child by id and builds a holder whose fields never change. A missing child, or a root that is
 * not a RelativeLayout, makes bind throw instead of returning a partial binding; all fields are
 * final and set once by the private constructor, so a binding always reflects the tree it was made
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

/**
 * A view binding for {@link R.layout#layout_home_find} resource file.
 */
public final class LayoutHomeFindBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind puts the same RelativeLayout here and in rlAll.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flCharm;

  @NonNull
  public final FrameLayout flOnlineState;

  @NonNull
  public final FrameLayout flWealth;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LottieAnimationView ivOnlineAnim;

  @NonNull
  public final ImageView ivUser;

  /**
   * Same object as root: rl_all is the layout's root element, so it has no separate lookup.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RecyclerView rvGridImgs;

  @NonNull
  public final FontTextView tvCharmScore;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserSurfing;

  @NonNull
  public final FontTextView tvWealthScore;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private LayoutHomeFindBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flCharm,
      @NonNull FrameLayout flOnlineState, @NonNull FrameLayout flWealth,
      @NonNull ImageView ivChecked, @NonNull LottieAnimationView ivOnlineAnim,
      @NonNull ImageView ivUser, @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlCard,
      @NonNull RecyclerView rvGridImgs, @NonNull FontTextView tvCharmScore,
      @NonNull FontTextView tvName, @NonNull TextView tvUserDesc, @NonNull TextView tvUserSurfing,
      @NonNull FontTextView tvWealthScore) {
    this.root = rootView;
    this.flCharm = flCharm;
    this.flOnlineState = flOnlineState;
    this.flWealth = flWealth;
    this.ivChecked = ivChecked;
    this.ivOnlineAnim = ivOnlineAnim;
    this.ivUser = ivUser;
    this.rlAll = rlAll;
    this.rlCard = rlCard;
    this.rvGridImgs = rvGridImgs;
    this.tvCharmScore = tvCharmScore;
    this.tvName = tvName;
    this.tvUserDesc = tvUserDesc;
    this.tvUserSurfing = tvUserSurfing;
    this.tvWealthScore = tvWealthScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHomeFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_home_find, parent, false);
    // Attaching after inflation keeps root pointing at the inflated layout root, which bind needs,
    // instead of the parent that inflate returns when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing it throws while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Checks the fourteen views in declaration order and throws on the first missing one; rlAll
   * needs no check because it is the root itself.
   */
  @NonNull
  public static LayoutHomeFindBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so a break leaves it naming the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.fl_charm;
      // Lookup stops at the first null: if fl_charm is found but fl_online_state is not, the block
      // ends with id = R.id.fl_online_state and the eleven later lookups never run.
      FrameLayout flCharm = rootView.findViewById(id);
      if (flCharm == null) {
        break missingId;
      }

      id = R.id.fl_online_state;
      FrameLayout flOnlineState = rootView.findViewById(id);
      if (flOnlineState == null) {
        break missingId;
      }

      id = R.id.fl_wealth;
      FrameLayout flWealth = rootView.findViewById(id);
      if (flWealth == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_online_anim;
      // The view under iv_online_anim must be a LottieAnimationView; findViewById casts through
      // its generic return, so a view of another class there throws ClassCastException on this
      // assignment rather than counting as missing.
      LottieAnimationView ivOnlineAnim = rootView.findViewById(id);
      if (ivOnlineAnim == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      // Taken from the root rather than findViewById, so it can never be missing; this sits
      // between iv_user and rl_card and leaves id unchanged.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_card;
      RelativeLayout rlCard = rootView.findViewById(id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rv_grid_imgs;
      RecyclerView rvGridImgs = rootView.findViewById(id);
      if (rvGridImgs == null) {
        break missingId;
      }

      id = R.id.tv_charm_score;
      FontTextView tvCharmScore = rootView.findViewById(id);
      if (tvCharmScore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = rootView.findViewById(id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_surfing;
      TextView tvUserSurfing = rootView.findViewById(id);
      if (tvUserSurfing == null) {
        break missingId;
      }

      id = R.id.tv_wealth_score;
      FontTextView tvWealthScore = rootView.findViewById(id);
      if (tvWealthScore == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as rlAll; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new LayoutHomeFindBinding((RelativeLayout) rootView, flCharm, flOnlineState, flWealth,
          ivChecked, ivOnlineAnim, ivUser, rlAll, rlCard, rvGridImgs, tvCharmScore, tvName,
          tvUserDesc, tvUserSurfing, tvWealthScore);
    }
    // id here always names the lookup that just failed, never the root, since the root is not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName rather than the raw integer, so
    // the failing view can be matched to the layout entry directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
