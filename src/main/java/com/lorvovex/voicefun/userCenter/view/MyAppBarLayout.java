/*
 * Once a CoordinatorLayout behavior is present, installs a drag callback whose canDrag always
 * returns true, so the app bar can be dragged by touch.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;

/**
 * AppBarLayout whose behavior always allows dragging.
 */
public class MyAppBarLayout extends AppBarLayout {

    /**
     * Stays true until a behavior is found, so measure passes before one is set try again.
     */
    private boolean dragCallbackPending = true;

    public MyAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAppBarLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (dragCallbackPending) {
            // The casts need a CoordinatorLayout parent and a BaseBehavior; any other parent
            // params or behavior type throws ClassCastException.
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) getLayoutParams()).getBehavior();
            if (behavior == null) {
                return;
            }

            ((BaseBehavior) behavior).setDragCallback(new BaseBehavior.BaseDragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return true;
                }
            });

            dragCallbackPending = false;
        }
    }
}
