/*
 * Binds the layout_user_detail_left_menu layout: a ConstraintLayout root with an ImageView and a
 * TextView. The inflate overloads pass the root to bind, which finds imageView and then
 * tv_msg_num. It returns both in an instance whose fields cannot change, or throws naming the
 * first ID it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * Holds references to the views in layout_user_detail_left_menu.xml, looked up by their ID.
 */
public final class UserDetailLeftMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvMsgNum;

  private UserDetailLeftMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvMsgNum) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvMsgNum = tvMsgNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind sees the layout root. attachToParent true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.layout_user_detail_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailLeftMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // findViewById also matches the view it is called on, so an ID set on the root itself would
      // satisfy this lookup.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      TextView tvMsgNum = rootView.findViewById(id);
      if (tvMsgNum == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null views. The ConstraintLayout cast is the
      // last point where this method can fail.
      return new UserDetailLeftMenuBinding((ConstraintLayout) rootView, imageView, tvMsgNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
