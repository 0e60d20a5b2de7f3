/*
 * Gives typed access to the views of the activity_global_notify_home layout. Callers either use
 * one of the two inflate overloads or pass an already-inflated root to bind, and both paths end in
 * bind. bind looks up nine child views by ID and stores them, with the root, in an instance whose
 * fields cannot change. If any lookup finds nothing, construction stops with a
 * NullPointerException that names the missing ID, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.FailedView;
import com.lorvovex.voicefun.userCenter.view.GlobalNotifyItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Holds references to the views in activity_global_notify_home.xml, looked up by their ID.
 */
public final class ActivityGlobalNotifyHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the supplied view to LinearLayout, so a layout whose
   * root is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final ImageView highLine;

  @NonNull
  public final LinearLayout goHighList;

  @NonNull
  public final GlobalNotifyItemView notifyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout highNotifyContainer;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * Private, so instances come only from bind after every view has been found. Parameter names
   * follow the layout IDs while the fields drop their type prefixes, e.g. flTop is stored as top.
   */
  private ActivityGlobalNotifyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FailedView failedView, @NonNull FrameLayout flTop, @NonNull ImageView ivHighLine,
      @NonNull LinearLayout llGoHighList, @NonNull GlobalNotifyItemView notifyView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlHighNotifyContainer, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.top = flTop;
    this.highLine = ivHighLine;
    this.goHighList = llGoHighList;
    this.notifyView = notifyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.highNotifyContainer = rlHighNotifyContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalNotifyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalNotifyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent. The parent only supplies layout params, and any attaching happens below.
    View root = inflater.inflate(R.layout.activity_global_notify_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalNotifyHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing ID for the message
    // below. For example, if failed_view is found but fl_top is not, id holds R.id.fl_top when
    // control leaves the block.
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.iv_high_line;
      ImageView highLine = rootView.findViewById(id);
      if (highLine == null) {
        break missingId;
      }

      id = R.id.ll_go_high_list;
      LinearLayout goHighList = rootView.findViewById(id);
      if (goHighList == null) {
        break missingId;
      }

      id = R.id.notify_view;
      GlobalNotifyItemView notifyView = rootView.findViewById(id);
      if (notifyView == null) {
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

      id = R.id.rl_high_notify_container;
      RelativeLayout highNotifyContainer = rootView.findViewById(id);
      if (highNotifyContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGlobalNotifyHomeBinding((LinearLayout) rootView, failedView, top, highLine,
          goHighList, notifyView, recyclerView, refreshLayout, highNotifyContainer, toolbar);
    }
    // getResourceName gives the full name of the ID, which ends in id/fl_top in that example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
