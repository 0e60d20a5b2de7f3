/*
 * Binds a menu layout made of eight RelativeLayout rows under a LinearLayout root. The inflate
 * overloads inflate R.layout.slice_room_user_more_menu and pass the root to bind. bind takes
 * sliceRoomUserMoreMenu from the root itself rather than by id, then finds the eight rows in a
 * fixed order. It throws on the first missing row, so every field of a returned binding is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class SliceRoomUserMoreMenuBinding implements ViewBinding {
  /**
   * Same object as sliceRoomUserMoreMenu, because bind passes the root view into both constructor
   * slots.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root to fill it, so it can never be missing, and it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout sliceRoomUserMoreMenu;

  @NonNull
  public final RelativeLayout banUserVoice;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RelativeLayout kickRoom;

  @NonNull
  public final RelativeLayout openUserVoice;

  @NonNull
  public final RelativeLayout publicClearTaboo;

  @NonNull
  public final RelativeLayout publicTaboo;

  @NonNull
  public final RelativeLayout reportUser;

  @NonNull
  public final RelativeLayout userMenuBan;

  /**
   * Private, so the only path to an instance is bind, which guarantees that all eight row
   * arguments are non-null.
   */
  private SliceRoomUserMoreMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idSliceRoomUserMoreMenu, @NonNull RelativeLayout rlBanUserVoice,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlKickRoom,
      @NonNull RelativeLayout rlOpenUserVoice, @NonNull RelativeLayout rlPublicClearTaboo,
      @NonNull RelativeLayout rlPublicTaboo, @NonNull RelativeLayout rlReportUser,
      @NonNull RelativeLayout rlUserMenuBan) {
    this.rootView = rootView;
    this.sliceRoomUserMoreMenu = idSliceRoomUserMoreMenu;
    this.banUserVoice = rlBanUserVoice;
    this.cancel = rlCancel;
    this.kickRoom = rlKickRoom;
    this.openUserVoice = rlOpenUserVoice;
    this.publicClearTaboo = rlPublicClearTaboo;
    this.publicTaboo = rlPublicTaboo;
    this.reportUser = rlReportUser;
    this.userMenuBan = rlUserMenuBan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomUserMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomUserMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attachment happens afterwards through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.slice_room_user_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomUserMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException even if every row is present.
      LinearLayout sliceRoomUserMoreMenu = (LinearLayout) rootView;

      // Lookups go in this order and stop at the first null. For example, if rl_kick_room is
      // missing, the block exits with id equal to R.id.rl_kick_room after ban_user_voice and
      // cancel were found, and the remaining rows are not searched.
      id = R.id.rl_ban_user_voice;
      RelativeLayout banUserVoice = rootView.findViewById(id);
      if (banUserVoice == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rl_kick_room;
      RelativeLayout kickRoom = rootView.findViewById(id);
      if (kickRoom == null) {
        break missingId;
      }

      id = R.id.rl_open_user_voice;
      RelativeLayout openUserVoice = rootView.findViewById(id);
      if (openUserVoice == null) {
        break missingId;
      }

      id = R.id.rl_public_clear_taboo;
      RelativeLayout publicClearTaboo = rootView.findViewById(id);
      if (publicClearTaboo == null) {
        break missingId;
      }

      id = R.id.rl_public_taboo;
      RelativeLayout publicTaboo = rootView.findViewById(id);
      if (publicTaboo == null) {
        break missingId;
      }

      id = R.id.rl_report_user;
      RelativeLayout reportUser = rootView.findViewById(id);
      if (reportUser == null) {
        break missingId;
      }

      id = R.id.rl_user_menu_ban;
      RelativeLayout userMenuBan = rootView.findViewById(id);
      if (userMenuBan == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as sliceRoomUserMoreMenu; both casts
      // target the same LinearLayout.
      return new SliceRoomUserMoreMenuBinding((LinearLayout) rootView, sliceRoomUserMoreMenu,
          banUserVoice, cancel, kickRoom, openUserVoice, publicClearTaboo, publicTaboo, reportUser,
          userMenuBan);
    }
    // Reached only through a break; id then holds the failed row's id, and its resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
