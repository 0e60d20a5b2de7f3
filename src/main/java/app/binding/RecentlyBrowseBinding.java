package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.FailedView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * A view binding class for the layout R.layout.activity_recently_browse
 */
public final class RecentlyBrowseBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final SwipeRecyclerView actRv;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseToolBar toolbar;

  private RecentlyBrowseBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRecyclerView actRv, @NonNull FailedView failedView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BaseToolBar toolbar) {
    this.root = rootView;
    this.actRv = actRv;
    this.failedView = failedView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Bind a raw view to a new instance of {@link RecentlyBrowseBinding}.
   * <p>
   * The bound view must contain all matching views defined by the associated layout resource file.
   *
   * @param rootView The view to bind for this access layer
   * @return A bound instance of this access layer
   */
  @NonNull
  public static RecentlyBrowseBinding bind(@NonNull View rootView) {
    // Records which lookup is under way so a failure can name that exact view.
    int id;
    // Leaving this block means some required view was absent; success returns from inside it.
    missingId: {
      id = R.id.act_rv;
      SwipeRecyclerView actRv = rootView.findViewById(id);
      if (actRv == null) {
        break missingId;
      }

      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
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

      // Reached only with every view present; the root must be a FrameLayout or the cast throws.
      return new RecentlyBrowseBinding((FrameLayout) rootView, actRv, failedView, refreshLayout,
          toolbar);
    }
    // The last ID stored is the one whose lookup came back null.
    String missingIdName = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; any absent view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  /**
   * Inflate the layout and bind it to a new instance of {@link RecentlyBrowseBinding}.
   */
  @NonNull
  public static RecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout, optionally attach it to the parent, and bind it to a new instance of
   * {@link RecentlyBrowseBinding}.
   */
  @NonNull
  public static RecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent
  ) {
    // Inflates without attaching so that the caller's flag alone decides attachment, with the
    // parent still giving layout params.
    View root = inflater.inflate(R.layout.activity_recently_browse, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null when attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding follows attaching, so a mismatch is only found once the view is in the hierarchy.
    return bind(root);
  }
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
