/*
 * Binds item_voice_recommend_room, a tree under a RelativeLayout root that mixes SVGA animation
 * views, NiceImageViews, plain image views, layouts and text views. inflate creates the tree and
 * can attach it to a parent. bind then resolves sixteen children by ID in a fixed order and wraps
 * them, with the root itself serving as llContainer. Any absent child stops binding with a
 * NullPointerException naming the first one missing. A layout edit that drops or renames one of
 * these IDs therefore shows up at bind time rather than when a field is first used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ItemVoiceRecommendRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * SVGAImageView comes from the SVGA player library; doorDynamic and ivRoomNewUser are its two
   * instances in this binding.
   */
  @NonNull
  public final SVGAImageView doorDynamic;

  @NonNull
  public final NiceImageView doorStatic;

  @NonNull
  public final ImageView ivDefaultRoomBg;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivFootprint;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivRedTip;

  @NonNull
  public final SVGAImageView ivRoomNewUser;

  @NonNull
  public final ImageView ivRoomOnlineNumState;

  @NonNull
  public final NiceImageView ivRoomPic;

  /**
   * Declared as RelativeLayout and set to the root itself in bind, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llOnlineNum;

  @NonNull
  public final RelativeLayout rlRoomInfoContainer;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final FontTextView tvRoomName;

  @NonNull
  public final TextView tvRoomState;

  @NonNull
  public final TextView tvRoomTag;

  /**
   * Parameter order matches both the field order and the argument order in bind. Swapping two
   * parameters of the same type, such as the ImageViews, would still compile but would attach the
   * wrong views to the fields.
   */
  private ItemVoiceRecommendRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView doorDynamic, @NonNull NiceImageView doorStatic,
      @NonNull ImageView ivDefaultRoomBg, @NonNull ImageView ivFire,
      @NonNull ImageView ivFootprint, @NonNull ImageView ivLock,
      @NonNull ImageView ivRedTip, @NonNull SVGAImageView ivRoomNewUser,
      @NonNull ImageView ivRoomOnlineNumState, @NonNull NiceImageView ivRoomPic,
      @NonNull RelativeLayout llContainer, @NonNull LinearLayout llOnlineNum,
      @NonNull RelativeLayout rlRoomInfoContainer, @NonNull TextView tvOnlineNum,
      @NonNull FontTextView tvRoomName, @NonNull TextView tvRoomState,
      @NonNull TextView tvRoomTag) {
    this.rootView = rootView;
    this.doorDynamic = doorDynamic;
    this.doorStatic = doorStatic;
    this.ivDefaultRoomBg = ivDefaultRoomBg;
    this.ivFire = ivFire;
    this.ivFootprint = ivFootprint;
    this.ivLock = ivLock;
    this.ivRedTip = ivRedTip;
    this.ivRoomNewUser = ivRoomNewUser;
    this.ivRoomOnlineNumState = ivRoomOnlineNumState;
    this.ivRoomPic = ivRoomPic;
    this.llContainer = llContainer;
    this.llOnlineNum = llOnlineNum;
    this.rlRoomInfoContainer = rlRoomInfoContainer;
    this.tvOnlineNum = tvOnlineNum;
    this.tvRoomName = tvRoomName;
    this.tvRoomState = tvRoomState;
    this.tvRoomTag = tvRoomTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRecommendRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRecommendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step. Attaching is done below if requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_voice_recommend_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRecommendRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the child that returned null.
    // For example, if iv_lock is absent, the first five lookups succeeded, the message reports
    // iv_lock, and the later IDs are not checked.
    missingId: {
      id = R.id.door_dynamic;
      // findViewById searches rootView and its descendants and returns a view carrying the ID, or
      // null when none does.
      SVGAImageView doorDynamic = rootView.findViewById(id);
      if (doorDynamic == null) {
        break missingId;
      }

      id = R.id.door_static;
      NiceImageView doorStatic = rootView.findViewById(id);
      if (doorStatic == null) {
        break missingId;
      }

      id = R.id.iv_default_room_bg;
      ImageView ivDefaultRoomBg = rootView.findViewById(id);
      if (ivDefaultRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_fire;
      ImageView ivFire = rootView.findViewById(id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.iv_footprint;
      ImageView ivFootprint = rootView.findViewById(id);
      if (ivFootprint == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_red_tip;
      ImageView ivRedTip = rootView.findViewById(id);
      if (ivRedTip == null) {
        break missingId;
      }

      id = R.id.iv_room_new_user;
      SVGAImageView ivRoomNewUser = rootView.findViewById(id);
      if (ivRoomNewUser == null) {
        break missingId;
      }

      id = R.id.iv_room_online_num_state;
      ImageView ivRoomOnlineNumState = rootView.findViewById(id);
      if (ivRoomOnlineNumState == null) {
        break missingId;
      }

      id = R.id.iv_room_pic;
      NiceImageView ivRoomPic = rootView.findViewById(id);
      if (ivRoomPic == null) {
        break missingId;
      }

      // The root is reused without a lookup, so this step cannot reach the missing-view branch. A
      // root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.ll_online_num;
      LinearLayout llOnlineNum = rootView.findViewById(id);
      if (llOnlineNum == null) {
        break missingId;
      }

      id = R.id.rl_room_info_container;
      RelativeLayout rlRoomInfoContainer = rootView.findViewById(id);
      if (rlRoomInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      FontTextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_state;
      TextView tvRoomState = rootView.findViewById(id);
      if (tvRoomState == null) {
        break missingId;
      }

      id = R.id.tv_room_tag;
      TextView tvRoomTag = rootView.findViewById(id);
      if (tvRoomTag == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout again for the rootView field, and the same object also
      // fills llContainer.
      return new ItemVoiceRecommendRoomBinding((RelativeLayout) rootView, doorDynamic, doorStatic,
          ivDefaultRoomBg, ivFire, ivFootprint, ivLock, ivRedTip, ivRoomNewUser,
          ivRoomOnlineNumState, ivRoomPic, llContainer, llOnlineNum, rlRoomInfoContainer,
          tvOnlineNum, tvRoomName, tvRoomState, tvRoomTag);
    }
    // Reached only through break. getResourceName turns the numeric ID into the package-qualified
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
