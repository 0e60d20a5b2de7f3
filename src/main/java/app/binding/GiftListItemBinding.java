/*
 * Holds typed references to the eight views of the item_gift_list layout under its RelativeLayout
 * root. Both inflate overloads build the tree and pass it to bind. bind resolves each view by ID
 * in a fixed order and throws a NullPointerException naming the first missing one, so a returned
 * binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvovex.voicefun.R;

public final class GiftListItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivGiftTag;

  @NonNull
  public final ImageView ivNobleLock;

  @NonNull
  public final RelativeLayout rlGiftPic;

  @NonNull
  public final TextView tvGiftDesc;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftPrice;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private GiftListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGiftIcon,
      @NonNull ImageView ivGiftTag, @NonNull ImageView ivNobleLock,
      @NonNull RelativeLayout rlGiftPic, @NonNull TextView tvGiftDesc,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum,
      @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.ivGiftTag = ivGiftTag;
    this.ivNobleLock = ivNobleLock;
    this.rlGiftPic = rlGiftPic;
    this.tvGiftDesc = tvGiftDesc;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the item's own root, which bind needs,
    // while still using parent to build layout params. addView then attaches it only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the first missing one.
    int id;
    // A null lookup breaks out of this block to the throw below. Because id is updated before each
    // lookup, it holds the ID that failed. With iv_gift_icon present but iv_gift_tag missing, id
    // is iv_gift_tag at the break.
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = rootView.findViewById(R.id.iv_gift_icon);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_tag;
      ImageView ivGiftTag = rootView.findViewById(R.id.iv_gift_tag);
      if (ivGiftTag == null) {
        break missingId;
      }

      id = R.id.iv_noble_lock;
      ImageView ivNobleLock = rootView.findViewById(R.id.iv_noble_lock);
      if (ivNobleLock == null) {
        break missingId;
      }

      id = R.id.rl_gift_pic;
      RelativeLayout rlGiftPic = rootView.findViewById(R.id.rl_gift_pic);
      if (rlGiftPic == null) {
        break missingId;
      }

      id = R.id.tv_gift_desc;
      TextView tvGiftDesc = rootView.findViewById(R.id.tv_gift_desc);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(R.id.tv_gift_name);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(R.id.tv_gift_num);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = rootView.findViewById(R.id.tv_gift_price);
      if (tvGiftPrice == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws a ClassCastException if the layout's root is
      // another type.
      return new GiftListItemBinding((RelativeLayout) rootView, ivGiftIcon, ivGiftTag, ivNobleLock,
          rlGiftPic, tvGiftDesc, tvGiftName, tvGiftNum, tvGiftPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
