/*
 * Wraps the face-panel layout in typed view references: inflate builds the tree from
 * R.layout.include_chat_face and passes it to bind, which looks up the pager and tab layout by id
 * and fails at once if either is absent. The fields are final and set once by the private
 * constructor, so callers read the views from the public fields and attach the tree through
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Both rootView and llChatFace point to the same LinearLayout object, so changes made through one
 * are seen through the other.
 */
public final class ChatFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager faceViewPager;

  @NonNull
  public final LinearLayout llChatFace;

  @NonNull
  public final CustomTabLayout tabLayoutFace;

  private ChatFaceBinding(@NonNull LinearLayout rootView, @NonNull ViewPager faceViewPager,
      @NonNull LinearLayout llChatFace, @NonNull CustomTabLayout tabLayoutFace) {
    this.rootView = rootView;
    this.faceViewPager = faceViewPager;
    this.llChatFace = llChatFace;
    this.tabLayoutFace = tabLayoutFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, and the
    // explicit addView below does the attaching; passing true with a null parent ends in a
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.include_chat_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource it
    // tried, so the error below names exactly that view.
    missingId: {
      id = R.id.face_view_pager;
      ViewPager faceViewPager = (ViewPager) rootView.findViewById(id);
      if (faceViewPager == null) {
        break missingId;
      }

      // The root view itself is the ll_chat_face layout
      LinearLayout llChatFace = (LinearLayout) rootView;

      id = R.id.tabLayout_face;
      CustomTabLayout tabLayoutFace = (CustomTabLayout) rootView.findViewById(id);
      if (tabLayoutFace == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing pager or tab layout is
      // reported before a root of the wrong type, which throws ClassCastException here.
      return new ChatFaceBinding((LinearLayout) rootView, faceViewPager, llChatFace, tabLayoutFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
