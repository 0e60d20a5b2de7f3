/*
 * Binds a layout whose root is itself a FrameLayout container, with no child lookups. bind casts
 * the given root once and stores it in both the private root and the public container field, so
 * both refer to the same view.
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
 * A view binding for {@link R.layout#activity_publish_active} resource file.
 */
public final class PublishActiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  private PublishActiveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.root = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishActiveBinding bind(@NonNull View rootView) {
    // Besides the cast below, this is the only failure check here. A root that is not a
    // FrameLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    return new PublishActiveBinding((FrameLayout) rootView, container);
  }
}
