/*
 * Binds the item_personality_characteristics layout. inflate creates the tree and can attach it to
 * a parent. bind resolves the WarpLinearLayout and then the title text, and builds a holder around
 * the LinearLayout root whose fields cannot be reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.WarpLinearLayout;

public final class ItemPersonalityCharacteristicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WarpLinearLayout warp;

  @NonNull
  public final TextView tvTitle;

  private ItemPersonalityCharacteristicsBinding(@NonNull LinearLayout rootView,
      @NonNull WarpLinearLayout idWarp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.warp = idWarp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalityCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalityCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_personality_characteristics, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalityCharacteristicsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Because id is reassigned before each findViewById, the message names id_warp when that view
    // is absent, even if tv_title is missing as well.
    missingId: {
      id = R.id.id_warp;
      WarpLinearLayout warp = rootView.findViewById(id);
      if (warp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPersonalityCharacteristicsBinding((LinearLayout) rootView, warp, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
