package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class GifPanelView extends FrameLayout {

    public GifPanelView(Context context) {
        super(context);
    }

    public GifPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
