/*
 * Binds slice_room_tool_bar_1v1, a ConstraintLayout root holding a FrameLayout, a RelativeLayout,
 * five ImageViews, a TimingGiftView and two TextViews. bind looks the children up by id one by one
 * in declaration order and builds the binding only when all are found; the first miss breaks out
 * and throws with that id's resource name. The toolbar field is not a separate child but the root
 * itself, so both toolbar and getRoot refer to one object. Inflation passes the new tree straight
 * to bind, so the same checks apply whether the caller inflates or binds an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.view.TimingGiftView;

public final class SliceRoomToolBar1v1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Resolved from R.id.fl_private_message, the first id checked, so a layout lacking it fails
   * before any other lookup runs.
   */
  @NonNull
  public final FrameLayout flPrivateMessage;

  /**
   * Not a child lookup: it is the root itself, so toolbar and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView emojiIcon;

  /**
   * Its id is iv_func, but the lookup assigns it to a RelativeLayout, so the layout must declare
   * that type there or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout funcContainer;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView privateMessageIcon;

  @NonNull
  public final ImageView roomMuteIcon;

  /**
   * Resolved from R.id.tg and typed as the app's TimingGiftView, so the layout entry must be that
   * class.
   */
  @NonNull
  public final TimingGiftView timingGiftView;

  @NonNull
  public final TextView messageText;

  /**
   * Resolved from R.id.tv_unRead_message_num, whose mixed case must match the resource name
   * exactly.
   */
  @NonNull
  public final TextView unreadMessageNumText;

  /**
   * Twelve parameters in the order bind gathers them; rootView and idSliceRoomToolbar receive the
   * same instance.
   */
  private SliceRoomToolBar1v1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPrivateMessage, @NonNull ConstraintLayout idSliceRoomToolbar,
      @NonNull ImageView ivEmoj, @NonNull RelativeLayout ivFunc, @NonNull ImageView ivGift,
      @NonNull ImageView ivMute, @NonNull ImageView ivPrivateMessage,
      @NonNull ImageView ivRoomMute, @NonNull TimingGiftView tg, @NonNull TextView tvMessage,
      @NonNull TextView tvUnReadMessageNum) {
    this.root = rootView;
    this.flPrivateMessage = flPrivateMessage;
    this.toolbar = idSliceRoomToolbar;
    this.emojiIcon = ivEmoj;
    this.funcContainer = ivFunc;
    this.giftIcon = ivGift;
    this.muteIcon = ivMute;
    this.privateMessageIcon = ivPrivateMessage;
    this.roomMuteIcon = ivRoomMute;
    this.timingGiftView = tg;
    this.messageText = tvMessage;
    this.unreadMessageNumText = tvUnReadMessageNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SliceRoomToolBar1v1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomToolBar1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to obtain matching layout params; the explicit addView below
    // attaches it, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.slice_room_tool_bar_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomToolBar1v1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_private_message;
      FrameLayout flPrivateMessage = rootView.findViewById(R.id.fl_private_message);
      if (flPrivateMessage == null) {
        break missingId;
      }

      // The toolbar is the layout root, so it is taken by casting rootView instead of searching;
      // id is not updated because this step cannot come up missing.
      ConstraintLayout idSliceRoomToolbar = (ConstraintLayout) rootView;

      id = R.id.iv_emoj;
      ImageView ivEmoj = rootView.findViewById(R.id.iv_emoj);
      if (ivEmoj == null) {
        break missingId;
      }

      id = R.id.iv_func;
      // A RelativeLayout despite the iv prefix; the generic findViewById result is checked against
      // that type on assignment.
      RelativeLayout ivFunc = rootView.findViewById(R.id.iv_func);
      if (ivFunc == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(R.id.iv_gift);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = rootView.findViewById(R.id.iv_mute);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_private_message;
      ImageView ivPrivateMessage = rootView.findViewById(R.id.iv_private_message);
      if (ivPrivateMessage == null) {
        break missingId;
      }

      id = R.id.iv_room_mute;
      ImageView ivRoomMute = rootView.findViewById(R.id.iv_room_mute);
      if (ivRoomMute == null) {
        break missingId;
      }

      id = R.id.tg;
      TimingGiftView tg = rootView.findViewById(R.id.tg);
      if (tg == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_unRead_message_num;
      TextView tvUnReadMessageNum = rootView.findViewById(R.id.tv_unRead_message_num);
      if (tvUnReadMessageNum == null) {
        break missingId;
      }

      // rootView is cast twice, here and for idSliceRoomToolbar above, giving the same object in
      // the root and toolbar fields.
      return new SliceRoomToolBar1v1Binding((ConstraintLayout) rootView, flPrivateMessage,
          idSliceRoomToolbar, ivEmoj, ivFunc, ivGift, ivMute, ivPrivateMessage, ivRoomMute, tg,
          tvMessage, tvUnReadMessageNum);
    }
    // Only reached by a break, when id holds the first lookup that returned null; for example, if
    // iv_gift alone is missing, the message names iv_gift and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
