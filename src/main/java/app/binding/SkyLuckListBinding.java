/*
 * Binds a ranking list row with a LinearLayout root holding an oval avatar image and two text
 * views. The inflate overloads create the row and call bind. bind looks up the three children in
 * order and builds the binding only when all exist. Otherwise it throws NullPointerException with
 * the full resource name of the first one missing.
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
import com.lorvovex.voicefun.common.views.OvalImageView;

public final class SkyLuckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final OvalImageView userPic;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * The parameter ivUserPic is stored in the field userPic; the two text views keep their names.
   */
  private SkyLuckListBinding(@NonNull LinearLayout rootView, @NonNull OvalImageView ivUserPic,
      @NonNull TextView tvNum, @NonNull TextView tvUserName) {
    this.root = rootView;
    this.userPic = ivUserPic;
    this.tvNum = tvNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SkyLuckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkyLuckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the row is attached by addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_sky_luck_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkyLuckListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as iv_user_pic, tv_num, then tv_user_name, and id is set before each. If the
    // avatar is found but tv_num is missing, the break leaves id at tv_num and tv_user_name is
    // never searched.
    missingId: {
      id = R.id.iv_user_pic;
      OvalImageView userPic = rootView.findViewById(R.id.iv_user_pic);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given row root is not a LinearLayout.
      return new SkyLuckListBinding((LinearLayout) rootView, userPic, tvNum, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
