/*
 * Binds a layout whose root is itself a UserCardView, exposed both through getRoot and as
 * userCard, so no child lookups are needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.view.UserCardView;

public final class SliceRoomUserCardBinding implements ViewBinding {
  @NonNull
  private final UserCardView rootView;

  @NonNull
  public final UserCardView userCard;

  private SliceRoomUserCardBinding(@NonNull UserCardView rootView,
      @NonNull UserCardView sliceRoomUserCard) {
    this.rootView = rootView;
    this.userCard = sliceRoomUserCard;
  }

  @Override
  @NonNull
  public UserCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView attaches when requested.
    View root = inflater.inflate(R.layout.slice_room_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomUserCardBinding bind(@NonNull View rootView) {
    // The casts below accept null, so without this check a null root would produce a binding that
    // holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // userCard is the root object itself; a root of another view type fails here with
    // ClassCastException.
    UserCardView userCard = (UserCardView) rootView;

    return new SliceRoomUserCardBinding((UserCardView) rootView, userCard);
  }
}
