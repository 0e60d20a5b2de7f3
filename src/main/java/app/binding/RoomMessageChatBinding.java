/*
 * Binds one chat-message row: a RelativeLayout root holding an avatar view, an included nickname
 * block and a bubble view. The inflate overloads create the row and pass it to bind. bind resolves
 * the children in order, turning the included block into its own RoomNickViewBinding. It throws
 * with the resource name of the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.userCenter.view.chatbubble.ChatBubbleView;

public final class RoomMessageChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final UserPicView userPic;

  @NonNull
  public final RoomNickViewBinding nickView;

  @NonNull
  public final ChatBubbleView chatBubble;

  /**
   * The parameter names differ from the fields: idIvHead fills userPic, includeRoomNickView fills
   * nickView and tvMessage fills chatBubble.
   */
  private RoomMessageChatBinding(@NonNull RelativeLayout rootView, @NonNull UserPicView idIvHead,
      @NonNull RoomNickViewBinding includeRoomNickView, @NonNull ChatBubbleView tvMessage) {
    this.root = rootView;
    this.userPic = idIvHead;
    this.nickView = includeRoomNickView;
    this.chatBubble = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_message_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_iv_head;
      UserPicView userPic = rootView.findViewById(R.id.id_iv_head);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.include_room_nick_view;
      // The include is found as a plain View by its include id and then handed to
      // RoomNickViewBinding.bind; anything that call throws leaves this method unchanged rather
      // than through the missing-id message below.
      View includeRoomNickView = rootView.findViewById(R.id.include_room_nick_view);
      if (includeRoomNickView == null) {
        break missingId;
      }
      RoomNickViewBinding nickView = RoomNickViewBinding.bind(includeRoomNickView);

      // This lookup runs only after the nested bind has returned, so a failure inside the nickname
      // block surfaces before tv_message is checked.
      id = R.id.tv_message;
      ChatBubbleView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row root is not a RelativeLayout.
      return new RoomMessageChatBinding((RelativeLayout) rootView, userPic, nickView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
