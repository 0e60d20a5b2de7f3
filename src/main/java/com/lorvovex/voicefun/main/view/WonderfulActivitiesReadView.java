package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

public class WonderfulActivitiesReadView extends BaseReadView {

    public WonderfulActivitiesReadView(Context context) {
        super(context);
    }

    public WonderfulActivitiesReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
