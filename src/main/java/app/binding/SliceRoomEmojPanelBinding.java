/*
 * Wraps the room emoji panel layout: inflate builds R.layout.slice_room_emoj_panel and passes the
 * root to bind. bind finds the included ll_room_face subtree and wraps it in its own
 * IncludeRoomFaceBinding, then finds the v_mask view. The sliceRoomEmojPanel field and the root
 * are the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

public final class SliceRoomEmojPanelBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final IncludeRoomFaceBinding llRoomFace;

  @NonNull public final FrameLayout sliceRoomEmojPanel;

  @NonNull public final View vMask;

  private SliceRoomEmojPanelBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeRoomFaceBinding llRoomFace, @NonNull FrameLayout sliceRoomEmojPanel,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.llRoomFace = llRoomFace;
    this.sliceRoomEmojPanel = sliceRoomEmojPanel;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomEmojPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomEmojPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_emoj_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomEmojPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.ll_room_face;
      // Fetched as a plain View because it is handed to IncludeRoomFaceBinding.bind rather than
      // stored directly.
      View llRoomFace = rootView.findViewById(id);
      if (llRoomFace == null) {
        break missingId;
      }
      // This nested bind runs before v_mask is checked, so any exception it throws surfaces first,
      // even when v_mask is also missing.
      IncludeRoomFaceBinding binding_llRoomFace = IncludeRoomFaceBinding.bind(llRoomFace);

      // The panel is the root itself, so it needs no id lookup and has no missing-id path.
      FrameLayout sliceRoomEmojPanel = (FrameLayout) rootView;

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      return new SliceRoomEmojPanelBinding((FrameLayout) rootView, binding_llRoomFace,
          sliceRoomEmojPanel, vMask);
    }
    // Only ll_room_face or v_mask can be named here, since they are the only ids this method
    // assigns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
