/*
 * Draws a nickname with up to three badges after it: a noble nameplate, a wealth level and a charm
 * level. XML attributes set the text size and color and choose which badges may appear. Badge
 * sizes are derived from the text size. Badge images are files in the level directory, looked up
 * through LevelConfigCache by level number. When an image file is missing, its badge is hidden.
 * setText clears every badge, so the plain-text path and the level setters decide visibility on
 * their own.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.UserNameBinding;
import charmlevel.CharmLevel;
import app.level.LevelConfigCache;
import app.level.resource.NobleLevel;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.PagUtils;
import app.util2.PathUtils;
import fensaria.FensaRiaInfo;

import java.io.File;

/**
 * 自定义nameTextView-包含名字和尾部等级等...
 */
public class UserNameView extends FrameLayout {
    private UserNameBinding binding;
    /**
     * Applied to the nickname at init and again by setText and setTextWithNobleInfo;
     * setDefaultColor only stores it until one of those runs.
     */
    private int defaultColor;
    /**
     * Pixel size of the nickname. It stays 0 when no attributes are given, and every badge size is
     * derived from it.
     */
    private int textSize;
    private boolean showCharm;
    private boolean showWealth;
    private boolean showNameplate;
    /**
     * Badge edge length relative to the text size, for example 24px text gives a 36px square
     * badge.
     */
    private static final float CHARM_SCALE = 1.5f;
    /**
     * This is the only flag that keeps a default (true) when no attributes are passed. The other
     * flags fall back to false.
     */
    private boolean showNoble = true;

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * A true value only resizes the badge and sets its level text to half the nickname size, for
     * example 24px to 12px. Whether the badge shows is decided later by setLevels.
     */
    private void updateBadge(boolean show, FrameLayout badge, TextView levelText) {
        if (show) {
            applyBadgeSize(badge);
            levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.5f);


        } else {
            badge.setVisibility(View.GONE);
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        binding = UserNameBinding.inflate(LayoutInflater.from(context), this, true);

        if (null != attrs) {
            // Styleable entries are read by index: 0 is the charm flag, 1 the nameplate flag, 2
            // the wealth flag, 3 the noble flag, 4 the color and 5 the text size. Defaults apply
            // to any entry that is missing.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UserNameView);
            showNameplate = array.getBoolean(1, true);
            showCharm = array.getBoolean(0, false);
            showWealth = array.getBoolean(2, false);

            showNoble = array.getBoolean(3, true);

            textSize = ((int) array.getDimension(5, 12));
            defaultColor = array.getColor(4, AppUtils.getColor2(R.color.c_242323));

            array.recycle();
        }

        binding.tvNickNameCustom.setTextColor(defaultColor);
        binding.tvNickNameCustom.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        if (showNameplate) {
            applyBadgeSize(binding.flNobleNameplate);
        } else {
            binding.flNobleNameplate.setVisibility(View.GONE);
        }
        updateBadge(showCharm, binding.flCharmNameplate, binding.tvCharmLevelName);
        updateBadge(showWealth, binding.flWealthNameplate, binding.tvFensaRiaName);
        // Starts the nameplate animation view in endless playback; setTextWithNobleInfo later
        // gives it the file to play.
        PagUtils.playInfinite(binding.pagView);
    }


    private void applyBadgeSize(View view) {
        // Casts to LinearLayout params, so each badge must sit inside a LinearLayout in the
        // inflated layout, or this cast throws.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = layoutParams.height = (int) (textSize * CHARM_SCALE);
        view.setLayoutParams(layoutParams);
    }

    public void setTextWithNobleLevel(CharSequence str, int level) {
        // Converts the level number to its NobleLevel through the shared cache and delegates.
        setTextWithNobleInfo(str, LevelConfigCache.getInstance().getNobleLevel(level));
    }

    //设置贵族等级及名字
    public void setTextWithNobleInfo(CharSequence str, NobleLevel info) {
        // A level with no name means the user has no noble rank. The plain setText path then runs,
        // which also hides every badge.
        if (TextUtils.isEmpty(info.getLevelName())) {
            setText(str);
            return;
        }
        if (!showNoble || TextUtils.isEmpty(info.getNickColor())) {
            binding.tvNickNameCustom.setTextColor(defaultColor);
        } else {
            binding.tvNickNameCustom.setTextColor(defaultColor);
        }
        if (showNameplate) {
            binding.flNobleNameplate.setVisibility(View.VISIBLE);
            // Prefers the animated nameplate file. If it is missing, it falls back to the PNG, and
            // if that is missing too, the nameplate frame is hidden.
            File nobleNamePlate = new File(PathUtils.getLevelDir(), info.getNameplateAnim());
            if (nobleNamePlate.exists()) {
                binding.ivNobleNameplate.setVisibility(View.INVISIBLE);
                binding.pagView.setVisibility(View.VISIBLE);
                PagUtils.playPath(binding.pagView, nobleNamePlate.getPath());
            } else {
                binding.ivNobleNameplate.setVisibility(View.VISIBLE);
                binding.pagView.setVisibility(View.INVISIBLE);
                // Stops the animation and frees it before switching to the still image, so a
                // previous nameplate animation does not keep running out of sight.
                PagUtils.stopAndFree(binding.pagView);
                File nobleName = new File(PathUtils.getLevelDir(), info.getNameplatePng());
                if (nobleName.exists()) {
                    ImageUtils.displayFileOnly(binding.ivNobleNameplate, nobleName);
                } else {
                    binding.flNobleNameplate.setVisibility(View.GONE);
                }
            }
        } else {
            binding.flNobleNameplate.setVisibility(View.GONE);
        }
        binding.tvNickNameCustom.setText(str);
    }


    /**
     * Each badge shows only if its kind is shown, its icon name is non-empty and the file is
     * present in the level directory. The level number is drawn over the icon.
     */
    public void setLevels(int fensaRia, int charmLevel) {
        // Each badge is made visible first and then hidden again if it fails its checks. This
        // means the final state depends only on this call, not on earlier ones.
        binding.flWealthNameplate.setVisibility(View.VISIBLE);
        FensaRiaInfo wealthInfo = LevelConfigCache.getInstance().getFensaRia(fensaRia);
        File wealth = new File(PathUtils.getLevelDir(), wealthInfo.getWealthIcon());
        if (!showWealth || TextUtils.isEmpty(wealthInfo.getWealthIcon()) || !wealth.exists()) {
            binding.flWealthNameplate.setVisibility(View.GONE);
        } else {

            ImageUtils.displayFileOnly(binding.ivWealthNameplate, wealth);
            // Only the number is written; the badge image comes from the file chosen by the wealth
            // level.
            binding.tvFensaRiaName.setText(String.valueOf(fensaRia));
        }
        binding.flCharmNameplate.setVisibility(View.VISIBLE);
        CharmLevel charmInfo = LevelConfigCache.getInstance().getCharmLevel(charmLevel);
        File charm = new File(PathUtils.getLevelDir(), charmInfo.getCharmIcon());

        if (!showCharm || TextUtils.isEmpty(charmInfo.getCharmIcon()) || !charm.exists()) {
            binding.flCharmNameplate.setVisibility(View.GONE);
        } else {

            ImageUtils.displayFileOnly(binding.ivCharmNameplate, charm);
            binding.tvCharmLevelName.setText(String.valueOf(charmLevel));
        }
    }

    /**
     * Returns just the nickname text, without any badge.
     */
    public String getText() {
        return binding.tvNickNameCustom.getText().toString();
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setShowCharm(boolean show) {
        // Only takes effect at the next setLevels call, which checks this flag before showing the
        // badge.
        this.showCharm = show;
        updateBadge(show, binding.flCharmNameplate, binding.tvCharmLevelName);
    }

    public void setShowWealth(boolean show) {
        this.showWealth = show;
        updateBadge(show, binding.flWealthNameplate, binding.tvFensaRiaName);
    }

    /**
     * Hides all three badges and resets the color. Callers that want badges must call
     * setTextWithNobleInfo or setLevels after this.
     */
    public void setText(CharSequence text) {
        binding.flWealthNameplate.setVisibility(View.GONE);
        binding.flCharmNameplate.setVisibility(View.GONE);
        binding.flNobleNameplate.setVisibility(View.GONE);
        binding.tvNickNameCustom.setText(text);
        binding.tvNickNameCustom.setTextColor(defaultColor);
    }

    public void setTextBold(boolean bold) {
        // Uses the paint's fake bold, so the typeface stays as it is.
        binding.tvNickNameCustom.getPaint().setFakeBoldText(bold);
    }

    public void setTextStyle(int style) {
        binding.tvNickNameCustom.setTypeface(Typeface.defaultFromStyle(style));
    }

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
}
