package com.lorvovex.voicefun.lantaren.view.graffiti;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

public class GraffitiPlayView extends View {

    public GraffitiPlayView(Context context) {
        super(context);
    }

    public GraffitiPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
