/*
 * Binds the fragment_user_active layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. The inflate overloads inflate the tree and call bind. bind finds the RecyclerView
 * by id and reuses the root itself as the refresh layout. The binding therefore exposes the root
 * twice, as getRoot() and as refreshLayout, so calls through either one affect the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserActiveBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set to the root view, not to a looked-up child; it is identical to the object returned by
   * getRoot().
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private UserActiveBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayoutActive) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayoutActive;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is done by the addView
    // call, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_user_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only id lookup; the refresh layout is taken from the root, so a missing
      // recyclerView is the only failure reported by name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a tree missing recyclerView fails with the named
      // NullPointerException even if its root is not a SmartRefreshLayout. A tree that has
      // recyclerView but the wrong root type fails here with ClassCastException.
      SmartRefreshLayout refreshLayoutActive = (SmartRefreshLayout) rootView;

      return new UserActiveBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayoutActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
