package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

public class EggmachineView extends BaseReadView {

    public EggmachineView(Context context) {
        super(context);
    }

    public EggmachineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
