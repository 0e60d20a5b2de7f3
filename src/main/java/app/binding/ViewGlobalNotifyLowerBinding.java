/*
 * Binds a notification layout whose root FrameLayout also serves as flContainer. Inside it sit a
 * LinearLayout, a MarqueeTextView and a TextView. The inflate overloads inflate
 * R.layout.view_global_notify_lower and delegate to bind, which finds the three inner views by id
 * and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.view.MarqueeTextView;

public final class ViewGlobalNotifyLowerBinding implements ViewBinding {
  /**
   * Same object as flContainer; bind passes the root into both constructor slots.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it cannot trigger the missing-view
   * error.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout globalNotify;

  @NonNull
  public final MarqueeTextView globalDesc;

  @NonNull
  public final TextView globalLeft;

  private ViewGlobalNotifyLowerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llGlobalNotify,
      @NonNull MarqueeTextView tvGlobalDesc, @NonNull TextView tvGlobalLeft) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.globalNotify = llGlobalNotify;
    this.globalDesc = tvGlobalDesc;
    this.globalLeft = tvGlobalLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlobalNotifyLowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalNotifyLowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the manual addView below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_global_notify_lower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalNotifyLowerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a non-FrameLayout root fails with ClassCastException before any
      // id is checked.
      FrameLayout flContainer = (FrameLayout) rootView;

      // Each id is stored before its search, so a break leaves the failing id in place. For
      // example, a missing tv_global_desc means tv_global_left is never looked up and the message
      // names tv_global_desc.
      id = R.id.ll_global_notify;
      LinearLayout globalNotify = rootView.findViewById(id);
      if (globalNotify == null) {
        break missingId;
      }

      id = R.id.tv_global_desc;
      MarqueeTextView globalDesc = rootView.findViewById(id);
      if (globalDesc == null) {
        break missingId;
      }

      id = R.id.tv_global_left;
      TextView globalLeft = rootView.findViewById(id);
      if (globalLeft == null) {
        break missingId;
      }

      return new ViewGlobalNotifyLowerBinding((FrameLayout) rootView, flContainer, globalNotify,
          globalDesc, globalLeft);
    }
    // Runs only after a break, turning the stored id into a resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
