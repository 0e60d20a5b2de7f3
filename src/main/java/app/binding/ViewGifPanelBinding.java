/*
 * Binds the view_gif_panel layout: a LinearLayout root holding an indicator LinearLayout and a
 * ViewPager. Both inflate overloads lead into bind, which finds ll_indicator and then view_pager.
 * It builds the instance only when both exist; otherwise it throws a NullPointerException naming
 * the first ID it could not find.
 */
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

/**
 * Holds references to the views in view_gif_panel.xml, looked up by their ID.
 */
public final class ViewGifPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * llIndicator, named after its layout ID, is stored in the indicator field.
   */
  private ViewGifPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = llIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGifPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGifPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than the
    // parent. Attaching is done separately afterwards.
    View root = inflater.inflate(R.layout.view_gif_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGifPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewGifPanelBinding((LinearLayout) rootView, indicator, viewPager);
    }
    // Turns the saved int ID into its full resource name for the message, e.g. one ending in
    // id/view_pager when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
