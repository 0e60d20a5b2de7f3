/*
 * Holds typed references to the views of the dialog_automatic_renewal layout: two pairs of image
 * views and two RelativeLayout rows under a LinearLayout root. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds each required child by id and then either
 * calls the private constructor with all of them or throws, naming the first id it could not find.
 * Once built, the object only hands out the references it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AutomaticRenewalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final ImageView alipaySelectIcon;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final ImageView wechatSelectIcon;

  @NonNull
  public final RelativeLayout alipayLayout;

  @NonNull
  public final RelativeLayout wechatLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null and was found under the same root.
   */
  private AutomaticRenewalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivWeChat,
      @NonNull ImageView ivWeChatSelect, @NonNull RelativeLayout rlAliPay,
      @NonNull RelativeLayout rlWeChat) {
    this.rootView = rootView;
    this.alipayIcon = ivAlipay;
    this.alipaySelectIcon = ivAlipaySelect;
    this.wechatIcon = ivWeChat;
    this.wechatSelectIcon = ivWeChatSelect;
    this.alipayLayout = rlAliPay;
    this.wechatLayout = rlWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutomaticRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached to a container nor given layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutomaticRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done by hand below, so bind receives
    // the layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_automatic_renewal, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomaticRenewalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_alipay;
      ImageView alipayIcon = rootView.findViewById(id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.iv_alipay_select;
      ImageView alipaySelectIcon = rootView.findViewById(id);
      if (alipaySelectIcon == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      ImageView wechatIcon = rootView.findViewById(id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.iv_we_chat_select;
      ImageView wechatSelectIcon = rootView.findViewById(id);
      if (wechatSelectIcon == null) {
        break missingId;
      }

      id = R.id.rl_ali_pay;
      RelativeLayout alipayLayout = rootView.findViewById(id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.rl_we_chat;
      RelativeLayout wechatLayout = rootView.findViewById(id);
      if (wechatLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new AutomaticRenewalBinding((LinearLayout) rootView, alipayIcon, alipaySelectIcon,
          wechatIcon, wechatSelectIcon, alipayLayout, wechatLayout);
    }
    // Reached only through break, with id still holding the failed lookup. For example, if
    // iv_we_chat is absent, the message names it and the two later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
