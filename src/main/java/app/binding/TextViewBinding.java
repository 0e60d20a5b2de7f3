package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import x2.c_2;

import e.j0_2;
import e.k0_2;

import com.lorvovex.voicefun.R;

/**
 * Binding for a layout whose whole content is a single TextView, so there are no child views to
 * look up.
 */
public final class TextViewBinding implements c_2 {
  @j0_2
  private final TextView root;

  private TextViewBinding(@j0_2 TextView rootView) {
    this.root = rootView;
  }

  @Override
  @j0_2
  public TextView a() {
    return root;
  }

  @j0_2
  public static TextViewBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0_2
  public static TextViewBinding inflate(@j0_2 LayoutInflater inflater, @k0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_textvew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static TextViewBinding bind(@j0_2 View rootView) {
    // With no child lookups, this null check is the only failure raised besides the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new TextViewBinding((TextView) rootView);
  }
}
