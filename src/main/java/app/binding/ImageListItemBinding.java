/*
 * Binds one cell of the adapter_image_list_item layout. Its root is a SquareFrameLayout holding a
 * thumbnail image, a check FrameLayout, a check text view and a plain view named mask. inflate
 * builds the tree and hands it to bind. bind finds the four children by ID in a fixed order and
 * throws on the first one missing, so a constructed binding has all four.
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
import com.lorvovex.voicefun.userCenter.view.SquareFrameLayout;

public final class ImageListItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final FrameLayout flCheck;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView tvCheck;

  private ImageListItemBinding(@NonNull SquareFrameLayout rootView, @NonNull FrameLayout flCheck,
      @NonNull ImageView ivThumb, @NonNull View mask, @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.flCheck = flCheck;
    this.ivThumb = ivThumb;
    this.mask = mask;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters. Attaching happens below only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_check;
      FrameLayout flCheck = (FrameLayout) rootView.findViewById(id);
      if (flCheck == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = (ImageView) rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.mask;
      // mask is fetched without a cast, so the check passes for a view of any type with this ID.
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = (TextView) rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when bind is handed a view that is not a
      // SquareFrameLayout.
      return new ImageListItemBinding((SquareFrameLayout) rootView, flCheck, ivThumb, mask,
          tvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
