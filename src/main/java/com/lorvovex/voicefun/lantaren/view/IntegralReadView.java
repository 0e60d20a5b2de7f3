package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

public class IntegralReadView extends BaseReadView {

    public IntegralReadView(Context context) {
        super(context);
    }

    public IntegralReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
