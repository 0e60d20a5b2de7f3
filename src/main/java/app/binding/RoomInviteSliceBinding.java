/*
 * Holds typed references for a panel layout with a LinearLayout root: a FailedView, a
 * RecyclerView, three option rows, an invite-all text, and the root again as inviteSliceLayout.
 * inflate loads the layout and passes the root to bind, which looks up the child views by id in
 * order and throws naming the first one absent. Because inviteSliceLayout and getRoot return one
 * object, code holding either reference acts on the whole panel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class RoomInviteSliceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final LinearLayout addFriendLayout;

  @NonNull
  public final LinearLayout inviteQqLayout;

  @NonNull
  public final LinearLayout inviteWeChatLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, so visibility or padding set through this field applies to the entire
   * panel.
   */
  @NonNull
  public final LinearLayout inviteSliceLayout;

  @NonNull
  public final TextView inviteAllText;

  /**
   * bind passes rootView and sliceRoommInvite as one view, so two parameters carry the same
   * reference.
   */
  private RoomInviteSliceBinding(@NonNull LinearLayout rootView, @NonNull FailedView failedView,
      @NonNull LinearLayout llAddFriend, @NonNull LinearLayout llInviteQq,
      @NonNull LinearLayout llInviteWeChat, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sliceRoommInvite, @NonNull TextView tvInviteAll) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.addFriendLayout = llAddFriend;
    this.inviteQqLayout = llInviteQq;
    this.inviteWeChatLayout = llInviteWeChat;
    this.recyclerView = recyclerView;
    this.inviteSliceLayout = sliceRoommInvite;
    this.inviteAllText = tvInviteAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInviteSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInviteSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent, when given, only supplies layout params. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.slice_room_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInviteSliceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first, so a break leaves the id of the failed lookup for the message
      // below.
      id = R.id.failed_view;
      FailedView failedView = (FailedView) rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.ll_add_friend;
      LinearLayout llAddFriend = (LinearLayout) rootView.findViewById(id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.ll_invite_qq;
      LinearLayout llInviteQq = (LinearLayout) rootView.findViewById(id);
      if (llInviteQq == null) {
        break missingId;
      }

      id = R.id.ll_invite_weChat;
      LinearLayout llInviteWeChat = (LinearLayout) rootView.findViewById(id);
      if (llInviteWeChat == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The slice layout is the root view itself.
      LinearLayout sliceRoommInvite = (LinearLayout) rootView;

      // The root cast just above runs before this lookup. A root that is not a LinearLayout
      // therefore throws ClassCastException ahead of a missing tv_invite_all, while failures among
      // the first five lookups are reported first.
      id = R.id.tv_invite_all;
      TextView tvInviteAll = (TextView) rootView.findViewById(id);
      if (tvInviteAll == null) {
        break missingId;
      }

      return new RoomInviteSliceBinding((LinearLayout) rootView, failedView, llAddFriend,
          llInviteQq, llInviteWeChat, recyclerView, sliceRoommInvite, tvInviteAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
