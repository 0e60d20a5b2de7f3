/*
 * Installs itself as the process-wide default handler for uncaught exceptions and, when one
 * arrives, writes a crash report and then ends the app. init must run first: it saves the handler
 * installed before it and sets the context used to read package info and to exit. A report joins
 * the app version, the readable fields of android.os.Build and the exception's stack traces; it is
 * logged and appended to a time-stamped text file in the crash directory given by PathUtils.
 * Device details build up in one map held by the instance, so later reports overwrite the same
 * entries.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误报告.
 * </p>
 **/
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    /**
     * 系统默认的UncaughtException处理类
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * CrashHandler实例
     */
    private static CrashHandler INSTANCE = new CrashHandler();
    /**
     * 程序的Context对象
     */
    private Context context;
    /**
     * 用来存储设备信息和异常信息
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();

    /**
     * 用于格式化日期,作为日志文件名的一部分
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",
            Locale.US);

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        this.context = context;
        // Call init once: a second call would read this instance back as the previous handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // handleException returns false only for a null throwable, so the previous handler is
        // reached only in that case; any real exception is reported here and the app exits without
        // passing it on. With no previous handler, a null throwable also leads to exit.
        if (!handleException(e) && defaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(t, e);
        } else {
            // 退出程序
            AppUtils.exitApp(context);
        }
    }

    /**
     * 自定义错误处理,收集错误信息并保存日志文件.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // 收集设备参数信息
        collectDeviceInfo(context);
        // 保存日志文件
        saveCrashInfo(ex);
        // Returns true even if writing the file failed, since saveCrashInfo signals that only
        // through a log line and a null result that is not checked here.
        return true;
    }

    private String saveCrashInfo(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        // Device lines come first, one key=value per entry, in the HashMap's unordered iteration
        // order.
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // Each nested cause is then printed as its own trace after the top-level one.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        LogUtil.e("Crash", result);
        sb.append(result);
        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // Name form is crash-yyyy-MM-dd-HH-mm-ss-<millis>.txt; the millisecond timestamp keeps
            // two crashes within the same second from sharing one file.
            String fileName = "crash-" + time + "-" + timestamp + ".txt";
            String path = PathUtils.getCrashDir();
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Opened in append mode, so an existing file of that name gets the report added at its
            // end; getBytes uses the platform default charset.
            FileOutputStream fos = new FileOutputStream(path + "/" + fileName,
                    true);
            fos.write(sb.toString().getBytes());
            fos.flush();
            fos.close();
            return fileName;
        } catch (Exception e) {
            // Any failure creating the directory or writing leaves only this log entry and a null
            // result, and the crash still goes on to exit.
            LogUtil.e("CrashHandler", "an error occured while writing file...",
                    e);
        }
        return null;
    }

    /**
     * 收集设备参数信息
     */
    public void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null" so the report line still
                // appears.
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("CrashHandler", "an error occured when collect package info",
                    e);
        }
        // Reads every static field declared on android.os.Build by reflection; a field whose value
        // is null throws on toString and, like any other read failure, is logged and skipped
        // without stopping the loop.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                LogUtil.e("CrashHandler", "an error occured when collect crash info",
                        e);
            }
        }

        LogUtil.i("CrashHandler", deviceInfo.toString());
    }
}
