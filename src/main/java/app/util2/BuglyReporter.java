/*
 * Reports handled errors to Bugly as caught exceptions under a fixed prefix; runSafely runs a task
 * and reports any Throwable it raises instead of rethrowing it.
 */
package app.util2;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyReporter {
    private static String PREFIX = "BuglyReport";

    public static void report(String errorStr) {
        CrashReport.postCatchedException(new Throwable(PREFIX + "-----" + errorStr));
    }

    public static void runSafely(Runnable safetyTask) {
        try {
            safetyTask.run();
        } catch (Throwable t) {
            report(t.toString());
        }

    }
}
