/*
 * Binds the account-select layout to typed view references. inflate builds the tree from
 * activity_account_select and hands its root to bind. bind finds the two required children, casts
 * them to their widget types and keeps them with the root in an immutable holder. bind throws as
 * soon as a child cannot be found, so a returned instance never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import androidx.viewbinding.ViewBinding;

public final class AccountSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BaseToolBar toolbar;

  private AccountSelectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull BaseToolBar toolbar) {
    this.root = rootView;
    this.container = flContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout params from its
    // own type; any attaching happens just below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_account_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException rather than with the missing-view exception.
      return new AccountSelectBinding((LinearLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
