/*
 * Finds by reflection the OverScroller field declared in the material HeaderBehavior class, then
 * at the start of each nested scroll aborts that scroller on every visible AppBarLayout child's
 * behavior, so a running app-bar fling stops when a new nested scroll begins.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

/**
 * 解除CoordinatorLayout和AppBarLayout之间的fling绑定
 */
public class MyCoordinatorLayout extends CoordinatorLayout {

    /**
     * Null when the class is not found or declares no OverScroller field; then
     * onNestedScrollAccepted only calls super.
     */
    private Field scrollerField;

    public MyCoordinatorLayout(@NonNull Context context) {
        super(context);
        initScrollerField();
    }

    public MyCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollerField();
    }

    public MyCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollerField();
    }

    private void initScrollerField() {
        try {
            Class<?> headerBehaviorClass = Class.forName("com.google.android.material.appbar.HeaderBehavior");
            // The first OverScroller-typed field is taken; setAccessible lets get() read it
            // whatever its access modifier.
            for (Field field : headerBehaviorClass.getDeclaredFields()) {
                field.getName();
                if (OverScroller.class.equals(field.getType())) {
                    scrollerField = field;
                    field.setAccessible(true);
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes, int type) {
        super.onNestedScrollAccepted(child, target, nestedScrollAxes, type);

        if (scrollerField == null) {
            return;
        }

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() == GONE) {
                continue;
            }
            if (childAt instanceof AppBarLayout) {
                Behavior behavior = ((LayoutParams) childAt.getLayoutParams()).getBehavior();
                if (behavior != null) {
                    try {
                        // Reads the scroller from this behavior instance; the behavior must be a
                        // HeaderBehavior subclass for the field to apply.
                        OverScroller overScroller = (OverScroller) scrollerField.get(behavior);
                        // The scroller is null until the behavior has started a fling.
                        if (overScroller != null) {
                            overScroller.abortAnimation();
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
