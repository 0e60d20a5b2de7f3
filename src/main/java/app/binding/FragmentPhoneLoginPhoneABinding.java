/*
 * Gives typed access to the twelve required child views of fragment_phone_login_phone_a under a
 * RelativeLayout root: one EditText, three ImageViews, three LinearLayouts, one nested
 * RelativeLayout, two TextViews, a plain View and a LoginAgreeView. Each inflate overload builds
 * the tree and passes it to bind. bind looks up the views in the order they are declared, and any
 * absent ID aborts construction with an exception that names it. Once built, the binding's fields
 * are final and cannot be reassigned.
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
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.view.LoginAgreeView;

public final class FragmentPhoneLoginPhoneABinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText phoneNumInput;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView topBackgroundIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout loginPhoneLayout;

  @NonNull
  public final LinearLayout loginQqLayout;

  @NonNull
  public final LinearLayout loginWeChatLayout;

  @NonNull
  public final RelativeLayout phoneInputLayout;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView nobleDescText;

  /**
   * Typed as plain View, so any view class may carry view_line without a cast failing in bind.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Project view class; the view carrying view_login_agree must be a LoginAgreeView or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final LoginAgreeView loginAgreeView;

  /**
   * Maps ID-style parameter names to descriptive fields, for example ivBgTop becomes
   * topBackgroundIcon and viewLine becomes dividerLine. Several adjacent parameters share a type
   * (three ImageViews, three LinearLayouts, two TextViews), so an argument out of order in bind
   * would compile and bind the wrong view.
   */
  private FragmentPhoneLoginPhoneABinding(@NonNull RelativeLayout rootView,
      @NonNull EditText idEtInputPhoneNum, @NonNull ImageView ivBack, @NonNull ImageView ivBgTop,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llLoginPhone,
      @NonNull LinearLayout llLoginQq, @NonNull LinearLayout llLoginWeChat,
      @NonNull RelativeLayout rlPhoneInput, @NonNull TextView tvGetCode,
      @NonNull TextView tvNobleDesc, @NonNull View viewLine, @NonNull LoginAgreeView viewLoginAgree) {
    this.rootView = rootView;
    this.phoneNumInput = idEtInputPhoneNum;
    this.backIcon = ivBack;
    this.topBackgroundIcon = ivBgTop;
    this.deleteIcon = ivDelete;
    this.loginPhoneLayout = llLoginPhone;
    this.loginQqLayout = llLoginQq;
    this.loginWeChatLayout = llLoginWeChat;
    this.phoneInputLayout = rlPhoneInput;
    this.getCodeText = tvGetCode;
    this.nobleDescText = tvNobleDesc;
    this.dividerLine = viewLine;
    this.loginAgreeView = viewLoginAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginPhoneABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginPhoneABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; with attachToParent true a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_phone_login_phone_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginPhoneABinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it identifies the view that was
    // missing. For example, if the first eleven lookups succeed and view_login_agree is absent, id
    // remains R.id.view_login_agree for the message below.
    missingId: {
      id = R.id.id_et_input_phone_num;
      EditText idEtInputPhoneNum = (EditText) rootView.findViewById(id);
      if (idEtInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = (ImageView) rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_login_phone;
      LinearLayout llLoginPhone = (LinearLayout) rootView.findViewById(id);
      if (llLoginPhone == null) {
        break missingId;
      }

      id = R.id.ll_login_qq;
      LinearLayout llLoginQq = (LinearLayout) rootView.findViewById(id);
      if (llLoginQq == null) {
        break missingId;
      }

      id = R.id.ll_login_weChat;
      LinearLayout llLoginWeChat = (LinearLayout) rootView.findViewById(id);
      if (llLoginWeChat == null) {
        break missingId;
      }

      id = R.id.rl_phone_input;
      RelativeLayout rlPhoneInput = (RelativeLayout) rootView.findViewById(id);
      if (rlPhoneInput == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_noble_desc;
      TextView tvNobleDesc = (TextView) rootView.findViewById(id);
      if (tvNobleDesc == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Unlike the other lookups there is no cast, so this step fails only when the ID is absent.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_login_agree;
      LoginAgreeView viewLoginAgree = (LoginAgreeView) rootView.findViewById(id);
      if (viewLoginAgree == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because
      // same-typed neighbours would not be caught by the compiler.
      return new FragmentPhoneLoginPhoneABinding((RelativeLayout) rootView, idEtInputPhoneNum,
          ivBack, ivBgTop, ivDelete, llLoginPhone, llLoginQq, llLoginWeChat, rlPhoneInput,
          tvGetCode, tvNobleDesc, viewLine, viewLoginAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
