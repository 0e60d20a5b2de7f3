/*
 * Gives activity_user_detail a typed binding in which getRoot and container are the same
 * FrameLayout. inflate always creates the view detached, adds it to parent on request, and routes
 * it through bind. bind only null-checks and casts the root.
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
 * View binding for R.layout.activity_user_detail. The root is the only view it binds.
 */
public final class ActivityUserDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Holds the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityUserDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.root = rootView;
    this.container = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind sees the layout root because inflate never attached it.
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // This check makes a null argument fail with the message "rootView" rather than failing later
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so nothing can be missing and no id lookup is needed.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityUserDetailBinding((FrameLayout) rootView, flContainer);
  }
}
