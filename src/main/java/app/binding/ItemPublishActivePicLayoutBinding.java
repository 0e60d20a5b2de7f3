/*
 * Wraps the item_publish_active_pic_layout layout, whose root is a SquareFrameLayout holding an
 * image view and a delete icon. inflate builds the tree and bind pulls the two ImageViews out by
 * ID. getRoot returns the square frame, while the picture and the delete icon are reached through
 * the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.SquareFrameLayout;

public final class ItemPublishActivePicLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDelete;

  private ItemPublishActivePicLayoutBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishActivePicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishActivePicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; the root is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_publish_active_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishActivePicLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // Both children were found by this point; the cast needs the root to be a SquareFrameLayout,
      // and a different root type throws ClassCastException.
      return new ItemPublishActivePicLayoutBinding((SquareFrameLayout) rootView, imageView,
          ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
