/*
 * Binds the view_custom_login layout, whose RelativeLayout root holds one required TextView,
 * tv_other_login_type. inflate either leaves the inflated view detached or adds it to the parent,
 * then calls bind. bind looks up that one child and throws a NullPointerException naming its id
 * when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view 'view_custom_login.xml'.
 */
public final class ViewCustomLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id {@code tv_other_login_type}
   */
  @NonNull
  public final TextView tvOtherLoginType;

  private ViewCustomLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOtherLoginType) {
    this.rootView = rootView;
    this.tvOtherLoginType = tvOtherLoginType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    View originView = inflater.inflate(R.layout.view_custom_login, parent, false);
    // The view is inflated detached and added here by hand, so addToParent true requires a
    // non-null parent.
    if (addToParent) parent.addView(originView);
    return bind(originView);
  }

  @NonNull
  public static ViewCustomLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the error path after this labeled block can name the missing
    // view; a null result breaks out to it.
    missingId:
    {
      id = R.id.tv_other_login_type;
      TextView tvOtherLoginType = rootView.findViewById(R.id.tv_other_login_type);
      if (tvOtherLoginType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewCustomLoginBinding((RelativeLayout) rootView, tvOtherLoginType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
