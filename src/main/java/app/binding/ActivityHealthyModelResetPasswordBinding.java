package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import x2.c_2;

import e.j0_2;
import e.k0_2;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NoScrollViewPager;

/**
 * Holds the view_pager of the activity_healthy_model_reset_password layout together with its
 * RelativeLayout root.
 */
public final class ActivityHealthyModelResetPasswordBinding implements c_2 {
  @j0_2
  private final RelativeLayout root;

  @j0_2
  public final NoScrollViewPager viewPager;

  private ActivityHealthyModelResetPasswordBinding(@j0_2 RelativeLayout rootView,
      @j0_2 NoScrollViewPager viewPager) {
    this.root = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @j0_2
  public RelativeLayout a() {
    return root;
  }

  @j0_2
  public static ActivityHealthyModelResetPasswordBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0_2
  public static ActivityHealthyModelResetPasswordBinding inflate(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so parent only provides layout params; attachment happens
    // below when requested.
    View root = inflater.inflate(R.layout.activity_healthy_model_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static ActivityHealthyModelResetPasswordBinding bind(@j0_2 View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before the single lookup so the exception can name view_pager if it is absent.
    missingId: {
      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root fails with
      // ClassCastException.
      return new ActivityHealthyModelResetPasswordBinding((RelativeLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
