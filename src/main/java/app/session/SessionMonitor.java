/*
 * Reporting is pushed onto the background runner, and a periodic session check starts when the
 * object is built. The constructor initializes BackgroundRunner with the inherited workerSettings
 * before starting the check. The check runs on one static single-thread scheduler that every
 * instance shares. Only the first start with checking enabled creates it, and later calls return
 * early.
 */
package app.session;

import reporting.EventReporter;
import reporting.SessionChecker;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.analytics.ActionEvent;
import logging.Logger;
import worker.BackgroundRunner;

public class SessionMonitor extends EventReporter {

    private static final String TAG = "a";

    /**
     * Shared across all instances and null until a start with checking enabled; it is never
     * cleared here, so the check cannot be restarted with new settings.
     */
    private static ScheduledExecutorService scheduler;

    public SessionMonitor(EventReporter.Config config) {
        super(config);
        // The runner is initialized before startSessionCheck and before any report can be posted
        // to it.
        BackgroundRunner.init(workerSettings);
        startSessionCheck();
    }

    // Reports are handed off to the background runner instead of the caller's thread
    @Override
    public void report(ActionEvent event, boolean handleCycle) {
        // Returns at once; the superclass report runs later on the runner, so callers must not
        // expect its effects to be visible when this returns.
        BackgroundRunner.post(
                new Runnable() {
                    @Override
                    public void run() {
                        SessionMonitor.super.report(event, handleCycle);
                    }
                });
    }

    public void startSessionCheck() {
        if (scheduler != null) {
            return;
        }
        // When checking is disabled the scheduler stays null, so a later call with it enabled can
        // still start one.
        if (sessionCheckEnabled) {
            Logger.info(TAG, "Session checking has been resumed.");
            // Copied to a final local so the scheduled task keeps the checker that was current
            // when scheduling happened.
            final SessionChecker checker = sessionChecker;
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // The first check runs after one full interval, then repeats every interval, all in
            // the inherited unit.
            scheduler.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            checker.check();
                        }
                    },
                    sessionCheckInterval,
                    sessionCheckInterval,
                    sessionCheckUnit);
        }
    }
}
