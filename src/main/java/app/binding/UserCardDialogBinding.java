/*
 * Binds the dialog_user_card layout, whose FrameLayout root holds a UserCardView. flContainer is
 * not searched for by id: bind reuses the root, so getRoot() and flContainer return the same
 * object. Only user_card_view is looked up, and if it is absent the exception names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.view.UserCardView;

public final class UserCardDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final UserCardView userCardView;

  private UserCardDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull UserCardView userCardView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.userCardView = userCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardDialogBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    FrameLayout flContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      // With only one lookup, the only id this block can break with is R.id.user_card_view.
      id = R.id.user_card_view;
      UserCardView userCardView = (UserCardView) rootView.findViewById(id);
      if (userCardView == null) {
        break missingId;
      }

      // The root is cast a second time here; this cast cannot fail, because the earlier cast of
      // the same root would already have thrown.
      return new UserCardDialogBinding((FrameLayout) rootView, flContainer, userCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
