/*
 * Infers soft keyboard show and hide events from changes in the height of an activity window's
 * visible display frame, measured on every global layout pass of the decor view. The first pass
 * records a baseline height. Later passes compare against it and notify the listener when the
 * height drops or grows by more than 200 px, then move the baseline to the new height.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * <p>Activity 软键盘状态观察类</p>
 */
public class SoftKeyboardWatcher {

    public interface SoftKeyboardListener {
        /**
         * @param keyboardHeight 键盘高度
         */
        void onKeyboardShown(int keyboardHeight);

        /**
         * @param keyboardHeight 键盘高度
         */
        void onKeyboardHidden(int keyboardHeight);

    }

    private View decorView;
    /**
     * Baseline visible height in pixels; 0 means not yet measured.
     */
    public int lastHeight;

    private SoftKeyboardListener listener;

    /**
     * Activity 观察者构造方法
     */
    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = r.height();

                System.out.println("" + height);
                // Changes of 200 px or less neither notify nor move the baseline, so small shifts
                // are measured against the old height. For example, going from 1800 to 1000
                // reports onKeyboardShown(800) and sets the baseline to 1000; going back to 1800
                // then reports onKeyboardHidden(800).
                if (lastHeight == 0) {
                    lastHeight = height;
                } else if (lastHeight == height) {
                    return;
                } else if (lastHeight - height > 200) {
                    // 可见高度减少超过 200，视为软键盘弹起
                    if (listener != null) {
                        listener.onKeyboardShown(lastHeight - height);
                    }
                    lastHeight = height;
                } else if (height - lastHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(height - lastHeight);
                    }
                    lastHeight = height;
                }
            }
        });
    }

    /**
     * Builds a watcher on the activity's decor view and gives it the listener; register does
     * exactly the same through this method.
     */
    public static void attach(Activity activity, SoftKeyboardListener listener) {
        new SoftKeyboardWatcher(activity).setListener(listener);
    }

    private void setListener(SoftKeyboardListener listener){
        this.listener = listener;
    }

    public static void register(Activity activity, SoftKeyboardListener listener) {
        attach(activity, listener);
    }
}
