/*
 * Binds dialog_del_active_layout, a LinearLayout root with two TextViews that are found by
 * btn_delete and btn_self_visible and exposed as deleteButton and selfVisibleButton. Creation runs
 * inflate then bind, and bind builds the object only after both lookups succeed, otherwise
 * throwing with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

public final class DialogDelActiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Assigned from the btn_delete lookup; because it is typed TextView, the layout entry must be a
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView selfVisibleButton;

  private DialogDelActiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnSelfVisible) {
    this.root = rootView;
    this.deleteButton = btnDelete;
    this.selfVisibleButton = btnSelfVisible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDelActiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelActiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is a separate explicit step that needs parent
    // non-null.
    View root = inflater.inflate(R.layout.dialog_del_active_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelActiveLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      // id is updated before each lookup so that, if btn_delete was found but this one is missing,
      // the exception reports btn_self_visible and not the earlier id.
      id = R.id.btn_self_visible;
      TextView btnSelfVisible = rootView.findViewById(R.id.btn_self_visible);
      if (btnSelfVisible == null) {
        break missingId;
      }

      return new DialogDelActiveLayoutBinding((LinearLayout) rootView, btnDelete, btnSelfVisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
