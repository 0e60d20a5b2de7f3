/*
 * Wraps the room sky-jump display layout: inflate builds R.layout.slice_room_sky_jump_show and
 * bind exposes the FrameLayout root twice, as getRoot() and as idSliceRoomSkyJumpShow. It also
 * finds four children by id: a mask view, a background ImageView, a NiceImageView and a
 * FontTextView name label. Lookups stop at the first missing id, which is reported in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class SliceRoomSkyJumpShowBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout idSliceRoomSkyJumpShow;

  @NonNull public final View idVMask;

  @NonNull public final ImageView ivBgBackground;

  @NonNull public final NiceImageView ivPic;

  @NonNull public final FontTextView tvName;

  private SliceRoomSkyJumpShowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout idSliceRoomSkyJumpShow, @NonNull View idVMask,
      @NonNull ImageView ivBgBackground, @NonNull NiceImageView ivPic,
      @NonNull FontTextView tvName) {
    this.rootView = rootView;
    this.idSliceRoomSkyJumpShow = idSliceRoomSkyJumpShow;
    this.idVMask = idVMask;
    this.ivBgBackground = ivBgBackground;
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomSkyJumpShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomSkyJumpShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params to the root.
    // Attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_sky_jump_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomSkyJumpShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The cast runs before any id is set. A root that is not a FrameLayout throws
      // ClassCastException here, so the missing-id handler never sees an unassigned id.
      FrameLayout idSliceRoomSkyJumpShow = (FrameLayout) rootView;

      id = R.id.id_v_mask;
      // id_v_mask is fetched as a plain View, so any view type at that id is accepted.
      View idVMask = rootView.findViewById(id);
      if (idVMask == null) {
        break missingId;
      }

      id = R.id.iv_bg_background;
      ImageView ivBgBackground = rootView.findViewById(id);
      if (ivBgBackground == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      NiceImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The first two arguments are the same FrameLayout object.
      return new SliceRoomSkyJumpShowBinding((FrameLayout) rootView, idSliceRoomSkyJumpShow,
          idVMask, ivBgBackground, ivPic, tvName);
    }
    // With iv_pic and tv_name both absent, iv_pic is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
