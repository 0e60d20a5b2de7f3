/*
 * Wraps a layout whose only bound view is its FrameLayout root, which is exposed both through
 * getRoot and as flContainer. inflate builds the layout, optionally adds it to a parent, and
 * passes it to bind, which needs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * A view binding for the layout activity_friend_apply.xml.
 */
public final class FriendApplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flContainer;

  private FriendApplyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.root = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friend_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendApplyBinding bind(@NonNull View rootView) {
    // A null view is rejected here with the message rootView. Without this check the casts below
    // would accept null, and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flContainer = (FrameLayout) rootView;

    return new FriendApplyBinding((FrameLayout) rootView, flContainer);
  }
}
