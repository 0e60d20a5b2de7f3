/*
 * Keeps a tap on a span from also counting as a tap on the whole comment. A flag is cleared at the
 * start of each gesture and checked in performClick, which swallows exactly one click while the
 * flag is set.
 */
package com.lorvovex.voicefun.common.publish.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Comment text with clickable spans (@names, links). When a tap lands on a span, the movement
 * method sets linkClicked and the view's own click is skipped, so tapping a name does not also
 * open the comment.
 */
public class CommentTextView extends AppCompatTextView {
    /**
     * Public so the movement method handling the span can set it during the same gesture, before
     * performClick runs.
     */
    public boolean linkClicked;

    public CommentTextView(Context context) {
        super(context);
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clearing at each touch down stops a flag left over from an earlier gesture from
        // swallowing the next ordinary tap.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            linkClicked = false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (linkClicked) {
            // Clearing the flag here means only the click of this gesture is skipped. Returning
            // true reports it as handled, so no click listener runs.
            linkClicked = false;
            return true;
        }
        return super.performClick();
    }
}
