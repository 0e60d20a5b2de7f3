/*
 * Binds the wealth ranking activity layout: inflate creates the tree, and bind finds the icon,
 * custom tab layout, toolbar and view pager by ID, failing on the first one absent, then stores
 * them with the RelativeLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;

import androidx.viewbinding.ViewBinding;

public final class WealthRankingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView weekStarEnterIcon;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private WealthRankingListBinding(@NonNull RelativeLayout root,
      @NonNull ImageView weekStarEnterIcon, @NonNull CustomTabLayout tabLayout,
      @NonNull BaseToolBar toolbar, @NonNull ViewPager viewPager) {
    this.root = root;
    this.weekStarEnterIcon = weekStarEnterIcon;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WealthRankingListBinding bind(@NonNull View rootView) {
    // Set before each of the four lookups so the thrown message can name the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_week_star_enter;
      ImageView weekStarEnterIcon = rootView.findViewById(id);
      if (weekStarEnterIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The healthy-mode binding uses the same toolbar ID; here it must resolve to a BaseToolBar
      // within this tree.
      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four views are found; the root must be a RelativeLayout for the cast
      // to succeed.
      return new WealthRankingListBinding((RelativeLayout) rootView, weekStarEnterIcon, tabLayout,
          toolbar, viewPager);
    }
    // If tabLayout is absent, only iv_week_star_enter has been found, and the exception names the
    // tabLayout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WealthRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WealthRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the unattached layout root so bind can cast it; attaching, when requested, is done
    // by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wealth_rankinglist_kuoquan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
