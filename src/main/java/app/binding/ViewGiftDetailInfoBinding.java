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

import x2.c_2;

import e.j0_2;
import e.k0_2;

/**
 * Holds the views of the view_gift_detail_info layout; every listed id is required, and bind fails
 * on the first one absent.
 */
public final class ViewGiftDetailInfoBinding implements c_2 {
  @j0_2
  private final Rotate3dFrameLayout rootView;

  @j0_2
  public final FrameLayout imageContainer;

  @j0_2
  public final ImageView backgroundIcon;

  @j0_2
  public final ImageView giftImage;

  @j0_2
  public final ImageView positiveBackground;

  @j0_2
  public final ImageView strokeIcon;

  @j0_2
  public final LinearLayout giftPriceLayout;

  @j0_2
  public final RelativeLayout positiveLayout;

  @j0_2
  public final Rotate3dFrameLayout rotateLayout;

  @j0_2
  public final TabLayout tabLayout;

  @j0_2
  public final TextView giftDescText;

  @j0_2
  public final TextView giftDetailStateText;

  @j0_2
  public final TextView giftNameText;

  @j0_2
  public final FontTextView giftNumText;

  @j0_2
  public final FontTextView worthNumText;

  @j0_2
  public final NoScrollViewPager viewPager;

  private ViewGiftDetailInfoBinding(@j0_2 Rotate3dFrameLayout rootView,
      @j0_2 FrameLayout flImgContainer, @j0_2 ImageView ivBackBg,
      @j0_2 ImageView ivGiftPic, @j0_2 ImageView ivPositiveBg, @j0_2 ImageView ivStroke,
      @j0_2 LinearLayout llGiftPrice, @j0_2 RelativeLayout rlPositive,
      @j0_2 Rotate3dFrameLayout rotateView, @j0_2 TabLayout tabLayout,
      @j0_2 TextView tvGiftDesc, @j0_2 TextView tvGiftDetailState,
      @j0_2 TextView tvGiftName, @j0_2 FontTextView tvGiftNum,
      @j0_2 FontTextView tvWorthNum, @j0_2 NoScrollViewPager viewPager) {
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
  @j0_2
  public Rotate3dFrameLayout a() {
    return rootView;
  }

  @j0_2
  public static ViewGiftDetailInfoBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0_2
  public static ViewGiftDetailInfoBinding inflate(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; the explicit
    // addView below is what attaches it.
    View root = inflater.inflate(R.layout.view_gift_detail_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static ViewGiftDetailInfoBinding bind(@j0_2 View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and id is updated before each, so the exception names the first
    // missing view, not all of them.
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

      // The rotating layout is the root itself; a root of another type fails with
      // ClassCastException, not the missing-view message.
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

      // rootView fills both the private root and the public rotateLayout field, so both refer to
      // the same view.
      return new ViewGiftDetailInfoBinding((Rotate3dFrameLayout) rootView, flImgContainer,
          ivBackBg, ivGiftPic, ivPositiveBg, ivStroke, llGiftPrice, rlPositive, rotateView,
          tabLayout, tvGiftDesc, tvGiftDetailState, tvGiftName, tvGiftNum, tvWorthNum, viewPager);
    }
    // Only reached after a failed lookup; id then holds the resource whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
