package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvovex.voicefun.login.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util2.AppPrefs;
import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric as a phone would: starts the backend stand-in, points the app's
 * host setting at it, launches SplashActivity, and then opens each activity the app starts and
 * closes each one it finishes. Shared by the start command (StartApp) and the start-path test.
 */
public class AppDriver {
    public final BackendServer backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public AppDriver() throws IOException {
        backend = BackendServer.start();
        AppPrefs.getInstance().putString("ACTIVE_HOST_URLvoicefun_product10300", backend.hostUrl());
        // The phone's system dialog for READ_PHONE_STATE, which the splash asks for, answered "allow".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
    }

    public void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        stack.add(Robolectric.buildActivity(SplashActivity.class, intent).setup());
    }

    public Activity activity() {
        return stack.get(stack.size() - 1).get();
    }

    /** Lets the app run (main looper, clock and its HTTP calls) until done holds; fails after 60 s. */
    public void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen:\n" + screen());
            }
            step();
        }
    }

    /** Lets the app run for the given time. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    private void step() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            stack.get(stack.size() - 1).pause().stop();
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(type, next).setup());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).destroy();
            }
        }
        if (stack.size() > 1 && activity().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    public <T extends View> T view(int id) {
        Dialog dialog = dialog();
        View view = dialog != null ? dialog.findViewById(id) : null;
        view = view != null ? view : activity().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity().getResources().getResourceName(id) + " on screen:\n" + screen());
        }
        return (T) view;
    }

    public void click(int id) {
        view(id).performClick();
        step();
    }

    public void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        step();
    }

    /** The dialog shown on top, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    public String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        return String.valueOf(view instanceof TextView ? ((TextView) view).getText()
                : ((TextView) view.findViewById(android.R.id.message)).getText());
    }

    /** The activity shown, the texts it shows and those of a dialog over it. */
    public String screen() {
        StringBuilder out = new StringBuilder("Screen: " + activity().getClass().getName() + "\n");
        texts(activity().getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("Dialog: ").append(dialog.getClass().getName()).append("\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        if (toast() != null) {
            out.append("Toast (latest): ").append(toast()).append("\n");
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean hint = text.getText().length() == 0 && text.getHint() != null;
            CharSequence shown = hint ? text.getHint() : text.getText();
            if (shown.length() > 0) {
                out.append("  [").append(view.getClass().getSimpleName()).append(hint ? " hint] " : "] ").append(shown).append("\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window, and a dialog over it dimmed as a phone shows it, into a PNG. */
    public void savePng(File file) throws IOException {
        View decor = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void close() {
        backend.stop();
    }
}
