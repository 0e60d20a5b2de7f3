/*
 * Abstract base for views that start INVISIBLE with a c_fa5959 shape background and call the
 * subclass's initView during construction. They are registered with the event bus only while
 * attached to a window, and show and hide keep their layout space.
 */
package com.lorvovex.voicefun.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorvovex.voicefun.R;

import androidx.annotation.Nullable;

import app.util2.EventBusHelper;
import app.util2.ShapeBuilder;

public abstract class BaseReadView extends View {
    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public BaseReadView(Context context) {
        this(context, null);
    }

    public BaseReadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(INVISIBLE);
        ShapeBuilder.getInstance().shape().solidColor(R.color.c_fa5959).apply(this);
        // Called from this constructor, so it runs before the subclass's own field initialisers
        // and constructor body.
        initView();
    }

    public abstract void initView();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHelper.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
    }
}
