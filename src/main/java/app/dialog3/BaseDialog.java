/*
 * Base class for full-screen dialogs: the constructor inflates a shared root, gets the subclass
 * binding, centers its content, sizes the window to the screen and then calls bindEvents. Both
 * abstract hooks run inside this constructor, before subclass field initializers and constructor
 * bodies, so they may only use their arguments and binding. Enter and exit animations play on the
 * content view instead of as window animations, and the real dismissal waits for the exit
 * animation to end.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * DIALOG对话框基类
 */
public abstract class BaseDialog<T extends ViewBinding> extends Dialog {

    public T binding;
    private ViewGroup rootView;
    /**
     * Read by onRootClick; set together with cancelable through setCanceledOnTouchOutside.
     */
    private boolean canceledOnTouchOutside = true;
    public DismissListener dismissListener;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_common, null);
        rootView.setOnClickListener(this::onRootClick);

        // 子类实现
        binding = createBinding(getLayoutInflater(), rootView);
        // The subclass must inflate with rootView as parent and attachToRoot false. That gives the
        // content its parent's layout params, which the cast below needs to be
        // RelativeLayout.LayoutParams, without attaching it twice.
        View contentView = binding.getRoot();
        rootView.addView(contentView);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        // -1 is RelativeLayout.TRUE, which turns the rule on.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        contentView.setLayoutParams(layoutParams);

        setContentView(rootView);
        Window window = getWindow();
        // 设置对话框动画
        if (window != null) {
            // 隐藏对话框出现时的动画
            window.setWindowAnimations(R.style.dialog_animation_null);
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置对话框显示的位置
            params.gravity = Gravity.CENTER;
            // 设置对话框的宽高
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window fills the screen so the root catches every tap around the content.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.getDecorView().setLayoutParams(params);
        }
        bindEvents();
    }

    public abstract T createBinding(LayoutInflater inflater, ViewGroup viewGroup);

    public abstract void bindEvents();


    public View getContentView() {
        return binding.getRoot();
    }

    /**
     * Only taps that reach the root, not those the content consumes, close the dialog, and only
     * when canceledOnTouchOutside is true.
     */
    public void onRootClick(View v) {
        if (canceledOnTouchOutside) {
            dismiss();
        }
    }

    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_enter_default);
    }

    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_exit_default);
    }

    @Override
    public void dismiss() {
        // A subclass that returns null here gets an immediate close with no dismissListener call.
        // Otherwise the listener fires before the animation starts, and the window closes only in
        // onAnimationEnd.
        if (getExitAnimation() != null) {
            if (dismissListener != null) {
                dismissListener.dismiss();
            }
            Animation animation = getExitAnimation();
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    BaseDialog.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.getRoot().startAnimation(animation);
        } else {
            super.dismiss();
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // With a full-screen window, this flag is what outside taps obey; setCancelable ties the
        // back key to the same value.
        canceledOnTouchOutside = cancel;
        setCancelable(cancel);
    }

    @Override
    public void show() {
        try {
            // A dialog with no window is skipped. An exception while showing is printed instead of
            // thrown, and then no enter animation runs.
            if (getWindow() == null) {
                return;
            }
            super.show();
            if (getEnterAnimation() != null) {
                binding.getRoot().startAnimation(getEnterAnimation());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DismissListener {

        void dismiss();
    }
}
