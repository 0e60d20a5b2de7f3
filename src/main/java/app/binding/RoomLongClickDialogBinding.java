/*
 * Binds the dialog_room_longclick layout: a LinearLayout root holding one text view. inflate
 * builds the tree and passes it to bind, which returns a binding only when that text view exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class RoomLongClickDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCloseButtom;

  private RoomLongClickDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCloseButtom) {
    this.rootView = rootView;
    this.tvCloseButtom = tvCloseButtom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLongClickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLongClickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_room_longclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLongClickDialogBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the lookup is checked once and the ID is
    // named in the exception directly. The root cast below fails if the root is not a
    // LinearLayout.
    TextView tvCloseButtom = (TextView) rootView.findViewById(R.id.tv_close_buttom);
    if (tvCloseButtom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(R.id.tv_close_buttom)));
    }

    return new RoomLongClickDialogBinding((LinearLayout) rootView, tvCloseButtom);
  }
}
