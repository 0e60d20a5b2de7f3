/*
 * Binds the view_gift_detail_info layout, whose root is a Rotate3dFrameLayout, exposing sixteen
 * views as typed final fields: containers, image views, text views, a Material TabLayout and a
 * NoScrollViewPager. The inflate overloads produce the tree and pass it to bind, which resolves
 * each child id in a fixed sequence and builds the binding only when every lookup succeeds. The
 * root appears twice, as the private rootView returned by getRoot and as the public rotateLayout,
 * both pointing to one object. A missing child stops the sequence and raises a
 * NullPointerException carrying that child's resource name.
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

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NoScrollViewPager;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.giftDetail.animation.Rotate3dFrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewGiftDetailInfoBinding implements ViewBinding {
  /**
   * Named rootView rather than root; getRoot returns it, and it is the same instance as
   * rotateLayout.
   */
  @NonNull
  private final Rotate3dFrameLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView positiveBackground;

  @NonNull
  public final ImageView strokeIcon;

  @NonNull
  public final LinearLayout giftPriceLayout;

  @NonNull
  public final RelativeLayout positiveLayout;

  /**
   * Not found by id: bind casts the root and stores it here as well, so changes made through this
   * field affect the root.
   */
  @NonNull
  public final Rotate3dFrameLayout rotateLayout;

  /**
   * A Material TabLayout found by the camel-cased R.id.tabLayout, unlike the snake-cased ids
   * around it.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView giftDescText;

  @NonNull
  public final TextView giftDetailStateText;

  @NonNull
  public final TextView giftNameText;

  /**
   * giftNumText and worthNumText come from tv_gift_num and tv_worth_num, assigned as FontTextView,
   * so the layout must declare that type for both.
   */
  @NonNull
  public final FontTextView giftNumText;

  @NonNull
  public final FontTextView worthNumText;

  /**
   * Resolved from R.id.view_pager, the last id checked, so it is searched only after every earlier
   * lookup has succeeded.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Sixteen parameters in the same order bind gathers them; rootView and rotateView receive the
   * same instance.
   */
  private ViewGiftDetailInfoBinding(@NonNull Rotate3dFrameLayout rootView,
      @NonNull FrameLayout flImgContainer, @NonNull ImageView ivBackBg,
      @NonNull ImageView ivGiftPic, @NonNull ImageView ivPositiveBg, @NonNull ImageView ivStroke,
      @NonNull LinearLayout llGiftPrice, @NonNull RelativeLayout rlPositive,
      @NonNull Rotate3dFrameLayout rotateView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvGiftDesc, @NonNull TextView tvGiftDetailState,
      @NonNull TextView tvGiftName, @NonNull FontTextView tvGiftNum,
      @NonNull FontTextView tvWorthNum, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.imageContainer = flImgContainer;
    this.backgroundIcon = ivBackBg;
    this.giftImage = ivGiftPic;
    this.positiveBackground = ivPositiveBg;
    this.strokeIcon = ivStroke;
    this.giftPriceLayout = llGiftPrice;
    this.positiveLayout = rlPositive;
    this.rotateLayout = rotateView;
    this.tabLayout = tabLayout;
    this.giftDescText = tvGiftDesc;
    this.giftDetailStateText = tvGiftDetailState;
    this.giftNameText = tvGiftName;
    this.giftNumText = tvGiftNum;
    this.worthNumText = tvWorthNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public Rotate3dFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below by hand and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_gift_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDetailInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and the first null ends them; for example, if iv_stroke is
    // missing, the four views before it are found, id is left at R.id.iv_stroke, and the remaining
    // ids are not searched.
    missingId: {
      id = R.id.fl_img_container;
      FrameLayout flImgContainer = rootView.findViewById(R.id.fl_img_container);
      if (flImgContainer == null) {
        break missingId;
      }

      id = R.id.iv_back_bg;
      ImageView ivBackBg = rootView.findViewById(R.id.iv_back_bg);
      if (ivBackBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic;
      ImageView ivGiftPic = rootView.findViewById(R.id.iv_gift_pic);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_positive_bg;
      ImageView ivPositiveBg = rootView.findViewById(R.id.iv_positive_bg);
      if (ivPositiveBg == null) {
        break missingId;
      }

      id = R.id.iv_stroke;
      ImageView ivStroke = rootView.findViewById(R.id.iv_stroke);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.ll_gift_price;
      LinearLayout llGiftPrice = rootView.findViewById(R.id.ll_gift_price);
      if (llGiftPrice == null) {
        break missingId;
      }

      id = R.id.rl_positive;
      RelativeLayout rlPositive = rootView.findViewById(R.id.rl_positive);
      if (rlPositive == null) {
        break missingId;
      }

      // The rotating container is the root itself, so it is cast rather than searched, and id
      // stays unchanged because this step cannot fail.
      Rotate3dFrameLayout rotateView = (Rotate3dFrameLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_gift_desc;
      TextView tvGiftDesc = rootView.findViewById(R.id.tv_gift_desc);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_detail_state;
      TextView tvGiftDetailState = rootView.findViewById(R.id.tv_gift_detail_state);
      if (tvGiftDetailState == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(R.id.tv_gift_name);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      FontTextView tvGiftNum = rootView.findViewById(R.id.tv_gift_num);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_worth_num;
      FontTextView tvWorthNum = rootView.findViewById(R.id.tv_worth_num);
      if (tvWorthNum == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor receives the cast root twice, as rootView and as rotateView.
      return new ViewGiftDetailInfoBinding((Rotate3dFrameLayout) rootView, flImgContainer,
          ivBackBg, ivGiftPic, ivPositiveBg, ivStroke, llGiftPrice, rlPositive, rotateView,
          tabLayout, tvGiftDesc, tvGiftDetailState, tvGiftName, tvGiftNum, tvWorthNum, viewPager);
    }
    // getResourceName turns the numeric id of the failed lookup back into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
