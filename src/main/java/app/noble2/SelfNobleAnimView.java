/*
 * Plays the current user's own level-up as a full-screen overlay: a wealth or charm card that
 * fades in and out on a timer, or a noble PAG animation whose content fades in after 1.5 seconds.
 * Clicks on the confirm and see buttons reach accept through ViewClicks. After a normal show, the
 * pending message is set, so finishing the card or pressing confirm removes the view and opens a
 * NobleRewardDialog. A DismissEvent for NobleAnimManager is posted here only when level resources
 * are missing or when no message is stored.
 */
package app.noble2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import app.binding.ViewSelfLevelAnimBinding;
import charmlevel.CharmLevel;
import app.chat.message.UserLevelRewardMessage;
import event.DismissEvent;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;
import app.level.LevelConfigCache;
import app.noble.NobleRewardDialog;
import app.level.resource.NobleLevel;
import image.ImageUrlUtils;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.LogUtil;
import app.util2.PagUtils;
import app.util2.PathUtils;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;
import fensaria.FensaRiaInfo;

import java.io.File;

/**
 * 自己升级的动画View
 */
public class SelfNobleAnimView extends FrameLayout implements Consumer<View> {

    /**
     * Used for both fades. The card fades in over 600 ms, its fade-out starts 4000 ms after the
     * fade-in begins, and it ends at 4600 ms.
     */
    private static final int FADE_DURATION_MS = 600;
    private ViewSelfLevelAnimBinding binding;

    private AlphaAnimation fadeInAnim;

    private AlphaAnimation fadeOutAnim;

    /**
     * Set by show before dispatching, so it is non-null for any later onConfirm.
     */
    private UserLevelRewardMessage pendingMessage;

    /**
     * Label passed to the reward dialog: a fixed wealth or charm label, or the noble level name.
     */
    private String currentType;
    public static final String TAG = "SelfNobleAnimView_";

    public SelfNobleAnimView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    /**
     * One fade-in instance serves both the card and the noble content.
     */
    private void initAnimations() {
        fadeInAnim = new AlphaAnimation(0, 1);
        fadeInAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeInAnim.setDuration(FADE_DURATION_MS);

        fadeOutAnim = new AlphaAnimation(1, 0);
        fadeOutAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOutAnim.setDuration(FADE_DURATION_MS);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the fade-out finishes the card with no click needed: the view is
                // removed first, then onConfirm opens the dialog.
                dismiss();
                onConfirm();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initViews(Context context) {
        // Inflated without attaching, then added as the single child.
        binding = ViewSelfLevelAnimBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());

        ViewClicks.clicks(binding.confirm, this);
        ViewClicks.clicks(binding.see, this);

        initAnimations();
        // The noble animation plays once rather than looping.
        PagUtils.setLoopCount(binding.pagView, 1);
    }

    private void onConfirm() {
        if (pendingMessage != null) {
            // Uses this view's context, the activity it was created with, which stays valid after
            // the view leaves the window.
            NobleRewardDialog nobleRewardDialog = new NobleRewardDialog(
                    getContext());
            nobleRewardDialog.showRewards(currentType, pendingMessage.userLevelRewards);
        } else {
            EventBus.getDefault().post(new DismissEvent());
        }

    }

    private void showCharmUpgrade(UserLevelRewardMessage msg) {
        // 魅力等级效果
        CharmLevel charmLevel = LevelConfigCache.getInstance().getCharmLevel(msg.level);
        // Without an icon the overlay removes itself and posts DismissEvent so the manager can
        // move to the next message.
        if (TextUtils.isEmpty(charmLevel.getCharmIcon())) {
            dismiss();
            EventBus.getDefault().post(new DismissEvent());
            LogUtil.log(TAG, "魅力等级资源为空");
            return;
        }
        currentType = "魅力等级";
        SpannableStringBuilder desc = new SpannableStringBuilder();
        desc.append("恭喜你魅力等级提升到 ");
        desc.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 0, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = desc.length();
        // Formats msg.level into the level_d string resource.
        desc.append(String.format(AppUtils.getString3(R.string.level_d), msg.level));
        desc.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        showUpgrade(R.mipmap.bg_charm_upgrade, desc, new File(PathUtils.getLevelDir(), charmLevel.getCharmIcon()));

    }

    private void showWealthUpgrade(UserLevelRewardMessage msg) {
        FensaRiaInfo fensaRiaInfo = LevelConfigCache.getInstance().getFensaRia(msg.level);
        if (TextUtils.isEmpty(fensaRiaInfo.getWealthIcon())) {
            dismiss();
            EventBus.getDefault().post(new DismissEvent());
            LogUtil.log(TAG, "财富等级资源为空");
            return;
        }
        currentType = "财富等级";

        SpannableStringBuilder desc = new SpannableStringBuilder();
        desc.append("恭喜你财富等级提升到 ");
        desc.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 0, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start = desc.length();
        desc.append(String.format(AppUtils.getString3(R.string.level_d), msg.level));
        desc.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        showUpgrade(R.mipmap.bg_wealth_upgrade, desc, new File(PathUtils.getLevelDir(), fensaRiaInfo.getWealthIcon()));
    }

    /**
     * Shows the card layout and hides the noble layout, then fades the card in. After 4000 ms it
     * starts the fade-out, whose listener removes the view and opens the reward dialog.
     */
    private void showUpgrade(int resId, SpannableStringBuilder desc, File file) {
        binding.wealthCharmUpgrade.setVisibility(VISIBLE);
        binding.nobleContainer.setVisibility(GONE);
        binding.wealthCharmUpgrade.setBackgroundResource(resId);
        binding.wealthCharmDesc.setText(desc);
        ImageUtils.displayFileOnly(binding.wealthCharmIcon, file);


        binding.wealthCharmUpgrade.startAnimation(fadeInAnim);
        binding.wealthCharmUpgrade.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    dismiss();
                    EventBus.getDefault().post(new DismissEvent());
                    return;
                }
                binding.wealthCharmUpgrade.startAnimation(fadeOutAnim);
            }
        }, 4000);
    }


    private void showNobleUpgrade(UserLevelRewardMessage msg) {
        NobleLevel nobleLevel = LevelConfigCache.getInstance().getNobleLevel(msg.level);
        // An empty level name removes the overlay, posts DismissEvent and logs.
        if (TextUtils.isEmpty(nobleLevel.getLevelName())) {
            dismiss();
            EventBus.getDefault().post(new DismissEvent());
            LogUtil.log(TAG, "贵族等级资源为空");
            return;
        }
        String name = nobleLevel.getLevelName();
        currentType = name;

        binding.wealthCharmUpgrade.setVisibility(GONE);
        binding.nobleContainer.setVisibility(VISIBLE);

        File file = new File(PathUtils.getLevelDir(), nobleLevel.getUpgradeAnim());
        // Without the PAG file the overlay is removed and nothing else is shown.
        if (file.exists()) {
            PagUtils.playPath(binding.pagView, file.getPath());
            binding.desc.setText(String.format(AppUtils.getString3(R.string.self_noble_upgrade_desc), nobleLevel.getLevelName()));

            // After 1500 ms the noble content is revealed with the shared fade-in while the PAG
            // animation keeps playing.
            binding.pagView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding == null || binding.nobleContent == null) {
                        dismiss();
                        return;
                    }
                    binding.nobleContent.setVisibility(VISIBLE);
                    binding.nobleContent.startAnimation(fadeInAnim);
                }
            }, 1500);

        } else {
            dismiss();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Confirm removes the overlay and then runs onConfirm. See opens the nobility web page and
        // leaves the overlay in place.
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                onConfirm();
                break;
            case R.id.tv_see:
                RoomNavigator.openWebUrl(getContext(), ImageUrlUtils.getUrl("nobility"));
                break;
        }
    }

    /**
     * 移除掉自己
     */
    public void dismiss() {
        // Removal exceptions are swallowed, so calling this again after the view is gone has no
        // effect.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        try {
            windowManager.removeViewImmediate(this);
        } catch (Exception e) {
        }
    }

    public void show(UserLevelRewardMessage msg) {
        pendingMessage = msg;
        // The message is stored before the switch; a levelType other than 1, 2 or 3 starts nothing
        // and leaves the view attached.
        switch (msg.levelType) {
            case 3:
                showNobleUpgrade(msg);
                break;
            case 2:
                showCharmUpgrade(msg);
                break;
            case 1:
                showWealthUpgrade(msg);
                break;
        }
    }
}
