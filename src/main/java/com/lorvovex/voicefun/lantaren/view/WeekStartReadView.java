package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

public class WeekStartReadView extends BaseReadView {

    public WeekStartReadView(Context context) {
        super(context);
    }

    public WeekStartReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
