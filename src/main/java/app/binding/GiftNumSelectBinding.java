/*
 * Wraps a layout whose root is itself a RecyclerView, with no child views to look up. inflate
 * loads the layout and hands it to bind, which only checks for null and casts, so getRoot returns
 * that same RecyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class GiftNumSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private GiftNumSelectBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftNumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftNumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_gift_num_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftNumSelectBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView. A non-null view that is
    // not a RecyclerView instead throws ClassCastException at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new GiftNumSelectBinding((RecyclerView) rootView);
  }
}
