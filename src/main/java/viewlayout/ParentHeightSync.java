/*
 * Makes a child view as tall as its parent once the parent has been laid out, then has the child
 * consume touches whenever its top sits lower on screen than the parent's top. create registers a
 * one-shot global layout listener on the parent. When it fires, applyHeight copies the parent's
 * height into the child's layout params and installs this object as the child's touch listener.
 */
package viewlayout;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.util2.LogUtil;

/**
 * 使子控件高度与父控件一致，子控件位于父控件下方时拦截触摸事件
 */
public class ParentHeightSync implements View.OnTouchListener
{
    private static String tag="ParentViewAbstract";
    private View /**父窗口*/parentView, /**当前窗口*/childView;

    private ParentHeightSync()
    {
    }

    private static void apply(ParentHeightSync parentViewAbstract)
    {
        parentViewAbstract.applyHeight();
    }

    private boolean shouldIntercept()
    {
        int childY = getChildY();
        int parentY = getParentY();
        // Compares the screen y of the two top edges. A child at y 900 under a parent at y 300
        // gets true, so onTouch consumes the event; an equal or higher child gets false and the
        // event passes on.
        if (childY > parentY)
        {
            LogUtil.log(tag, "拦截控件：true");
            return true;
        }
        return false;
    }

    public static ParentHeightSync create(View parentView, View childView)
    {
        return new ParentHeightSync(parentView, childView);
    }

    private int getParentY()
    {
        int[] location = new int[2];
        this.parentView.getLocationOnScreen(location);
        LogUtil.log(tag, "父控件坐标y：" + location[1]);
        return location[1];
    }

    private int getChildY()
    {
        int[] location = new int[2];
        this.childView.getLocationOnScreen(location);
        LogUtil.log(tag, "本控件坐标y：" + location[1]);
        return location[1];
    }

    private void applyHeight()
    {
        ViewGroup.LayoutParams layoutParams = this.childView.getLayoutParams();
        layoutParams.height = this.getParentHeight();
        this.childView.setLayoutParams(layoutParams);
        this.childView.setOnTouchListener(this);
    }

    public int getParentHeight()
    {
        int height = this.parentView.getHeight();
        LogUtil.log(tag, "父控件高度：" + height);
        return height;
    }

    //----------------------------------------View.OnTouchListener----------------------------------------

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        return this.shouldIntercept();
    }

    private ParentHeightSync(View parentView, View childView)
    {
        this.parentView = parentView;
        this.childView = childView;
        // Waiting for layout matters because getHeight returns 0 before the parent is measured and
        // placed. If the observer is no longer alive, no listener is added and the child is never
        // resized.
        ViewTreeObserver viewTreeObserver = parentView.getViewTreeObserver();
        if (viewTreeObserver.isAlive())
        {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    //移除之，父控件不再调用这个方法
                    parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ParentHeightSync.apply(ParentHeightSync.this);
                }
            });
        }
    }
}
