/*
 * Image view that starts any animatable drawable as soon as it is set.
 */
package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for animated pictures (GIF emojis in chat): an animated drawable it is given starts
 * playing at once.
 */
public class AnimationGifView extends AppCompatImageView {

    public AnimationGifView(Context context) {
        super(context);
    }

    public AnimationGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // An animation that is already running is not started again, and still images are shown
        // unchanged.
        if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).start();
        }
    }
}
