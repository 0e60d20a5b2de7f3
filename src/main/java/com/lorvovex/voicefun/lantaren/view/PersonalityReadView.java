package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

public class PersonalityReadView extends BaseReadView {

    public PersonalityReadView(Context context) {
        super(context);
    }

    public PersonalityReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
