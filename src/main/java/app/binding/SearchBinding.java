package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;

/**
 * A view binding class for the layout R.layout.view_search
 */
public final class SearchBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private SearchBinding(@NonNull LinearLayout rootView,
                        @NonNull CustomTabLayout tabLayout,
                        @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Bind a raw view to a new instance of {@link SearchBinding}.
   * <p>
   * The bound view must contain all matching views defined by the associated layout resource file.
   *
   * @param rootView The view to bind for this access layer
   * @return A bound instance of this access layer
   */
  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a failed check it names exactly the
    // view that was not found.
    int id;
    // Any null lookup leaves this block early; only a root holding every view reaches the
    // constructor.
    missingId: {
      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, not the missing-view error.
      return new SearchBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Resolves the numeric ID to its resource name so the message names the view that is missing.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  /**
   * Inflate the layout and bind it to a new instance of {@link SearchBinding}.
   */
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout, optionally attach it to the parent, and bind it to a new instance of
   * {@link SearchBinding}.
   */
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent,
                                      boolean attachToParent) {
    // Passing false stops the inflater attaching the view itself, while the parent still supplies
    // its layout params; attaching happens below only on request.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view fails after the root is already in the
    // parent.
    return bind(root);
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
