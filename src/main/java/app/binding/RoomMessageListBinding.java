/*
 * Binds a message-list section whose FrameLayout root holds a new-message tip, a RecyclerView and
 * a state text. The inflate overloads create the root and call bind. bind resolves the children in
 * order and fails with the first missing id's name. The root is exposed twice, through getRoot and
 * as messageContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class RoomMessageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout newMessageTip;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView rongState;

  /**
   * The parameter names differ from the fields: llNewMessageTip fills newMessageTip,
   * recyclerViewMessage fills messageList, sliceRoomMessageList fills messageContainer and
   * tvRongState fills rongState.
   */
  private RoomMessageListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNewMessageTip, @NonNull RecyclerView recyclerViewMessage,
      @NonNull FrameLayout sliceRoomMessageList, @NonNull TextView tvRongState) {
    this.root = rootView;
    this.newMessageTip = llNewMessageTip;
    this.messageList = recyclerViewMessage;
    this.messageContainer = sliceRoomMessageList;
    this.rongState = tvRongState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterward, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.slice_room_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is ll_new_message_tip, then recycler_view_message, then tv_rong_state, with id
      // reset before each lookup. If the first two are found and tv_rong_state is not, the message
      // names tv_rong_state.
      id = R.id.ll_new_message_tip;
      LinearLayout newMessageTip = rootView.findViewById(R.id.ll_new_message_tip);
      if (newMessageTip == null) {
        break missingId;
      }

      id = R.id.recycler_view_message;
      RecyclerView messageList = rootView.findViewById(R.id.recycler_view_message);
      if (messageList == null) {
        break missingId;
      }

      // The root view is itself the message list container.
      FrameLayout sliceRoomMessageList = (FrameLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a FrameLayout throws
      // ClassCastException before tv_rong_state is ever checked.
      id = R.id.tv_rong_state;
      TextView rongState = rootView.findViewById(R.id.tv_rong_state);
      if (rongState == null) {
        break missingId;
      }

      // The same FrameLayout object is passed for both root and messageContainer, so changes
      // through either field affect one view.
      return new RoomMessageListBinding((FrameLayout) rootView, newMessageTip, messageList, sliceRoomMessageList, rongState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
