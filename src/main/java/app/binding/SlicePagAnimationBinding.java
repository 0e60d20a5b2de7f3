/*
 * Binds a FrameLayout-rooted layout holding one PAGView, exposing the root both through getRoot
 * and as slicePagAnimation. inflate builds the tree and forwards it to bind. bind looks up the
 * PAGView and throws if it is absent, otherwise it builds the binding.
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

import org.libpag.PAGView;

public final class SlicePagAnimationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PAGView pag;

  /**
   * Aliases rootView; bind sets it by casting the root, so it is never looked up by id.
   */
  @NonNull
  public final FrameLayout slicePagAnimation;

  private SlicePagAnimationBinding(@NonNull FrameLayout rootView, @NonNull PAGView pag,
      @NonNull FrameLayout slicePagAnimation) {
    this.rootView = rootView;
    this.pag = pag;
    this.slicePagAnimation = slicePagAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlicePagAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlicePagAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches on request and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.slice_pag_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlicePagAnimationBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup sets id first, so a break leaves the pag id for the error message.
    missingId: {
      id = R.id.pag;
      PAGView pag = (PAGView) rootView.findViewById(id);
      if (pag == null) {
        break missingId;
      }

      // The root is the animation container itself; this cast cannot break out and throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout slicePagAnimation = (FrameLayout) rootView;

      return new SlicePagAnimationBinding((FrameLayout) rootView, pag, slicePagAnimation);
    }
    // Reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
