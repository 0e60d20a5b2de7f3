/*
 * A view-binding screen section hosted inside a SliceActivity; it is not an Android Fragment, so
 * the host drives it through plain method calls. The host must call setActivity before
 * onCreateView, which inflates the binding through the subclass's createView and builds the
 * ActivityLauncher from that activity. onViewCreated and retry clicks then call loadData. Showing
 * and hiding only toggle the root view's visibility, with the animations the subclass supplies.
 */
package fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.EventBusHelper;

import com.lorvovex.voicefun.base.activity.SliceActivity;

import launcher.ActivityLauncher;

import androidx.viewbinding.ViewBinding;

/**
 * fragment基类
 */
public abstract class BaseFragment<T extends SliceActivity, T2 extends ViewBinding> {

    private T activity;
    /**
     * Null until onCreateView runs; the show and hide methods do nothing while it is null.
     */
    public T2 viewHolder;
    /**
     * Built in onCreateView, so getHelper returns null before then.
     */
    private ActivityLauncher helper;

    public ActivityLauncher getHelper() {
        return helper;
    }

    /**
     * 隐藏并带有动画
     */
    public void hideWithAnimation(boolean showAnim) {
        // Does nothing when the root is already GONE; an INVISIBLE root is still hidden.
        if (viewHolder != null && viewHolder.getRoot().getVisibility() != View.GONE) {
            if (this.getHideAnimation() != null && showAnim) {
                // getHideAnimation is called a second time here, so if a subclass builds a new
                // animation on each call, the second one is the one played.
                Animation animation = this.getHideAnimation();
                viewHolder.getRoot().startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The root becomes GONE only when the animation ends, so isVisible stays
                        // true while it plays.
                        viewHolder.getRoot().setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                viewHolder.getRoot().setVisibility(View.GONE);
            }
        }
    }


    public Animation getHideAnimation() {
        return null;
    }


    /**
     * 所依赖的activity
     */
    public T getActivity() {
        return activity;
    }


    /**
     * 当前界面是否可见
     */
    public boolean isVisible() {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return viewHolder != null && viewHolder.getRoot().getVisibility() == View.VISIBLE;
    }

    /**
     * 隐藏
     */
    public void onDismiss() {
        this.hideWithAnimation(true);
    }


    /**
     * 是否可缓存
     */
    public boolean isCacheable() {
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    /**
     * 订阅全局事件
     */
    public void registerBus() {
        EventBusHelper.register(this);
    }

    /**
     * 取消订阅
     */
    public void unregisterBus() {
        EventBusHelper.unregister(this);
    }

    /**
     * 加载布局
     */
    public abstract T2 createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        this.viewHolder = createView(inflater, parent);
        // setActivity must have run before this line, because the launcher is built from whatever
        // getActivity returns at this point.
        this.helper = new ActivityLauncher(getActivity());
        return viewHolder.getRoot();
    }

    /**
     * Called by the activity once the view is added and constrained; loads the data.
     */
    public void onViewCreated(View view) {
        this.loadData();
    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * Called when the activity is destroyed; ends the event subscription.
     */
    public void onDestroy() {
        // This class never calls registerBus itself, so the unregister call here runs whether or
        // not a subclass registered.
        unregisterBus();
    }

    public int getViewId() {
        // Requires onCreateView to have run, because viewHolder is read without a null check.
        return viewHolder.getRoot().getId();
    }

    public void onRetryClick(View view) {
        this.loadData();
    }


    /**
     * 加载数据，点击重试时也会调用
     */
    public abstract void loadData();


    public void setActivity(T activity) {
        this.activity = activity;
    }

    public void show() {
        showWithAnimation(true);
    }


    public Animation getShowAnimation() {
        return null;
    }

    public void showWithAnimation(boolean showAnim) {
        if (viewHolder != null && viewHolder.getRoot().getVisibility() != View.VISIBLE) {
            // Visibility is set before the animation starts, so the animation plays on a shown
            // view; an already VISIBLE root is left alone, and no animation runs.
            viewHolder.getRoot().setVisibility(View.VISIBLE);
            if (this.getShowAnimation() != null && showAnim) {
                viewHolder.getRoot().startAnimation(getShowAnimation());
            }
        }

    }
}
