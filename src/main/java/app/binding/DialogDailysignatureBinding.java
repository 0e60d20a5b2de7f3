/*
 * Wraps the dialog_dailysignature layout in an object that holds its LinearLayout root and fifteen
 * child views, so callers reach each view through a final field instead of repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind finds every required view by ID
 * and stops at the first one that is absent. bind can also be called directly on a tree that was
 * inflated elsewhere. Once the object is built its fields never change, so it can be kept for as
 * long as the view tree lives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaygoo.widget.RangeSeekBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.common.views.FailedView;
import androidx.viewbinding.ViewBinding;

public final class DialogDailysignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final ImageView idIvClose;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final SVGAImageView sivAnimationFive;

  @NonNull
  public final SVGAImageView sivAnimationSeven;

  @NonNull
  public final SVGAImageView sivAnimationThree;

  @NonNull
  public final ImageView treasureboxFiveHide;

  @NonNull
  public final ImageView treasureboxFiveOpen;

  @NonNull
  public final ImageView treasureboxSevenHide;

  @NonNull
  public final ImageView treasureboxSevenOpen;

  @NonNull
  public final ImageView treasureboxThreeHide;

  @NonNull
  public final ImageView treasureboxThreeOpen;

  @NonNull
  public final TextView tvIdCumulativeSign;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogDailysignatureBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview, @NonNull FailedView failedView,
      @NonNull ImageView idIvClose, @NonNull LinearLayout llTagContainer,
      @NonNull RangeSeekBar seekBar, @NonNull SVGAImageView sivAnimationFive,
      @NonNull SVGAImageView sivAnimationSeven, @NonNull SVGAImageView sivAnimationThree,
      @NonNull ImageView treasureboxFiveHide, @NonNull ImageView treasureboxFiveOpen,
      @NonNull ImageView treasureboxSevenHide, @NonNull ImageView treasureboxSevenOpen,
      @NonNull ImageView treasureboxThreeHide, @NonNull ImageView treasureboxThreeOpen,
      @NonNull TextView tvIdCumulativeSign) {
    this.rootView = rootView;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.failedView = failedView;
    this.idIvClose = idIvClose;
    this.llTagContainer = llTagContainer;
    this.seekBar = seekBar;
    this.sivAnimationFive = sivAnimationFive;
    this.sivAnimationSeven = sivAnimationSeven;
    this.sivAnimationThree = sivAnimationThree;
    this.treasureboxFiveHide = treasureboxFiveHide;
    this.treasureboxFiveOpen = treasureboxFiveOpen;
    this.treasureboxSevenHide = treasureboxSevenHide;
    this.treasureboxSevenOpen = treasureboxSevenOpen;
    this.treasureboxThreeHide = treasureboxThreeHide;
    this.treasureboxThreeOpen = treasureboxThreeOpen;
    this.tvIdCumulativeSign = tvIdCumulativeSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailysignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailysignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type without adding the view. With attachToRoot true the inflater would return the
    // parent instead of the inflated root, so adding is done in a separate step.
    View root = inflater.inflate(R.layout.dialog_dailysignature, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailysignatureBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the throw below, with id
    // still holding the view that was not found. Lookups run in a fixed order, so when several
    // views are missing only the first in this order is reported.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyrecyclerandholderview = rootView.findViewById(id);
      if (easyrecyclerandholderview == null) {
        break missingId;
      }

      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.id_iv_close;
      ImageView idIvClose = rootView.findViewById(id);
      if (idIvClose == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      LinearLayout llTagContainer = rootView.findViewById(id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      RangeSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.siv_animation_five;
      SVGAImageView sivAnimationFive = rootView.findViewById(id);
      if (sivAnimationFive == null) {
        break missingId;
      }

      id = R.id.siv_animation_seven;
      SVGAImageView sivAnimationSeven = rootView.findViewById(id);
      if (sivAnimationSeven == null) {
        break missingId;
      }

      id = R.id.siv_animation_three;
      SVGAImageView sivAnimationThree = rootView.findViewById(id);
      if (sivAnimationThree == null) {
        break missingId;
      }

      id = R.id.treasurebox_five_hide;
      ImageView treasureboxFiveHide = rootView.findViewById(id);
      if (treasureboxFiveHide == null) {
        break missingId;
      }

      id = R.id.treasurebox_five_open;
      ImageView treasureboxFiveOpen = rootView.findViewById(id);
      if (treasureboxFiveOpen == null) {
        break missingId;
      }

      id = R.id.treasurebox_seven_hide;
      ImageView treasureboxSevenHide = rootView.findViewById(id);
      if (treasureboxSevenHide == null) {
        break missingId;
      }

      id = R.id.treasurebox_seven_open;
      ImageView treasureboxSevenOpen = rootView.findViewById(id);
      if (treasureboxSevenOpen == null) {
        break missingId;
      }

      id = R.id.treasurebox_three_hide;
      ImageView treasureboxThreeHide = rootView.findViewById(id);
      if (treasureboxThreeHide == null) {
        break missingId;
      }

      id = R.id.treasurebox_three_open;
      ImageView treasureboxThreeOpen = rootView.findViewById(id);
      if (treasureboxThreeOpen == null) {
        break missingId;
      }

      id = R.id.tv_id_cumulative_sign;
      TextView tvIdCumulativeSign = rootView.findViewById(id);
      if (tvIdCumulativeSign == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogDailysignatureBinding((LinearLayout) rootView, easyrecyclerandholderview,
          failedView, idIvClose, llTagContainer, seekBar, sivAnimationFive, sivAnimationSeven,
          sivAnimationThree, treasureboxFiveHide, treasureboxFiveOpen, treasureboxSevenHide,
          treasureboxSevenOpen, treasureboxThreeHide, treasureboxThreeOpen, tvIdCumulativeSign);
    }
    // Converts the numeric ID into its full resource name, in the form package:id/seek_bar, so the
    // message names the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
