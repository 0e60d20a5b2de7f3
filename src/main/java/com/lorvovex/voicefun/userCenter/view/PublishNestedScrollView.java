/*
 * After each layout, follows the chain of focused children to the deepest focused view and, when
 * it is a TextView, scrolls its text so the selection start is in view.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 布局后让获得焦点的TextView的光标位置保持可见
 */
public class PublishNestedScrollView extends NestedScrollView {
    public PublishNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public PublishNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PublishNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Recursion stops at a non-ViewGroup child, or returns null when a group has no focused child,
     * which the instanceof check below rejects.
     */
    private View findFocusedLeaf(ViewGroup group) {
        View child = group.getFocusedChild();
        return child instanceof ViewGroup ? findFocusedLeaf((ViewGroup) child) : child;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View view = findFocusedLeaf(this);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.bringPointIntoView(textView.getSelectionStart());
        }
    }

}
