/*
 * Binds the exchange screen's views: a LinearLayout root holding a toolbar, an input field, a
 * button, several text views and a FontTextView. Callers inflate through either overload, and both
 * pass the root to bind. bind looks up all eight children by ID and only then builds the instance,
 * so every public field is non-null once construction returns. Fields are final and set once, so
 * the binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.font.FontTextView;

/**
 * A view binding for {@link R.layout#activity_exchange_gold} resource file.
 */
public final class ExchangeGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btExchange;

  @NonNull
  public final EditText etExchangeChiliNum;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvCanGetGoldNum;

  @NonNull
  public final TextView tvCanGetWealthNum;

  @NonNull
  public final TextView tvExchangeAll;

  @NonNull
  public final TextView tvExchangeRuleDesc;

  @NonNull
  public final FontTextView tvPawBalance;

  private ExchangeGoldBinding(@NonNull LinearLayout rootView, @NonNull Button btExchange,
      @NonNull EditText etExchangeChiliNum, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvCanGetGoldNum, @NonNull TextView tvCanGetWealthNum,
      @NonNull TextView tvExchangeAll, @NonNull TextView tvExchangeRuleDesc,
      @NonNull FontTextView tvPawBalance) {
    this.root = rootView;
    this.btExchange = btExchange;
    this.etExchangeChiliNum = etExchangeChiliNum;
    this.toolbar = toolbar;
    this.tvCanGetGoldNum = tvCanGetGoldNum;
    this.tvCanGetWealthNum = tvCanGetWealthNum;
    this.tvExchangeAll = tvExchangeAll;
    this.tvExchangeRuleDesc = tvExchangeRuleDesc;
    this.tvPawBalance = tvPawBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExchangeGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the inflated root, not parent. The parent
    // is still passed so its layout parameters apply. When attachToParent is true the root is
    // added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_exchange_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeGoldBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the first view that was
    // not found, and later views are never searched. If tv_exchange_all and tv_paw_balance were
    // both absent, the error would name only tv_exchange_all.
    missingId: {
      id = R.id.bt_exchange;
      // The result is cast to the declared type on assignment, so a view with this ID but another
      // class throws ClassCastException instead of reaching the break.
      Button btExchange = rootView.findViewById(id);
      if (btExchange == null) {
        break missingId;
      }

      id = R.id.et_exchange_chili_num;
      EditText etExchangeChiliNum = rootView.findViewById(id);
      if (etExchangeChiliNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_can_get_gold_num;
      TextView tvCanGetGoldNum = rootView.findViewById(id);
      if (tvCanGetGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_can_get_wealth_num;
      TextView tvCanGetWealthNum = rootView.findViewById(id);
      if (tvCanGetWealthNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_all;
      TextView tvExchangeAll = rootView.findViewById(id);
      if (tvExchangeAll == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rule_desc;
      TextView tvExchangeRuleDesc = rootView.findViewById(id);
      if (tvExchangeRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_paw_balance;
      FontTextView tvPawBalance = rootView.findViewById(id);
      if (tvPawBalance == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout.
      return new ExchangeGoldBinding((LinearLayout) rootView, btExchange, etExchangeChiliNum,
          toolbar, tvCanGetGoldNum, tvCanGetWealthNum, tvExchangeAll, tvExchangeRuleDesc,
          tvPawBalance);
    }
    // This is reached only through a break. getResourceName turns the stored id into a full name
    // of the form package:id/bt_exchange for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
