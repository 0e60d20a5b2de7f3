/*
 * Wraps the room rank item layout: inflate builds R.layout.item_room_rank, optionally adds it to a
 * parent, and passes the root to bind. bind resolves the head container, the crown image and the
 * OvalImageView head by id beneath a LinearLayout root. Any missing id stops binding with a
 * NullPointerException that names the id. A constructed instance therefore always holds all three
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemRoomRankBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout idFlHead;

  @NonNull public final ImageView idIvCrown;

  @NonNull public final OvalImageView idIvHead;

  private ItemRoomRankBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idFlHead,
      @NonNull ImageView idIvCrown, @NonNull OvalImageView idIvHead) {
    this.rootView = rootView;
    this.idFlHead = idFlHead;
    this.idIvCrown = idIvCrown;
    this.idIvHead = idIvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Checks run head container, then crown, then head image. With both id_iv_crown and id_iv_head
    // absent, only id_iv_crown is named in the exception.
    missingId: {
      id = R.id.id_fl_head;
      FrameLayout idFlHead = rootView.findViewById(id);
      if (idFlHead == null) {
        break missingId;
      }

      id = R.id.id_iv_crown;
      ImageView idIvCrown = rootView.findViewById(id);
      if (idIvCrown == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      OvalImageView idIvHead = rootView.findViewById(id);
      if (idIvHead == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // some other type.
      return new ItemRoomRankBinding((LinearLayout) rootView, idFlHead, idIvCrown, idIvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
