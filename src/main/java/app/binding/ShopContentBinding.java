/*
 * Holds typed references for a shop item layout with a FrameLayout root: two images, two inner
 * LinearLayouts, two FontTextViews and three text views. inflate loads the layout and passes its
 * root to bind. bind casts the root, then resolves each child by id in order and throws naming the
 * first one absent. containerLayout is the root rather than a looked-up child, so it and getRoot
 * always return the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class ShopContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares its object with rootView, so changes made through it affect the whole item.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView goodsTagImage;

  @NonNull
  public final ImageView headgearImage;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final FontTextView fragmentNumText;

  @NonNull
  public final FontTextView goodDayText;

  @NonNull
  public final TextView headgearNameText;

  @NonNull
  public final TextView sendOrGetText;

  /**
   * Called only from bind, with rootView and flContainer as the same view. The ImageView,
   * LinearLayout and FontTextView parameters come in adjacent pairs of one type, so swapping
   * within a pair would still compile but wire the wrong field.
   */
  private ShopContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivGoodsTag, @NonNull ImageView ivHeadgearIcon,
      @NonNull LinearLayout llBtContainer, @NonNull LinearLayout llFragment,
      @NonNull TextView tvExchange, @NonNull FontTextView tvFragmentNum,
      @NonNull FontTextView tvGoodDay, @NonNull TextView tvHeadgearName,
      @NonNull TextView tvSendOrGet) {
    this.rootView = rootView;
    this.containerLayout = flContainer;
    this.goodsTagImage = ivGoodsTag;
    this.headgearImage = ivHeadgearIcon;
    this.buttonContainer = llBtContainer;
    this.fragmentLayout = llFragment;
    this.exchangeText = tvExchange;
    this.fragmentNumText = tvFragmentNum;
    this.goodDayText = tvGoodDay;
    this.headgearNameText = tvHeadgearName;
    this.sendOrGetText = tvSendOrGet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout params because attachToRoot is false. addView below
    // attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_shop_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopContentBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the lookups below, the root cast runs before id is first set. A root that is not a
    // FrameLayout therefore throws ClassCastException before any child is checked.
    missingId: {
      // The container is the root view itself.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.iv_goods_tag;
      ImageView ivGoodsTag = (ImageView) rootView.findViewById(id);
      if (ivGoodsTag == null) {
        break missingId;
      }

      id = R.id.iv_headgear_icon;
      ImageView ivHeadgearIcon = (ImageView) rootView.findViewById(id);
      if (ivHeadgearIcon == null) {
        break missingId;
      }

      id = R.id.ll_bt_container;
      LinearLayout llBtContainer = (LinearLayout) rootView.findViewById(id);
      if (llBtContainer == null) {
        break missingId;
      }

      id = R.id.ll_fragment;
      LinearLayout llFragment = (LinearLayout) rootView.findViewById(id);
      if (llFragment == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = (TextView) rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      // The casts here and for tv_good_day require FontTextView; a view of another class under
      // either id throws ClassCastException before its null check.
      FontTextView tvFragmentNum = (FontTextView) rootView.findViewById(id);
      if (tvFragmentNum == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      FontTextView tvGoodDay = (FontTextView) rootView.findViewById(id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_headgear_name;
      TextView tvHeadgearName = (TextView) rootView.findViewById(id);
      if (tvHeadgearName == null) {
        break missingId;
      }

      id = R.id.tv_send_or_get;
      TextView tvSendOrGet = (TextView) rootView.findViewById(id);
      if (tvSendOrGet == null) {
        break missingId;
      }

      // Repeats a cast that already succeeded above, so it cannot throw at this point.
      return new ShopContentBinding((FrameLayout) rootView, flContainer, ivGoodsTag, ivHeadgearIcon,
          llBtContainer, llFragment, tvExchange, tvFragmentNum, tvGoodDay, tvHeadgearName,
          tvSendOrGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
