/*
 * Wraps the fragment_active_comment layout, whose root is a SmartRefreshLayout containing a
 * RecyclerView. The inflate overloads create the tree and pass it to bind, which looks up the list
 * and exposes it. The refresh layout is exposed both as getRoot and as a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentActiveCommentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentActiveCommentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerComment, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerComment = recyclerComment;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the SmartRefreshLayout itself is returned; it is added
    // to parent only if asked.
    View root = inflater.inflate(R.layout.fragment_active_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveCommentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler_comment;
      RecyclerView recyclerComment = rootView.findViewById(id);
      if (recyclerComment == null) {
        break missingId;
      }

      // No lookup is needed: the refresh layout is the root itself, so refreshLayout and rootView
      // are the same object. Only recycler_comment can trigger the missing-view exception.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentActiveCommentBinding((SmartRefreshLayout) rootView, recyclerComment,
          refreshLayout);
    }
    // Only reachable through a failed recycler_comment lookup, so id always holds that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
