/*
 * Draws a horizontal, centered row of identical star images. The star count, size, spacing and
 * drawable are read from the StarsLevelView styleable attributes at construction, and setStarCount
 * rebuilds the row whenever the count changes.
 */
package com.lorvovex.voicefun.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvovex.voicefun.R;

public class StarsLevelView extends LinearLayout {

    private int starCount;
    private int starSize;
    private int starSpacing;
    private Drawable starDrawable;

    public StarsLevelView(Context context) {
        this(context, null);
    }

    public StarsLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsLevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.StarsLevelView));
    }

    private void readAttributes(TypedArray typedArray) {
        // Attributes are read by position in R.styleable.StarsLevelView, and the size, spacing and
        // count default to 0 when not set.
        starCount = typedArray.getInt(3, 0);
        starSize = typedArray.getDimensionPixelSize(0, 0);
        starSpacing = typedArray.getDimensionPixelSize(1, 0);
        starDrawable = typedArray.getDrawable(2);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // With a count of 0 or less, no stars are built until setStarCount is called.
        if (starCount > 0) {
            refreshStars();
        }
    }

    public ImageView createStarView(int currentStarIndex) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(starSize, starSize);
        ImageView imageView = new ImageView(getContext());
        params.setMargins(0, 0, 0, 0);
        // Only stars after the first get a left margin, so spacing appears only between stars; for
        // example, three stars with a spacing of 4 px get left margins of 0, 4 and 4.
        if (currentStarIndex > 0) {
            params.setMargins(starSpacing, 0, 0, 0);
        }
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(starDrawable);
        return imageView;
    }

    public void refreshStars() {
        // Clearing the old stars first means repeated calls replace the row instead of adding to
        // it.
        removeAllViews();

        for (int i = 0; i < starCount; i++) {
            addView(createStarView(i));
        }
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        refreshStars();
    }


}
