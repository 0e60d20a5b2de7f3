/*
 * Binds a panel layout whose FrameLayout root contains a LinearLayout container and a TextView.
 * bind checks the container and the text view by id and returns a binding holding them; the root
 * is exposed both through getRoot and as sliceRoomGiftspecialeffects.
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

public final class SliceRoomGiftSpecialEffectsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final FrameLayout sliceRoomGiftspecialeffects;

  @NonNull
  public final TextView tvChangeGiftAndEffects;

  private SliceRoomGiftSpecialEffectsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull FrameLayout sliceRoomGiftspecialeffects,
      @NonNull TextView tvChangeGiftAndEffects) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.sliceRoomGiftspecialeffects = sliceRoomGiftspecialeffects;
    this.tvChangeGiftAndEffects = tvChangeGiftAndEffects;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomGiftSpecialEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomGiftSpecialEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; the explicit addView performs the attach, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.slice_room_gift_special_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomGiftSpecialEffectsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, so no id is set for it and it can never
      // trigger the missing-id exception; the cast still throws ClassCastException for a
      // non-FrameLayout root, but only after ll_container has been found.
      FrameLayout sliceRoomGiftspecialeffects = (FrameLayout) rootView;

      id = R.id.tv_change_gift_and_effects;
      TextView tvChangeGiftAndEffects = rootView.findViewById(id);
      if (tvChangeGiftAndEffects == null) {
        break missingId;
      }

      return new SliceRoomGiftSpecialEffectsBinding((FrameLayout) rootView, llContainer,
          sliceRoomGiftspecialeffects, tvChangeGiftAndEffects);
    }
    // id holds either R.id.ll_container or R.id.tv_change_gift_and_effects, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
