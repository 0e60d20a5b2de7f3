/*
 * Binds the room information slice layout: close, lock, more and rank icons, the room name, follow
 * text and count, rank containers, and an invitation text. inflate creates the tree and passes it
 * to bind. bind resolves thirteen children by ID, in order, plus the root itself. It builds the
 * binding only when every lookup succeeds; otherwise it throws NullPointerException naming the
 * first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class SliceRoomInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final FrameLayout rankContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView gotoRankIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RelativeLayout rankLayout;

  /**
   * This field is the same object as getRoot, because bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout sliceRoomInfo;

  @NonNull
  public final TextView followText;

  @NonNull
  public final FontTextView followNumText;

  @NonNull
  public final TextView noRankDataText;

  @NonNull
  public final TextView randomInvitationText;

  @NonNull
  public final TextView roomNameText;

  private SliceRoomInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRight, @NonNull FrameLayout idFlRank,
      @NonNull ImageView idIvClose, @NonNull ImageView idIvGotoRank, @NonNull ImageView idIvLock,
      @NonNull ImageView idIvMore, @NonNull LinearLayout idLlName,
      @NonNull RelativeLayout idRlRank, @NonNull RelativeLayout idSliceRoomInfo,
      @NonNull TextView idTvFollow, @NonNull FontTextView idTvFollowNum,
      @NonNull TextView idTvNoRankData, @NonNull TextView idTvRandomInvitation,
      @NonNull TextView idTvRoomName) {
    this.rootView = rootView;
    this.rightContainer = flRight;
    this.rankContainer = idFlRank;
    this.closeIcon = idIvClose;
    this.gotoRankIcon = idIvGotoRank;
    this.lockIcon = idIvLock;
    this.moreIcon = idIvMore;
    this.nameLayout = idLlName;
    this.rankLayout = idRlRank;
    this.sliceRoomInfo = idSliceRoomInfo;
    this.followText = idTvFollow;
    this.followNumText = idTvFollowNum;
    this.noRankDataText = idTvNoRankData;
    this.randomInvitationText = idTvRandomInvitation;
    this.roomNameText = idTvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters without attaching; attaching happens below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.slice_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before looking it up, which is what lets the error path after
    // this block name the failing view.
    missingId: {
      id = R.id.fl_right;
      FrameLayout flRight = (FrameLayout) rootView.findViewById(id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.id_fl_rank;
      FrameLayout idFlRank = (FrameLayout) rootView.findViewById(id);
      if (idFlRank == null) {
        break missingId;
      }

      id = R.id.id_iv_close;
      ImageView idIvClose = (ImageView) rootView.findViewById(id);
      if (idIvClose == null) {
        break missingId;
      }

      id = R.id.id_iv_goto_rank;
      ImageView idIvGotoRank = (ImageView) rootView.findViewById(id);
      if (idIvGotoRank == null) {
        break missingId;
      }

      id = R.id.id_iv_lock;
      ImageView idIvLock = (ImageView) rootView.findViewById(id);
      if (idIvLock == null) {
        break missingId;
      }

      id = R.id.id_iv_more;
      ImageView idIvMore = (ImageView) rootView.findViewById(id);
      if (idIvMore == null) {
        break missingId;
      }

      id = R.id.id_ll_name;
      LinearLayout idLlName = (LinearLayout) rootView.findViewById(id);
      if (idLlName == null) {
        break missingId;
      }

      id = R.id.id_rl_rank;
      RelativeLayout idRlRank = (RelativeLayout) rootView.findViewById(id);
      if (idRlRank == null) {
        break missingId;
      }

      // The root serves as this view, so there is no lookup and id is not updated. A root that is
      // not a RelativeLayout throws ClassCastException here, after the first eight lookups have
      // succeeded.
      RelativeLayout idSliceRoomInfo = (RelativeLayout) rootView;

      id = R.id.id_tv_follow;
      TextView idTvFollow = (TextView) rootView.findViewById(id);
      if (idTvFollow == null) {
        break missingId;
      }

      id = R.id.id_tv_follow_num;
      FontTextView idTvFollowNum = (FontTextView) rootView.findViewById(id);
      if (idTvFollowNum == null) {
        break missingId;
      }

      id = R.id.id_tv_no_rank_data;
      TextView idTvNoRankData = (TextView) rootView.findViewById(id);
      if (idTvNoRankData == null) {
        break missingId;
      }

      id = R.id.id_tv_random_invitation;
      TextView idTvRandomInvitation = (TextView) rootView.findViewById(id);
      if (idTvRandomInvitation == null) {
        break missingId;
      }

      id = R.id.id_tv_room_name;
      TextView idTvRoomName = (TextView) rootView.findViewById(id);
      if (idTvRoomName == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as sliceRoomInfo, so both fields refer to one
      // view.
      return new SliceRoomInfoBinding((RelativeLayout) rootView, flRight, idFlRank, idIvClose,
          idIvGotoRank, idIvLock, idIvMore, idLlName, idRlRank, idSliceRoomInfo, idTvFollow,
          idTvFollowNum, idTvNoRankData, idTvRandomInvitation, idTvRoomName);
    }
    // For example, if id_tv_follow_num is absent, id holds R.id.id_tv_follow_num, and the
    // room-name, invitation and no-rank lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
