/*
 * Binds one room message item layout, rooted in a LinearLayout, to a UserPicView and three text
 * views. inflate creates the tree and passes it to bind. bind checks the four ids in order, throws
 * on the first missing one, and otherwise builds the binding with all fields non-null.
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
import com.lorvovex.voicefun.userCenter.view.UserPicView;

public final class RoomMessageOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserPicView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOp;

  @NonNull
  public final TextView tvUserType;

  /**
   * Private so instances exist only after bind has found every view.
   */
  private RoomMessageOpBinding(@NonNull LinearLayout rootView, @NonNull UserPicView ivHead,
      @NonNull TextView tvName, @NonNull TextView tvOp, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvOp = tvOp;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMessageOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView attaches afterwards, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_message_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageOpBinding bind(@NonNull View rootView) {
    int id;
    // The first three ids carry an id_ prefix that the field names drop, so ivHead comes from
    // id_iv_head; id is set before each lookup to report the one that failed.
    missingId: {
      id = R.id.id_iv_head;
      UserPicView ivHead = (UserPicView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.id_tv_op;
      TextView tvOp = (TextView) rootView.findViewById(id);
      if (tvOp == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = (TextView) rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RoomMessageOpBinding((LinearLayout) rootView, ivHead, tvName, tvOp, tvUserType);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
