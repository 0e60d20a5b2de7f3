/*
 * Connects a LinearLayout-rooted layout to typed references, so callers reach its one required
 * FrameLayout without doing their own lookups. Both inflate overloads build the view tree and hand
 * it to bind. bind checks that the child exists, casts the root and builds the instance. If the
 * child is missing, bind throws a NullPointerException naming the absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvovex.voicefun.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityEditDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout frameRoot;

  private ActivityEditDescBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRootView) {
    this.root = rootView;
    this.frameRoot = flRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEditDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView attaches only on request, so the parent here
    // only supplies layout parameters. Passing attachToParent true with a null parent fails at the
    // addView call.
    View root = inflater.inflate(R.layout.activity_edit_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDescBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_rootView;
      FrameLayout flRootView = rootView.findViewById(R.id.fl_rootView);
      if (flRootView == null) {
        break missingId;
      }

      return new ActivityEditDescBinding((LinearLayout) rootView, flRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
