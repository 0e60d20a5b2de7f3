/*
 * Gives typed access to the activity_room_invite_mic layout: a LinearLayout root holding an
 * embedded search bar, a RecyclerView and a toolbar. inflate builds the tree, and bind looks up
 * the three children in order. If one is absent, bind fails naming it, just as the other bindings
 * here do.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

public final class RoomInviteMicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a nested binding, not a view. Its own fields expose the search bar's children.
   */
  @NonNull
  public final SearchBarBinding searchFriend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseToolBar toolbar;

  private RoomInviteMicBinding(@NonNull LinearLayout rootView, @NonNull SearchBarBinding llSearchFriend,
      @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.searchFriend = llSearchFriend;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInviteMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInviteMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room_invite_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInviteMicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_search_friend;
      // Looked up as a plain View because only its subtree matters. SearchBarBinding.bind then
      // applies its own lookups to that subtree.
      View searchFriend = rootView.findViewById(R.id.ll_search_friend);
      if (searchFriend == null) {
        break missingId;
      }
      SearchBarBinding binding_searchFriend = SearchBarBinding.bind(searchFriend);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RoomInviteMicBinding((LinearLayout) rootView, binding_searchFriend, recyclerView,
          toolbar);
    }
    // id names the first of the three lookups that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
