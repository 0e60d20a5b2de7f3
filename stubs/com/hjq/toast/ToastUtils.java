// Stand-in for ToastUtils by getActivity/hjq (not served): shows the text in one
// android.widget.Toast, with the gravity and layout set at start-up, on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Toast toast;
    private static TextView messageView;

    private ToastUtils() {
    }

    public static void init(Application application) {
        toast = new Toast(application);
        TextView view = new TextView(application);
        toast.setView(view);
        messageView = view;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    /**
     * The layout shows the text in a TextView that is its root or has the id android:id/message.
     */
    public static void setView(int layoutId) {
        View view = LayoutInflater.from(messageView.getContext()).inflate(layoutId, null);
        toast.setView(view);
        messageView = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.message);
    }

    public static void show(int id) {
        show(messageView.getContext().getText(id));
    }

    public static void show(final CharSequence text) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                messageView.setText(text);
                toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
}
