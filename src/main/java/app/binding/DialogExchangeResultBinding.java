/*
 * Binds the dialog_exchange_result layout, a LinearLayout root with six TextViews, to typed
 * fields. inflate builds the tree and hands its root to bind. bind resolves every child in a fixed
 * order and throws on the first one missing, so a binding never holds an unset view.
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

public final class DialogExchangeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under tv_cancel; the field name drops the tv_ prefix, as all six fields here do.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView diamondBalanceNum;

  @NonNull
  public final TextView exchangeGoldNum;

  @NonNull
  public final TextView exchangeGoldTitle;

  @NonNull
  public final TextView transactionTime;

  @NonNull
  public final TextView useDiamondNum;

  private DialogExchangeResultBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView diamondBalanceNum, @NonNull TextView exchangeGoldNum,
      @NonNull TextView exchangeGoldTitle, @NonNull TextView transactionTime,
      @NonNull TextView useDiamondNum) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.diamondBalanceNum = diamondBalanceNum;
    this.exchangeGoldNum = exchangeGoldNum;
    this.exchangeGoldTitle = exchangeGoldTitle;
    this.transactionTime = transactionTime;
    this.useDiamondNum = useDiamondNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the dialog root itself.
    // attachToParent is handled by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exchange_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in id-name order, tv_cancel through tv_use_diamond_num, and id is updated before
    // each one. So the error reports the first absent view in that order, even when several are
    // missing.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_diamond_balance_num;
      TextView diamondBalanceNum = (TextView) rootView.findViewById(id);
      if (diamondBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_gold_num;
      TextView exchangeGoldNum = (TextView) rootView.findViewById(id);
      if (exchangeGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_gold_title;
      TextView exchangeGoldTitle = (TextView) rootView.findViewById(id);
      if (exchangeGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView transactionTime = (TextView) rootView.findViewById(id);
      if (transactionTime == null) {
        break missingId;
      }

      id = R.id.tv_use_diamond_num;
      TextView useDiamondNum = (TextView) rootView.findViewById(id);
      if (useDiamondNum == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root cast throws ClassCastException unless
      // the layout root is a LinearLayout.
      return new DialogExchangeResultBinding((LinearLayout) rootView, cancel, diamondBalanceNum,
          exchangeGoldNum, exchangeGoldTitle, transactionTime, useDiamondNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
