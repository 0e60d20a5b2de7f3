/*
 * Binds a search-result row showing a user's picture, sex icon, name, extra info and active time
 * under a RelativeLayout root. inflate builds the row and passes it to bind, which looks up five
 * children in order. bind returns a binding only if all five are found; otherwise it throws
 * NullPointerException with the resource name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.userCenter.view.UserInfoExtraView;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.view.TextViewDrawable;

public final class SearchUserResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserPicView userPic;

  @NonNull
  public final SexImageView sexIcon;

  @NonNull
  public final TextViewDrawable activeTime;

  @NonNull
  public final UserNameView userName;

  @NonNull
  public final UserInfoExtraView userInfoExtra;

  private SearchUserResultBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPicView ivPic, @NonNull SexImageView ivSex,
      @NonNull TextViewDrawable tvActiveTime, @NonNull UserNameView tvName,
      @NonNull UserInfoExtraView tvUserInfoExtra) {
    this.rootView = rootView;
    this.userPic = ivPic;
    this.sexIcon = ivSex;
    this.activeTime = tvActiveTime;
    this.userName = tvName;
    this.userInfoExtra = tvUserInfoExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row take its layout parameters, and attachToParent is handled by
    // the addView below instead.
    View root = inflater.inflate(R.layout.item_search_user_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order and each records its ID first. If iv_sex is missing, the
      // message names iv_sex and the later three lookups are skipped.
      id = R.id.iv_pic;
      UserPicView ivPic = (UserPicView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = (SexImageView) rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      TextViewDrawable tvActiveTime = (TextViewDrawable) rootView.findViewById(id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      UserNameView tvName = (UserNameView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = (UserInfoExtraView) rootView.findViewById(id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all five children exist.
      return new SearchUserResultBinding((RelativeLayout) rootView, ivPic, ivSex, tvActiveTime,
          tvName, tvUserInfoExtra);
    }
    // Only a break reaches this, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
