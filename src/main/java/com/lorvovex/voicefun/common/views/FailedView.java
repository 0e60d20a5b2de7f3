/*
 * A FrameLayout that holds an inflated ViewFailedBinding layout and shows either an empty-state
 * panel or a no-network panel inside a container that starts GONE. Callers pick the panel with
 * showEmptyView or showNoNetView, hide it with hideEmptyView, and set its icon, text and text
 * colour. Clicks on either panel reach accept, which forwards them to the FailedCallback set
 * through setFailedCallback.
 */
package com.lorvovex.voicefun.common.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import app.binding.ViewFailedBinding;

import app.util2.AppUtils;
import app.util2.ViewClicks;

public class FailedView extends FrameLayout implements Consumer<View> {
    private FailedCallback callback;
    private ViewFailedBinding binding;

    public FailedView(@NonNull Context context) {
        super(context);
        inflateLayout(context);
    }

    public FailedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public FailedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, so that the addView call below adds the root exactly once.
        binding = ViewFailedBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
        binding.failedView.setVisibility(GONE);
    }

    @Override
    public void accept(View v) throws Exception {
        // setFailedCallback(null) still installs the click handlers, so this check keeps those
        // clicks silent.
        if (null != callback) {
            callback.onRetry();
        }
    }

    public interface FailedCallback {
        void onRetry();
    }

    public void hideExtras() {
        binding.ivEmptyIcon.setVisibility(GONE);
        binding.ivNoNetIcon.setVisibility(GONE);
    }

    /**
     * This hides the outer failedView container, so it removes the no-network panel as well as the
     * empty panel.
     */
    public void hideEmptyView() {
        binding.failedView.setVisibility(GONE);
    }

    public void showEmptyView() {
        binding.failedView.setVisibility(VISIBLE);
        binding.rlEmpty.setVisibility(VISIBLE);
        binding.rlNoNet.setVisibility(GONE);
    }

    /**
     * Shows the no-network panel and hides rlEmpty.
     */
    public void showNoNetView() {
        binding.failedView.setVisibility(VISIBLE);
        binding.rlEmpty.setVisibility(GONE);
        binding.rlNoNet.setVisibility(VISIBLE);
    }

    public void setEmptyIcon(int icon) {
        binding.ivEmptyIcon.setImageResource(icon);
    }

    public void setEmptyText(String text){
        binding.tvEmptyDesc.setText(text);
    }

    /**
     * Each call registers the click handlers on both panels again through ViewClicks; before the
     * first call, clicks on the panels do nothing.
     */
    public void setFailedCallback(FailedCallback failedCallback) {
        this.callback = failedCallback;
        ViewClicks.clicks(binding.rlEmpty, this);
        ViewClicks.clicks(binding.rlNoNet, this);
    }

    public void setTextColor(int color) {
        // Here color is a resource id resolved through AppUtils.getColor2 and applied to both
        // descriptions.
        binding.tvEmptyDesc.setTextColor(AppUtils.getColor2(color));
        binding.tvNoNetDesc.setTextColor(AppUtils.getColor2(color));
    }

    /**
     * The string must be in a form that Color.parseColor accepts, such as "#RRGGBB"; any other
     * string throws IllegalArgumentException.
     */
    public void setTextColor(String color) {
        binding.tvEmptyDesc.setTextColor(Color.parseColor(color));
        binding.tvNoNetDesc.setTextColor(Color.parseColor(color));
    }
}
