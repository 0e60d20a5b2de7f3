/*
 * Wraps the item_bill_dealings_header layout: a FrameLayout root with a sort icon image and a
 * sort-type text view. inflate creates the tree and hands it to bind. bind looks up both children
 * and either returns the object or throws, naming the missing ID. The views are exposed as final
 * fields for the caller to fill in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import androidx.viewbinding.ViewBinding;

public final class ItemBillDealingsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSortIcon;

  @NonNull
  public final TextView tvSortType;

  private ItemBillDealingsHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSortIcon, @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.ivSortIcon = ivSortIcon;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillDealingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillDealingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's own root; when inflated for a list
    // row, the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_bill_dealings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillDealingsHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // iv_sort_icon is checked first, so if both views are missing the error names iv_sort_icon.
    missingId: {
      id = R.id.iv_sort_icon;
      ImageView ivSortIcon = rootView.findViewById(id);
      if (ivSortIcon == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = rootView.findViewById(id);
      if (tvSortType == null) {
        break missingId;
      }

      // Cast to FrameLayout; a different top element in the layout throws ClassCastException here.
      return new ItemBillDealingsHeaderBinding((FrameLayout) rootView, ivSortIcon, tvSortType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
