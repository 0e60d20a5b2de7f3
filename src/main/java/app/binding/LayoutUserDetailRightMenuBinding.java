/*
 * Binds the layout_user_detail_right_menu layout, a RelativeLayout holding an ImageView and a
 * TextView, to typed fields. Inflation always ends in bind. bind finds both children by id and
 * throws naming the first one absent.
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

public final class LayoutUserDetailRightMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSideslip;

  @NonNull
  public final TextView tvRedPoint;

  private LayoutUserDetailRightMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageSideslip, @NonNull TextView tvRedPoint) {
    this.rootView = rootView;
    this.imageSideslip = imageSideslip;
    this.tvRedPoint = tvRedPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDetailRightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDetailRightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root still gets parent-built LayoutParams. Attachment follows only
    // when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_user_detail_right_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDetailRightMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // If image_sideslip is missing, the block exits at once and tv_red_point is never searched;
    // the error then names image_sideslip.
    missingId: {
      id = R.id.image_sideslip;
      ImageView imageSideslip = (ImageView) rootView.findViewById(id);
      if (imageSideslip == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = (TextView) rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after both children were found.
      return new LayoutUserDetailRightMenuBinding((RelativeLayout) rootView, imageSideslip,
          tvRedPoint);
    }
    // Converts the id of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
