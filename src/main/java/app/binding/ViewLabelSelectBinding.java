/*
 * Wraps the view_label_select layout, a LinearLayout containing a WarpLinearLayout. inflate builds
 * the tree and hands it to bind, which finds the id_warp child and stores it with the root,
 * throwing with its resource name if the layout lacks it.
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
import com.lorvovex.voicefun.common.views.WarpLinearLayout;

public final class ViewLabelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WarpLinearLayout idWarp;

  private ViewLabelSelectBinding(@NonNull LinearLayout rootView, @NonNull WarpLinearLayout idWarp) {
    this.rootView = rootView;
    this.idWarp = idWarp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the parent only provides layout params, and
    // attaching is a separate addView when attachToParent is true.
    View root = inflater.inflate(R.layout.view_label_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.id_warp;
      WarpLinearLayout idWarp = rootView.findViewById(id);
      if (idWarp == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ViewLabelSelectBinding((LinearLayout) rootView, idWarp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
