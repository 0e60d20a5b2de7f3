/*
 * Binds a user picture layout under a FrameLayout root. Its views are two AppAnimView instances,
 * two state ImageViews, a PicCheckingView, an OvalImageView and a TextView. The inflate overloads
 * inflate R.layout.view_user_pic and pass the root to bind. bind looks up all seven views by id in
 * a fixed order and throws on the first missing one. The constructor is reached only when every
 * lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.AppAnimView;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.userCenter.view.PicCheckingView;

public final class ViewUserPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two AppAnimView fields keep their id-derived names, while the other fields are renamed
   * from their ids in the constructor; for example, iv_user_pic_view_pic becomes userPicView.
   */
  @NonNull
  public final AppAnimView animViewHeadgear;

  @NonNull
  public final AppAnimView animViewNewUser;

  @NonNull
  public final ImageView banStateIcon;

  @NonNull
  public final ImageView logoutStateIcon;

  @NonNull
  public final PicCheckingView picChecking;

  @NonNull
  public final OvalImageView userPicView;

  @NonNull
  public final TextView maskDesc;

  /**
   * Private, so only bind creates instances, after confirming all seven views exist.
   */
  private ViewUserPicBinding(@NonNull FrameLayout rootView,
      @NonNull AppAnimView animViewHeadgear, @NonNull AppAnimView animViewNewUser,
      @NonNull ImageView ivBanState, @NonNull ImageView ivLogoutState,
      @NonNull PicCheckingView ivPicChecking, @NonNull OvalImageView ivUserPicViewPic,
      @NonNull TextView tvMaskDesc) {
    this.rootView = rootView;
    this.animViewHeadgear = animViewHeadgear;
    this.animViewNewUser = animViewNewUser;
    this.banStateIcon = ivBanState;
    this.logoutStateIcon = ivLogoutState;
    this.picChecking = ivPicChecking;
    this.userPicView = ivUserPicViewPic;
    this.maskDesc = tvMaskDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPicBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the id of a failed lookup survives the break and can be
    // named in the error.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if iv_logout_state is
      // missing, the headgear, new-user and ban-state views were already found, id equals
      // R.id.iv_logout_state, and the last three views are never searched.
      id = R.id.anim_view_headgear;
      AppAnimView animViewHeadgear = rootView.findViewById(id);
      if (animViewHeadgear == null) {
        break missingId;
      }

      id = R.id.anim_view_new_user;
      AppAnimView animViewNewUser = rootView.findViewById(id);
      if (animViewNewUser == null) {
        break missingId;
      }

      id = R.id.iv_ban_state;
      ImageView ivBanState = rootView.findViewById(id);
      if (ivBanState == null) {
        break missingId;
      }

      id = R.id.iv_logout_state;
      ImageView ivLogoutState = rootView.findViewById(id);
      if (ivLogoutState == null) {
        break missingId;
      }

      id = R.id.iv_pic_checking;
      PicCheckingView ivPicChecking = rootView.findViewById(id);
      if (ivPicChecking == null) {
        break missingId;
      }

      id = R.id.iv_user_pic_view_pic;
      OvalImageView ivUserPicViewPic = rootView.findViewById(id);
      if (ivUserPicViewPic == null) {
        break missingId;
      }

      id = R.id.tv_mask_desc;
      TextView tvMaskDesc = rootView.findViewById(id);
      if (tvMaskDesc == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups pass, and throws ClassCastException
      // if the root is another type.
      return new ViewUserPicBinding((FrameLayout) rootView, animViewHeadgear, animViewNewUser,
          ivBanState, ivLogoutState, ivPicChecking, ivUserPicViewPic, tvMaskDesc);
    }
    // Resolves the stored id to its package:type/entry name so the NullPointerException message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
