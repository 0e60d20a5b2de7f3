/*
 * Single-line text view that scrolls its text sideways forever once the text is wider than the
 * view. The constructor turns on marquee ellipsizing and selection, and isFocused always answers
 * true, so the scrolling never waits for real focus.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that scrolls sideways without end when it is wider than the view (the
 * notices of global broadcasts), with no need for focus.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 is the marquee's endless repeat count.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        // The marquee only runs in a focused or selected view; reporting focus keeps it running
        // while the real focus is elsewhere.
        return true;
    }
}
