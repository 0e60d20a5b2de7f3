/*
 * Binds item_shop_room_door, whose FrameLayout root holds eleven looked-up children: ImageViews, a
 * NiceImageView, a LinearLayout, a RelativeLayout, FontTextViews and TextViews. inflate creates
 * the tree and can attach it to a parent. bind then checks the children by ID in declaration order
 * and builds a holder only if all of them are found. The root also fills flContainer, so getRoot
 * and flContainer return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ItemShopRoomDoorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView; bind assigns it from the root instead of finding it by ID.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivDoorPic;

  @NonNull
  public final ImageView ivGoodsTag;

  @NonNull
  public final NiceImageView ivUserPic;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final RelativeLayout rlRightContainer;

  @NonNull
  public final FontTextView tvDoorName;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final FontTextView tvFragmentNum;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final FontTextView tvGoodDay;

  @NonNull
  public final TextView tvSend;

  private ItemShopRoomDoorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivDoorPic,
      @NonNull ImageView ivGoodsTag, @NonNull NiceImageView ivUserPic,
      @NonNull LinearLayout llFragment, @NonNull RelativeLayout rlRightContainer,
      @NonNull FontTextView tvDoorName, @NonNull TextView tvExchange,
      @NonNull FontTextView tvFragmentNum, @NonNull TextView tvGet,
      @NonNull FontTextView tvGoodDay, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivDoorPic = ivDoorPic;
    this.ivGoodsTag = ivGoodsTag;
    this.ivUserPic = ivUserPic;
    this.llFragment = llFragment;
    this.rlRightContainer = rlRightContainer;
    this.tvDoorName = tvDoorName;
    this.tvExchange = tvExchange;
    this.tvFragmentNum = tvFragmentNum;
    this.tvGet = tvGet;
    this.tvGoodDay = tvGoodDay;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopRoomDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopRoomDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the parent only shapes the layout params. A
    // null parent is accepted when attachToParent is false.
    View root = inflater.inflate(R.layout.item_shop_room_door, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopRoomDoorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Taken before any id assignment, because the root cannot be absent. A root that is not a
      // FrameLayout throws ClassCastException here, before any lookup runs.
      FrameLayout flContainer = (FrameLayout) rootView;

      // Eleven lookups follow, and each one sets id first, so a break leaves id on the child that
      // failed. For example, if tv_exchange is absent, the six lookups before it passed and the
      // message reports tv_exchange's resource name.
      id = R.id.iv_door_pic;
      ImageView ivDoorPic = rootView.findViewById(id);
      if (ivDoorPic == null) {
        break missingId;
      }

      id = R.id.iv_goods_tag;
      ImageView ivGoodsTag = rootView.findViewById(id);
      if (ivGoodsTag == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      NiceImageView ivUserPic = rootView.findViewById(id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.ll_fragment;
      LinearLayout llFragment = rootView.findViewById(id);
      if (llFragment == null) {
        break missingId;
      }

      id = R.id.rl_right_container;
      RelativeLayout rlRightContainer = rootView.findViewById(id);
      if (rlRightContainer == null) {
        break missingId;
      }

      id = R.id.tv_door_name;
      FontTextView tvDoorName = rootView.findViewById(id);
      if (tvDoorName == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      FontTextView tvFragmentNum = rootView.findViewById(id);
      if (tvFragmentNum == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      FontTextView tvGoodDay = rootView.findViewById(id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flContainer.
      return new ItemShopRoomDoorBinding((FrameLayout) rootView, flContainer, ivDoorPic,
          ivGoodsTag, ivUserPic, llFragment, rlRightContainer, tvDoorName, tvExchange,
          tvFragmentNum, tvGet, tvGoodDay, tvSend);
    }
    // id is always assigned here, because every break follows an assignment. getResourceName
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
