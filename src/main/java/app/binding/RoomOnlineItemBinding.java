/*
 * Binds an online-user item: a FrameLayout root holding an OvalImageView head and a RelativeLayout
 * found by id_rl_leave. Both inflate overloads feed bind, which finds the two children and then
 * builds the instance, so its fields are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

/**
 * A view binding for {@link R.layout#item_room_online} resource file.
 */
public final class RoomOnlineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final OvalImageView ivHead;

  @NonNull
  public final RelativeLayout rlLeave;

  private RoomOnlineItemBinding(@NonNull FrameLayout rootView, @NonNull OvalImageView idIvHead,
      @NonNull RelativeLayout idRlLeave) {
    this.root = rootView;
    this.ivHead = idIvHead;
    this.rlLeave = idRlLeave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomOnlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomOnlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root instead of parent. Attaching it by hand afterward
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_room_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomOnlineItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If id_iv_head is absent, id_rl_leave is never searched and
    // the error names id_iv_head.
    missingId: {
      id = R.id.id_iv_head;
      OvalImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.id_rl_leave;
      RelativeLayout rlLeave = rootView.findViewById(id);
      if (rlLeave == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even when both children
      // were found.
      return new RoomOnlineItemBinding((FrameLayout) rootView, ivHead, rlLeave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
