/*
 * Binds a FrameLayout-rooted layout with an EmojiPanelView, an EditText and three images, and
 * exposes the root again as sliceRoomSendMsg. inflate creates the tree and calls bind. bind needs
 * all five children and throws naming the first missing id. It reuses the root instead of looking
 * up a sixth view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.view.EmojiPanelView;

/**
 * A view binding for the layout slice_room_send_message.xml.
 */
public final class RoomSendMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EmojiPanelView emojiPanelView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivKbEmoj;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSendPic;

  @NonNull
  public final FrameLayout sliceRoomSendMsg;

  private RoomSendMessageBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiPanelView emojiPanelView, @NonNull EditText etMsg, @NonNull ImageView ivKbEmoj,
      @NonNull ImageView ivSend, @NonNull ImageView ivSendPic,
      @NonNull FrameLayout sliceRoomSendMsg) {
    this.root = rootView;
    this.emojiPanelView = emojiPanelView;
    this.etMsg = etMsg;
    this.ivKbEmoj = ivKbEmoj;
    this.ivSend = ivSend;
    this.ivSendPic = ivSendPic;
    this.sliceRoomSendMsg = sliceRoomSendMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The explicit addView below attaches the root
    // when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.slice_room_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSendMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Lookups run in the order emoji_panel_view, et_msg, iv_kb_emoj, iv_send, iv_send_pic. The
    // first null one breaks out with id still set to it, so an absent et_msg is reported even when
    // later views are also absent.
    missingId: {
      id = R.id.emoji_panel_view;
      EmojiPanelView emojiPanelView = rootView.findViewById(R.id.emoji_panel_view);
      if (emojiPanelView == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(R.id.et_msg);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.iv_kb_emoj;
      ImageView ivKbEmoj = rootView.findViewById(R.id.iv_kb_emoj);
      if (ivKbEmoj == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = rootView.findViewById(R.id.iv_send);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_send_pic;
      ImageView ivSendPic = rootView.findViewById(R.id.iv_send_pic);
      if (ivSendPic == null) {
        break missingId;
      }

      // The root itself serves as sliceRoomSendMsg, so no lookup is done and the two fields always
      // reference the same object. A root of another type fails this cast with ClassCastException.
      FrameLayout sliceRoomSendMsg = (FrameLayout) rootView;

      return new RoomSendMessageBinding((FrameLayout) rootView, emojiPanelView, etMsg, ivKbEmoj,
          ivSend, ivSendPic, sliceRoomSendMsg);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
