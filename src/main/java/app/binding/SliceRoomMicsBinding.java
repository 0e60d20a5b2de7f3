/*
 * Wraps the slice_room_mics layout, whose only bound view is its LinearLayout root. bind does no
 * ID lookups, so it cannot report a missing view; sliceRoomMics and getRoot return the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

import java.util.Objects;

public final class SliceRoomMicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sliceRoomMics;

  private SliceRoomMicsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sliceRoomMics) {
    this.rootView = rootView;
    this.sliceRoomMics = sliceRoomMics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomMicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomMicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below so the returned
    // view stays the layout's own root.
    View root = inflater.inflate(R.layout.slice_room_mics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomMicsBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not a LinearLayout throws ClassCastException here.
    LinearLayout sliceRoomMics = (LinearLayout) rootView;

    return new SliceRoomMicsBinding((LinearLayout) rootView, sliceRoomMics);
  }
}
