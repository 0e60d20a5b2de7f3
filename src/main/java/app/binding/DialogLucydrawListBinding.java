/*
 * Wraps the dialog_lucydraw_list layout: a LinearLayout root plus eight child views, among them a
 * CustomTabLayout, a ViewPager and several text and image views. Either inflate overload creates
 * the tree and passes it to bind. bind looks up each view by ID and either returns a fully
 * populated object or throws, naming the first ID it could not find. Tab layout and pager are
 * exposed as separate fields, so any linking between them is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogLucydrawListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flTopTip;

  @NonNull
  public final NiceImageView ivStationMessage;

  @NonNull
  public final OvalImageView ivStationMessageOval;

  @NonNull
  public final LinearLayout llDialogBottem;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView tvIdWealth;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; reached only from bind after every lookup has returned non-null.
   */
  private DialogLucydrawListBinding(@NonNull LinearLayout rootView, @NonNull TextView flTopTip,
      @NonNull NiceImageView ivStationMessage, @NonNull OvalImageView ivStationMessageOval,
      @NonNull LinearLayout llDialogBottem, @NonNull CustomTabLayout tabLayout,
      @NonNull TextView tvIdWealth, @NonNull TextView tvTopName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flTopTip = flTopTip;
    this.ivStationMessage = ivStationMessage;
    this.ivStationMessageOval = ivStationMessageOval;
    this.llDialogBottem = llDialogBottem;
    this.tabLayout = tabLayout;
    this.tvIdWealth = tvIdWealth;
    this.tvTopName = tvTopName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLucydrawListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLucydrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToRoot stays false so the inflated root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.dialog_lucydraw_list, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLucydrawListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // A break here skips the constructor call and falls through to the throw. The last ID assigned
    // before the break is the one reported.
    missingId: {
      id = R.id.fl_top_tip;
      TextView flTopTip = rootView.findViewById(id);
      if (flTopTip == null) {
        break missingId;
      }

      id = R.id.iv_station_message;
      NiceImageView ivStationMessage = rootView.findViewById(id);
      if (ivStationMessage == null) {
        break missingId;
      }

      id = R.id.iv_station_message_oval;
      OvalImageView ivStationMessageOval = rootView.findViewById(id);
      if (ivStationMessageOval == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottem;
      LinearLayout llDialogBottem = rootView.findViewById(id);
      if (llDialogBottem == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_id_wealth;
      TextView tvIdWealth = rootView.findViewById(id);
      if (tvIdWealth == null) {
        break missingId;
      }

      id = R.id.tv_top_name;
      TextView tvTopName = rootView.findViewById(id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // If the layout's top element is not a LinearLayout, this cast fails with
      // ClassCastException.
      return new DialogLucydrawListBinding((LinearLayout) rootView, flTopTip, ivStationMessage,
          ivStationMessageOval, llDialogBottem, tabLayout, tvIdWealth, tvTopName, viewPager);
    }
    // getResourceName gives the full name of the missing ID for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
