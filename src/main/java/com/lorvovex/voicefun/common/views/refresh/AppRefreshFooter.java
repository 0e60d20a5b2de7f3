/*
 * Supplies SmartRefreshLayout with a load-more footer: an inflated layout holding a text line and
 * a Lottie loading animation. State changes toggle between the text prompt while pulling and the
 * animation while loading. Once setNoMoreData(true) is called, the noMoreData flag shows the
 * bottom-line text and makes onStateChanged and onFinish leave the views alone. setStyle only
 * switches the text colour.
 */
package com.lorvovex.voicefun.common.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.AppUtils;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class AppRefreshFooter extends FrameLayout implements RefreshFooter {

    /**
     * setStyle tests only STYLE_DARK; any other value, STYLE_DEFAULT included, gets the default
     * text colour.
     */
    public static final int STYLE_DEFAULT = 5;
    public static final int STYLE_DARK = 55;

    private LottieAnimationView loadingView;
    private TextView           stateDesc;
    /**
     * When true, onStateChanged and onFinish leave the views as setNoMoreData set them.
     */
    private boolean            noMoreData;

    /**
     * These static finals are resolved once, when the class is initialised, so later changes to
     * the string resources are not picked up.
     */
    private static final String REFRESH_SUCCESS_TEXT = AppUtils.getString3(R.string.refresh_success);
    private static final String REFRESH_FAILED_TEXT  = AppUtils.getString3(R.string.refresh_failed);
    private static final String BOTTOM_LINE_TEXT     = AppUtils.getString3(R.string.i_have_bottom_line);
    private static final String LOAD_MORE_TEXT       = AppUtils.getString3(R.string.load_more_ing);

    public AppRefreshFooter(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflates with attachToRoot false and then calls addView, so the inflated root becomes this
     * frame's only child. Every constructor calls it before the other methods can reach the two
     * fields.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_app_refresh_footer, this, false);
        addView(view);
        loadingView = view.findViewById(R.id.view_refresh);
        stateDesc = view.findViewById(R.id.tv_state_desc);
    }


    @Override
    public void onHorizontalDrag(float percent, int offset, int footerHeight) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only when the flag actually changes, so repeated calls with the same value leave
        // the views untouched.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                stateDesc.setText(BOTTOM_LINE_TEXT);
                stateDesc.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
            } else {
                // Shows the loading view again but leaves the text's visibility as it was.
                stateDesc.setText(LOAD_MORE_TEXT);
                loadingView.setVisibility(VISIBLE);
            }
        }
        // Always reports the call as handled.
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The whole switch is skipped while noMoreData is true, so the bottom-line text is not
        // overwritten by pull prompts.
        if (!noMoreData)
            switch (newState) {
                case PullUpToLoad:
                case None:
                    stateDesc.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);

                    stateDesc.setText("上拉加载更多");
                    break;
                case ReleaseToLoad:
                    stateDesc.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    stateDesc.setText("是时候放手了");
                    break;
                // Both loading states hide the text and show the animation; onStartAnimator starts
                // it playing.
                case Loading:
                case LoadReleased:
                    stateDesc.setVisibility(GONE);
                    loadingView.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        loadingView.playAnimation();
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The returned value is the delay in milliseconds before the layout closes the footer.
        // With noMoreData set it returns 0 and does not touch the animation.
        if (!noMoreData) {
            loadingView.cancelAnimation();
            return 300;
        }
        return 0;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the footer together with the content as it is dragged.
        return SpinnerStyle.Translate;
    }


    public AppRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }



    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Required by the 2.x RefreshComponent; false leaves opening to SmartRefreshLayout itself.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }


    /**
     * Returns this, so the call can be chained after construction.
     */
    public AppRefreshFooter setStyle(int style) {
        if (style == STYLE_DARK) {
            stateDesc.setTextColor(AppUtils.getColor2(R.color.c_323643));
        } else {
            stateDesc.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
        }
        return this;
    }
}
