/*
 * Binds the item_room_online_user layout: a LinearLayout row holding a user picture, gender icon,
 * name view, extra-info view, several TextViews (cp, your-cp, forbidden, recombine) and a
 * fl_relationship FrameLayout. Callers get a binding either by inflating through the two inflate
 * overloads or by handing an already inflated row root to bind. bind checks all nine children and
 * returns a binding only when each is found, so every public field is non-null once constructed. A
 * missing child ends in a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.userCenter.view.UserInfoExtraView;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

public final class RoomOnlineUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRelationship;

  @NonNull
  public final SexImageView idIvGender;

  @NonNull
  public final UserPicView idIvHead;

  @NonNull
  public final TextView idTvCp;

  @NonNull
  public final TextView idTvForbidden;

  @NonNull
  public final UserNameView idTvName;

  @NonNull
  public final TextView idTvRecombine;

  @NonNull
  public final TextView idTvYourCp;

  /**
   * The field name keeps the tv prefix although its type is UserInfoExtraView. It is found under
   * R.id.tv_user_info_extra.
   */
  @NonNull
  public final UserInfoExtraView tvUserInfoExtra;

  private RoomOnlineUserBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRelationship, @NonNull SexImageView idIvGender,
      @NonNull UserPicView idIvHead, @NonNull TextView idTvCp,
      @NonNull TextView idTvForbidden, @NonNull UserNameView idTvName,
      @NonNull TextView idTvRecombine, @NonNull TextView idTvYourCp,
      @NonNull UserInfoExtraView tvUserInfoExtra) {
    this.rootView = rootView;
    this.flRelationship = flRelationship;
    this.idIvGender = idIvGender;
    this.idIvHead = idIvHead;
    this.idTvCp = idTvCp;
    this.idTvForbidden = idTvForbidden;
    this.idTvName = idTvName;
    this.idTvRecombine = idTvRecombine;
    this.idTvYourCp = idTvYourCp;
    this.tvUserInfoExtra = tvUserInfoExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root tag's layout params are not built against any parent
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so root is always the inflated LinearLayout
    // and not the parent the inflater returns when attaching. The addView below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_room_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomOnlineUserBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in declaration order, and the first null exits the block. For example,
    // if id_tv_name is absent, id holds R.id.id_tv_name and later views such as id_tv_recombine
    // are never searched.
    missingId: {
      id = R.id.fl_relationship;
      FrameLayout flRelationship = rootView.findViewById(R.id.fl_relationship);
      if (flRelationship == null) {
        break missingId;
      }

      id = R.id.id_iv_gender;
      SexImageView idIvGender = rootView.findViewById(R.id.id_iv_gender);
      if (idIvGender == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      UserPicView idIvHead = rootView.findViewById(R.id.id_iv_head);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_tv_cp;
      TextView idTvCp = rootView.findViewById(R.id.id_tv_cp);
      if (idTvCp == null) {
        break missingId;
      }

      id = R.id.id_tv_forbidden;
      TextView idTvForbidden = rootView.findViewById(R.id.id_tv_forbidden);
      if (idTvForbidden == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      UserNameView idTvName = rootView.findViewById(R.id.id_tv_name);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_recombine;
      TextView idTvRecombine = rootView.findViewById(R.id.id_tv_recombine);
      if (idTvRecombine == null) {
        break missingId;
      }

      id = R.id.id_tv_your_cp;
      TextView idTvYourCp = rootView.findViewById(R.id.id_tv_your_cp);
      if (idTvYourCp == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = rootView.findViewById(R.id.tv_user_info_extra);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than a NullPointerException.
      return new RoomOnlineUserBinding((LinearLayout) rootView, flRelationship, idIvGender, idIvHead, idTvCp, idTvForbidden, idTvName, idTvRecombine, idTvYourCp, tvUserInfoExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
