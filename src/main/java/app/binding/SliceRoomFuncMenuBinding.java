/*
 * Binds the slice_room_func_menu layout, a FrameLayout root holding a nested FrameLayout and a
 * RecyclerView, to typed fields. The root is exposed twice: through getRoot and as sliceRoomMenu.
 * bind looks up the two children and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class SliceRoomFuncMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoomMenuContainer;

  /**
   * Not a child: bind assigns the root FrameLayout here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout sliceRoomMenu;

  @NonNull
  public final RecyclerView recyclerView;

  private SliceRoomFuncMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoomMenuContainer, @NonNull FrameLayout idSliceRoomMenu,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flRoomMenuContainer = flRoomMenuContainer;
    this.sliceRoomMenu = idSliceRoomMenu;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomFuncMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomFuncMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here. addView below attaches when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.slice_room_func_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomFuncMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_room_menu_container;
      FrameLayout flRoomMenuContainer = (FrameLayout) rootView.findViewById(id);
      if (flRoomMenuContainer == null) {
        break missingId;
      }

      // Taken from the root instead of by id, so it cannot be missing. id still holds
      // fl_room_menu_container, which was already found, and is reassigned before the next check.
      FrameLayout sliceRoomMenu = (FrameLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SliceRoomFuncMenuBinding((FrameLayout) rootView, flRoomMenuContainer, sliceRoomMenu,
          recyclerView);
    }
    // At this point id refers to fl_room_menu_container or recycler_view, the only two lookups
    // that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
