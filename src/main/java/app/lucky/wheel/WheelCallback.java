package app.lucky.wheel;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.lorvovex.voicefun.common.views.lucyturntable.WheelSurfView;

/**
 * 幸运大转盘页面的回调接口。
 */
public interface WheelCallback {
    /**
     * 绑定视图。
     *
     * @param ivBack 图片视图
     * @param wheelSurfView 转盘视图
     */
    void bindViews(ImageView ivBack, WheelSurfView wheelSurfView);

    /**
     * 转盘动画更新回调。
     *
     * @param animation 值动画器，当前动画对象
     */
    void onAnimationUpdate(ValueAnimator animation);

    /**
     * 选中指定索引的回调。
     *
     * @param pos 被选中的索引
     * @param moneyType 被选中项的类型
     */
    void onItemSelected(int pos, String moneyType);
}
