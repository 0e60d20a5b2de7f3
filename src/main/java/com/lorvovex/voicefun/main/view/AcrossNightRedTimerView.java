package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

public class AcrossNightRedTimerView extends BaseReadView {

    public AcrossNightRedTimerView(Context context) {
        super(context);
    }

    public AcrossNightRedTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
