/*
 * Builds one ImageView dot per page inside a given LinearLayout and, as a ViewPager page-change
 * listener, keeps exactly the dot of the selected page on the selected drawable. The constructor
 * creates, sizes and adds the dots, marking page 0 as selected. After that, only onPageSelected
 * changes them, by setting a background on every dot. Scroll callbacks are ignored.
 */
package app.insets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager指示器
 * 圆点形式，有多少页就显示多少个。
 * 页面切换时，当前页圆点显示为选中状态，其他为未选中状态。
 */

public class DotIndicator implements ViewPager.OnPageChangeListener {

    /**
     * 页数
     */
    private int pageCount;

    /**
     * 当前页号的样式
     */
    private int selectedRes;

    /**
     * 非当前页号的样式
     */
    private int unselectedRes;

    /**
     * 保存页号点的View
     */
    private List<ImageView> dots;

    /**
     * Each dot is a square of imgSize pixels with margin on both sides, so neighbouring dots sit 2
     * × margin apart. With a count of 0, no dots are added and later selections change nothing.
     */
    public DotIndicator(Context context, LinearLayout layoutDot, int count, int imgSize, int margin) {
        // 保存页数
        this.pageCount = count;
        dots = new ArrayList<>();
        // 通过判断页号来设置页号样式
        selectedRes = R.drawable.dot_select;
        unselectedRes = R.drawable.dot_unselect;
        for (int i = 0; i < pageCount; i++) {
            // 新建ImageView对象，用于显示页号图片
            ImageView imageView = new ImageView(context);
            // 设置图片显示的大小
            LinearLayout.LayoutParams labelDotParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // 各个页码之间的间距
            labelDotParams.leftMargin = margin;
            labelDotParams.rightMargin = margin;
            labelDotParams.height = imgSize;
            labelDotParams.width = imgSize;
            // 根据i设置相应的页码状态，默认0页获取焦点
            if (i == 0) {
                imageView.setBackgroundResource(selectedRes);
            } else {
                imageView.setBackgroundResource(unselectedRes);
            }
            // 将新建的ImageView添加到layoutDot上
            layoutDot.addView(imageView, labelDotParams);
            // 将ImageView添加到dots中
            dots.add(imageView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < pageCount; i++) {
            // The position is reduced modulo pageCount, so positions past the last dot wrap
            // around; for example, with 3 dots position 7 lights dot 1. With pageCount 0 the loop
            // body never runs, so no modulo by zero is evaluated.
            if (position % pageCount == i) {
                dots.get(i).setBackgroundResource(selectedRes);
            } else {
                dots.get(i).setBackgroundResource(unselectedRes);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
