/*
 * Binds the first-up-mic tip layout, whose root is also its only bound view, so no child lookups
 * are needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class FirstUpMicTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private FirstUpMicTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.container = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstUpMicTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstUpMicTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.pop_first_up_mic_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstUpMicTipBinding bind(@NonNull View rootView) {
    // Nothing in this method dereferences rootView before the casts, and casting null succeeds.
    // Without this check a null root would give a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the same object as the root. A root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout llContainer = (LinearLayout) rootView;

    return new FirstUpMicTipBinding((LinearLayout) rootView, llContainer);
  }
}
