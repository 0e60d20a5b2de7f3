/*
 * Holds typed references for an item layout with a LinearLayout root: an avatar picture, a sex
 * icon, a FontTextView name, and four text views for invite, location, on-mic and user id. inflate
 * loads the layout and passes its root to bind. bind resolves each view once by id in a fixed
 * order and throws on the first absent one. The instance keeps those references and does no later
 * lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

public final class RoomInviteMicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserPicView avatarView;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final TextView onMicText;

  @NonNull
  public final SexImageView sexImageView;

  @NonNull
  public final TextView userIdText;

  /**
   * Reached only from bind once all seven views are found. Argument names follow the layout ids;
   * for example, idIvHead becomes avatarView and idTvOnMic becomes onMicText.
   */
  private RoomInviteMicItemBinding(@NonNull LinearLayout rootView, @NonNull UserPicView idIvHead,
      @NonNull TextView idTvInvite, @NonNull TextView idTvLocation, @NonNull FontTextView idTvName,
      @NonNull TextView idTvOnMic, @NonNull SexImageView ivSex, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.avatarView = idIvHead;
    this.inviteText = idTvInvite;
    this.locationText = idTvLocation;
    this.nameText = idTvName;
    this.onMicText = idTvOnMic;
    this.sexImageView = ivSex;
    this.userIdText = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInviteMicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInviteMicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only lends layout params. When attachToParent is true,
    // the addView below attaches the root, and parent must not be null.
    View root = inflater.inflate(R.layout.item_room_invite_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInviteMicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup. If only tv_user_id were absent, the six earlier lookups
      // would pass and the exception would name tv_user_id.
      id = R.id.id_iv_head;
      UserPicView idIvHead = (UserPicView) rootView.findViewById(id);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_tv_invite;
      TextView idTvInvite = (TextView) rootView.findViewById(id);
      if (idTvInvite == null) {
        break missingId;
      }

      id = R.id.id_tv_location;
      TextView idTvLocation = (TextView) rootView.findViewById(id);
      if (idTvLocation == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      // Needs a FontTextView here; a view of another class under this id throws ClassCastException
      // before the null check.
      FontTextView idTvName = (FontTextView) rootView.findViewById(id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_on_mic;
      TextView idTvOnMic = (TextView) rootView.findViewById(id);
      if (idTvOnMic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = (SexImageView) rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = (TextView) rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new RoomInviteMicItemBinding((LinearLayout) rootView, idIvHead, idTvInvite,
          idTvLocation, idTvName, idTvOnMic, ivSex, tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
