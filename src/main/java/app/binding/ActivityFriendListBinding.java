/*
 * Turns an inflated activity_friend_list view into a typed holder of the root FrameLayout and its
 * iv_bg image. Both inflate overloads end in bind, which casts the root, looks up iv_bg, and then
 * either builds the holder or throws naming the missing id. A returned binding therefore never
 * holds null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * Holds the activity_friend_list layout; container is the root FrameLayout itself, not a child.
 */
public final class ActivityFriendListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * If the view under iv_bg is of another class, the assignment in bind throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final ImageView ivBg;

  private ActivityFriendListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.container = flContainer;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind() gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendListBinding bind(@NonNull View rootView) {
    // container needs no lookup because it is the root; a non-FrameLayout root throws
    // ClassCastException before any id check.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // Only iv_bg is looked up, so it is the only id the error path can report.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      // rootView and container are the same object, passed twice.
      return new ActivityFriendListBinding((FrameLayout) rootView, container, ivBg);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with something
    // like id/iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
