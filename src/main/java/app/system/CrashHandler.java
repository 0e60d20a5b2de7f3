/*
 * Handles uncaught exceptions on any thread it is registered for by killing the current process.
 * The exception is neither logged nor passed to another handler.
 */
package app.system;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.List;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Used only for the activity-manager lookup and the package-name comparison in
     * uncaughtException.
     */
    private Application application;

    public CrashHandler(Application application){
        this.application = application;
    }
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //退出程序
        android.os.Process.killProcess(android.os.Process.myPid());
        //判断我们的app里面的进程信息
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process :
                runningAppProcesses
        ) {
            if (process.pid == android.os.Process.myPid()) {
                if (!application.getPackageName().equals(process.processName)) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                break;
            }
        }
    }
}
