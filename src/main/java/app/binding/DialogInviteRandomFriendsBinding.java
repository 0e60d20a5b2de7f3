/*
 * Holds typed references to the six required child views of dialog_invite_random_friends under a
 * LinearLayout root. Each inflate overload builds the view tree and hands it to bind. bind finds
 * each child by ID in a fixed order, then either constructs the binding or throws, naming the
 * first ID it could not find. Fields are final and set once in the private constructor, so each
 * one keeps pointing at the view found during bind.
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
import com.lorvovex.voicefun.common.views.OvalImageView;

public final class DialogInviteRandomFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ImageView loginNotifyIcon;

  /**
   * Declared as the project's OvalImageView, so the view carrying iv_self_pic must be that class
   * or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final OvalImageView selfPicImage;

  @NonNull
  public final LinearLayout loginNotifyLayout;

  /**
   * Parameters are named after layout IDs while the public fields use descriptive names, for
   * example idTvCancel becomes cancelText. Three adjacent TextView parameters share a type, so a
   * swapped argument in bind would still compile.
   */
  private DialogInviteRandomFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvCancel, @NonNull TextView idTvConfirm, @NonNull TextView idTvUserName,
      @NonNull ImageView ivLoginNotify, @NonNull OvalImageView ivSelfPic,
      @NonNull LinearLayout llLoginNotify) {
    this.rootView = rootView;
    this.cancelText = idTvCancel;
    this.confirmText = idTvConfirm;
    this.userNameText = idTvUserName;
    this.loginNotifyIcon = ivLoginNotify;
    this.selfPicImage = ivSelfPic;
    this.loginNotifyLayout = llLoginNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteRandomFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteRandomFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses parent for layout params; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_invite_random_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteRandomFriendsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // id holds the ID of the lookup in progress when a break leaves this block, so the code after
    // it can name that view. For example, if id_tv_cancel is found but id_tv_confirm is not, id
    // equals R.id.id_tv_confirm when the exception is built.
    missingId: {
      id = R.id.id_tv_cancel;
      TextView idTvCancel = (TextView) rootView.findViewById(id);
      if (idTvCancel == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView idTvConfirm = (TextView) rootView.findViewById(id);
      if (idTvConfirm == null) {
        break missingId;
      }

      id = R.id.id_tv_user_name;
      TextView idTvUserName = (TextView) rootView.findViewById(id);
      if (idTvUserName == null) {
        break missingId;
      }

      id = R.id.iv_login_notify;
      ImageView ivLoginNotify = (ImageView) rootView.findViewById(id);
      if (ivLoginNotify == null) {
        break missingId;
      }

      id = R.id.iv_self_pic;
      OvalImageView ivSelfPic = (OvalImageView) rootView.findViewById(id);
      if (ivSelfPic == null) {
        break missingId;
      }

      id = R.id.ll_login_notify;
      LinearLayout llLoginNotify = (LinearLayout) rootView.findViewById(id);
      if (llLoginNotify == null) {
        break missingId;
      }

      return new DialogInviteRandomFriendsBinding((LinearLayout) rootView, idTvCancel, idTvConfirm,
          idTvUserName, ivLoginNotify, ivSelfPic, llLoginNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
