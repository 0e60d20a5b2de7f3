/*
 * Binds the fragment_edit_desc layout, a LinearLayout root with an EditText, an ImageView and a
 * BaseToolBar, to typed fields. inflate builds the tree and passes its root to bind, which looks
 * up each child once and throws if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

public final class FragmentEditDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The editable text field, found under et_desc; bind casts it to EditText.
   */
  @NonNull
  public final EditText desc;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final BaseToolBar toolbar;

  private FragmentEditDescBinding(@NonNull LinearLayout rootView, @NonNull EditText desc,
      @NonNull ImageView clear, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.desc = desc;
    this.clear = clear;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout parameters here; addView below does the attaching
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDescBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checked in the order et_desc, iv_clear, toolbar. For example, if only iv_clear and toolbar
    // are missing, the exception names iv_clear.
    missingId: {
      id = R.id.et_desc;
      EditText desc = (EditText) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clear = (ImageView) rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEditDescBinding((LinearLayout) rootView, desc, clear, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
