/*
 * Binds the dialog_friendapplication layout: a FrameLayout root plus four views found by ID,
 * namely a UserPicView, two TextViews and a FontTextView. inflate builds the view tree and hands
 * its root to bind. bind looks each view up in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

public final class DialogFriendApplicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserPicView ivHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final FontTextView tvNickName;

  /**
   * Parameter names carry an id prefix taken from the layout IDs, while the fields drop it. The
   * mapping is positional, so the argument order in bind must match this signature.
   */
  private DialogFriendApplicationBinding(@NonNull FrameLayout rootView,
      @NonNull UserPicView idIvHead, @NonNull TextView idTvCancel, @NonNull TextView idTvConfirm,
      @NonNull FontTextView tvNickName) {
    this.rootView = rootView;
    this.ivHead = idIvHead;
    this.tvCancel = idTvCancel;
    this.tvConfirm = idTvConfirm;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters to the root while still returning the root itself.
    View root = inflater.inflate(R.layout.dialog_friendapplication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendApplicationBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be named in the error.
    int id;
    // Lookups run in the order ivHead, tvCancel, tvConfirm, tvNickName. When several views are
    // absent, only the first of them in this order appears in the exception.
    missingId: {
      id = R.id.id_iv_head;
      UserPicView ivHead = rootView.findViewById(R.id.id_iv_head);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.id_tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.id_tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView tvConfirm = rootView.findViewById(R.id.id_tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      FontTextView tvNickName = rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new DialogFriendApplicationBinding((FrameLayout) rootView, ivHead, tvCancel, tvConfirm,
          tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
