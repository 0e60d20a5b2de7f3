/*
 * Binds the item_room_func_menu_container layout: an ImageView and a TextView are looked up by ID,
 * and the RelativeLayout root doubles as llContainer. inflate builds the tree and calls bind,
 * which throws a NullPointerException naming the first view it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvovex.voicefun.R;

public final class RoomFuncMenuContainerBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * Refers to the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView tvTitle;

  private RoomFuncMenuContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPic, @NonNull RelativeLayout llContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFuncMenuContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFuncMenuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root that bind needs. parent only shapes
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_func_menu_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFuncMenuContainerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      // Taken directly from the root with no lookup, so this step never breaks out. id stays at
      // iv_pic until tv_title is tried.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new RoomFuncMenuContainerBinding((RelativeLayout) rootView, ivPic, llContainer,
          tvTitle);
    }
    // Reached only after a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
