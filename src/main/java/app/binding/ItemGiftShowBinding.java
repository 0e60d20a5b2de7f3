/*
 * Wraps one item_gift_show view tree. The inflate methods create it, can attach it to a parent,
 * and pass it to bind. bind looks up the gift image, sender avatar, receiver text, sender text and
 * count text in that fixed order. Only a complete set yields a binding; otherwise bind throws and
 * names the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ItemGiftShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final OvalImageView ivSender;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final FontTextView tvGiftNum;

  /**
   * The id-prefixed parameters fill the fields without that prefix; for example, idIvSender is
   * stored in ivSender.
   */
  private ItemGiftShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIvGift,
      @NonNull OvalImageView idIvSender, @NonNull TextView idTvReceiver,
      @NonNull TextView idTvSender, @NonNull FontTextView tvGiftNum) {
    this.rootView = rootView;
    this.ivGift = idIvGift;
    this.ivSender = idIvSender;
    this.tvReceiver = idTvReceiver;
    this.tvSender = idTvSender;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false attaches nothing yet, because the parent only shapes
    // the layout params. That is why the null parent from the one-argument inflate is accepted.
    View root = inflater.inflate(R.layout.item_gift_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftShowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that came back null.
    // If id_tv_receiver is absent, the two earlier lookups matched and the message reports
    // id_tv_receiver.
    missingId: {
      id = R.id.id_iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.id_iv_sender;
      OvalImageView ivSender = rootView.findViewById(id);
      if (ivSender == null) {
        break missingId;
      }

      id = R.id.id_tv_receiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.id_tv_sender;
      TextView tvSender = rootView.findViewById(id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      FontTextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemGiftShowBinding((LinearLayout) rootView, ivGift, ivSender, tvReceiver, tvSender,
          tvGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
