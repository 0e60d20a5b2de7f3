/*
 * Resolves the child views of the item_room_message_gift layout, a RelativeLayout root, into typed
 * fields, including a nested binding for an included view. inflate hands the root to bind. bind
 * finds five direct children, then finds the included view and passes it to
 * RoomNickViewBinding.bind, and only after that constructs the result. Any missing ID stops the
 * process with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import androidx.viewbinding.ViewBinding;

public final class RoomMessageGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final UserPicView head;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView send;

  /**
   * Holds a binding object rather than a view; it is built from the view found under
   * include_room_nick_view.
   */
  @NonNull
  public final RoomNickViewBinding includeRoomNick;

  private RoomMessageGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIvGift,
      @NonNull UserPicView idIvHead, @NonNull TextView idTvNum, @NonNull TextView idTvReceiver,
      @NonNull TextView idTvSend, @NonNull RoomNickViewBinding includeRoomNickView) {
    this.root = rootView;
    this.gift = idIvGift;
    this.head = idIvHead;
    this.num = idTvNum;
    this.receiver = idTvReceiver;
    this.send = idTvSend;
    this.includeRoomNick = includeRoomNickView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater. Passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_room_message_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageGiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.id_iv_gift;
      ImageView idIvGift = rootView.findViewById(R.id.id_iv_gift);
      if (idIvGift == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      // head is typed as UserPicView, so the view under id_iv_head must be that type. Otherwise
      // the assignment from findViewById's generic result fails with ClassCastException.
      UserPicView idIvHead = rootView.findViewById(R.id.id_iv_head);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_tv_num;
      TextView idTvNum = rootView.findViewById(R.id.id_tv_num);
      if (idTvNum == null) {
        break missingId;
      }

      id = R.id.id_tv_receiver;
      TextView idTvReceiver = rootView.findViewById(R.id.id_tv_receiver);
      if (idTvReceiver == null) {
        break missingId;
      }

      id = R.id.id_tv_send;
      TextView idTvSend = rootView.findViewById(R.id.id_tv_send);
      if (idTvSend == null) {
        break missingId;
      }

      id = R.id.include_room_nick_view;
      View includeRoomNickView = rootView.findViewById(R.id.include_room_nick_view);
      if (includeRoomNickView == null) {
        break missingId;
      }
      // The included view is checked for presence here and then bound on its own through
      // RoomNickViewBinding.bind. Any lookup failure inside that call comes from that class, not
      // from this block.
      RoomNickViewBinding includeRoomNick = RoomNickViewBinding.bind(includeRoomNickView);

      return new RoomMessageGiftBinding((RelativeLayout) rootView, idIvGift, idIvHead, idTvNum,
          idTvReceiver, idTvSend, includeRoomNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
