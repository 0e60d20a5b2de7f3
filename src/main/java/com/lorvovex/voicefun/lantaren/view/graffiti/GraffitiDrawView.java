package com.lorvovex.voicefun.lantaren.view.graffiti;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

public class GraffitiDrawView extends View {

    public GraffitiDrawView(Context context) {
        super(context);
    }

    public GraffitiDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
