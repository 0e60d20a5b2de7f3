/*
 * Gives typed access to the eight required child views of the item_graffiti_panel_data layout,
 * whose root is a RelativeLayout. Callers either inflate the layout through the inflate overloads
 * or pass an existing root to bind, and both paths end in bind. bind looks up each child in a
 * fixed order and only then calls the private constructor. The resulting instance holds final view
 * references and nothing else.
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
import com.lorvovex.voicefun.R;
import androidx.viewbinding.ViewBinding;

public final class GraffitiPanelDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView giftTag;

  @NonNull
  public final ImageView nobleLock;

  @NonNull
  public final RelativeLayout giftPicLayout;

  @NonNull
  public final TextView giftDesc;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final TextView giftPrice;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded. Fields are
   * copied one to one from the arguments, which keeps each NonNull annotation true.
   */
  private GraffitiPanelDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGiftIcon,
      @NonNull ImageView ivGiftTag, @NonNull ImageView ivNobleLock,
      @NonNull RelativeLayout rlGiftPic, @NonNull TextView tvGiftDesc, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftNum, @NonNull TextView tvGiftPrice) {
    this.root = rootView;
    this.giftIcon = ivGiftIcon;
    this.giftTag = ivGiftTag;
    this.nobleLock = ivNobleLock;
    this.giftPicLayout = rlGiftPic;
    this.giftDesc = tvGiftDesc;
    this.giftName = tvGiftName;
    this.giftNum = tvGiftNum;
    this.giftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GraffitiPanelDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraffitiPanelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below, so parent is only consulted
    // for layout parameters here. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_graffiti_panel_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraffitiPanelDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id before calling findViewById, so on the first null the break leaves the
    // block with id naming that view. For example, if tv_gift_name and tv_gift_price are both
    // absent, only tv_gift_name is reported, because the lookups stop there.
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView giftIcon = rootView.findViewById(R.id.iv_gift_icon);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_tag;
      ImageView giftTag = rootView.findViewById(R.id.iv_gift_tag);
      if (giftTag == null) {
        break missingId;
      }

      id = R.id.iv_noble_lock;
      ImageView nobleLock = rootView.findViewById(R.id.iv_noble_lock);
      if (nobleLock == null) {
        break missingId;
      }

      id = R.id.rl_gift_pic;
      RelativeLayout giftPicLayout = rootView.findViewById(R.id.rl_gift_pic);
      if (giftPicLayout == null) {
        break missingId;
      }

      id = R.id.tv_gift_desc;
      TextView giftDesc = rootView.findViewById(R.id.tv_gift_desc);
      if (giftDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView giftName = rootView.findViewById(R.id.tv_gift_name);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView giftNum = rootView.findViewById(R.id.tv_gift_num);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView giftPrice = rootView.findViewById(R.id.tv_gift_price);
      if (giftPrice == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new GraffitiPanelDataBinding((RelativeLayout) rootView, giftIcon, giftTag, nobleLock,
          giftPicLayout, giftDesc, giftName, giftNum, giftPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
