/*
 * Binds the slice_room_mic_hide_top layout, whose FrameLayout root holds a close image and a
 * finish text. bind looks up the two children in order, reuses the root as micHideLayout, and
 * throws a NullPointerException naming the first missing ID. inflate creates the view tree and
 * routes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvovex.voicefun.R;
import androidx.viewbinding.ViewBinding;

public final class SliceRoomMicHideTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView closeButton;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final FrameLayout micHideLayout;

  @NonNull
  public final TextView finishText;

  private SliceRoomMicHideTopBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout sliceRoomMicHideTop, @NonNull TextView tvFinish) {
    this.root = rootView;
    this.closeButton = ivClose;
    this.micHideLayout = sliceRoomMicHideTop;
    this.finishText = tvFinish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SliceRoomMicHideTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomMicHideTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added with addView only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.slice_room_mic_hide_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomMicHideTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // The root view itself is the mic-hide container.
      FrameLayout sliceRoomMicHideTop = (FrameLayout) rootView;

      // The root was already cast to FrameLayout just above. A root of another type therefore
      // throws ClassCastException before tv_finish is checked, even if tv_finish is missing.
      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(R.id.tv_finish);
      if (tvFinish == null) {
        break missingId;
      }

      return new SliceRoomMicHideTopBinding((FrameLayout) rootView, ivClose, sliceRoomMicHideTop,
          tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
