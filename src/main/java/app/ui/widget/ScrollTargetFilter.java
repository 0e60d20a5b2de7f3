package app.ui.widget;

import android.graphics.PointF;
import android.view.View;

import api.ScrollChecker;
import util.ScrollUtils;

/**
 * 滚动判断：设置了代理时交给代理，否则按锚点判断
 */
public class ScrollTargetFilter implements ScrollChecker {
    /**
     * 滚动代理
     */
    public ScrollChecker delegate;
    /**
     * 锚点
     */
    public PointF anchorPoint;
    /**
     * 检查边界
     */
    public boolean checkBounds = true;

    /**
     * When a delegate is set, it fully replaces the anchor check.
     */
    @Override
    public boolean canChildScrollUp(View target) {
        if (delegate != null) {
            return delegate.canChildScrollUp(target);
        }

        // anchorPoint may still be null here if it was never assigned.
        return ScrollUtils.canScrollUp(target, anchorPoint);
    }

    @Override
    public boolean canChildScrollDown(View target) {
        if (delegate != null) {
            return delegate.canChildScrollDown(target);
        }

        // Only the downward check uses checkBounds; the upward check ignores it.
        return ScrollUtils.canScrollDown(target, anchorPoint, checkBounds);
    }
}
