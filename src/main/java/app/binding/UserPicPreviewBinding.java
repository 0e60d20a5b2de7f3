package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;

/**
 * A view binding class for the layout R.layout.activity_user_pic_preview
 */
public final class UserPicPreviewBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout flViewPager;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final ViewPager viewPager;

  private UserPicPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull FrameLayout flViewPager,
      @NonNull TextView tvPosition, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.background = background;
    this.flViewPager = flViewPager;
    this.tvPosition = tvPosition;
    this.viewPager = viewPager;
  }

  /**
   * Bind a raw view to a new instance of {@link UserPicPreviewBinding}.
   * <p>
   * The bound view must contain all matching views defined by the associated layout resource file.
   *
   * @param rootView The view to bind for this access layer
   * @return A bound instance of this access layer
   */
  @NonNull
  public static UserPicPreviewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error reports the first missing one.
    int id;
    // Each check breaks out on null, skipping construction and falling through to the exception.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fl_view_pager;
      FrameLayout flViewPager = rootView.findViewById(id);
      if (flViewPager == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All four views were found; the root is cast to RelativeLayout, which throws if the layout
      // root differs.
      return new UserPicPreviewBinding((RelativeLayout) rootView, background, flViewPager,
          tvPosition, viewPager);
    }
    // Maps the ID to its resource name to make the failure message readable.
    String missingIdName = rootView.getResources().getResourceName(id);
    // Binding is all or nothing: one absent view fails the whole call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  /**
   * Inflate the layout and bind it to a new instance of {@link UserPicPreviewBinding}.
   */
  @NonNull
  public static UserPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout, optionally attach it to the parent, and bind it to a new instance of
   * {@link UserPicPreviewBinding}.
   */
  @NonNull
  public static UserPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent
  ) {
    // The false flag leaves attachment to the check below, while parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_user_pic_preview, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    // Views are checked only after any attach, so a failure may leave the root in the parent.
    return bind(root);
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
