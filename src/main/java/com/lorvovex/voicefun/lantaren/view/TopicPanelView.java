package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class TopicPanelView extends FrameLayout {

    public TopicPanelView(Context context) {
        super(context);
    }

    public TopicPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
