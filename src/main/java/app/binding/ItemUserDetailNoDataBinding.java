/*
 * Binds the item_user_detail_no_data layout, whose whole tree is a single TextView. The root and
 * the one public field are therefore the same object, and no id lookup is done.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class ItemUserDetailNoDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Identical to rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final TextView noDataDesc;

  private ItemUserDetailNoDataBinding(@NonNull TextView rootView, @NonNull TextView tvNoDataDesc) {
    this.rootView = rootView;
    this.noDataDesc = tvNoDataDesc;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDetailNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDetailNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_detail_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDetailNoDataBinding bind(@NonNull View rootView) {
    // This check is explicit because no findViewById call exists to fail first. Without it, a null
    // would pass both casts unchanged and end up in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView noDataDesc = (TextView) rootView;

    return new ItemUserDetailNoDataBinding((TextView) rootView, noDataDesc);
  }
}
