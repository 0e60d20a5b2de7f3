package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

public class LovePartyReadView extends BaseReadView {

    public LovePartyReadView(Context context) {
        super(context);
    }

    public LovePartyReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
