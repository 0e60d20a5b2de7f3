/*
 * Exposes the separated box entry through a listener interface of its own. The interface's methods
 * are forwarded from the parent's listener, with completion reported as onTextEntered.
 */
package com.lorvovex.voicefun.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.separatededittext.SeparatedEditText;

/**
 * Password entry drawn as stroked boxes, one per character (the room lock dialog). Its listener
 * hears every change and, once all boxes are filled, the entered text.
 */
public class StrokeEditText extends SeparatedEditText {

    public StrokeEditText(Context context) {
        super(context);
    }

    public StrokeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextChangedListener(final TextChangedListener listener) {
        // A null listener clears the parent's listener. The anonymous adapter's type makes this
        // call go to the parent's overload rather than back into this method.
        setTextChangedListener(listener == null ? null : new SeparatedEditText.TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence changeText) {
                listener.onTextChanged(changeText);
            }

            @Override
            public void onTextCompleted(CharSequence text) {
                // Called once all the boxes are filled; onTextChanged has already reported each
                // earlier change.
                listener.onTextEntered(text);
            }
        });
    }

    public interface TextChangedListener {
        void onTextEntered(CharSequence text);

        void onTextChanged(CharSequence changeText);
    }
}
