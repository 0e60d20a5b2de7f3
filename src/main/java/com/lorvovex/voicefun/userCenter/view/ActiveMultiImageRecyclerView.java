/*
 * Grid view that takes only a share of the width its parent offers, in thirds. onMeasure scales
 * the incoming width by widthRatio over 3 and forces it as exact. The height spec is passed
 * through unchanged.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ActiveMultiImageRecyclerView extends RecyclerView {

  // 占父宽度的份数（共 3 份）
  private int widthRatio = 3;

  public ActiveMultiImageRecyclerView(@NonNull Context context) {
    super(context);
  }

  public ActiveMultiImageRecyclerView(@NonNull Context context,
                                      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ActiveMultiImageRecyclerView(@NonNull Context context,
                                      @Nullable AttributeSet attrs,
                                      int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onMeasure(int widthSpec, int heightSpec) {
    int width = MeasureSpec.getSize(widthSpec);
    // Example: a 1080 px spec with ratio 2 gives 720 px. Ratio 3 keeps the full 1080 px.
    width = width * widthRatio / 3;
    super.onMeasure(MeasureSpec.makeMeasureSpec(
        width,
        MeasureSpec.EXACTLY
    ), heightSpec);
  }

  public void setWidthRatio(int widthRatio) {
    // Clamps the share to the range 1 to 3. For example, 0 becomes 1 and 5 becomes 3, so the
    // measured width never exceeds the parent's.
    this.widthRatio = Math.max(1, Math.min(3, widthRatio));
  }
}
