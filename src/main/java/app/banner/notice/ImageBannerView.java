/*
 * Shows a gift banner with sender and receiver avatars and a gift image. It slides in from the
 * right when first measured and slides out to the left when dismissed with animation.
 * handleMessage casts every item to GiftNoticeMessage and hands it to showGoodsMessage, which
 * fills the text and images or returns false when the goods record is missing. The 500 ms duration
 * is shared by the entry, the exit and the delay before the view leaves the window manager.
 */
package app.banner.notice;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import banner.BannerItem;

import app.banner.BannerContract;
import app.binding.ViewGlobalNotifyHighBinding;
import app.chatmessage.GiftNoticeMessage;
import image.ImageUrlUtils;
import app.manager.GoodsManager;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.push.banner.view.BaseTopBannerView;

public class ImageBannerView extends BaseTopBannerView implements BannerContract.BannerListener {

  private static final long animDurationMs = 500L;

  private ViewGlobalNotifyHighBinding binding;

  /**
   * Set on the first measure so the slide-in starts only once for each instance.
   */
  private boolean slideInStarted;

  public ImageBannerView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  private void initView(Context context) {
    binding = ViewGlobalNotifyHighBinding.inflate(LayoutInflater.from(context), this, false);
    addView(binding.getRoot());
  }

  @Override public void onClick(View view) {
    dismissBanner(true);
  }

  @Override
  public void dismissBanner(boolean removeNow) {
    if (!isAttachedToWindow()) {
      return;
    }
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    if (removeNow) {
      if (isAttachedToWindow()) {
        wm.removeViewImmediate(this);
      }
      return;
    }
    binding.flContainer.setClickable(false);
    ObjectAnimator animator;
    // The exit runs from the -5dp resting offset to minus the full width, moving the container off
    // the left edge.
    animator = ObjectAnimator.ofFloat(binding.flContainer, "translationX",
        -DensityUtils.dpToPx(5.0F), -getMeasuredWidth());
    animator.setInterpolator(new AnticipateOvershootInterpolator());
    animator.setDuration(animDurationMs);
    animator.start();
    // Removal waits for the exit to finish and checks attachment again, since an immediate
    // dismissal may come first.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (isAttachedToWindow()) {
          wm.removeViewImmediate(ImageBannerView.this);
        }
      }
    }, animDurationMs);
  }

  @Override public boolean handleMessage(BannerItem bannerMessage) {
    return showGoodsMessage((GiftNoticeMessage) bannerMessage);
  }

  public boolean showGoodsMessage(GiftNoticeMessage giftNoticeMessage) {
    SpannableStringBuilder builder;
    // Type 1 uses a fixed drawable with no goods lookup; type 2 and every other value load the
    // gift icon from the goods record and differ only in how the text is built.
    switch (giftNoticeMessage.globalSendType) {
      case 1:
        builder = AppUtils.buildHandDrawnGiftSpan(giftNoticeMessage);
        binding.ivGiftPic.setImageResource(R.mipmap.ic_graffiti_notice);
        break;
      case 2:
        GoodsItemBean bigGiftData = GoodsManager.getInstance()
            .getGoods(giftNoticeMessage.goodsType, giftNoticeMessage.goodsId);
        // Returns before any view is touched, so the caller can skip a banner whose goods are
        // unknown.
        if (bigGiftData == null) {
          return false;
        }
        builder = AppUtils.buildGiftBroadcastSpan(giftNoticeMessage, bigGiftData);
        ImageUtils.displayObjectDefaultPic(binding.ivGiftPic,
            ImageUrlUtils.getFullUrl(bigGiftData.getGoodsIoc()));
        break;
      default:
        GoodsItemBean giftData = GoodsManager.getInstance()
            .getGoods(giftNoticeMessage.goodsType, giftNoticeMessage.goodsId);
        if (giftData == null) {
          return false;
        }
        builder = AppUtils.buildGiftMessageSpan(giftNoticeMessage, giftData);
        ImageUtils.displayObjectDefaultPic(binding.ivGiftPic,
            ImageUrlUtils.getFullUrl(giftData.getGoodsIoc()));
        break;
    }

    binding.tvGlobalDesc.setText(builder);
    // Avatars are set after the switch, so they are bound only when the gift part succeeded.
    ImageUtils.displayObjectDefaultPic(binding.ivSenderPic,
        ImageUrlUtils.getFullUrl(giftNoticeMessage.user.getHeadPic()));
    ImageUtils.displayObjectDefaultPic(binding.ivReceiverPic,
        ImageUrlUtils.getFullUrl(giftNoticeMessage.toUser.getHeadPic()));
    return true;
  }

  /**
   * Starts the slide-in from the right edge to -5dp on the first measure pass only; later
   * re-layouts leave it running.
   */
  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (slideInStarted) {
      return;
    }
    slideInStarted = true;
    ObjectAnimator animator;
    animator = ObjectAnimator.ofFloat(binding.flContainer, "translationX", getMeasuredWidth(),
        -DensityUtils.dpToPx(5.0F));
    animator.setInterpolator(new OvershootInterpolator());
    animator.setDuration(animDurationMs);
    animator.start();
  }

  @Override public void onTouch(View view, Boolean touch) {

  }

  @Override public boolean isDismissible() {
    return true;
  }

  @Override public long getPlayTime() {
    // Fixed display time of 3000 ms.
    return 3000L;
  }
}
