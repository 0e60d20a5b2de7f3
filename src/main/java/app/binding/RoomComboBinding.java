/*
 * Binds a FrameLayout whose children are a CircleProgressView and an image, and exposes the root a
 * second time as sliceRoomCombo. bind requires both children and throws with the id name of the
 * first one that is missing. It casts the root only after both are found.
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
import com.lorvovex.voicefun.lantaren.view.CircleProgressView;

/**
 * A view binding for the layout slice_room_combo.xml.
 */
public final class RoomComboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CircleProgressView cpvCombo;

  @NonNull
  public final ImageView ivCombo;

  @NonNull
  public final FrameLayout sliceRoomCombo;

  private RoomComboBinding(@NonNull FrameLayout rootView, @NonNull CircleProgressView cpvCombo,
      @NonNull ImageView ivCombo, @NonNull FrameLayout sliceRoomCombo) {
    this.root = rootView;
    this.cpvCombo = cpvCombo;
    this.ivCombo = ivCombo;
    this.sliceRoomCombo = sliceRoomCombo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done explicitly below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.slice_room_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomComboBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.cpv_combo;
      CircleProgressView cpvCombo = rootView.findViewById(R.id.cpv_combo);
      if (cpvCombo == null) {
        break missingId;
      }

      id = R.id.iv_combo;
      ImageView ivCombo = rootView.findViewById(R.id.iv_combo);
      if (ivCombo == null) {
        break missingId;
      }

      // sliceRoomCombo needs no lookup because it is the root view itself, so the root and this
      // field are the same FrameLayout. A root of another type fails this cast with
      // ClassCastException.
      FrameLayout sliceRoomCombo = (FrameLayout) rootView;

      return new RoomComboBinding((FrameLayout) rootView, cpvCombo, ivCombo, sliceRoomCombo);
    }
    // This is reached only through a break, with id holding either cpv_combo or iv_combo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
