/*
 * Binds slice_room_contract_effect, a RelativeLayout showing an SVGA animation view, two users'
 * head images and names, and an inner rl_desc container. bind resolves each child by ID in a fixed
 * order and stops at the first missing one, throwing a NullPointerException that names it. The
 * inflate overloads route through bind after inflating without attaching. The root itself is
 * exposed twice: privately through getRoot and publicly as sliceRoomContractEffect, both
 * referencing the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

public final class RoomContractEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView animView;

  @NonNull
  public final OvalImageView ivToUserHead;

  @NonNull
  public final OvalImageView ivUserHead;

  @NonNull
  public final RelativeLayout rlDesc;

  /**
   * This field is not looked up by ID. It is the root view, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout sliceRoomContractEffect;

  @NonNull
  public final TextView tvToUserName;

  @NonNull
  public final TextView tvUserName;

  private RoomContractEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView animView, @NonNull OvalImageView ivToUserHead,
      @NonNull OvalImageView ivUserHead, @NonNull RelativeLayout rlDesc,
      @NonNull RelativeLayout sliceRoomContractEffect, @NonNull TextView tvToUserName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.animView = animView;
    this.ivToUserHead = ivToUserHead;
    this.ivUserHead = ivUserHead;
    this.rlDesc = rlDesc;
    this.sliceRoomContractEffect = sliceRoomContractEffect;
    this.tvToUserName = tvToUserName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomContractEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomContractEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, while passing false keeps root as the
    // inflated RelativeLayout. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_contract_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomContractEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_view;
      SVGAImageView animView = rootView.findViewById(R.id.anim_view);
      if (animView == null) {
        break missingId;
      }

      id = R.id.iv_to_user_head;
      OvalImageView ivToUserHead = rootView.findViewById(R.id.iv_to_user_head);
      if (ivToUserHead == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      OvalImageView ivUserHead = rootView.findViewById(R.id.iv_user_head);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rl_desc;
      RelativeLayout rlDesc = rootView.findViewById(R.id.rl_desc);
      if (rlDesc == null) {
        break missingId;
      }

      // The root needs no lookup and never sets id, so it can never be the view reported as
      // missing. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout sliceRoomContractEffect = (RelativeLayout) rootView;

      id = R.id.tv_to_user_name;
      TextView tvToUserName = rootView.findViewById(R.id.tv_to_user_name);
      if (tvToUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      return new RoomContractEffectBinding((RelativeLayout) rootView, animView, ivToUserHead,
          ivUserHead, rlDesc, sliceRoomContractEffect, tvToUserName, tvUserName);
    }
    // Reached only via break, with id holding the last ID tried. For example, if the rl_desc
    // lookup returned null, id is R.id.rl_desc and it resolves to its package:id/rl_desc resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
