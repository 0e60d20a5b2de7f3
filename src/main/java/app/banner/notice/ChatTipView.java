/*
 * Shows a compact top banner with one line of colored text, either a gift notice or a noble-level
 * congratulation. It slides down into view when measured and slides back up before it leaves the
 * window manager. handleMessage is the entry point: it picks a binder by the item's runtime type,
 * and both binders write into the same globalDesc view held by the shared binding. initView runs
 * in the constructor, so the binding exists before any of this. Dismissal either removes the view
 * at once or runs the exit slide and removes the view after the same 500 ms the slide takes.
 */
package app.banner.notice;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import banner.BannerItem;

import app.banner.BannerContract;
import app.binding.ViewGlobalNotifyLowerBinding;
import app.chatmessage.ChatMessageWrapper;
import app.chatmessage.GiftNoticeMessage;
import app.level.LevelConfigCache;
import app.manager.GoodsManager;
import app.util2.AppUtils;
import app.util2.DensityUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.push.banner.view.BaseTopBannerView;

public class ChatTipView extends BaseTopBannerView implements BannerContract.BannerListener {

  /**
   * Serves as the slide-in duration, the slide-out duration and the delay before removal in
   * dismissBanner, so the view leaves the window only once the exit slide has finished.
   */
  private static final long animDurationMs = 500L;
  private ViewGlobalNotifyLowerBinding binding;

  public ChatTipView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  /**
   * Builds "prefix + nickname + type + level name + tail" and places each span at the running sum
   * of the lengths before it. Example: a 2-character prefix, a 5-character nickname and a
   * 4-character type put the nickname at [2,7) and the type at [7,11). All spans use the same
   * color, so the offsets only matter if one color changes.
   */
  private SpannableStringBuilder buildNobleSpan(ChatMessageWrapper wrapper) {

    String nickname = wrapper.user.getNickName();
    String type;
    // State 1 picks the first wording; any other state, including 0, picks the second.
    if (wrapper.state == 1) {
      type = "成为贵族";
    } else {
      type = "保级贵族";
    }
    // The level name comes from the cached noble config keyed by wrapper.level.
    String levelName = LevelConfigCache.getInstance().getNobleLevel(wrapper.level).getLevelName();
    // The suffix is added only for state 0; for state 1 tail is empty and the last span has zero
    // length.
    String tail = wrapper.state == 0 ? "成功" : "";
    String message = "恭喜" + nickname + type + levelName + tail;

    SpannableStringBuilder builder = new SpannableStringBuilder(message);

    // The two-character prefix takes [0,2), which is why every later offset starts at 2.
    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 0,
        2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 2,
        nickname.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)),
        nickname.length() + 2, nickname.length() + 2 + type.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)),
        nickname.length() + 2 + type.length(),
        nickname.length() + 2 + type.length() + levelName.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)),
        nickname.length() + 2 + type.length() + levelName.length(),
        nickname.length() + 2 + type.length() + levelName.length() + tail.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    return builder;
  }

  /**
   * The layout is inflated without attaching and then added by hand, so its root becomes a child
   * of this view; binding is non-null from here on.
   */
  private void initView(Context context) {
    binding =
        ViewGlobalNotifyLowerBinding.inflate(LayoutInflater.from(context), this, false);
    addView(binding.getRoot());
  }

  private void bindGiftMessage(GiftNoticeMessage giftNoticeMessage) {
    SpannableStringBuilder builder;
    // A non-empty body is treated as HTML and replaces the built span entirely, and the left
    // element is hidden for it.
    if (!TextUtils.isEmpty(giftNoticeMessage.body)) {
      // globalLeft is null-checked each time, while globalDesc and flContainer are used without a
      // check.
      if (binding.globalLeft != null) {
        binding.globalLeft.setVisibility(View.GONE);
      }
      binding.globalDesc.setText(Html.fromHtml(giftNoticeMessage.body));
    } else {
      if (binding.globalLeft != null) {
        binding.globalLeft.setVisibility(View.VISIBLE);
      }
      // Type 1 builds a hand-drawn gift line with no goods lookup; type 2 and every other value
      // need the goods record and differ only in the span builder used.
      switch (giftNoticeMessage.globalSendType) {
        case 1:
          builder = AppUtils.buildHandDrawnGiftSpan(giftNoticeMessage);
          break;
        case 2:
          GoodsItemBean goodsItemBean;
          goodsItemBean = GoodsManager.getInstance()
              .getGoods(giftNoticeMessage.goodsType, giftNoticeMessage.goodsId);
          // Unknown goods return early and leave globalDesc as it was; handleMessage still returns
          // true.
          if (goodsItemBean == null) {
            return;
          }
          builder = AppUtils.buildGiftBroadcastSpan(giftNoticeMessage, goodsItemBean);
          break;
        default:
          goodsItemBean = GoodsManager.getInstance()
              .getGoods(giftNoticeMessage.goodsType, giftNoticeMessage.goodsId);
          if (goodsItemBean == null) {
            return;
          }
          builder = AppUtils.buildGiftMessageSpan(giftNoticeMessage, goodsItemBean);
          break;
      }

      binding.globalDesc.setText(builder);
    }
  }

  private void bindNobleMessage(ChatMessageWrapper wrapper) {
    if (binding.globalLeft != null) {
      binding.globalLeft.setVisibility(View.VISIBLE);
    }
    SpannableStringBuilder builder = buildNobleSpan(wrapper);
    binding.globalDesc.setText(builder);
  }

  @Override
  public void onClick(View view) {
    dismissBanner(true);
  }

  @Override
  public void dismissBanner(boolean removeNow) {
    // A detached view has nothing to remove, and removeViewImmediate throws for a view the window
    // manager does not hold.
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
    // Clicks on the container are turned off while it animates out.
    binding.flContainer.setClickable(false);
    ObjectAnimator animator;
    // The exit runs from the resting offset of -5dp up to minus the full measured height, the
    // reverse of the entry in onMeasure.
    animator = ObjectAnimator.ofFloat(binding.flContainer, "translationY",
        -DensityUtils.dpToPx(5.0F), -getMeasuredHeight());
    animator.setInterpolator(new AnticipateOvershootInterpolator());
    animator.setDuration(animDurationMs);
    animator.start();
    // Removal waits for the animation duration and checks attachment again, because an immediate
    // dismissal may have removed the view in between.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (isAttachedToWindow()) {
          wm.removeViewImmediate(ChatTipView.this);
        }
      }
    }, animDurationMs);
  }

  @Override
  public boolean handleMessage(BannerItem bannerMessage) {
    // Gift notices and chat wrappers are bound and reported as handled; any other item returns
    // false and changes nothing.
    if (bannerMessage instanceof GiftNoticeMessage) {
      bindGiftMessage((GiftNoticeMessage) bannerMessage);
      return true;
    } else if (bannerMessage instanceof ChatMessageWrapper) {
      bindNobleMessage((ChatMessageWrapper) bannerMessage);
      return true;
    }

    return false;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    ObjectAnimator animator;
    animator = ObjectAnimator.ofFloat(binding.flContainer, "translationY",
        -getMeasuredHeight(), -DensityUtils.dpToPx(5.0F));
    animator.setInterpolator(new OvershootInterpolator());
    animator.setDuration(animDurationMs);
    animator.start();
  }

  @Override
  public void onTouch(View view, Boolean touch) {

  }

  @Override
  public boolean isDismissible() {
    return true;
  }

  @Override
  public long getPlayTime() {
    // Fixed display time of 3000 ms for this banner.
    return 3000L;
  }
}
