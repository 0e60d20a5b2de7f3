/*
 * Binds the item_package_headgear layout. Its root RelativeLayout is exposed twice, through
 * getRoot and as llContainer, alongside three children looked up by id. Construction follows the
 * inflate-then-bind path, and bind throws on the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class PackageHeadgearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadgearIcon;

  /**
   * Refers to the same object that getRoot returns, so changes made through it apply to the whole
   * item.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final FontTextView tvGoodDay;

  @NonNull
  public final TextView tvHeadgearCount;

  private PackageHeadgearBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadgearIcon,
      @NonNull RelativeLayout llContainer, @NonNull FontTextView tvGoodDay,
      @NonNull TextView tvHeadgearCount) {
    this.rootView = rootView;
    this.ivHeadgearIcon = ivHeadgearIcon;
    this.llContainer = llContainer;
    this.tvGoodDay = tvGoodDay;
    this.tvHeadgearCount = tvHeadgearCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageHeadgearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageHeadgearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so bind gets the item root. A true attachToParent with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_package_headgear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageHeadgearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_headgear_icon;
      ImageView ivHeadgearIcon = (ImageView) rootView.findViewById(id);
      if (ivHeadgearIcon == null) {
        break missingId;
      }

      // The container is the root view itself.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      // llContainer is cast from rootView before this lookup. A root that is not a RelativeLayout
      // therefore throws ClassCastException here, ahead of any missing-id error for tv_good_day or
      // tv_headgear_count, though a missing iv_headgear_icon is still reported first.
      id = R.id.tv_good_day;
      FontTextView tvGoodDay = (FontTextView) rootView.findViewById(id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_headgear_count;
      TextView tvHeadgearCount = (TextView) rootView.findViewById(id);
      if (tvHeadgearCount == null) {
        break missingId;
      }

      // The first and third arguments are the same root reference, so getRoot and llContainer
      // always return one object.
      return new PackageHeadgearBinding((RelativeLayout) rootView, ivHeadgearIcon, llContainer,
          tvGoodDay, tvHeadgearCount);
    }
    // Reached only by a break, with id holding the failed lookup's resource id, which
    // getResourceName turns into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
