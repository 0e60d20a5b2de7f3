/*
 * Runs a Runnable and catches any Throwable. It reports to CrashReport only a prefixed copy of the
 * error's message, not the original stack trace.
 */
package app.util2;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * 安全执行工具类
 * <p>
 * 用于执行可能抛出异常的代码，捕获异常并发送到Bugly。
 * </p>
 *
 */
public class SafeRunner {
    public static void runSafely(Runnable runnable) {
        try {
            runnable.run();
        }catch (Throwable e){
            CrashReport.postCatchedException(new Throwable("no--nullPointer-----Presenter非崩溃异常（方便找bug）："+e.getMessage()));
        }
    }
}
