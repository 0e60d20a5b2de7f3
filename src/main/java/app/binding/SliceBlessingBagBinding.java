/*
 * Wraps the slice_blessing_bag layout, a RelativeLayout that contains an ActivityWindowViews. bind
 * looks up aw_activity by ID and reuses the root as sliceBlessingBag, so the binding holds two
 * distinct views even though it has three fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.ActivityWindowViews;

public final class SliceBlessingBagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityWindowViews awActivity;

  @NonNull
  public final RelativeLayout sliceBlessingBag;

  private SliceBlessingBagBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityWindowViews awActivity, @NonNull RelativeLayout sliceBlessingBag) {
    this.rootView = rootView;
    this.awActivity = awActivity;
    this.sliceBlessingBag = sliceBlessingBag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceBlessingBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceBlessingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_blessing_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceBlessingBagBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.aw_activity;
      // aw_activity is the only ID checked, so it is the only name the exception at the end can
      // report.
      ActivityWindowViews awActivity = rootView.findViewById(id);
      if (awActivity == null) {
        break missingId;
      }

      // sliceBlessingBag is the root itself, not a child, so it needs no lookup or null check and
      // is the same object getRoot() returns.
      RelativeLayout sliceBlessingBag = (RelativeLayout) rootView;

      // The root is cast twice to the same type; a root that is not a RelativeLayout has already
      // thrown ClassCastException at the cast just above.
      return new SliceBlessingBagBinding((RelativeLayout) rootView, awActivity, sliceBlessingBag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
