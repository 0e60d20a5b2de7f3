/*
 * Wraps the account-settings screen layout: the inflate overloads build the view tree from
 * R.layout.activity_account_safe and hand its root to bind. bind looks up nine required child
 * views by id and stores them, along with the root, in final fields. Both ways of getting an
 * instance, inflating a fresh tree or binding one that is already inflated, end in bind. A layout
 * lacking any of the ids therefore fails as soon as the binding is created, instead of leaving a
 * null field. The root must be a LinearLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout llBindPhone;

  @NonNull public final LinearLayout llCancelAccount;

  @NonNull public final RelativeLayout rlFindAccount;

  @NonNull public final RelativeLayout rlQqBind;

  @NonNull public final RelativeLayout rlWeChatBind;

  @NonNull public final BaseToolBar toolbar;

  @NonNull public final TextView tvCancelAccountState;

  @NonNull public final TextView tvCancelAccountTag;

  @NonNull public final TextView tvPhoneBindState;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBindPhone, @NonNull LinearLayout llCancelAccount,
      @NonNull RelativeLayout rlFindAccount, @NonNull RelativeLayout rlQqBind,
      @NonNull RelativeLayout rlWeChatBind, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvCancelAccountState, @NonNull TextView tvCancelAccountTag,
      @NonNull TextView tvPhoneBindState) {
    this.rootView = rootView;
    this.llBindPhone = llBindPhone;
    this.llCancelAccount = llCancelAccount;
    this.rlFindAccount = rlFindAccount;
    this.rlQqBind = rlQqBind;
    this.rlWeChatBind = rlWeChatBind;
    this.toolbar = toolbar;
    this.tvCancelAccountState = tvCancelAccountState;
    this.tvCancelAccountTag = tvCancelAccountTag;
    this.tvPhoneBindState = tvPhoneBindState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent, while attaching is left to the explicit addView below. parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the first one reached is
    // reported. For example, if ll_bind_phone and tv_phone_bind_state are both absent, the
    // exception names ll_bind_phone.
    missingId: {
      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = rootView.findViewById(id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_cancel_account;
      LinearLayout llCancelAccount = rootView.findViewById(id);
      if (llCancelAccount == null) {
        break missingId;
      }

      id = R.id.rl_find_account;
      RelativeLayout rlFindAccount = rootView.findViewById(id);
      if (rlFindAccount == null) {
        break missingId;
      }

      id = R.id.rl_qq_bind;
      RelativeLayout rlQqBind = rootView.findViewById(id);
      if (rlQqBind == null) {
        break missingId;
      }

      id = R.id.rl_weChat_bind;
      RelativeLayout rlWeChatBind = rootView.findViewById(id);
      if (rlWeChatBind == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account_state;
      TextView tvCancelAccountState = rootView.findViewById(id);
      if (tvCancelAccountState == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account_tag;
      TextView tvCancelAccountTag = rootView.findViewById(id);
      if (tvCancelAccountTag == null) {
        break missingId;
      }

      id = R.id.tv_phone_bind_state;
      TextView tvPhoneBindState = rootView.findViewById(id);
      if (tvPhoneBindState == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-view error, if the layout's top
      // element is not a LinearLayout.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, llBindPhone, llCancelAccount,
          rlFindAccount, rlQqBind, rlWeChatBind, toolbar, tvCancelAccountState, tvCancelAccountTag,
          tvPhoneBindState);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_phone_bind_state is
    // reported with an id/tv_phone_bind_state suffix instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
