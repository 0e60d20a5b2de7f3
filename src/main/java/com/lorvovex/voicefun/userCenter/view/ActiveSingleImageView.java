/*
 * Image view for a single post picture, bounded by a square side of two thirds of the screen
 * width. onMeasure ignores the parent's specs and passes that side as an at-most limit for both
 * dimensions. Because every constructor turns on adjustViewBounds, the view can size itself to the
 * picture's aspect ratio within that square.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.util2.DensityUtils;

public class ActiveSingleImageView extends androidx.appcompat.widget.AppCompatImageView {

  /**
   * Computed once when the view is created. Example: a 1080 px wide screen gives 720 px.
   */
  private int imageSize = DensityUtils.getScreenWidth() * 2 / 3;

  public ActiveSingleImageView(@NonNull Context context) {
    super(context);
    this.setAdjustViewBounds(true);
  }

  public ActiveSingleImageView(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.setAdjustViewBounds(true);
  }

  public ActiveSingleImageView(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyle) {
    super(context, attrs, defStyle);
    this.setAdjustViewBounds(true);
  }

  @Override
  public void onMeasure(int widthSpec, int heightSpec) {
    int width = MeasureSpec.getSize(widthSpec);
    // Both specs are AT_MOST with the same limit. A 2:1 landscape picture on a 1080 px screen
    // therefore measures at most 720 by 360.
    super.onMeasure(
        MeasureSpec.makeMeasureSpec(imageSize, MeasureSpec.AT_MOST),
        MeasureSpec.makeMeasureSpec(imageSize, MeasureSpec.AT_MOST)
    );
  }
}
