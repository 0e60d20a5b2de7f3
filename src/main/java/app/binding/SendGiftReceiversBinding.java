/*
 * Binds the item_send_gift_receivers layout, giving typed access to a FrameLayout, an
 * OvalImageView, an ImageView and two TextViews under a FrameLayout root. inflate creates the tree
 * and hands it to bind. bind finds each view by ID in order and throws a NullPointerException
 * naming the first one missing, so a binding is built only when all five are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

public final class SendGiftReceiversBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCircle;

  @NonNull
  public final OvalImageView ivReceiver;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvAllMic;

  @NonNull
  public final TextView tvNo;

  private SendGiftReceiversBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCircle,
      @NonNull OvalImageView ivReceiver, @NonNull ImageView ivSelected,
      @NonNull TextView tvAllMic, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.flCircle = flCircle;
    this.ivReceiver = ivReceiver;
    this.ivSelected = ivSelected;
    this.tvAllMic = tvAllMic;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendGiftReceiversBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendGiftReceiversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the item root rather than parent. addView attaches it only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_send_gift_receivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGiftReceiversBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the first missing one.
    int id;
    // Each id assignment precedes its lookup, so a break leaves id on the failed view. With
    // fl_circle found and iv_receiver missing, the error names iv_receiver.
    missingId: {
      id = R.id.fl_circle;
      FrameLayout flCircle = rootView.findViewById(R.id.fl_circle);
      if (flCircle == null) {
        break missingId;
      }

      id = R.id.iv_receiver;
      OvalImageView ivReceiver = rootView.findViewById(R.id.iv_receiver);
      if (ivReceiver == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(R.id.iv_selected);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_all_mic;
      TextView tvAllMic = rootView.findViewById(R.id.tv_all_mic);
      if (tvAllMic == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(R.id.tv_no);
      if (tvNo == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new SendGiftReceiversBinding((FrameLayout) rootView, flCircle, ivReceiver, ivSelected,
          tvAllMic, tvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
