/*
 * Binds the include_room_face layout, whose LinearLayout root is exposed both through getRoot and
 * as llRoomFace, alongside a ViewPager and a CustomTabLayout found by ID. bind looks up those two
 * views, throws a NullPointerException naming the first missing ID, and otherwise builds the
 * binding.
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

public final class IncludeRoomFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager faceViewPager;

  /**
   * Same object as rootView, so changes made through either reference affect the one LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoomFace;

  @NonNull
  public final CustomTabLayout tabLayoutFace;

  private IncludeRoomFaceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager faceViewPager, @NonNull LinearLayout llRoomFace,
      @NonNull CustomTabLayout tabLayoutFace) {
    this.rootView = rootView;
    this.faceViewPager = faceViewPager;
    this.llRoomFace = llRoomFace;
    this.tabLayoutFace = tabLayoutFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRoomFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoomFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root itself, which bind
    // casts.
    View root = inflater.inflate(R.layout.include_room_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoomFaceBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be named in the error.
    int id;
    // Only two lookups can fail here. The root needs no lookup, so id is not updated for it, and a
    // failure always names either faceViewPager's or tabLayoutFace's ID.
    missingId: {
      id = R.id.face_view_pager;
      ViewPager faceViewPager = rootView.findViewById(R.id.face_view_pager);
      if (faceViewPager == null) {
        break missingId;
      }

      // The root view itself is the llRoomFace container.
      LinearLayout llRoomFace = (LinearLayout) rootView;

      id = R.id.tabLayout_face;
      CustomTabLayout tabLayoutFace = rootView.findViewById(R.id.tabLayout_face);
      if (tabLayoutFace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice. A root of any other type throws ClassCastException
      // at the first cast, after face_view_pager is found and before tabLayout_face is searched.
      return new IncludeRoomFaceBinding((LinearLayout) rootView, faceViewPager, llRoomFace,
          tabLayoutFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
