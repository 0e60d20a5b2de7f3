/*
 * Ties the views of the item_bach_decomposition layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each child by ID and calls the private constructor only after every check
 * has passed. A missing child ends in a NullPointerException rather than a half-filled object. The
 * root must be a LinearLayout, and it also serves as llContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class BachDecompositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout idRlSelected;

  @NonNull
  public final ImageView ivHeadgearIcon;

  /**
   * Holds the same object as rootView: bind casts the root instead of searching for a child, so
   * there is no separate container view.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final FontTextView tvGoodDay;

  @NonNull
  public final TextView tvHeadgearCount;

  @NonNull
  public final TextView tvIconName;

  private BachDecompositionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idRlSelected, @NonNull ImageView ivHeadgearIcon,
      @NonNull LinearLayout llContainer, @NonNull FontTextView tvGoodDay,
      @NonNull TextView tvHeadgearCount, @NonNull TextView tvIconName) {
    this.rootView = rootView;
    this.idRlSelected = idRlSelected;
    this.ivHeadgearIcon = ivHeadgearIcon;
    this.llContainer = llContainer;
    this.tvGoodDay = tvGoodDay;
    this.tvHeadgearCount = tvHeadgearCount;
    this.tvIconName = tvIconName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BachDecompositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no ViewGroup supplies layout params for the inflated root; use the
    // three-argument form when the root goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BachDecompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies layout params. Attaching is
    // done by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_bach_decomposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BachDecompositionBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.id_rl_selected;
      RelativeLayout idRlSelected = rootView.findViewById(id);
      if (idRlSelected == null) {
        break missingId;
      }

      id = R.id.iv_headgear_icon;
      ImageView ivHeadgearIcon = rootView.findViewById(id);
      if (ivHeadgearIcon == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException here,
      // after the two checks above have passed.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_good_day;
      FontTextView tvGoodDay = rootView.findViewById(id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_headgear_count;
      TextView tvHeadgearCount = rootView.findViewById(id);
      if (tvHeadgearCount == null) {
        break missingId;
      }

      id = R.id.tv_icon_name;
      TextView tvIconName = rootView.findViewById(id);
      if (tvIconName == null) {
        break missingId;
      }

      return new BachDecompositionBinding((LinearLayout) rootView, idRlSelected, ivHeadgearIcon,
          llContainer, tvGoodDay, tvHeadgearCount, tvIconName);
    }
    // id still holds the ID that failed. For example, if tv_good_day is absent, the message ends
    // in a name of the form package:id/tv_good_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
