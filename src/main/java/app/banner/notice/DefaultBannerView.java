/*
 * Shows a large gift banner with sender, receiver, gift image and count over a background
 * animation. Its parts fade in in stages and fade out near the end of its 12-second play time.
 * handleMessage passes every item to bindGiftMessage, which builds the text from goods data or,
 * for send type 1, as a fixed hand-drawn gift line. When the notice carries a positive room id, a
 * go-see button fades in after one second and opens that room on click. The fade timeline starts
 * once, on the first measure pass, and the fade-out is posted 11 seconds later; dismissal removes
 * the view immediately in both modes.
 */
package app.banner.notice;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import banner.BannerItem;

import app.banner.BannerContract;
import app.binding.ViewGlobalNotifySuperBinding;
import app.chatmessage.GiftNoticeMessage;
import image.ImageUrlUtils;
import app.manager.GoodsManager;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.PagUtils;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.push.banner.view.BaseTopBannerView;

import io.reactivex.functions.Consumer;

public class DefaultBannerView extends BaseTopBannerView
    implements BannerContract.BannerListener {

  /**
   * Base unit for getPlayTime: 1000 × 12 gives 12000 ms, which is when the 1000 ms fade-out that
   * starts at fadeOutDelay ends.
   */
  private static final long animDurationMs = 1000L;

  /**
   * Staged timeline in ms: the text fades in from 1000, sender and receiver from 3000 and gift
   * info from 4000, each over 1000 ms, and everything fades out from 11000. firstStartOffset also
   * serves as the duration of every fade.
   */
  private static final short firstStartOffset = 1000;
  private static final short secondStartOffset = 3000;
  private static final short thirdStartOffset = 4000;
  private static final short fadeOutDelay = 11000;

  private ViewGlobalNotifySuperBinding binding;

  /**
   * Guards onMeasure so repeated measure passes neither restart the fades nor post a second
   * fade-out.
   */
  private boolean fadeTimelineStarted;

  public DefaultBannerView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  /**
   * The fixed pieces have known lengths: prefix 3 characters, middle separator 5 including its
   * spaces, separator before the gift name 7. With a 4-character sender and a 2-character
   * receiver, the sender spans [3,7), the receiver [12,14) and the gift name starts at 21. Fixed
   * text gets the main text color and the names get the button color.
   */
  private SpannableStringBuilder buildGiftSpan(GiftNoticeMessage giftNoticeMessage, GoodsItemBean giftData) {
    String nickname1 = giftNoticeMessage.user.getNickName();
    String nickname2 = giftNoticeMessage.toUser.getNickName();
    String giftName = giftData.getGoodsName();

    String message = "大气！" + nickname1 + " 赠送了 " + nickname2 + " 价值连城的 " + giftName;

    SpannableStringBuilder builder = new SpannableStringBuilder(message);

    builder.setSpan(
        new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), 0, 3,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), 3,
        nickname1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(
        new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)),
        nickname1.length() + 3, nickname1.length() + 3 + 5,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)),
        nickname1.length() + 3 + 5,
        nickname1.length() + 3 + 5 + nickname2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(
        new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)),
        nickname1.length() + 3 + 5 + nickname2.length(),
        nickname1.length() + 3 + 5 + nickname2.length() + 7,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)),
        nickname1.length() + 3 + 5 + nickname2.length() + 7,
        nickname1.length() + 5 + 3 + nickname2.length() + 7 + giftName.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return builder;
  }

  /**
   * Same layout as buildGiftSpan, with the gift name replaced by a fixed 4-character tail, hence
   * the final +4.
   */
  private SpannableStringBuilder buildHandDrawnGiftSpan(GiftNoticeMessage giftNoticeMessage) {
    String nickname1 = giftNoticeMessage.user.getNickName();
    String nickname2 = giftNoticeMessage.toUser.getNickName();

    String message = "大气！" + nickname1 + " 赠送了 " + nickname2 + " 价值连城的 手绘礼物";

    SpannableStringBuilder builder = new SpannableStringBuilder(message);

    builder.setSpan(
        new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), 0, 3,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), 3,
        nickname1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(
        new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)),
        nickname1.length() + 3, nickname1.length() + 3 + 5,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)),
        nickname1.length() + 3 + 5,
        nickname1.length() + 3 + 5 + nickname2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(
        new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)),
        nickname1.length() + 3 + 5 + nickname2.length(),
        nickname1.length() + 3 + 5 + nickname2.length() + 7,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)),
        nickname1.length() + 3 + 5 + nickname2.length() + 7,
        nickname1.length() + 5 + 3 + nickname2.length() + 7 + 4,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return builder;
  }

  /**
   * The background animation is set up once here, before any message is bound, so it does not
   * depend on the message content.
   */
  private void initView(Context context) {
    binding = ViewGlobalNotifySuperBinding.inflate(
        LayoutInflater.from(context), this, false);
    addView(binding.getRoot());
    PagUtils.playInfinite(binding.pagView);
    PagUtils.playAsset(binding.pagView, "bg_notice_super.pag");
  }

  @Override public void onClick(View view) {
    dismissBanner(true);
  }

  @Override
  public void dismissBanner(boolean removeNow) {
    // A detached view has nothing to remove, and this also keeps removeViewImmediate away from a
    // view the window manager does not hold.
    if (!isAttachedToWindow()) {
      return;
    }
    WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    if (windowManager == null) {
      return;
    }
    if (removeNow) {
      if (isAttachedToWindow()) {
        windowManager.removeViewImmediate(this);
      }
      return;
    }
    // There is no exit animation here: the container is made unclickable and the view is removed
    // at once. The visual exit is the 11-second fade-out posted from onMeasure.
    binding.flContainer.setClickable(false);
    windowManager.removeViewImmediate(this);
  }

  @Override public boolean handleMessage(BannerItem bannerMessage) {
    // The cast is unchecked, so this banner must receive only GiftNoticeMessage items; false means
    // the goods record was missing.
    return bindGiftMessage((GiftNoticeMessage) bannerMessage);
  }

  public boolean bindGiftMessage(GiftNoticeMessage giftNoticeMessage) {
    SpannableStringBuilder builder;
    // Every type other than 1 needs a goods record for the name and icon; type 1 uses a fixed
    // drawable and a count of one.
    if (giftNoticeMessage.globalSendType != 1) {
      GoodsItemBean giftData = GoodsManager.getInstance()
          .getGoods(giftNoticeMessage.goodsType, giftNoticeMessage.goodsId);
      // Missing goods data stops binding before any view changes, and the caller gets false.
      if (giftData == null) {
        return false;
      }

      builder = buildGiftSpan(giftNoticeMessage, giftData);

      binding.tvGlobalDesc.setText(builder);
      ImageUtils.displayObjectDefaultPic(binding.ivGiftPic,
          ImageUrlUtils.getFullUrl(giftData.getGoodsIoc()));
      binding.tvGiftNum.setText("x" + giftNoticeMessage.goodsNum);
    } else {
      builder = buildHandDrawnGiftSpan(giftNoticeMessage);
      binding.tvGlobalDesc.setText(builder);
      binding.ivGiftPic.setImageResource(R.mipmap.ic_graffiti_notice);
      binding.tvGiftNum.setText("x1");
    }
    // Avatars and names are bound in both branches, so user and toUser must be non-null.
    binding.ivSenderPic.setPicNoSex(giftNoticeMessage.user.getHeadPic(),
        giftNoticeMessage.user.getUserState(), giftNoticeMessage.user.getHeadgearId(), giftNoticeMessage.user.isNewUser());
    binding.tvSenderName.setText(giftNoticeMessage.user.getNickName());
    binding.ivReceiverPic.setPicNoSex(giftNoticeMessage.toUser.getHeadPic(),
        giftNoticeMessage.toUser.getUserState(),
        giftNoticeMessage.toUser.getHeadgearId(), giftNoticeMessage.toUser.isNewUser());
    binding.tvReceiverName.setText(giftNoticeMessage.toUser.getNickName());

    // Only a positive room id shows the go-see button and sets its click handler.
    if (giftNoticeMessage.roomId > 0) {
      // The fade-in starts after firstStartOffset and lasts 1000 ms; fillAfter keeps the button
      // opaque afterward.
      binding.ivGoSee.postDelayed(new Runnable() {
        @Override public void run() {
          if (binding == null) {
            return;
          }
          AlphaAnimation animation = new AlphaAnimation(0, 1);
          animation.setDuration(firstStartOffset);
          animation.setFillAfter(true);
          binding.ivGoSee.setVisibility(View.VISIBLE);
          binding.ivGoSee.startAnimation(animation);
        }
      }, firstStartOffset);

      ViewClicks.clicks(binding.ivGoSee, new Consumer<View>() {
        @Override public void accept(View view) throws Exception {
          // Opens the notice's room; the other arguments are fixed values passed to RoomNavigator.
          RoomNavigator.joinRoomWithExtra(getContext(),
              giftNoticeMessage.roomId, 0,
              "", 5, "");
        }
      });
    }

    return true;
  }

  /**
   * The first measure pass starts the staged fades and posts the fade-out; later passes leave the
   * timeline as it is.
   */
  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (fadeTimelineStarted) {
      return;
    }
    fadeTimelineStarted = true;

    // Three separate animations let each group have its own start offset; sender and receiver
    // share animation2, so they fade in together.
    AlphaAnimation animation;
    animation = new AlphaAnimation(0, 1);
    animation.setDuration(firstStartOffset);
    animation.setStartOffset(firstStartOffset);
    animation.setFillAfter(true);

    AlphaAnimation animation2 = new AlphaAnimation(0, 1);
    animation2.setDuration(firstStartOffset);
    animation2.setStartOffset(secondStartOffset);
    animation2.setFillAfter(true);

    AlphaAnimation animation3 = new AlphaAnimation(0, 1);
    animation3.setDuration(firstStartOffset);
    animation3.setStartOffset(thirdStartOffset);
    animation3.setFillAfter(true);

    binding.tvGlobalDesc.startAnimation(animation);
    binding.llSenderContainer.startAnimation(animation2);
    binding.llReceiverContainer.startAnimation(animation2);

    binding.flGiftInfoContainer.startAnimation(animation3);

    // Posted 11000 ms after the first measure; one 1-to-0 AlphaAnimation is shared by every
    // element, so they all fade out together.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setFillAfter(true);
        animation.setDuration(firstStartOffset);
        // The go-see button fades out only if the delayed fade-in made it visible.
        if (binding.ivGoSee.getVisibility() == View.VISIBLE) {
          binding.ivGoSee.startAnimation(animation);
        }
        binding.tvGlobalDesc.startAnimation(animation);
        binding.llSenderContainer.startAnimation(animation);
        binding.llReceiverContainer.startAnimation(animation);
        binding.flGiftInfoContainer.startAnimation(animation);
      }
    }, fadeOutDelay);
  }

  @Override public void onTouch(View view, Boolean touch) {

  }

  @Override public boolean isDismissible() {
    return true;
  }

  @Override public long getPlayTime() {
    // 12 × 1000 ms = 12000 ms, the moment the fade-out that starts at 11000 ms ends.
    return animDurationMs * 12;
  }
}
