/*
 * Binds the item_onlice_head_cp layout, a RelativeLayout root holding a TextView and an
 * EasyRecyclerAndHolderView, to typed fields. inflate builds the tree and passes its root to bind,
 * which throws with the resource name of the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

public final class ItemOnliceHeadCpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, a TextView: bind casts the view under failed_view to TextView.
   */
  @NonNull
  public final TextView failedView;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  private ItemOnliceHeadCpBinding(@NonNull RelativeLayout rootView, @NonNull TextView failedView,
      @NonNull EasyRecyclerAndHolderView recyclerView) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnliceHeadCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnliceHeadCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and returned as is. With attachToParent it is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.item_onlice_head_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnliceHeadCpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.failed_view;
      TextView failedView = (TextView) rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under recycler_view must be an EasyRecyclerAndHolderView or a subclass, or this
      // cast throws ClassCastException.
      EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemOnliceHeadCpBinding((RelativeLayout) rootView, failedView, recyclerView);
    }
    // id still holds the lookup that broke out, either failed_view or recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
