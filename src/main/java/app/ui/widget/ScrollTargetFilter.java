/*
 * Decides for a refresh layout whether a scrolled target may start a refresh or a load-more: a set
 * delegate decides alone, otherwise SmartUtil checks the target against the anchor point.
 */
package app.ui.widget;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 滚动判断：设置了代理时交给代理，否则按锚点判断
 */
public class ScrollTargetFilter implements ScrollBoundaryDecider {
    /**
     * 滚动代理
     */
    public ScrollBoundaryDecider delegate;
    /**
     * 锚点
     */
    public PointF anchorPoint;
    /**
     * 检查边界
     */
    public boolean checkBounds = true;

    @Override
    public boolean canRefresh(View target) {
        if (delegate != null) {
            return delegate.canRefresh(target);
        }

        return SmartUtil.canRefresh(target, anchorPoint);
    }

    @Override
    public boolean canLoadMore(View target) {
        if (delegate != null) {
            return delegate.canLoadMore(target);
        }

        // checkBounds reaches only this load-more check; canRefresh ignores it.
        return SmartUtil.canLoadMore(target, anchorPoint, checkBounds);
    }
}
