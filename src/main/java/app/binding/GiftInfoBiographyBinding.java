/*
 * Wraps the biography gift-detail layout in one holder of typed view references. inflate builds
 * the tree from its layout resource and passes the root to bind, which finds five required
 * children by ID and stores them with the root, so callers use the final fields instead of
 * repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.giftDetail.BiographyStartView;
import com.lorvovex.voicefun.userCenter.view.giftDetail.GiftDetailLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class GiftInfoBiographyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final GiftDetailLinearLayout biographyNoDataLayout;

  @NonNull
  public final LinearLayout biographyContainer;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ViewPager biographyPager;

  @NonNull
  public final BiographyStartView startView;

  private GiftInfoBiographyBinding(@NonNull FrameLayout root,
      @NonNull GiftDetailLinearLayout biographyNoDataLayout,
      @NonNull LinearLayout biographyContainer, @NonNull LinearLayout indicator,
      @NonNull ViewPager biographyPager, @NonNull BiographyStartView startView) {
    this.root = root;
    this.biographyNoDataLayout = biographyNoDataLayout;
    this.biographyContainer = biographyContainer;
    this.indicator = indicator;
    this.biographyPager = biographyPager;
    this.startView = startView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftInfoBiographyBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block past the return, so control reaches the
    // throw with id still set to the first missing view.
    missingId: {
      id = R.id.fl_biography_no_data;
      GiftDetailLinearLayout biographyNoDataLayout = rootView.findViewById(id);
      if (biographyNoDataLayout == null) {
        break missingId;
      }

      id = R.id.ll_biography_container;
      LinearLayout biographyContainer = rootView.findViewById(id);
      if (biographyContainer == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager_biography;
      ViewPager biographyPager = rootView.findViewById(id);
      if (biographyPager == null) {
        break missingId;
      }

      id = R.id.view_start;
      BiographyStartView startView = rootView.findViewById(id);
      if (startView == null) {
        break missingId;
      }

      // The root cast runs only once every child is found; a root that is not a FrameLayout raises
      // ClassCastException.
      return new GiftInfoBiographyBinding((FrameLayout) rootView, biographyNoDataLayout,
          biographyContainer, indicator, biographyPager, startView);
    }
    // getResourceName gives the package:type/entry form; if the layout has the first two views but
    // no ll_indicator, the message ends in id/ll_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GiftInfoBiographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftInfoBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root rather than the parent,
    // which bind needs; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_gift_info_biography, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
