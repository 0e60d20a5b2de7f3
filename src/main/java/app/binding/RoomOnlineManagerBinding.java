/*
 * Binds a LinearLayout-rooted layout holding a FrameLayout, a UserPicView avatar, a SexImageView,
 * a FontTextView name and four TextViews. inflate builds it and hands it to bind. bind resolves
 * the seven children in declaration order, stops at the first absent id and throws with that id's
 * resource name, and only then casts the root to LinearLayout. The fields are fixed at
 * construction and all point into the one view tree.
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
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

/**
 * A view binding for the layout item_room_online_manager.xml.
 */
public final class RoomOnlineManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flSetManager;

  @NonNull
  public final UserPicView ivHead;

  @NonNull
  public final SexImageView ivSex;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvManagerState;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final TextView tvUserId;

  private RoomOnlineManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSetManager, @NonNull UserPicView ivHead, @NonNull SexImageView ivSex,
      @NonNull TextView tvLocation, @NonNull TextView tvManagerState, @NonNull FontTextView tvName,
      @NonNull TextView tvUserId) {
    this.root = rootView;
    this.flSetManager = flSetManager;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.tvLocation = tvLocation;
    this.tvManagerState = tvManagerState;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomOnlineManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomOnlineManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_room_online_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomOnlineManagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Every lookup records its id first, so a break leaves id naming exactly the child that was
    // null. For example, if tv_location is missing, fl_set_manager, iv_head and iv_sex are still
    // found, then the break fires with id set to tv_location.
    missingId: {
      id = R.id.fl_set_manager;
      FrameLayout flSetManager = rootView.findViewById(R.id.fl_set_manager);
      if (flSetManager == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The result of findViewById is cast to the assigned type. A view with this id but a
      // different class therefore fails with ClassCastException, not with the missing-view error.
      UserPicView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_manager_state;
      TextView tvManagerState = rootView.findViewById(R.id.tv_manager_state);
      if (tvManagerState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(R.id.tv_user_id);
      if (tvUserId == null) {
        break missingId;
      }

      return new RoomOnlineManagerBinding((LinearLayout) rootView, flSetManager, ivHead, ivSex,
          tvLocation, tvManagerState, tvName, tvUserId);
    }
    // This is reached only after a break. getResourceName converts id to its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
