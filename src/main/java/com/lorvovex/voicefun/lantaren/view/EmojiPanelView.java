package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class EmojiPanelView extends FrameLayout {

    public EmojiPanelView(Context context) {
        super(context);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
