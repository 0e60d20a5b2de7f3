/*
 * Binds the slice_room_fire_setting layout, whose FrameLayout root also serves as the
 * sliceRoomFireSetting field. Inflation goes through bind, which checks the container and then the
 * three text views in that order. It builds an instance only when all are found; the first missing
 * one ends in a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * Holds references to the views in slice_room_fire_setting.xml, looked up by their ID.
 */
public final class SliceRoomFireSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final FrameLayout sliceRoomFireSetting;

  @NonNull
  public final TextView tvClearFire;

  @NonNull
  public final TextView tvCloseFire;

  @NonNull
  public final TextView tvOpenFire;

  /**
   * bind passes the same object as rootView and sliceRoomFireSetting, so either reference gives
   * the root.
   */
  private SliceRoomFireSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull FrameLayout sliceRoomFireSetting,
      @NonNull TextView tvClearFire, @NonNull TextView tvCloseFire, @NonNull TextView tvOpenFire) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.sliceRoomFireSetting = sliceRoomFireSetting;
    this.tvClearFire = tvClearFire;
    this.tvCloseFire = tvCloseFire;
    this.tvOpenFire = tvOpenFire;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomFireSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomFireSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root that bind expects. Attaching, if
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_fire_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomFireSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so id is not reassigned and this step cannot
      // break out. A root that is not a FrameLayout throws a ClassCastException here.
      FrameLayout sliceRoomFireSetting = (FrameLayout) rootView;

      // If this lookup fails after ll_container succeeded, id now holds R.id.tv_clear_fire and the
      // message names tv_clear_fire.
      id = R.id.tv_clear_fire;
      TextView tvClearFire = rootView.findViewById(id);
      if (tvClearFire == null) {
        break missingId;
      }

      id = R.id.tv_close_fire;
      TextView tvCloseFire = rootView.findViewById(id);
      if (tvCloseFire == null) {
        break missingId;
      }

      id = R.id.tv_open_fire;
      TextView tvOpenFire = rootView.findViewById(id);
      if (tvOpenFire == null) {
        break missingId;
      }

      return new SliceRoomFireSettingBinding((FrameLayout) rootView, llContainer,
          sliceRoomFireSetting, tvClearFire, tvCloseFire, tvOpenFire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
