/*
 * Holds typed references to the four views of the item_dealings_detail layout: an OvalImageView
 * user picture and three TextViews for the user name and the received and sent gift counts.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing root
 * to bind. Both routes end in bind, which looks up each child by ID and builds the binding only
 * when all four are found. getRoot returns the RelativeLayout the layout inflates to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

public final class DealingsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OvalImageView ivUserPic;

  @NonNull
  public final TextView tvReceiveGiftNum;

  @NonNull
  public final TextView tvSendGiftNum;

  @NonNull
  public final TextView tvUserName;

  private DealingsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull OvalImageView ivUserPic, @NonNull TextView tvReceiveGiftNum,
      @NonNull TextView tvSendGiftNum, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserPic = ivUserPic;
    this.tvReceiveGiftNum = tvReceiveGiftNum;
    this.tvSendGiftNum = tvSendGiftNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealingsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealingsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching stays
    // false so the returned view is the layout root rather than the parent. Attaching then happens
    // explicitly below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dealings_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealingsDetailBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still holding the
    // ID that failed. For example, a missing tv_send_gift_num leaves id as R.id.tv_send_gift_num,
    // and the message ends with that resource's package:id/tv_send_gift_num name.
    missingId: {
      id = R.id.iv_user_pic;
      OvalImageView ivUserPic = rootView.findViewById(R.id.iv_user_pic);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.tv_receive_gift_num;
      TextView tvReceiveGiftNum = rootView.findViewById(R.id.tv_receive_gift_num);
      if (tvReceiveGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_num;
      TextView tvSendGiftNum = rootView.findViewById(R.id.tv_send_gift_num);
      if (tvSendGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout.
      return new DealingsDetailBinding((RelativeLayout) rootView, ivUserPic, tvReceiveGiftNum,
          tvSendGiftNum, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
