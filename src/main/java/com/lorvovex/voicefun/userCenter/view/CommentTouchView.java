/*
 * Passes every dispatched touch to a stored listener before normal dispatch. setOnTouchListener
 * keeps the listener here rather than in View, so its return value never consumes events.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class CommentTouchView extends View {

    private View.OnTouchListener touchListener;

    public CommentTouchView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(touchListener != null){
            // The result is ignored and dispatch always continues to super.
            touchListener.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
    }

    public CommentTouchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommentTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



}
