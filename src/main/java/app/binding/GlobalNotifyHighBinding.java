package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.FailedView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout R.layout.activity_global_notify_high
 */
public final class GlobalNotifyHighBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseToolBar toolbar;

  private GlobalNotifyHighBinding(@NonNull FrameLayout rootView,
      @NonNull FailedView failedView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BaseToolBar toolbar) {
    this.root = rootView;
    this.failedView = failedView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Bind a raw view to a new instance of {@link GlobalNotifyHighBinding}.
   * <p>
   * The bound view must contain all matching views defined by the associated layout resource file.
   *
   * @param rootView The view to bind for this access layer
   * @return A bound instance of this access layer
   */
  @NonNull
  public static GlobalNotifyHighBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error below reports the first view found missing.
    int id;
    // Lookups run in declaration order; the first null jumps past the constructor to the error.
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast requires a FrameLayout root, else
      // ClassCastException.
      return new GlobalNotifyHighBinding((FrameLayout) rootView, failedView, recyclerView,
          refreshLayout, toolbar);
    }
    // Turns the integer ID into a resource name such as package:id/name for a readable failure.
    String missingIdName = rootView.getResources().getResourceName(id);
    // A missing required view is a layout mismatch, so binding fails at once instead of returning
    // a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  /**
   * Inflate the layout and bind it to a new instance of {@link GlobalNotifyHighBinding}.
   */
  @NonNull
  public static GlobalNotifyHighBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout, optionally attach it to the parent, and bind it to a new instance of
   * {@link GlobalNotifyHighBinding}.
   */
  @NonNull
  public static GlobalNotifyHighBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent
  ) {
    // The parent is used only for layout params here; attachToParent false keeps the inflater from
    // adding the view.
    View root = inflater.inflate(R.layout.activity_global_notify_high, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // The view is checked after attaching, so a failed bind can leave the root in the parent.
    return bind(root);
  }
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
