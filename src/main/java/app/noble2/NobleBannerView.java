/*
 * Shows a top banner announcing another user's wealth-level or noble-level change, driven by
 * TopBannerManager through the BannerHandler methods. The levelType fixed at construction picks
 * which of two containers is visible and which PAG view loops, and handleMessage fills text and
 * background from LevelConfigCache and files in the level directory. When the config lacks the
 * needed resource, the banner removes itself and reports false. The slide-in starts from
 * onMeasure, and dismiss runs the slide-out and fade and removes the view from the window after
 * the same ANIM_DURATION.
 */
package app.noble2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.push.banner.view.BaseTopBannerView;

import androidx.annotation.NonNull;

import banner.BannerItem;
import app.binding.ViewLevelUpgradeBannerBinding;
import app.level.LevelConfigCache;
import message.LevelChangeMessage;
import app.level.resource.NobleLevel;
import com.lorvovex.voicefun.push.banner.manager.TopBannerManager;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.PagUtils;
import app.util2.PathUtils;
import fensaria.FensaRiaInfo;

import java.io.File;

public class NobleBannerView extends BaseTopBannerView implements TopBannerManager.BannerHandler {
    /**
     * Shared by the entry animation, the exit animation and the delayed removal, so removal
     * happens as the exit ends.
     */
    public static final long ANIM_DURATION = 400L;
    private int levelType;
    private ViewLevelUpgradeBannerBinding binding;

    public NobleBannerView(@NonNull Context context, int levelType) {
        super(context);
        this.levelType = levelType;
        initView(context);
    }

    /**
     * Used for any state other than 1. Each segment is appended and then colored from its start to
     * the new length, alternating between the room-text color and white. Example: with a
     * two-character nickname, the first span covers 0 to 2 and the padded nickname covers 2 to 6.
     */
    private SpannableStringBuilder buildJoinNobleText(LevelChangeMessage data, NobleLevel levelInfo) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append("恭喜");
        result.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), 0, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start = result.length();
        // Needs data.user to be non-null; showNobleMessage checks it before calling.
        result.append(" ").append(data.user.getNickName()).append(" ");
        result.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), start, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = result.length();
        result.append("保级贵族");
        result.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = result.length();
        result.append(" ").append(levelInfo.getLevelName());
        result.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), start, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = result.length();
        result.append("成功");
        result.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return result;
    }

    /**
     * Used for state 1; same segment pattern but ends at the level name with no closing segment.
     */
    private SpannableStringBuilder buildBecomeNobleText(LevelChangeMessage data, NobleLevel levelInfo) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append("恭喜");
        result.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), 0, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start = result.length();
        result.append(" ").append(data.user.getNickName()).append(" ");
        result.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), start, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = result.length();
        result.append("成为贵族");
        result.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = result.length();
        result.append(" ").append(levelInfo.getLevelName());
        result.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), start, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        return result;
    }


    private boolean showNobleMessage(LevelChangeMessage data) {

        NobleLevel levelInfo = LevelConfigCache.getInstance().getNobleLevel(data.level);
        // A missing level name or user removes the banner at once and returns false.
        if (TextUtils.isEmpty(levelInfo.getLevelName()) || data.user == null) {
            dismiss(true);
            return false;
        }
        SpannableStringBuilder result =
                data.state == 1 ? buildBecomeNobleText(data, levelInfo) : buildJoinNobleText(data, levelInfo);
        binding.tvDesc.setText(result);
        // Prefers the PAG file named by the level config; otherwise it stops the PAG view and
        // falls back to the PNG. If neither file exists, the background is left unset.
        File file = new File(PathUtils.getLevelDir(), levelInfo.getUpgradeBannerAnim());
        if (file.exists()) {
            binding.ivBannerBg.setVisibility(INVISIBLE);
            binding.pagNobleBanner.setVisibility(VISIBLE);
            PagUtils.playPath(binding.pagNobleBanner, file.getPath());
        } else {
            binding.ivBannerBg.setVisibility(VISIBLE);
            binding.pagNobleBanner.setVisibility(INVISIBLE);
            PagUtils.stopAndFree(binding.pagNobleBanner);
            file = new File(PathUtils.getLevelDir(), levelInfo.getUpgradeBannerPng());
            if (file.exists()) {
                ImageUtils.displayFileOnly(binding.ivBannerBg, file);
            }
        }
        return true;
    }


    private void initView(Context context) {
        // Inflated without attaching so it can be added as this view's single child.
        binding = ViewLevelUpgradeBannerBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // Only type 3 uses the noble layout; every other type, including 2, gets the wealth
        // layout, although showByLevel reports false for type 2.
        if (levelType == 3) {
            PagUtils.playInfinite(binding.pagNobleBanner);
            binding.flWealthContainer.setVisibility(GONE);
            binding.rlNobleContainer.setVisibility(VISIBLE);
        } else {
            PagUtils.playInfinite(binding.pagWealthBg);
            binding.flWealthContainer.setVisibility(VISIBLE);
            binding.rlNobleContainer.setVisibility(GONE);
        }
    }


    private boolean showWealthUpgrade(LevelChangeMessage data) {
        FensaRiaInfo fensaRiaInfo = LevelConfigCache.getInstance().getFensaRia(data.level);

        // An empty wealth icon name removes the banner and returns false.
        if (TextUtils.isEmpty(fensaRiaInfo.getWealthIcon())) {
            dismiss(true);
            return false;
        }

        PagUtils.playAsset(binding.pagWealthBg, "bg_wealth_upgrade_banner.pag");

        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append("太壕了~恭喜");
        result.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 0, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start = result.length();
        result.append(" ").append(data.user.getNickName());
        result.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvWealthName.setText(result);

        SpannableStringBuilder desc = new SpannableStringBuilder();
        desc.append("财富等级提升到");
        desc.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 0, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = desc.length();
        // Formats data.level into the level_d string resource.
        desc.append(" ").append(String.format(AppUtils.getString3(R.string.level_d), data.level));
        desc.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_room_text)), start, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvWealthDesc.setText(desc);

        File file = new File(PathUtils.getLevelDir(), fensaRiaInfo.getWealthIcon());
        // Unlike the noble branch, the icon file is passed on without an existence check.
        ImageUtils.displayObjectSimple(binding.ivWealthIcon, file);
        return true;
    }


    /**
     * A click anywhere this listener is attached removes the banner at once, with no exit
     * animation.
     */
    @Override
    public void onClick(View view) {
        dismiss(true);
    }

    @Override
    public boolean shouldCloseOnOutsideClick() {
        return true;
    }


    /**
     * Display time in milliseconds reported to the banner manager.
     */
    @Override
    public long getPlayTime() {
        return 5000;
    }

    @Override
    public void dismissBanner(boolean removeNow) {
        dismiss(removeNow);
    }

    @Override
    public void dismiss(boolean immediately) {
        final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        // Exceptions from removal are swallowed, so dismissing a banner that is not attached does
        // nothing.
        if (immediately) {
            try {
                windowManager.removeViewImmediate(this);

            } catch (Exception e) {
            }
        } else {
            // Clicks are disabled so a tap during the exit cannot start a second dismiss.
            binding.flContainer.setClickable(false);
            ObjectAnimator animation;
            if (levelType == 3) {
                // Moves the container from 5 dp above its rest point to one full view height up,
                // off the top edge.
                animation = ObjectAnimator.ofFloat(binding.rlNobleContainer, "translationY", -DensityUtils.dpToPx(5.0F), -this.getMeasuredHeight());
            } else {
                animation = ObjectAnimator.ofFloat(binding.flWealthContainer, "translationY", -DensityUtils.dpToPx(5.0F), -this.getMeasuredHeight());
            }

            animation.setInterpolator(new AnticipateOvershootInterpolator());
            animation.setDuration(ANIM_DURATION);

            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(binding.flContainer, "alpha", 1f, 0f);
            alphaAnimation.setDuration(ANIM_DURATION);

            animation.start();
            alphaAnimation.start();

            // The no-argument Handler uses the calling thread's looper, so dismiss must run on a
            // thread that has one.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips removal if the view was already removed, for example by an immediate
                    // dismiss during the animation.
                    if (NobleBannerView.this.isAttachedToWindow()) {
                        try {
                            windowManager.removeViewImmediate(NobleBannerView.this);
                        } catch (Exception e) {
                        }
                    }
                }
            }, ANIM_DURATION);
        }
    }


    @Override
    public void onTouch(View v, Boolean isLongClick) {
    }

    @Override
    public boolean handleMessage(BannerItem item) {
        // The item must be a LevelChangeMessage; any other BannerItem throws ClassCastException.
        return showByLevel((LevelChangeMessage) item);
    }

    public boolean showByLevel(LevelChangeMessage data) {
        boolean shown;
        // Type 1 shows the wealth banner and type 3 the noble banner; type 2 and unknown types
        // return false without dismissing.
        switch (levelType) {
            case 1:
                shown = showWealthUpgrade(data);
                break;
            case 2:
                shown = false;
                break;
            case 3:
                shown = showNobleMessage(data);
                break;
            default:
                shown = false;
                break;
        }

        return shown;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured height is only known after super.onMeasure, and the entry offset depends on
        // it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ObjectAnimator animation;
        if (levelType == 3) {
            // Example: a measured height of 300 px and 5 dp at density 3 (15 px) slide from -300
            // to -15. This runs on every measure pass, so a re-measure restarts the entry
            // animation.
            animation = ObjectAnimator.ofFloat(binding.rlNobleContainer, "translationY", -this.getMeasuredHeight(), -DensityUtils.dpToPx(5.0F));
        } else {
            animation = ObjectAnimator.ofFloat(binding.flWealthContainer, "translationY", -this.getMeasuredHeight(), -DensityUtils.dpToPx(5.0F));
        }

        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(ANIM_DURATION);

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(binding.flContainer, "alpha", 0f, 1f);
        alphaAnimation.setDuration(ANIM_DURATION);

        animation.start();
        alphaAnimation.start();
    }
}
