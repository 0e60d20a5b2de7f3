/*
 * Binds the slice_room_sky_readpackage_show layout. Its RelativeLayout root is also exposed as
 * content, and it has one child found by ID, recyclerView. Both inflate overloads end in bind,
 * which throws a NullPointerException naming recycler_view when that child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

/**
 * Holds references to the views in slice_room_sky_readpackage_show.xml, looked up by their ID.
 */
public final class SliceRoomSkyReadpackageShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  /**
   * The parameter named after the layout's root ID is stored as content. bind passes the root for
   * both it and rootView.
   */
  private SliceRoomSkyReadpackageShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idSliceRoomSkyReadpackageShow,
      @NonNull EasyRecyclerAndHolderView recyclerView) {
    this.rootView = rootView;
    this.content = idSliceRoomSkyReadpackageShow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomSkyReadpackageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomSkyReadpackageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_sky_readpackage_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomSkyReadpackageShowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The root is cast before any ID is assigned, so this step is outside the missing-view path.
      // A wrong root type throws a ClassCastException, never the missing-view message.
      RelativeLayout content = (RelativeLayout) rootView;

      // This is the only assignment to id and it comes before the only break, so id is always set
      // when the message is built below.
      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SliceRoomSkyReadpackageShowBinding((RelativeLayout) rootView, content,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
