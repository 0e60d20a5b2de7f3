/*
 * Binds a slice layout that wraps a TopicPanelView in a FrameLayout root. The inflate overloads
 * build the tree and call bind, which casts the root, looks up the panel by id and throws if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.view.TopicPanelView;

public final class SliceRoomTopicPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sliceRoomTopicPanel;

  @NonNull
  public final TopicPanelView viewTopicPanel;

  private SliceRoomTopicPanelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sliceRoomTopicPanel, @NonNull TopicPanelView viewTopicPanel) {
    this.rootView = rootView;
    this.sliceRoomTopicPanel = sliceRoomTopicPanel;
    this.viewTopicPanel = viewTopicPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomTopicPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomTopicPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_topic_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomTopicPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as sliceRoomTopicPanel, so that field and getRoot return the same object;
      // this cast runs before id is assigned, so a wrong root type fails with ClassCastException,
      // never the missing-id message.
      FrameLayout sliceRoomTopicPanel = (FrameLayout) rootView;

      id = R.id.view_topic_panel;
      TopicPanelView viewTopicPanel = rootView.findViewById(id);
      if (viewTopicPanel == null) {
        break missingId;
      }

      return new SliceRoomTopicPanelBinding((FrameLayout) rootView, sliceRoomTopicPanel,
          viewTopicPanel);
    }
    // Only view_topic_panel can reach here, since it is the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
