/*
 * Binds a single-view toast layout whose root is the TextView itself, exposed both by getRoot and
 * as message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ToastBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView message;

  private ToastBinding(@NonNull TextView root, @NonNull TextView message) {
    this.root = root;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here, with the message rootView; a root that is not a TextView
    // fails with ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");
    TextView message = (TextView) rootView;

    return new ToastBinding((TextView) rootView, message);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the inflater never attaches the
    // view itself.
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
