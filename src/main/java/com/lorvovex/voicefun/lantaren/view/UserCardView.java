package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class UserCardView extends FrameLayout {

    public UserCardView(Context context) {
        super(context);
    }

    public UserCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
