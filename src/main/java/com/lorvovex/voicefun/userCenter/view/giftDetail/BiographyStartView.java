/*
 * Shows a row of star images, some selected and the rest unselected. Size, spacing and both
 * drawables come from styled attributes when the view is built, and the layout is set to a centred
 * horizontal row. Callers set the counts with setStarCounts and then call refreshStars to rebuild
 * the children.
 */
package com.lorvovex.voicefun.userCenter.view.giftDetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvovex.voicefun.R;

/**
 * 传记Start图
 *
 */

public class BiographyStartView extends LinearLayout {
    /**
     * Both drawables come from the styled attributes and are shared by every star image this view
     * creates.
     */
    private Drawable unselectedDrawable, selectedDrawable;
    private int starSize, totalCount, starCount, starSpacing;

    /**
     * Only stores the counts. Nothing on screen changes until refreshStars runs.
     */
    public void setStarCounts(int totalCount, int starCount) {
        this.totalCount = totalCount;
        this.starCount = starCount;
    }

    /**
     * Drops every child and builds totalCount new images. The first starCount images use the
     * selected drawable. For example, totalCount 5 and starCount 2 give two selected stars and
     * three unselected ones. If starCount is greater than totalCount, all stars are selected. If
     * totalCount is zero or less, the row is left empty.
     */
    public void refreshStars() {
        removeAllViews();
        for (int i = 0; i < totalCount; i++) {
            if (i < starCount)
                addView(createStarView(i, selectedDrawable));
            else
                addView(createStarView(i, unselectedDrawable));
        }
    }

    private void readAttributes(TypedArray attributes) {
        // An attribute that is missing gives 0 here, which means zero-sized stars or no gap
        // between them.
        this.starSize = attributes.getDimensionPixelSize(1, 0);
        this.starSpacing = attributes.getDimensionPixelSize(2, 0);
        this.unselectedDrawable = attributes.getDrawable(0);
        this.selectedDrawable = attributes.getDrawable(3);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public ImageView createStarView(int i, Drawable drawable) {
        LinearLayout.LayoutParams params = new LayoutParams(starSize, starSize);
        ImageView imageView = new ImageView(getContext());
        params.setMargins(0, 0, 0, 0);
        // Only stars after the first get a left margin, so starSpacing appears between stars and
        // not before the first one.
        if (i > 0) {
            params.setMargins(starSpacing, 0, 0, 0);
        }
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(drawable);
        return imageView;
    }

    public BiographyStartView(Context context) {
        this(context, null);
    }

    public BiographyStartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BiographyStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.y);
        readAttributes(typedArray);
    }
}
