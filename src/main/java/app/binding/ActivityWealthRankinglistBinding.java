/*
 * Binds the activity_wealth_rankinglist layout: a LinearLayout root with an ImageView, a
 * CustomTabLayout, a BaseToolBar and a ViewPager, each exposed as a final field. bind checks the
 * four ids in sequence (iv_week_star_enter, tabLayout, toolbar, view_pager), and id always holds
 * the one just tried, so the exception names exactly the first view that could not be found.
 * Inflation goes through the same bind, so both entry points enforce the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;

public final class ActivityWealthRankinglistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from R.id.iv_week_star_enter; the constructor parameter keeps the id-style name while
   * the field uses a descriptive one.
   */
  @NonNull
  public final ImageView weekStarEnterIcon;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWealthRankinglistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeekStarEnter, @NonNull CustomTabLayout tabLayout,
      @NonNull BaseToolBar toolbar, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.weekStarEnterIcon = ivWeekStarEnter;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWealthRankinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWealthRankinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the root is added to parent afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wealth_rankinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWealthRankinglistBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_week_star_enter;
      ImageView ivWeekStarEnter = rootView.findViewById(R.id.iv_week_star_enter);
      if (ivWeekStarEnter == null) {
        break missingId;
      }

      // This id is camel-cased in the resources, unlike its snake-cased neighbours, so the lookup
      // must use R.id.tabLayout exactly.
      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which matches the constructor's parameter order; both
      // must change together.
      return new ActivityWealthRankinglistBinding((LinearLayout) rootView, ivWeekStarEnter,
          tabLayout, toolbar, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
