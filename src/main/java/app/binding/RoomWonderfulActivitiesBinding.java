/*
 * Exposes the dialog_room_wonderful_activities layout as a LinearLayout root holding a list view
 * and a heading text view. Both inflate overloads end in bind. bind checks recycler_view and then
 * tv_wonderful_activities, throws with the resource name of the first one absent, and otherwise
 * hands both to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RoomWonderfulActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final FontTextView activitiesText;

  /**
   * Private: only bind creates instances, and only after both children have been found.
   */
  private RoomWonderfulActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView recyclerView,
      @NonNull FontTextView tvWonderfulActivities) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.activitiesText = tvWonderfulActivities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomWonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomWonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. If attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_room_wonderful_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomWonderfulActivitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_wonderful_activities;
      FontTextView activitiesText = rootView.findViewById(id);
      if (activitiesText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; otherwise ClassCastException is thrown after
      // both lookups have succeeded.
      return new RoomWonderfulActivitiesBinding((LinearLayout) rootView, recyclerView,
          activitiesText);
    }
    // If recycler_view is missing, id still holds its id, so the message names it and
    // tv_wonderful_activities is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
