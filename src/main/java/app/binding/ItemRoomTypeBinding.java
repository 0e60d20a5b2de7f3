/*
 * Binds a room-type list item: a RelativeLayout root with one label text view. bind finds the
 * label or throws NullPointerException naming its ID.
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

import com.lorvovex.voicefun.R;

public final class ItemRoomTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemLabel;

  private ItemRoomTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemLabelTv) {
    this.rootView = rootView;
    this.itemLabel = itemLabelTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_room_create_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, so on failure id is always R.id.item_label_tv.
      id = R.id.item_label_tv;
      TextView itemLabel = (TextView) rootView.findViewById(id);
      if (itemLabel == null) {
        break missingId;
      }

      // The root is cast only after the label is found, so a missing label is reported before any
      // root type mismatch.
      return new ItemRoomTypeBinding((RelativeLayout) rootView, itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
