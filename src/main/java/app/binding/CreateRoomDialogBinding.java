/*
 * Binds the dialog_create_room layout to typed fields under a FrameLayout root: a room-name input,
 * two RecyclerViews, two LinearLayouts, a FrameLayout and a create-room text view. Creation runs
 * inflate and then bind. bind finds each child by id beneath the root and builds the immutable
 * binding, or throws naming the id it could not find. bind sets no adapter or listener on any
 * view; it only locates them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class CreateRoomDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final FrameLayout flCreateRoom;

  @NonNull
  public final LinearLayout llCreateRoomContainer;

  @NonNull
  public final LinearLayout llRoomTag;

  @NonNull
  public final RecyclerView recyclerViewRoomTag;

  @NonNull
  public final RecyclerView recyclerViewRoomType;

  @NonNull
  public final TextView tvCreateRoom;

  private CreateRoomDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText etRoomName,
      @NonNull FrameLayout flCreateRoom, @NonNull LinearLayout llCreateRoomContainer,
      @NonNull LinearLayout llRoomTag, @NonNull RecyclerView recyclerViewRoomTag,
      @NonNull RecyclerView recyclerViewRoomType, @NonNull TextView tvCreateRoom) {
    this.rootView = rootView;
    this.etRoomName = etRoomName;
    this.flCreateRoom = flCreateRoom;
    this.llCreateRoomContainer = llCreateRoomContainer;
    this.llRoomTag = llRoomTag;
    this.recyclerViewRoomTag = recyclerViewRoomTag;
    this.recyclerViewRoomType = recyclerViewRoomType;
    this.tvCreateRoom = tvCreateRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so bind receives the layout's own root; inflating with attach
    // set would return parent instead. When attachToParent is true the root is then added to
    // parent, which therefore must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRoomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The id field is spelled et_room_Name with a capital N, and ids are case-sensitive, so the
      // layout must declare it with exactly that spelling.
      id = R.id.et_room_Name;
      EditText etRoomName = (EditText) rootView.findViewById(id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.fl_create_room;
      FrameLayout flCreateRoom = (FrameLayout) rootView.findViewById(id);
      if (flCreateRoom == null) {
        break missingId;
      }

      id = R.id.ll_create_room_container;
      LinearLayout llCreateRoomContainer = (LinearLayout) rootView.findViewById(id);
      if (llCreateRoomContainer == null) {
        break missingId;
      }

      id = R.id.ll_room_tag;
      LinearLayout llRoomTag = (LinearLayout) rootView.findViewById(id);
      if (llRoomTag == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_tag;
      RecyclerView recyclerViewRoomTag = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewRoomTag == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_type;
      RecyclerView recyclerViewRoomType = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewRoomType == null) {
        break missingId;
      }

      id = R.id.tv_create_room;
      TextView tvCreateRoom = (TextView) rootView.findViewById(id);
      if (tvCreateRoom == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; otherwise
      // ClassCastException is thrown here, after every child has already been found.
      return new CreateRoomDialogBinding((FrameLayout) rootView, etRoomName, flCreateRoom,
          llCreateRoomContainer, llRoomTag, recyclerViewRoomTag, recyclerViewRoomType,
          tvCreateRoom);
    }
    // This is reached only after a break, so id holds the first missing view's id, and no partly
    // filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
