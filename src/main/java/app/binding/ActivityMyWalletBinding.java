/*
 * Binds the wallet screen's layout to typed view references. Both inflate overloads build the view
 * tree from R.layout.activity_my_wallet and pass its root to bind. bind looks up eighteen child
 * views by id and hands them, with the root, to the private constructor. Because bind throws
 * instead of constructing when any lookup fails, every public field is final and non-null once an
 * instance exists. Nothing is cached, so each call to inflate or bind yields a new object over the
 * given views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.font.FontTextView;

/**
 * Holds the root and the views found under it. The constructor is the only place that maps layout
 * ids to field names; for example, the view with id et_custom_price becomes customPriceInput.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout to meet
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText customPriceInput;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final ImageView alipaySelectIcon;

  @NonNull
  public final ImageView weChatIcon;

  @NonNull
  public final ImageView weChatSelectIcon;

  @NonNull
  public final LinearLayout coinContainer;

  @NonNull
  public final LinearLayout diamondContainer;

  @NonNull
  public final LinearLayout rechargeTipLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout aliPayLayout;

  @NonNull
  public final RelativeLayout weChatLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final FontTextView coinBalance;

  @NonNull
  public final TextView customPriceView;

  @NonNull
  public final TextView customWealthNum;

  @NonNull
  public final FontTextView diamondBalance;

  @NonNull
  public final TextView diamondWithdraw;

  @NonNull
  public final TextView rechargeTipText;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * parameter names follow the layout ids while the fields use different names.
   */
  private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCustomPrice, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivWeChat,
      @NonNull ImageView ivWeChatSelect, @NonNull LinearLayout llCoinContainer,
      @NonNull LinearLayout llDiamondContainer, @NonNull LinearLayout llRechargeTip,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAliPay,
      @NonNull RelativeLayout rlWeChat, @NonNull BaseToolBar toolbar,
      @NonNull FontTextView tvCoinBalance, @NonNull TextView tvCustomPrice,
      @NonNull TextView tvCustomWealthNum, @NonNull FontTextView tvDiamondBalance,
      @NonNull TextView tvDiamondWithdraw, @NonNull TextView tvRechargeTip) {
    this.rootView = rootView;
    this.customPriceInput = etCustomPrice;
    this.alipayIcon = ivAlipay;
    this.alipaySelectIcon = ivAlipaySelect;
    this.weChatIcon = ivWeChat;
    this.weChatSelectIcon = ivWeChatSelect;
    this.coinContainer = llCoinContainer;
    this.diamondContainer = llDiamondContainer;
    this.rechargeTipLayout = llRechargeTip;
    this.recyclerView = recyclerView;
    this.aliPayLayout = rlAliPay;
    this.weChatLayout = rlWeChat;
    this.toolbar = toolbar;
    this.coinBalance = tvCoinBalance;
    this.customPriceView = tvCustomPrice;
    this.customWealthNum = tvCustomWealthNum;
    this.diamondBalance = tvDiamondBalance;
    this.diamondWithdraw = tvDiamondWithdraw;
    this.rechargeTipText = tvRechargeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater returns the layout's own root; a non-null
    // parent is used only to supply layout parameters.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // Attaching is done here by hand instead of by the inflater. A true flag with a null parent
    // makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step stores its id before searching, and a null result breaks out at once. Later
    // lookups are therefore skipped, and only the first missing view is reported. For example, if
    // iv_alipay is absent, id stays R.id.iv_alipay and the exception names that resource.
    missingId: {
      id = R.id.et_custom_price;
      EditText etCustomPrice = rootView.findViewById(id);
      if (etCustomPrice == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = rootView.findViewById(id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      ImageView ivWeChat = rootView.findViewById(id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.iv_we_chat_select;
      ImageView ivWeChatSelect = rootView.findViewById(id);
      if (ivWeChatSelect == null) {
        break missingId;
      }

      id = R.id.ll_coin_container;
      LinearLayout llCoinContainer = rootView.findViewById(id);
      if (llCoinContainer == null) {
        break missingId;
      }

      id = R.id.ll_diamond_container;
      LinearLayout llDiamondContainer = rootView.findViewById(id);
      if (llDiamondContainer == null) {
        break missingId;
      }

      id = R.id.ll_recharge_tip;
      LinearLayout llRechargeTip = rootView.findViewById(id);
      if (llRechargeTip == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_ali_pay;
      RelativeLayout rlAliPay = rootView.findViewById(id);
      if (rlAliPay == null) {
        break missingId;
      }

      id = R.id.rl_we_chat;
      RelativeLayout rlWeChat = rootView.findViewById(id);
      if (rlWeChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      FontTextView tvCoinBalance = rootView.findViewById(id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_custom_price;
      TextView tvCustomPrice = rootView.findViewById(id);
      if (tvCustomPrice == null) {
        break missingId;
      }

      id = R.id.tv_custom_wealth_num;
      TextView tvCustomWealthNum = rootView.findViewById(id);
      if (tvCustomWealthNum == null) {
        break missingId;
      }

      id = R.id.tv_diamond_balance;
      FontTextView tvDiamondBalance = rootView.findViewById(id);
      if (tvDiamondBalance == null) {
        break missingId;
      }

      id = R.id.tv_diamond_withdraw;
      TextView tvDiamondWithdraw = rootView.findViewById(id);
      if (tvDiamondWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tip;
      TextView tvRechargeTip = rootView.findViewById(id);
      if (tvRechargeTip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ActivityMyWalletBinding((LinearLayout) rootView, etCustomPrice, ivAlipay,
          ivAlipaySelect, ivWeChat, ivWeChatSelect, llCoinContainer, llDiamondContainer,
          llRechargeTip, recyclerView, rlAliPay, rlWeChat, toolbar, tvCoinBalance, tvCustomPrice,
          tvCustomWealthNum, tvDiamondBalance, tvDiamondWithdraw, tvRechargeTip);
    }
    // Converts the failed numeric id into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
