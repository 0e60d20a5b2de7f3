/*
 * Builds a reusable toolbar by inflating a view binding into a FrameLayout. XML attributes give
 * the initial title and style. Public setters show, hide, recolor and wire click listeners on the
 * back button, title, subtitle, menu text, two menu icons, underline, background and tab layout.
 * The toolbar is itself the click consumer for the back button: accept forwards the click to the
 * Activity found during initView. Menu and icon clicks go to the consumers passed to the setters
 * instead.
 */
package com.lorvovex.voicefun.base.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import view.ViewHolderFactory;

import io.reactivex.functions.Consumer;

import app.binding.BaseToolbarBinding;

import app.util2.AppUtils;
import app.util2.ViewClicks;

/**
 * The binding is created once in initView, and every setter writes through it, so no setter may
 * run before construction finishes.
 */
public class BaseToolBar extends FrameLayout implements Consumer<View>, ViewHolderFactory<BaseToolbarBinding> {
    private BaseToolbarBinding binding;
    private Activity activity;

    /**
     * The four style constants are the values setStyle switches on and the values the
     * toolbar_style attribute is expected to carry.
     */
    public static final short STYLE_TRANSPARENT = 0;

    public static final short STYLE_WHITE_LINE = 1;

    public static final short STYLE_WHITE = 2;

    public static final short STYLE_GREY = 3;

    public BaseToolBar(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        // The Activity is used only by the back button. A ContextThemeWrapper is unwrapped until an
        // Activity is found; if none is found, activity stays null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextThemeWrapper) {
            Context base = ((ContextThemeWrapper) context).getBaseContext();
            while (base instanceof ContextWrapper && !(base instanceof Activity)) {
                base = ((ContextWrapper) base).getBaseContext();
            }
            if (base instanceof Activity) {
                activity = (Activity) base;
            }
        }
        // The binding is inflated without attaching, so setTitle and setStyle can already write
        // into its views before the root is added below.
        binding = createViewHolder(context, this);
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BaseToolBar, 0, 0);
            // Only attributes actually set in the XML are visited. A toolbar without toolbar_style
            // never calls setStyle and keeps the colors of the inflated layout.
            for (int index = 0; index < typedArray.getIndexCount(); index++) {
                int indexId = typedArray.getIndex(index);
                switch (indexId) {
                    case R.styleable.BaseToolBar_toolbar_title:

                        setTitle(typedArray.getString(indexId));
                        break;
                    case R.styleable.BaseToolBar_toolbar_style:
                        setStyle(typedArray.getInt(indexId, STYLE_WHITE_LINE));
                        break;
                }
            }
            // The TypedArray must be recycled once read and must not be read afterwards.
            typedArray.recycle();
        }
        addView(binding.getRoot());
        // Back-button clicks are routed to this object's accept method.
        ViewClicks.clicks(binding.toolBarBack, this);
    }


    /**
     * 隐藏返回按钮
     */
    public void hideBackIcon() {
        binding.toolBarBack.setVisibility(GONE);
    }

    /**
     * 隐藏右边图标
     */
    public void hideRightIcon() {
        binding.toolBarMenuIcon.setVisibility(GONE);
    }

    /**
     * 显示下划线
     */
    public void showLine() {
        binding.toolBarLine.setVisibility(VISIBLE);
    }

    /**
     * 隐藏下划线
     */
    public void hideLine() {
        // INVISIBLE keeps the line's space in the layout, unlike the GONE used by the style
        // presets.
        binding.toolBarLine.setVisibility(INVISIBLE);
    }

    /**
     * 隐藏右上角菜单
     */
    public void hideMenu() {
        binding.toolBarMenu.setVisibility(GONE);
    }

    /**
     * 显示右上角菜单
     */
    public void showMenu() {
        binding.toolBarMenu.setVisibility(VISIBLE);
    }

    /**
     * 显示右上角图标
     */
    public void showRightIcon() {
        binding.toolBarMenuIcon.setVisibility(VISIBLE);
    }

    /**
     * 透明度
     *
     * @param alpha
     */
    public void setToolBarAlpha(float alpha) {
        // Fades only the line and the background. The title and subtitle fade separately through
        // setTitleAlpha, so a toolbar can appear over scrolled content with its title fading at
        // its own rate.
        binding.toolBarLine.setAlpha(alpha);
        binding.toolBarBg.setAlpha(alpha);

    }

    /**
     * 更新右上角菜单文字
     *
     * @param menu
     */
    public void updateMenuText(String menu) {
        binding.toolBarMenu.setText(menu);
    }

    /**
     * 设置右上角文字
     *
     * @param menu
     * @param listener
     */
    public void setMenuTextAndShow(String menu, Consumer<View> listener) {
        // Shows the text menu in place of both icons. setRightMenuIcon and setSecondaryMenuIcon in
        // turn hide the text, so text and icons do not show together after the later call.
        binding.toolBarMenu.setText(menu);
        binding.toolBarMenuIcon.setVisibility(GONE);
        binding.toolBarMenuIcon2.setVisibility(GONE);
        binding.toolBarMenu.setVisibility(VISIBLE);
        ViewClicks.clicks(binding.toolBarMenu, listener);
    }

    /**
     * 设置右上角文字
     *
     * @param menu
     * @param listener
     */
    public void setLeftMenuText(String menu, Consumer<View> listener) {
        binding.toolBarLeftMenu.setText(menu);
        binding.toolBarLeftMenu.setVisibility(VISIBLE);
        ViewClicks.clicks(binding.toolBarLeftMenu, listener);
    }

    /**
     * 设置右上角图标
     *
     * @param iconId
     * @param listener
     */
    public void setRightMenuIcon(int iconId, Consumer<View> listener) {
        // Hides the text menu but leaves the secondary icon as it is.
        binding.toolBarMenuIcon.setImageResource(iconId);
        binding.toolBarMenuIcon.setVisibility(VISIBLE);
        binding.toolBarMenu.setVisibility(GONE);
        ViewClicks.clicks(binding.toolBarMenuIcon, listener);
    }

    /**
     * 设置右上扩展图标
     *
     * @param iconId
     * @param listener
     */
    public void setSecondaryMenuIcon(int iconId, Consumer<View> listener) {
        // Hides the text menu but leaves the primary icon as it is.
        binding.toolBarMenuIcon2.setImageResource(iconId);
        binding.toolBarMenuIcon2.setVisibility(VISIBLE);
        binding.toolBarMenu.setVisibility(GONE);
        ViewClicks.clicks(binding.toolBarMenuIcon2, listener);
    }

    /**
     * 設置返回按鈕图标
     *
     * @param resId
     */
    public void setBackIcon(int resId) {
        binding.toolBarBack.setImageResource(resId);
    }

    /**
     * 设置背景
     *
     * @param resId
     */
    public void setBackgroundToolbar(int resId) {
        // Takes a color resource id, resolved through AppUtils.getColor2, not a drawable.
        binding.toolBarBg.setBackgroundColor(AppUtils.getColor2(resId));
    }

    /**
     * 设置左侧返回颜色
     *
     * @param color
     */
    public void setLeftBackTint(int color) {
        // Takes a color value, unlike setLineColor and setTitleColor, which take resource ids.
        binding.toolBarBack.setImageTintList(ColorStateList.valueOf(color));
    }

    /**
     * 设置下划线颜色
     *
     * @param colorRes
     */
    public void setLineColor(int colorRes) {
        binding.toolBarLine.setBackgroundColor(AppUtils.getColor2(colorRes));
    }

    /**
     * 设置菜单可点击状态
     *
     * @param isEnable
     */
    public void setMenuEnable(boolean isEnable) {
        binding.toolBarMenu.setEnabled(isEnable);
    }

    /**
     * 设置菜单文字可点击颜色
     *
     * @param colorRes
     */
    public void setMenuEnableColor(int colorRes) {
        // Loads a color state list resource, so the menu text color can follow the enabled state
        // set by setMenuEnable.
        ColorStateList colorStateList = getResources().getColorStateList(colorRes);
        binding.toolBarMenu.setTextColor(colorStateList);
    }

    /**
     * 设置右上icon颜色
     *
     * @param colorTint 颜色
     */
    public void setRightMenuIconTint(int colorTint) {
        binding.toolBarMenuIcon.setImageTintList(ColorStateList.valueOf(colorTint));
    }

    /**
     * 设置风格
     *
     * @param style {@link BaseToolBar#STYLE_TRANSPARENT  透明}{ BaseToolBar#STYLE_WHITE_LINE  白色带下划线}， {@link BaseToolBar#STYLE_WHITE  白色}，{@link BaseToolBar#STYLE_GREY  灰色}
     */
    public void setStyle(int style) {
        // Values other than the four constants change nothing. STYLE_WHITE_LINE only recolors the
        // line and does not change its visibility. After setStyle(STYLE_WHITE) then
        // setStyle(STYLE_WHITE_LINE), the line stays GONE until showLine is called.
        switch (style) {
            case STYLE_WHITE://白色
                binding.toolBarBg.setBackgroundColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_black);
                binding.toolBarTitle.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarSubTitle.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarMenu.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarLeftMenu.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarLine.setVisibility(View.GONE);
                break;
            case STYLE_WHITE_LINE:
                binding.toolBarBg.setBackgroundColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_black);
                binding.toolBarTitle.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarSubTitle.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarMenu.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarLeftMenu.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarLine.setBackgroundColor(AppUtils.getColor2(R.color.c_line_color));
                break;
            case STYLE_GREY:
                binding.toolBarBg.setBackgroundColor(AppUtils.getColor2(R.color.c_edeeef));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_black);
                binding.toolBarTitle.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarSubTitle.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarMenu.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarLeftMenu.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.toolBarLine.setVisibility(View.GONE);
                break;
            case STYLE_TRANSPARENT:
                // The transparent style is the only one that switches to the white back icon and
                // the main text color.
                binding.toolBarBg.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_white);
                binding.toolBarTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.toolBarSubTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.toolBarMenu.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.toolBarLeftMenu.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.toolBarLine.setVisibility(View.GONE);
                break;

        }
    }

    public void setSubTitle(String subTitle) {
        // A null or empty subtitle hides the view instead of showing blank text.
        if (TextUtils.isEmpty(subTitle)) {
            binding.toolBarSubTitle.setVisibility(GONE);
        } else {
            binding.toolBarSubTitle.setVisibility(VISIBLE);
            binding.toolBarSubTitle.setText(subTitle);
        }
    }

    public void setSubTitleColor(int colorRes) {
        binding.toolBarSubTitle.setTextColor(AppUtils.getColor2(colorRes));
    }

    public void setTitle(String title) {
        // A null or empty title is shown as empty text, and the view stays visible.
        if (TextUtils.isEmpty(title)) {
            binding.toolBarTitle.setText("");
        } else {
            binding.toolBarTitle.setText(title);
        }
    }

    /**
     * Reads the title's alpha only, though setTitleAlpha also changes the subtitle.
     */
    public float getTitleAlpha() {
        return binding.toolBarTitle.getAlpha();
    }

    public void setTitleAlpha(float alpha) {
        binding.toolBarTitle.setAlpha(alpha);
        binding.toolBarSubTitle.setAlpha(alpha);
    }

    public void setTitleColor(int colorRes) {
        binding.toolBarTitle.setTextColor(AppUtils.getColor2(colorRes));
    }

    public void setTitleSize(int titleSizeInSP) {
        binding.toolBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSizeInSP);
    }

    public CustomTabLayout getTabLayout() {
        // Each call makes the tab layout visible, so calling this getter also reveals the tabs.
        binding.tabLayoutTag.setVisibility(VISIBLE);
        return binding.tabLayoutTag;
    }

    @Override
    public BaseToolbarBinding createViewHolder(Context context, ViewGroup viewGroup) {
        // Passing false keeps the root detached; initView adds it with addView afterwards.
        return BaseToolbarBinding.inflate(LayoutInflater.from(context), viewGroup, false);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the back button is registered with this consumer, so other ids fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.toolBarBack:
                // Nothing happens when no Activity was found during initView or the Activity is
                // already finishing.
                if (activity != null && !activity.isFinishing())
                    activity.onBackPressed();
                break;
        }
    }

}
