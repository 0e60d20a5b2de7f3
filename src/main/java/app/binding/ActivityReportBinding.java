package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import x2.c_2;

import e.j0_2;
import e.k0_2;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

/**
 * Holds the recycler_view and toolbar of the activity_report layout under a LinearLayout root.
 */
public final class ActivityReportBinding implements c_2 {
  @j0_2
  private final LinearLayout root;

  @j0_2
  public final RecyclerView recyclerView;

  @j0_2
  public final BaseToolBar toolbar;

  private ActivityReportBinding(@j0_2 LinearLayout rootView,
      @j0_2 RecyclerView recyclerView, @j0_2 BaseToolBar toolbar) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @j0_2
  public LinearLayout a() {
    return root;
  }

  @j0_2
  public static ActivityReportBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0_2
  public static ActivityReportBinding inflate(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static ActivityReportBinding bind(@j0_2 View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // recycler_view is checked before toolbar, so when both are missing the exception names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type fails with ClassCastException.
      return new ActivityReportBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    // Reached only after a break, with id holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
