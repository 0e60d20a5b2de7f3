/*
 * Binds the room background slice: a FrameLayout root stacking an ImageView, a ScalableVideoView
 * and a plain mask View. bind treats the root itself as flSliceRoomBg, then finds the three
 * children in order. The private constructor runs only after all are found, so each field is
 * non-null. Both inflate overloads create the root and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

/**
 * A view binding for {@link R.layout#slice_room_bg} resource file.
 */
public final class SliceRoomBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flSliceRoomBg;

  @NonNull
  public final ImageView ivRoomBg;

  @NonNull
  public final ScalableVideoView videoView;

  @NonNull
  public final View viewRoomBgMask;

  private SliceRoomBgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSliceRoomBg,
      @NonNull ImageView ivRoomBg, @NonNull ScalableVideoView videoView,
      @NonNull View viewRoomBgMask) {
    this.root = rootView;
    this.flSliceRoomBg = flSliceRoomBg;
    this.ivRoomBg = ivRoomBg;
    this.videoView = videoView;
    this.viewRoomBgMask = viewRoomBgMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SliceRoomBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false. The parent only shapes
    // layout parameters here, and it must be non-null when attachToParent asks for the root to be
    // added.
    View root = inflater.inflate(R.layout.slice_room_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flSliceRoomBg and the root field end up pointing to the same FrameLayout.
      FrameLayout flSliceRoomBg = (FrameLayout) rootView;

      id = R.id.iv_room_bg;
      ImageView ivRoomBg = rootView.findViewById(id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.video_view;
      ScalableVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_room_bg_mask;
      // This is typed as plain View, so a view of any class with this ID passes. Only a null
      // result breaks out.
      View viewRoomBgMask = rootView.findViewById(id);
      if (viewRoomBgMask == null) {
        break missingId;
      }

      return new SliceRoomBgBinding((FrameLayout) rootView, flSliceRoomBg, ivRoomBg, videoView,
          viewRoomBgMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
