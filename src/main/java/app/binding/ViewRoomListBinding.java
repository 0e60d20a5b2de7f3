/*
 * Binds the view_room_list layout: a FrameLayout root holding a failure view, an image, a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads end in bind, which finds the four
 * children by id in a fixed order. It builds the binding only if all four are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.FailedView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view 'view_room_list.xml'.
 */
public final class ViewRoomListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with id {@code failed_view}
   */
  @NonNull
  public final FailedView failedView;

  /**
   * The view with id {@code first_view}
   */
  @NonNull
  public final ImageView firstView;

  /**
   * The view with id {@code recyclerView}
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view with id {@code refreshLayout}
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ViewRoomListBinding(@NonNull FrameLayout rootView, @NonNull FailedView failedView,
      @NonNull ImageView firstView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.firstView = firstView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    View originView = inflater.inflate(R.layout.view_room_list, parent, false);
    // The view is inflated detached and added by hand, so with addToParent true the parent must be
    // non-null; with false the caller is responsible for attaching it.
    if (addToParent) parent.addView(originView);
    return bind(originView);
  }

  @NonNull
  public static ViewRoomListBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; when a lookup returns null, the break leaves it
    // pointing at that view for the error message.
    int id;
    missingId:
    {
      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(R.id.failed_view);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.first_view;
      ImageView firstView = rootView.findViewById(R.id.first_view);
      if (firstView == null) {
        break missingId;
      }

      // The lookup is by id anywhere under the root, so the RecyclerView is found whether it sits
      // inside refreshLayout or elsewhere in the tree.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout fails here
      // with ClassCastException.
      return new ViewRoomListBinding((FrameLayout) rootView, failedView, firstView, recyclerView,
          refreshLayout);
    }
    // For example, if failed_view is absent, the first check breaks out with id still equal to
    // R.id.failed_view, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
