/*
 * Wraps the inflated activity_active_detail view in one typed object. Both inflate overloads
 * produce the root and end in bind, which casts it once and stores it as both getRoot and
 * container. Every binding has therefore passed the same check.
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
 * Binding for activity_active_detail, whose root FrameLayout is also exposed as container.
 */
public final class ActivityActiveDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityActiveDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  /**
   * Part of the ViewBinding contract, so code that only knows that interface can still reach this
   * FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the add below attaches it once; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_active_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout root itself, because inflation never attached it to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityActiveDetailBinding bind(@NonNull View rootView) {
    // This layout needs no child lookups, so rootView is checked directly to give a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView are the same view, and a non-FrameLayout root fails this cast.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityActiveDetailBinding((FrameLayout) rootView, container);
  }
}
