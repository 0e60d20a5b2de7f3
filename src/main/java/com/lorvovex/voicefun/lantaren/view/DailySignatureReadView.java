package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

public class DailySignatureReadView extends BaseReadView {

    public DailySignatureReadView(Context context) {
        super(context);
    }

    public DailySignatureReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
