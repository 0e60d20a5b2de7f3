/*
 * Static helpers that place a drawable divider beside a child view, just outside its layout
 * margins, and draw it on the canvas. Each one sets bounds from the child's edges plus its margins
 * and the drawable's intrinsic size. The span variants cover only the child's margin box along
 * that side. The aligned variants also stretch by the drawable's intrinsic width or height at both
 * ends, so neighbouring dividers can meet at the corners.
 */
package ui.decoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class DividerDrawer {
    /**
     * 底部左右对齐
     */
    public static void drawLeftRightBottom(Canvas canvas, Drawable dri, View childView,
                                           ViewGroup.MarginLayoutParams lp) {
        // Example: child left 100, leftMargin 8, divider width 2 gives left 90, so the line
        // reaches into the column used by a left divider.
        final int left = childView.getLeft() - lp.leftMargin - dri.getIntrinsicWidth();
        final int right = childView.getRight() + lp.rightMargin + dri.getIntrinsicWidth();
        // The divider starts right below the bottom margin and is as tall as the drawable's
        // intrinsic height.
        final int top = childView.getBottom() + lp.bottomMargin;
        final int bottom = top + dri.getIntrinsicHeight();
        dri.setBounds(left, top, right, bottom);
        dri.draw(canvas);
    }

    /**
     * 底部，撑满整个span
     */
    public static void drawBottomSpan(Canvas canvas, Drawable dri, View childView,
                                      ViewGroup.MarginLayoutParams lp) {
        // No intrinsic-width extension here, so the line matches the margin box exactly.
        final int left = childView.getLeft() - lp.leftMargin;
        final int right = childView.getRight() + lp.rightMargin;
        final int top = childView.getBottom() + lp.bottomMargin;
        final int bottom = top + dri.getIntrinsicHeight();
        dri.setBounds(left, top, right, bottom);
        dri.draw(canvas);
    }

    /**
     * 左边，上下对齐
     */
    public static void drawTopBottomLeft(Canvas canvas, Drawable dri, View childView,
                                         ViewGroup.MarginLayoutParams lp) {
        // Example: child top 50, topMargin 4, divider height 2 gives top 44, covering the corner
        // shared with a top divider.
        final int top = childView.getTop() - lp.topMargin - dri.getIntrinsicHeight();
        final int bottom = childView.getBottom() + lp.bottomMargin + dri.getIntrinsicHeight();
        final int left = childView.getLeft() - lp.leftMargin - dri.getIntrinsicWidth();
        // Right is left plus width, so the divider's right edge sits on the child's left margin
        // edge.
        final int right = left + dri.getIntrinsicWidth();
        dri.setBounds(left, top, right, bottom);
        dri.draw(canvas);
    }

    /**
     * 左边，撑满整个span
     */
    public static void drawLeftSpan(Canvas canvas, Drawable dri, View childView,
                                    ViewGroup.MarginLayoutParams lp) {
        // Vertical extent stops at the margins, without the extra intrinsic height.
        final int top = childView.getTop() - lp.topMargin;
        final int bottom = childView.getBottom() + lp.bottomMargin;
        final int left = childView.getLeft() - lp.leftMargin - dri.getIntrinsicWidth();
        final int right = left + dri.getIntrinsicWidth();
        dri.setBounds(left, top, right, bottom);
        dri.draw(canvas);
    }

    /**
     * 右边，上下对齐
     */
    public static void drawTopBottomRight(Canvas canvas, Drawable dri, View childView,
                                          ViewGroup.MarginLayoutParams lp) {
        final int top = childView.getTop() - lp.topMargin - dri.getIntrinsicHeight();
        final int bottom = childView.getBottom() + lp.bottomMargin + dri.getIntrinsicHeight();
        // The divider begins at the outer edge of the right margin and is one intrinsic width
        // wide.
        final int left = childView.getRight() + lp.rightMargin;
        final int right = left + dri.getIntrinsicWidth();
        dri.setBounds(left, top, right, bottom);
        dri.draw(canvas);
    }

    /**
     * 右边，撑满整个span
     */
    public static void drawRightSpan(Canvas canvas, Drawable dri, View childView,
                                     ViewGroup.MarginLayoutParams lp) {
        final int top = childView.getTop() - lp.topMargin;
        final int bottom = childView.getBottom() + lp.bottomMargin;
        // Same horizontal placement as the aligned right variant, but only as tall as the margin
        // box.
        final int left = childView.getRight() + lp.rightMargin;
        final int right = left + dri.getIntrinsicWidth();
        dri.setBounds(left, top, right, bottom);
        dri.draw(canvas);
    }

    /**
     * 顶部左右对齐
     */
    public static void drawTopLeftRight(Canvas canvas, Drawable dri, View childView,
                                        ViewGroup.MarginLayoutParams lp) {
        final int left = childView.getLeft() - lp.leftMargin - dri.getIntrinsicWidth();
        final int right = childView.getRight() + lp.rightMargin + dri.getIntrinsicWidth();
        // The local named bottom holds the upper edge: child top 50, topMargin 4, height 2 gives
        // 44, and top becomes 46. Passing (left, bottom, right, top) to setBounds therefore yields
        // the rectangle from 44 to 46.
        final int bottom = childView.getTop() - lp.topMargin - dri.getIntrinsicHeight();
        final int top = bottom + dri.getIntrinsicHeight();
        dri.setBounds(left, bottom, right, top);
        dri.draw(canvas);
    }

    /**
     * 顶部，撑满整个span
     */
    public static void drawTopSpan(Canvas canvas, Drawable dri, View childView,
                                   ViewGroup.MarginLayoutParams lp) {
        final int left = childView.getLeft() - lp.leftMargin;
        final int right = childView.getRight() + lp.rightMargin;
        // Same swapped naming as above: bottom is the upper edge and top is the lower one.
        final int bottom = childView.getTop() - lp.topMargin - dri.getIntrinsicHeight();
        final int top = bottom + dri.getIntrinsicHeight();
        dri.setBounds(left, bottom, right, top);
        dri.draw(canvas);
    }

}
