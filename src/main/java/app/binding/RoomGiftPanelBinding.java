/*
 * Binds a layout whose root is itself the gift panel view, so no child lookups are needed: inflate
 * creates the panel and bind only casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.gift.view.GiftPanelView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class RoomGiftPanelBinding implements ViewBinding {
  @NonNull
  private final GiftPanelView root;

  @NonNull
  public final GiftPanelView giftPanel;

  private RoomGiftPanelBinding(@NonNull GiftPanelView root,
      @NonNull GiftPanelView giftPanel) {
    this.root = root;
    this.giftPanel = giftPanel;
  }

  @Override
  @NonNull
  public GiftPanelView getRoot() {
    return root;
  }

  @NonNull
  public static RoomGiftPanelBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; any non-panel root fails
    // the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    GiftPanelView giftPanel = (GiftPanelView) rootView;

    // root and giftPanel are the same object, so getRoot and the field are interchangeable.
    return new RoomGiftPanelBinding((GiftPanelView) rootView, giftPanel);
  }

  @NonNull
  public static RoomGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_gift_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
