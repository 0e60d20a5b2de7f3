/*
 * Binds a user row layout with a RelativeLayout root and six children of custom and standard view
 * types. The inflate overloads build the tree and delegate to bind, which fetches each child by id
 * in field order and either returns a binding holding all of them or throws naming the first
 * absent id. Because findViewById is generic, each lookup is typed by its local variable, so a
 * view with the right id but an incompatible class fails at the assignment with ClassCastException
 * rather than the missing-id error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserInfoExtraView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.view.TextViewDrawable;

public final class ItemUserPraiseContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserPicView ivPic;

  @NonNull
  public final SexImageView ivSex;

  @NonNull
  public final TextViewDrawable tvActiveTime;

  @NonNull
  public final TextView tvClickPraiseNum;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final UserInfoExtraView tvUserInfoExtra;

  private ItemUserPraiseContentBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPicView ivPic, @NonNull SexImageView ivSex,
      @NonNull TextViewDrawable tvActiveTime, @NonNull TextView tvClickPraiseNum,
      @NonNull FontTextView tvName, @NonNull UserInfoExtraView tvUserInfoExtra) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSex = ivSex;
    this.tvActiveTime = tvActiveTime;
    this.tvClickPraiseNum = tvClickPraiseNum;
    this.tvName = tvName;
    this.tvUserInfoExtra = tvUserInfoExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPraiseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPraiseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate uses parent only for layout params; the attach is done by addView, so attachToParent
    // true with a null parent would throw.
    View root = inflater.inflate(R.layout.item_user_praise_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPraiseContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first, starting with
      // iv_pic, is reported.
      id = R.id.iv_pic;
      UserPicView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      TextViewDrawable tvActiveTime = rootView.findViewById(id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_click_praise_num;
      TextView tvClickPraiseNum = rootView.findViewById(id);
      if (tvClickPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = rootView.findViewById(id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      // Every argument here is non-null because each null lookup has already broken out of the
      // block.
      return new ItemUserPraiseContentBinding((RelativeLayout) rootView, ivPic, ivSex,
          tvActiveTime, tvClickPraiseNum, tvName, tvUserInfoExtra);
    }
    // Converts the numeric id of the failed lookup into its resource name, for example one ending
    // in tv_name if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
