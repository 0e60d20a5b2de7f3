/*
 * Gives typed access to a header layout whose only view is a TextView. Both inflate overloads
 * create the view and then call bind. bind casts the root once and stores it both as the private
 * root returned by getRoot and as the public pinYinText field, so the two always refer to the same
 * object.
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

public final class CityListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView pinYinText;

  private CityListHeaderBinding(@NonNull TextView rootView, @NonNull TextView pinYinText) {
    this.root = rootView;
    this.pinYinText = pinYinText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static CityListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; the view is
    // attached by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_city_list_header_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListHeaderBinding bind(@NonNull View rootView) {
    // Unlike a lookup-based bind, this method calls nothing on rootView before the cast, so a null
    // argument is caught here and reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root view is itself the pinyin text view.
    TextView pinYinText = (TextView) rootView;

    return new CityListHeaderBinding((TextView) rootView, pinYinText);
  }
}
