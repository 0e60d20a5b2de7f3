/*
 * Binds the dialog_withdraw_result layout: six text views under a LinearLayout root that is also
 * exposed as llContainer. inflate builds the tree and passes the root to bind. bind casts the root
 * first, then finds the six text views in order. It builds the object only when all are present,
 * and otherwise throws a NullPointerException naming the first missing ID.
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

public final class WithdrawResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by a cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAlipayNum;

  @NonNull
  public final TextView tvBalanceNum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvTransactionTime;

  @NonNull
  public final TextView tvWithdrawNum;

  private WithdrawResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull TextView tvAlipayNum, @NonNull TextView tvBalanceNum, @NonNull TextView tvCancel,
      @NonNull TextView tvResultDesc, @NonNull TextView tvTransactionTime,
      @NonNull TextView tvWithdrawNum) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvAlipayNum = tvAlipayNum;
    this.tvBalanceNum = tvBalanceNum;
    this.tvCancel = tvCancel;
    this.tvResultDesc = tvResultDesc;
    this.tvTransactionTime = tvTransactionTime;
    this.tvWithdrawNum = tvWithdrawNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. With attachToParent true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_withdraw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Done before any lookup and without setting id, so a root that is not a LinearLayout throws
      // ClassCastException at once instead of the missing-view error.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_alipay_num;
      TextView tvAlipayNum = rootView.findViewById(id);
      if (tvAlipayNum == null) {
        break missingId;
      }

      id = R.id.tv_balance_num;
      TextView tvBalanceNum = rootView.findViewById(id);
      if (tvBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // Only this root's subtree is searched, so a tv_cancel view elsewhere in the window does not
      // count.
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      TextView tvResultDesc = rootView.findViewById(id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView tvTransactionTime = rootView.findViewById(id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_num;
      TextView tvWithdrawNum = rootView.findViewById(id);
      if (tvWithdrawNum == null) {
        break missingId;
      }

      return new WithdrawResultBinding((LinearLayout) rootView, llContainer, tvAlipayNum,
          tvBalanceNum, tvCancel, tvResultDesc, tvTransactionTime, tvWithdrawNum);
    }
    // Example: if tv_alipay_num through tv_result_desc are found and tv_transaction_time is
    // absent, id is R.id.tv_transaction_time and tv_withdraw_num is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
