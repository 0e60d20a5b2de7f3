/*
 * Every logcat method funnels into the private print with a priority, which joins the messages and
 * drops them while config is disabled; record and writeLog instead append to a file and ignore
 * that switch. init must run before file writes, because until it sets logDir writeLog returns
 * silently. The aliases differ only in priority and tag, and the single-argument forms use the
 * default tag.
 */
package app.util2;

import android.text.TextUtils;
import android.util.Log;

import com.lorvovex.voicefun.base.application.App;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging front: prints to logcat while the config is enabled, and records lines to a daily log
 * file once init has chosen the log directory.
 */
public class LogUtil {
    private static final String DEFAULT_TAG = "LogUtil";
    private static final Config config = new Config();
    /**
     * Null until init finds an app context; its null state is what turns writeLog off.
     */
    private static File logDir;

    public static Config getConfig() {
        return config;
    }

    /**
     * Chooses the directory that record and writeLog append to.
     */
    public static synchronized void init() {
        if (App.appContext == null) {
            return;
        }
        // External app storage can be unavailable and return null, so internal files are the
        // fallback.
        File base = App.appContext.getExternalFilesDir(null);
        if (base == null) {
            base = App.appContext.getFilesDir();
        }
        logDir = new File(base, "log");
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
    }

    /**
     * A lone string argument resolves here rather than to log(String, Object...), because
     * fixed-arity overloads are chosen before varargs ones, so log("x") prints "x" under the
     * default tag.
     */
    public static void log(Object msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void log(String tag, Object... msgs) {
        print(Log.DEBUG, tag, msgs);
    }

    public static void logAll(String tag, Object... msgs) {
        print(Log.DEBUG, tag, msgs);
    }

    public static void logWithTag(String tag, Object... msgs) {
        print(Log.DEBUG, tag, msgs);
    }

    public static void logCode(int code) {
        print(Log.ERROR, DEFAULT_TAG, "code:" + code);
    }

    public static void d(Object msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object... msgs) {
        print(Log.DEBUG, tag, msgs);
    }

    public static void debug(String tag, Object... msgs) {
        print(Log.DEBUG, tag, msgs);
    }

    public static void debugLog(String tag, Object... msgs) {
        print(Log.DEBUG, tag, msgs);
    }

    public static void trace(String tag, Object... msgs) {
        print(Log.VERBOSE, tag, msgs);
    }

    public static void i(String tag, Object... msgs) {
        print(Log.INFO, tag, msgs);
    }

    public static void info(String tag, Object... msgs) {
        print(Log.INFO, tag, msgs);
    }

    public static void logInfo(String tag, Object... msgs) {
        print(Log.INFO, tag, msgs);
    }

    public static void print(String tag, Object... msgs) {
        print(Log.INFO, tag, msgs);
    }

    public static void printLog(String tag, Object... msgs) {
        print(Log.INFO, tag, msgs);
    }

    public static void w(Object msg) {
        print(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void warn(String tag, Object... msgs) {
        print(Log.WARN, tag, msgs);
    }

    public static void e(Object msg) {
        print(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object... msgs) {
        print(Log.ERROR, tag, msgs);
    }

    /**
     * The stack trace follows a newline in the same entry, so logcat shows message and trace
     * together.
     */
    public static void e(String tag, String msg, Throwable tr) {
        print(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    public static void error(Object msg) {
        print(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void error(String tag, Object... msgs) {
        print(Log.ERROR, tag, msgs);
    }

    public static void record(String tag, Object... msgs) {
        writeLog(tag, msgs);
    }

    /**
     * Appends one time-stamped line to today's log file; does nothing before init.
     */
    public static synchronized void writeLog(String tag, Object... msgs) {
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        // The day picks the file, so each day's lines go to a new file named log-yyyyMMdd.txt,
        // appended to because of the true flag.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(new File(logDir, "log-" + day + ".txt"), true)) {
            writer.write(time + " " + tag + ": " + join(msgs) + "\n");
        } catch (IOException e) {
            // A failed write is only reported to logcat, which is itself silenced while config is
            // disabled.
            print(Log.WARN, DEFAULT_TAG, "writeLog failed: " + e.getMessage());
        }
    }

    private static void print(int priority, String tag, Object... msgs) {
        if (!config.isEnabled()) {
            return;
        }
        // An empty or null tag falls back to DEFAULT_TAG.
        Log.println(priority, TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag, join(msgs));
    }

    private static String join(Object... msgs) {
        // A null varargs array, as from passing (Object[]) null, prints "null"; null elements also
        // print "null" through StringBuilder.append.
        if (msgs == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        // Several messages become separate lines of one entry: ("a", 1) gives a and 1 on two
        // lines.
        for (int i = 0; i < msgs.length; i++) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(msgs[i]);
        }
        return sb.toString();
    }

    /**
     * Whether lines reach logcat.
     */
    public static class Config {
        /**
         * On by default, so logcat output runs until setEnabled(false).
         */
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
