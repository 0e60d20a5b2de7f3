/*
 * Wraps the activity_cancel_account_code layout, giving typed references to seven views under its
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind, which finds
 * each view by ID and throws a NullPointerException naming the first one absent. bind is public,
 * so it also works on a tree inflated elsewhere. Fields are final and set once in the private
 * constructor, so a binding exists only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

public final class CancelAccountCodeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final TextView idEtInputPhoneNum;

  @NonNull
  public final RelativeLayout rlPhoneInput;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvReGetCode;

  @NonNull
  public final View viewLine;

  private CancelAccountCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputContent, @NonNull TextView idEtInputPhoneNum,
      @NonNull RelativeLayout rlPhoneInput, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvCancelAccount, @NonNull TextView tvReGetCode,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.idEtInputPhoneNum = idEtInputPhoneNum;
    this.rlPhoneInput = rlPhoneInput;
    this.toolbar = toolbar;
    this.tvCancelAccount = tvCancelAccount;
    this.tvReGetCode = tvReGetCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelAccountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAccountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // still returning the layout's own root, which bind needs. Attaching happens below only on
    // request, and then parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cancel_account_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAccountCodeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the first missing one.
    int id;
    // Each step sets id before its lookup and breaks out of this labelled block on null, so
    // control reaches the throw with id on the failed view. The success path returns from inside
    // the block. If tv_re_get_code and view_line are both absent, the block exits at
    // tv_re_get_code and only that name is reported.
    missingId: {
      id = R.id.et_input_content;
      EditText etInputContent = rootView.findViewById(R.id.et_input_content);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.id_et_input_phone_num;
      TextView idEtInputPhoneNum = rootView.findViewById(R.id.id_et_input_phone_num);
      if (idEtInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.rl_phone_input;
      RelativeLayout rlPhoneInput = rootView.findViewById(R.id.rl_phone_input);
      if (rlPhoneInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = rootView.findViewById(R.id.tv_cancel_account);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_re_get_code;
      TextView tvReGetCode = rootView.findViewById(R.id.tv_re_get_code);
      if (tvReGetCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with a
      // ClassCastException.
      return new CancelAccountCodeBinding((LinearLayout) rootView, etInputContent, idEtInputPhoneNum,
          rlPhoneInput, toolbar, tvCancelAccount, tvReGetCode, viewLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
