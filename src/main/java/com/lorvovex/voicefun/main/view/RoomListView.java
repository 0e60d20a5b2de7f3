package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class RoomListView extends FrameLayout {

    public RoomListView(Context context) {
        super(context);
    }

    public RoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
