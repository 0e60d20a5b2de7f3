/*
 * Supplies SmartRefreshLayout with a pull-to-refresh header, built from an inflated layout holding
 * a text line and a Lottie loading animation. While pulling it shows a text prompt. While
 * refreshing it hides the text and plays the animation, which onFinish cancels before the header
 * closes. setStyle and setTextColorRes only change the text colour, and both return this for
 * chaining.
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

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class AppRefreshHeader extends FrameLayout implements RefreshHeader {
    private LottieAnimationView loadingView;
    private TextView            stateDesc;


    public AppRefreshHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflates without attaching and then adds the view explicitly. Every constructor runs it, so
     * stateDesc and loadingView are set before any callback.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_app_refresh_header, this, false);
        addView(view);
        loadingView = view.findViewById(R.id.view_refresh);
        stateDesc = view.findViewById(R.id.tv_state_desc);
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int footerHeight) {

    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None and PullDownToRefresh reset the header to showing text. Refreshing swaps the text
        // for the animation.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                stateDesc.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
                stateDesc.setText("继续下拉刷新");
                break;
            // Only the text changes here; visibility stays as the previous pulling state left it.
            case ReleaseToRefresh:
                stateDesc.setText("是时候放手了");
                break;
            case Refreshing:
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

    /**
     * Stops the animation and returns 300, the delay in milliseconds before the layout closes the
     * header.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        loadingView.cancelAnimation();
        return 300;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header together with the content as it is dragged.
        return SpinnerStyle.Translate;
    }


    public AppRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
     * Takes its style value from the AppRefreshFooter constants and returns this for chaining.
     */
    public AppRefreshHeader setStyle(int style) {
        if (style == AppRefreshFooter.STYLE_DARK) {
            stateDesc.setTextColor(AppUtils.getColor2(R.color.c_242323));
        } else {
            stateDesc.setTextColor(AppUtils.getColor2(R.color.c_242323));
        }
        return this;
    }


    /**
     * The argument is a colour resource id, resolved through AppUtils.getColor2 and not used as a
     * colour value itself.
     */
    public AppRefreshHeader setTextColorRes(int color) {
        stateDesc.setTextColor(AppUtils.getColor2(color));
        return this;
    }
}
