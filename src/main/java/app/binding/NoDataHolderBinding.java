/*
 * Binds a placeholder item layout whose LinearLayout root holds a single FailedView. The inflate
 * overloads create the view and pass it to bind. bind needs only that one child, so it checks it
 * directly instead of tracking a current id.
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
import com.lorvovex.voicefun.common.views.FailedView;

public final class NoDataHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FailedView failedView;

  private NoDataHolderBinding(@NonNull LinearLayout rootView, @NonNull FailedView failedView) {
    this.root = rootView;
    this.failedView = failedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoDataHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching; addView then attaches it only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_nodate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataHolderBinding bind(@NonNull View rootView) {
    // If failed_view is absent, the exception message is built from that id's full resource name.
    // The later cast throws ClassCastException if the root is not a LinearLayout.
    FailedView failedView = rootView.findViewById(R.id.failed_view);
    if (failedView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.failed_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NoDataHolderBinding((LinearLayout) rootView, failedView);
  }
}
