/*
 * Inflates or wraps the item_batch_tab_header layout and keeps direct references to its three
 * required children, so callers never repeat findViewById lookups. Both inflate overloads end in
 * bind, which looks up the children in a fixed order, casts the root to FrameLayout and passes
 * everything to the private constructor. The public final fields are therefore set exactly once
 * and stay fixed. If a required child is absent, binding stops with a NullPointerException naming
 * that view's resource, so a layout edit that drops an id fails when binding instead of at first
 * use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.StarsLevelView;

public final class BatchTabHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final StarsLevelView headStars;

  @NonNull
  public final TextView allSelectedText;

  @NonNull
  public final TextView levelDesc;

  private BatchTabHeaderBinding(@NonNull FrameLayout rootView, @NonNull StarsLevelView slvHeadStars,
      @NonNull TextView tvAllSelected, @NonNull TextView tvLevelDesc) {
    this.root = rootView;
    this.headStars = slvHeadStars;
    this.allSelectedText = tvAllSelected;
    this.levelDesc = tvLevelDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BatchTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // happens by hand below, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_batch_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchTabHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.slv_head_stars;
      StarsLevelView slvHeadStars = rootView.findViewById(id);
      if (slvHeadStars == null) {
        break missingId;
      }

      id = R.id.tv_all_selected;
      TextView tvAllSelected = rootView.findViewById(id);
      if (tvAllSelected == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = rootView.findViewById(id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      // The root must really be a FrameLayout; otherwise this cast throws ClassCastException, and
      // only after all three lookups have succeeded.
      return new BatchTabHeaderBinding((FrameLayout) rootView, slvHeadStars, tvAllSelected,
          tvLevelDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
