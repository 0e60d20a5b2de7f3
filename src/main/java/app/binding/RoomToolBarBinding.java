/*
 * Holds typed references into the room toolbar layout, whose ConstraintLayout root doubles as the
 * toolbar field. bind looks up ten children by ID in order, throwing on the first absent one, and
 * passes them with the root to the constructor; inflate creates the tree and delegates to bind.
 * The icons, private-message container, timing gift view and both text views are all required.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.view.TimingGiftView;

import androidx.viewbinding.ViewBinding;

public final class RoomToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout privateMessageContainer;

  /**
   * Always the same object as root, because bind takes it from the root view instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView emojiIcon;

  /**
   * Typed as a RelativeLayout even though its ID is iv_func, so a layout that makes that ID an
   * ImageView fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RelativeLayout functionIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView privateMessageIcon;

  @NonNull
  public final ImageView roomMuteIcon;

  @NonNull
  public final TimingGiftView timingGiftView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView unreadMessageNum;

  private RoomToolBarBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout privateMessageContainer, @NonNull ConstraintLayout toolbar,
      @NonNull ImageView emojiIcon, @NonNull RelativeLayout functionIcon,
      @NonNull ImageView giftIcon, @NonNull ImageView muteIcon,
      @NonNull ImageView privateMessageIcon, @NonNull ImageView roomMuteIcon,
      @NonNull TimingGiftView timingGiftView, @NonNull TextView messageText,
      @NonNull TextView unreadMessageNum) {
    this.root = root;
    this.privateMessageContainer = privateMessageContainer;
    this.toolbar = toolbar;
    this.emojiIcon = emojiIcon;
    this.functionIcon = functionIcon;
    this.giftIcon = giftIcon;
    this.muteIcon = muteIcon;
    this.privateMessageIcon = privateMessageIcon;
    this.roomMuteIcon = roomMuteIcon;
    this.timingGiftView = timingGiftView;
    this.messageText = messageText;
    this.unreadMessageNum = unreadMessageNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomToolBarBinding bind(@NonNull View rootView) {
    // Carries the last ID attempted; the toolbar step below leaves it unchanged, since that step
    // has no lookup that can come back null.
    int id;
    missingId: {
      id = R.id.fl_private_message;
      FrameLayout privateMessageContainer = rootView.findViewById(id);
      if (privateMessageContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself is the toolbar, so a non-ConstraintLayout root fails with
      // ClassCastException before the remaining children are searched.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.iv_emoj;
      ImageView emojiIcon = rootView.findViewById(id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.iv_func;
      RelativeLayout functionIcon = rootView.findViewById(id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView giftIcon = rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView muteIcon = rootView.findViewById(id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.iv_private_message;
      ImageView privateMessageIcon = rootView.findViewById(id);
      if (privateMessageIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_mute;
      ImageView roomMuteIcon = rootView.findViewById(id);
      if (roomMuteIcon == null) {
        break missingId;
      }

      // The ID tg maps to the timingGiftView field.
      id = R.id.tg;
      TimingGiftView timingGiftView = rootView.findViewById(id);
      if (timingGiftView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_unRead_message_num;
      TextView unreadMessageNum = rootView.findViewById(id);
      if (unreadMessageNum == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as toolbar.
      return new RoomToolBarBinding((ConstraintLayout) rootView, privateMessageContainer, toolbar,
          emojiIcon, functionIcon, giftIcon, muteIcon, privateMessageIcon, roomMuteIcon,
          timingGiftView, messageText, unreadMessageNum);
    }
    // For a layout missing only tv_unRead_message_num, all nine earlier lookups succeed and this
    // name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the ConstraintLayout root that bind casts, not
    // the parent; attachment, if requested, follows through addView.
    View root = inflater.inflate(R.layout.slice_room_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
