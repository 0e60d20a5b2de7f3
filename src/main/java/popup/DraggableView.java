/*
 * Adds a floating view to an activity's decor view and lets the user drag it, snapping it to the
 * nearer side edge on release and remembering where it sits. The constructor inflates and attaches
 * the view hidden. show makes it visible, restores the saved left and top margins and installs the
 * touch handler, which moves the view by rewriting its FrameLayout margins. Positions live under
 * key + "_lastx" and key + "_lasty" in the "config" preferences and are read back by show and
 * restorePosition. A short, nearly still touch calls onTap, which does nothing unless a subclass
 * overrides it.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util2.LogUtil;

public class DraggableView
{
    private int screenHeight, screenWidth;
    private Activity activity;
    public View view;

    private SharedPreferences prefs;
    private String key;
    private int defaultX, defaultY;

    public DraggableView(Activity activity, int layoutId, String key, int defaultX,
            int defaultY)
    {
        this.activity = activity;
        screenHeight = activity.getWindowManager().getDefaultDisplay()
                .getHeight();
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();

        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        // Inflating against rootView with attachToRoot false gives the view layout params
        // generated by the decor view, and setPosition casts those to FrameLayout.LayoutParams.
        view = LayoutInflater.from(activity).inflate(layoutId, rootView, false);
        rootView.addView(view);

        prefs = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        this.key = key;
        this.defaultX = defaultX;
        this.defaultY = defaultY;

        view.setVisibility(View.GONE);
    }

    private void setPosition(int x, int y)
    {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
    }

    public void hide()
    {
        view.setVisibility(View.GONE);
    }

    public void show()
    {
        view.setVisibility(View.VISIBLE);
        final DisplayMetrics screenMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);

        int widthMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs give the view's natural size, which is used below as viewWidth when
        // snapping to the right edge.
        view.measure(widthMeasure, heightMeasure);
        setPosition(prefs.getInt(key + "_lastx", defaultX),prefs.getInt(key + "_lasty",
                defaultY));

        final int width = screenMetrics.widthPixels;
        final int height = screenMetrics.heightPixels;
        final int viewHeight = view.getMeasuredHeight();
        final int viewWidth = view.getMeasuredWidth();

        view.setOnTouchListener(new View.OnTouchListener()
        {
            public int downX, downY;
            public long downTime, upTime;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int nowX = (int) event.getRawX();
                        int nowY = (int) event.getRawY();
                        int movedX = nowX - downX;
                        int movedY = nowY - downY;
                        int l = view.getLeft();
                        int r = view.getRight();
                        int t = view.getTop();
                        int b = view.getBottom();
                        // Only vertical movement is bounded. A step is applied only if the new top
                        // stays at 0 or more and the new bottom stays within the screen height.
                        // Otherwise the view stays put and downX/downY are kept, so the next move
                        // measures from the old point.
                        t = t + movedY;
                        l = l + movedX;
                        // 保证布局不会移出屏幕外
                        if (!(t < 0 || b + movedY > height))
                        {
                            moveTo(DraggableView.this, l, t);
                            // Resetting the reference point makes each move event apply only the
                            // distance since the last accepted step, not since the press.
                            downX = (int) event.getRawX();
                            downY = (int) event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        l = view.getLeft();

                        // Snaps by the view's left edge. With a width of 1080 and a viewWidth of
                        // 200, a left of 600 becomes 880 and a left of 500 becomes 0.
                        if (l > width / 2)
                        {
                            l = width - viewWidth;
                        }
                        else
                        {
                            l = 0;
                        }
                        t = view.getTop();
                        moveTo(DraggableView.this, l, t);
                        upTime = System.currentTimeMillis();
                        LogUtil.logAll("DragView", "startX:" + downX,
                                "startY:" + downY, "lastx:" + l, "lasty:" + t);

                        // downX and downY were last updated on the final accepted move, so this
                        // compares the release point against that point rather than the original
                        // press. Staying within 150 px on both axes and taking under 150 ms counts
                        // as a tap.
                        if ((Math.abs(event.getRawX() - downX) < CLICK_SLOP) && (Math.abs(event.getRawY() - downY) < CLICK_SLOP))
                        {
                            if ((upTime - downTime) < 150)
                            {
                                onTap();
                            }
                        }

                        SharedPreferences.Editor edit = getPrefs(DraggableView.this).edit();
                        edit.putInt(getKey(DraggableView.this) + "_lastx", l);
                        edit.putInt(getKey(DraggableView.this) + "_lasty", t);
                        // commit writes synchronously, so the snapped position is saved before the
                        // handler returns.
                        edit.commit();

                        break;
                }
                //返回true，拦截触摸事件，不向下继续传递
                return true;
            }
        });
    }

    public void onTap()
    {

    }

    public void restorePosition()
    {
        setPosition(prefs.getInt(key + "_lastx", defaultX),prefs.getInt(key + "_lasty",
                        defaultY));
    }

    private static final int CLICK_SLOP = 150;

    private static void moveTo(DraggableView view, int x, int y)
    {
        view.setPosition(x, y);
    }

    private static SharedPreferences getPrefs(DraggableView view)
    {
        return view.prefs;
    }

    private static String getKey(DraggableView view)
    {
        return view.key;
    }
}
