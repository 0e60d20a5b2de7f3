/*
 * Wraps the item_home_find layout, a RelativeLayout row holding a user picture, name, sex icon,
 * description, activity text, an online-state frame with a Lottie animation and an extra user-info
 * view. bind resolves nine children by ID in a fixed order and stops at the first one missing. It
 * then builds the binding with the root itself in the rlBg slot. Passing attachToParent false
 * leaves the root detached, so the caller decides when it is added.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserInfoExtraView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.view.TextViewDrawable;

public final class ItemHomeFindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flOnlineState;

  @NonNull
  public final UserPicView idIvHead;

  @NonNull
  public final RelativeLayout idRlContent;

  @NonNull
  public final TextViewDrawable idTvActive;

  @NonNull
  public final TextView idTvDesc;

  @NonNull
  public final FontTextView idTvName;

  @NonNull
  public final LottieAnimationView ivOnlineAnim;

  @NonNull
  public final SexImageView ivSex;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final UserInfoExtraView tvUserInfoExtra;

  private ItemHomeFindBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flOnlineState, @NonNull UserPicView idIvHead,
      @NonNull RelativeLayout idRlContent, @NonNull TextViewDrawable idTvActive,
      @NonNull TextView idTvDesc, @NonNull FontTextView idTvName,
      @NonNull LottieAnimationView ivOnlineAnim, @NonNull SexImageView ivSex,
      @NonNull RelativeLayout rlBg, @NonNull UserInfoExtraView tvUserInfoExtra) {
    this.rootView = rootView;
    this.flOnlineState = flOnlineState;
    this.idIvHead = idIvHead;
    this.idRlContent = idRlContent;
    this.idTvActive = idTvActive;
    this.idTvDesc = idTvDesc;
    this.idTvName = idTvName;
    this.ivOnlineAnim = ivOnlineAnim;
    this.ivSex = ivSex;
    this.rlBg = rlBg;
    this.tvUserInfoExtra = tvUserInfoExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // without adding it; the add, if wanted, happens in the next step and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFindBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup first stores its ID in id, so a break carries the ID of the view that failed.
    // The order here fixes which view is reported when several are absent; for example,
    // fl_online_state is named before iv_sex.
    missingId: {
      id = R.id.fl_online_state;
      FrameLayout flOnlineState = rootView.findViewById(id);
      if (flOnlineState == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      UserPicView idIvHead = rootView.findViewById(id);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_rl_content;
      RelativeLayout idRlContent = rootView.findViewById(id);
      if (idRlContent == null) {
        break missingId;
      }

      id = R.id.id_tv_active;
      TextViewDrawable idTvActive = rootView.findViewById(id);
      if (idTvActive == null) {
        break missingId;
      }

      id = R.id.id_tv_desc;
      TextView idTvDesc = rootView.findViewById(id);
      if (idTvDesc == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      FontTextView idTvName = rootView.findViewById(id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.iv_online_anim;
      LottieAnimationView ivOnlineAnim = rootView.findViewById(id);
      if (ivOnlineAnim == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      // rlBg is the root itself rather than a child found by ID, so it has no null check and is
      // the same object as rootView; the cast throws ClassCastException if the layout's root is
      // not a RelativeLayout.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = rootView.findViewById(id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      // Root and rlBg go in as the same RelativeLayout, so getRoot() and rlBg refer to one view.
      return new ItemHomeFindBinding((RelativeLayout) rootView, flOnlineState, idIvHead,
          idRlContent, idTvActive, idTvDesc, idTvName, ivOnlineAnim, ivSex, rlBg, tvUserInfoExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
