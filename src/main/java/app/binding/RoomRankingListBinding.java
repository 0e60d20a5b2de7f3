/*
 * Binds the room ranking slice: a LinearLayout root with a CustomTabLayout and a ViewPager. bind
 * reuses the root itself as sliceRoomRankingList, so that field and getRoot return the same view.
 * It then looks up the two children in order before calling the private constructor. The inflate
 * overloads only create the root and hand it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;

/**
 * A view binding for {@link R.layout#slice_room_ranking_list} resource file.
 */
public final class RoomRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout sliceRoomRankingList;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private RoomRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sliceRoomRankingList, @NonNull CustomTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.sliceRoomRankingList = sliceRoomRankingList;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent. When attachToParent is true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRankingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of the wrong class fails with
      // ClassCastException before any ID check runs.
      LinearLayout sliceRoomRankingList = (LinearLayout) rootView;

      // If tabLayout is found but view_pager is not, id has moved on to view_pager and the error
      // names that ID.
      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new RoomRankingListBinding((LinearLayout) rootView, sliceRoomRankingList, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
