/*
 * Plays a one-shot vibration of the given length through the system Vibrator. It uses the
 * VibrationEffect call on Android O and later, and the millisecond call before that.
 */
package app.util2;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.lorvovex.voicefun.base.application.App;

/**
 * Short vibrations for notices.
 */
public class VibrateUtils {
    private static VibrateUtils instance;

    private VibrateUtils() {
    }

    public static synchronized VibrateUtils getInstance() {
        if (instance == null) {
            instance = new VibrateUtils();
        }
        return instance;
    }

    public void vibrate(long millis) {
        Vibrator vibrator = (Vibrator) App.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        // A device without a vibrator returns quietly.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
