package com.lorvovex.voicefun.common.views.lucyturntable;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

public class WheelSurfPanView extends View {

    public WheelSurfPanView(Context context) {
        super(context);
    }

    public WheelSurfPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
