/*
 * Wraps the user activity image layout: a FrameLayout root holding an ActiveSingleImageView and an
 * ActiveMultiImageRecyclerView. inflate builds R.layout.layout_user_active_image and bind resolves
 * both views by id. Both are required, so a binding always exposes the single-image view and the
 * multi-image view together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.ActiveMultiImageRecyclerView;
import com.lorvovex.voicefun.userCenter.view.ActiveSingleImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutUserActiveImageBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ActiveSingleImageView ivSingle;

  @NonNull public final ActiveMultiImageRecyclerView recyclerPic;

  private LayoutUserActiveImageBinding(@NonNull FrameLayout rootView,
      @NonNull ActiveSingleImageView ivSingle,
      @NonNull ActiveMultiImageRecyclerView recyclerPic) {
    this.rootView = rootView;
    this.ivSingle = ivSingle;
    this.recyclerPic = recyclerPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserActiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserActiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false sizes the root by the parent's layout
    // params. The explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_active_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserActiveImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // iv_single is checked first, so if both views are absent the exception names iv_single.
    missingId: {
      id = R.id.iv_single;
      ActiveSingleImageView ivSingle = rootView.findViewById(id);
      if (ivSingle == null) {
        break missingId;
      }

      id = R.id.recycler_pic;
      // The typed assignment casts the result, so a view at recycler_pic that is not an
      // ActiveMultiImageRecyclerView throws ClassCastException instead of reaching the
      // missing-view path.
      ActiveMultiImageRecyclerView recyclerPic = rootView.findViewById(id);
      if (recyclerPic == null) {
        break missingId;
      }

      return new LayoutUserActiveImageBinding((FrameLayout) rootView, ivSingle, recyclerPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
