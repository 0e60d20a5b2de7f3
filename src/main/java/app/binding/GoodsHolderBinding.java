/*
 * Wraps one gift-list item layout rooted in a LinearLayout and holds its image view and two text
 * views. The inflate overloads create the view and hand it to bind. bind finds the three children
 * in order and builds the binding only when all of them exist; otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class GoodsHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvGiftName;

  /**
   * The constructor's parameter names differ from the fields: idIvGift is stored as ivGift and
   * idTvNum as tvNum.
   */
  private GoodsHolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIvGift,
      @NonNull TextView idTvNum, @NonNull TextView tvGiftName) {
    this.root = rootView;
    this.ivGift = idIvGift;
    this.tvNum = idTvNum;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterward, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_goods_holderview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as id_iv_gift, then id_tv_num, then tv_gift_name, with id updated before each.
    // If the first two are present and tv_gift_name is absent, the break leaves id at
    // tv_gift_name, and the message carries that resource's full name.
    missingId: {
      id = R.id.id_iv_gift;
      ImageView ivGift = rootView.findViewById(R.id.id_iv_gift);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.id_tv_num;
      TextView tvNum = rootView.findViewById(R.id.id_tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(R.id.tv_gift_name);
      if (tvGiftName == null) {
        break missingId;
      }

      return new GoodsHolderBinding((LinearLayout) rootView, ivGift, tvNum, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
