/*
 * Binds the view_login_agree layout, a LinearLayout root with two required children, to typed
 * fields. bind looks up iv_agree_select and then tv_agreement, and throws naming the first one
 * missing. llAgree is not looked up but is the root itself.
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
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class ViewLoginAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreeSelect;

  /**
   * The same object as the private root returned by getRoot; bind fills both from one cast of
   * rootView.
   */
  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView tvAgreement;

  private ViewLoginAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgreeSelect, @NonNull LinearLayout llAgree,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.ivAgreeSelect = ivAgreeSelect;
    this.llAgree = llAgree;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually, so the returned root is the layout's own view and parent
    // only shapes its LayoutParams. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_login_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginAgreeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_agree_select;
      ImageView ivAgreeSelect = rootView.findViewById(R.id.iv_agree_select);
      if (ivAgreeSelect == null) {
        break missingId;
      }

      // A cast, not a lookup by id, so id still holds R.id.iv_agree_select here. A root that is
      // not a LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout llAgree = (LinearLayout) rootView;

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      return new ViewLoginAgreeBinding((LinearLayout) rootView, ivAgreeSelect, llAgree,
          tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
