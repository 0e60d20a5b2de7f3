/*
 * Every public method turns a resource id, a format pattern with arguments, or plain text into one
 * CharSequence. That text goes to showText, which hands only the text to the com.hjq.toast
 * ToastUtils.show; the LENGTH_SHORT or LENGTH_LONG value each method picks is not forwarded. Null
 * text becomes the string "null". ToastHandler is a toast strategy on the main looper that merges
 * rapid show calls: each call stores the latest text, posts a cancel at once and a show 200 ms
 * later, and each show schedules its own cancel. ToastDisplay declares the operations a toast view
 * offers.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import com.hjq.toast.IToastStrategy;
import com.hjq.toast.ToastUtils;
import com.lorvovex.voicefun.base.application.App;

/**
 * ToastUtil
 * -> 提供Toast管理，确保只有一个Toast在显示
 */
public final class ToastUtil {

    private static final String NULL_TEXT = "null";


    private static void showResId(final int resId, final int duration) {
        try {
            // When the id cannot be resolved, the number itself is shown; for example, an unknown
            // id 123 displays "123".
            CharSequence text = App.appContext.getResources().getText(resId);
            showText(text, duration);
        } catch (Exception e) {
            showText(String.valueOf(resId), duration);
        }
    }

    private static void showFormattedResId(final int resId, final int duration, final Object... args) {
        try {
            String mask = App.appContext.getResources().getText(resId).toString();
            showText(String.format(mask, args), duration);
        } catch (Exception e) {
            // A missing resource or a String.format error both fall back to showing the id as
            // text.
            showText(String.valueOf(resId), duration);
        }
    }

    private static void showText(final CharSequence text, final int duration) {
        ToastUtils.show(text);
    }

    private static void showFormatted(final String text, final int duration, final Object... args) {
        // A null pattern shows "null" without formatting.
        String message = NULL_TEXT;
        if (text != null) {
            message = String.format(text, args);
            if (message == null) {
                message = NULL_TEXT;
            }
        }
        showText(message, duration);
    }

    public static void showLongRes(@StringRes final int resId) {
        showResId(resId, Toast.LENGTH_LONG);
    }

    public static void showLongFormattedRes(@StringRes final int resId, final Object... args) {
        showFormattedResId(resId, Toast.LENGTH_LONG, args);
    }

    public static void showLong(final CharSequence text) {
        CharSequence message = NULL_TEXT;
        if (text != null) message = text;
        showText(message, Toast.LENGTH_LONG);
    }

    public static void showLongFormatted(final String text, final Object... args) {
        showFormatted(text, Toast.LENGTH_LONG, args);
    }

    public static void showShortRes(@StringRes final int resId) {
        showResId(resId, Toast.LENGTH_SHORT);
    }

    public static void showShortFormattedRes(@StringRes final int resId, final Object... args) {
        showFormattedResId(resId, Toast.LENGTH_SHORT, args);
    }

    public static void showShort(final CharSequence text) {
        CharSequence message = NULL_TEXT;
        if (text != null) {
            message = text;
        }
        showText(message, Toast.LENGTH_SHORT);
    }

    public static void showShortFormatted(final String text, final Object... args) {
        showFormatted(text, Toast.LENGTH_SHORT, args);
    }

    public static class ToastHandler extends Handler implements IToastStrategy {

        /**
         * volatile so that text stored by show on another thread is seen when handleMessage reads
         * it on the main thread. Only the most recent text survives.
         */
        private volatile CharSequence pendingText;
        private Toast toast;

        private static final int MSG_SHOW = 1;

        private static final int MSG_CANCEL = 3;

        public ToastHandler() {
            super(Looper.getMainLooper());
        }

        public int getDuration(CharSequence str) {
            // Text longer than 20 characters stays 3500 ms and shorter text 2000 ms; for example,
            // 21 characters gives 3500.
            return str.length() > 20 ? 3500 : 2000;
        }

        @Override
        public void bind(Toast toast) {
            // Must be called before any show message is handled, because handleMessage uses this
            // toast directly.
            this.toast = toast;
        }

        @Override
        public void cancel() {
            // Only logs; the toast is actually hidden by the MSG_CANCEL message.
            LogUtil.d("ToastToast", "隐藏Toast");
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW: {
                    LogUtil.d("ToastToast", "TYPE_SHOW");
                    CharSequence text = pendingText;
                    toast.setText(text);
                    try {
                        toast.show();
                        // If show throws, no cancel is scheduled for that toast.
                        sendEmptyMessageDelayed(MSG_CANCEL, getDuration(text));
                    } catch (Exception ignore) {
                    }
                }
                break;
                case MSG_CANCEL: {
                    LogUtil.d("ToastToast", "_____________________TYPE_CANCEL");
                    toast.cancel();
                }
                break;
            }
        }

        @Override
        public void show(CharSequence message) {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            pendingText = message;
            // Clearing pending messages makes calls less than 200 ms apart merge. For example,
            // show("a") followed by show("b") 100 ms later displays only "b", 200 ms after the
            // second call.
            removeMessages(MSG_CANCEL);
            removeMessages(MSG_SHOW);

            // 先取消当前Toast，稍后再显示新内容
            sendEmptyMessage(MSG_CANCEL);
            sendEmptyMessageDelayed(MSG_SHOW, 200);
        }
    }


    public interface ToastDisplay {

        void setup();

        void setText(CharSequence message);

        void setTextRes(@StringRes int resId);

        void setDuration(int duration);

        void setGravity(int gravity, int xOffset, int yOffset);

        void setView(View view);

        View getView();

        void cancel();
    }
}
