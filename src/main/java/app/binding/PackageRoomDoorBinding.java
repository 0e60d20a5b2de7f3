/*
 * Binds the item_package_room_door layout: two NiceImageViews, two FontTextViews and a TextView
 * are found by ID under a RelativeLayout root, and that root is also exposed as llContainer.
 * inflate builds the tree and defers to bind. bind throws a NullPointerException naming the first
 * absent view, so a returned binding has every reference set.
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
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class PackageRoomDoorBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceImageView ivDoorPic;

  @NonNull
  public final NiceImageView ivUserPic;

  /**
   * Same object as getRoot(). bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final FontTextView tvDoorName;

  @NonNull
  public final FontTextView tvGoodDay;

  @NonNull
  public final TextView tvHeadgearCount;

  private PackageRoomDoorBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView ivDoorPic, @NonNull NiceImageView ivUserPic,
      @NonNull RelativeLayout llContainer, @NonNull FontTextView tvDoorName,
      @NonNull FontTextView tvGoodDay, @NonNull TextView tvHeadgearCount) {
    this.rootView = rootView;
    this.ivDoorPic = ivDoorPic;
    this.ivUserPic = ivUserPic;
    this.llContainer = llContainer;
    this.tvDoorName = tvDoorName;
    this.tvGoodDay = tvGoodDay;
    this.tvHeadgearCount = tvHeadgearCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageRoomDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageRoomDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root that bind expects. parent is used
    // only for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_package_room_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageRoomDoorBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the first missing one.
    int id;
    // Lookups run in declaration order, setting id before each, and any null breaks to the throw.
    // For example, a missing tv_door_name is reported even if tv_good_day is also missing.
    missingId: {
      id = R.id.iv_door_pic;
      NiceImageView ivDoorPic = rootView.findViewById(R.id.iv_door_pic);
      if (ivDoorPic == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      NiceImageView ivUserPic = rootView.findViewById(R.id.iv_user_pic);
      if (ivUserPic == null) {
        break missingId;
      }

      // This step has no lookup or null check because the root is taken as llContainer directly.
      // It can never break, so id is left unchanged here.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.tv_door_name;
      FontTextView tvDoorName = rootView.findViewById(R.id.tv_door_name);
      if (tvDoorName == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      FontTextView tvGoodDay = rootView.findViewById(R.id.tv_good_day);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_headgear_count;
      TextView tvHeadgearCount = rootView.findViewById(R.id.tv_headgear_count);
      if (tvHeadgearCount == null) {
        break missingId;
      }

      return new PackageRoomDoorBinding((RelativeLayout) rootView, ivDoorPic, ivUserPic,
          llContainer, tvDoorName, tvGoodDay, tvHeadgearCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
