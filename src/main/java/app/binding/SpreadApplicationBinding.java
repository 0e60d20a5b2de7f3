/*
 * Binds ten views of the activity_spread_application layout, among them a toolbar, a marquee view
 * and several image and text views, to public final fields under a RelativeLayout root. The static
 * inflate overloads create the view tree and forward its root to bind. bind resolves every ID in a
 * fixed order and builds the object only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent ID. After construction the class does no further
 * lookups.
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
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.sunfusheng.marqueeview.MarqueeView;

public final class SpreadApplicationBinding implements ViewBinding {
  /**
   * The same object bind received, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivButtonCheckone;

  @NonNull
  public final ImageView ivShareMoney;

  @NonNull
  public final ImageView ivWealthAsh;

  @NonNull
  public final ImageView ivWealthShow;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvButtonPrizehistory;

  @NonNull
  public final EasyRecyclerAndHolderView tvIdWealList;

  @NonNull
  public final TextView tvIdWealListTitle;

  @NonNull
  public final TextView tvLuckyprizeNum;

  private SpreadApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivButtonCheckone, @NonNull ImageView ivShareMoney,
      @NonNull ImageView ivWealthAsh, @NonNull ImageView ivWealthShow,
      @NonNull MarqueeView marqueeView, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvButtonPrizehistory, @NonNull EasyRecyclerAndHolderView tvIdWealList,
      @NonNull TextView tvIdWealListTitle, @NonNull TextView tvLuckyprizeNum) {
    this.rootView = rootView;
    this.ivButtonCheckone = ivButtonCheckone;
    this.ivShareMoney = ivShareMoney;
    this.ivWealthAsh = ivWealthAsh;
    this.ivWealthShow = ivWealthShow;
    this.marqueeView = marqueeView;
    this.toolbar = toolbar;
    this.tvButtonPrizehistory = tvButtonPrizehistory;
    this.tvIdWealList = tvIdWealList;
    this.tvIdWealListTitle = tvIdWealListTitle;
    this.tvLuckyprizeNum = tvLuckyprizeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpreadApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent supplies layout params for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpreadApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call, because an attaching inflate returns the
    // parent rather than the new root. Adding by hand lets bind always receive the inflated root
    // itself.
    View root = inflater.inflate(R.layout.activity_spread_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreadApplicationBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_button_checkone;
      ImageView ivButtonCheckone = rootView.findViewById(id);
      if (ivButtonCheckone == null) {
        break missingId;
      }

      id = R.id.iv_share_money;
      ImageView ivShareMoney = rootView.findViewById(id);
      if (ivShareMoney == null) {
        break missingId;
      }

      id = R.id.iv_wealth_ash;
      ImageView ivWealthAsh = rootView.findViewById(id);
      if (ivWealthAsh == null) {
        break missingId;
      }

      id = R.id.iv_wealth_show;
      ImageView ivWealthShow = rootView.findViewById(id);
      if (ivWealthShow == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      // MarqueeView and BaseToolBar are looked up like any other view; only the declared type
      // decides the cast.
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_button_prizehistory;
      TextView tvButtonPrizehistory = rootView.findViewById(id);
      if (tvButtonPrizehistory == null) {
        break missingId;
      }

      id = R.id.tv_id_weal_list;
      EasyRecyclerAndHolderView tvIdWealList = rootView.findViewById(id);
      if (tvIdWealList == null) {
        break missingId;
      }

      id = R.id.tv_id_weal_list_title;
      TextView tvIdWealListTitle = rootView.findViewById(id);
      if (tvIdWealListTitle == null) {
        break missingId;
      }

      id = R.id.tv_luckyprize_num;
      TextView tvLuckyprizeNum = rootView.findViewById(id);
      if (tvLuckyprizeNum == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point. The cast of rootView to RelativeLayout is
      // the only remaining check and throws ClassCastException if the root has another class.
      return new SpreadApplicationBinding((RelativeLayout) rootView, ivButtonCheckone, ivShareMoney,
          ivWealthAsh, ivWealthShow, marqueeView, toolbar, tvButtonPrizehistory, tvIdWealList,
          tvIdWealListTitle, tvLuckyprizeNum);
    }
    // Worked case: if every view through toolbar is found but tv_button_prizehistory is absent, id
    // equals R.id.tv_button_prizehistory and the last three IDs are skipped. getResourceName then
    // turns it into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
