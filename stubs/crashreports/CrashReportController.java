// Stand-in for a Firebase Crashlytics internal (CrashlyticsController; Crashlytics is not on the class path) under the
// name the merged class app.adapters.MultiCallbackAdapter drives once settings arrive: log app exception events, send
// the cached reports on the background worker, mark unsent reports handled. Nothing is cached here, so nothing is sent.
package crashreports;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Executor;

public class CrashReportController {
    public final ReportingCoordinator reportingCoordinator = new ReportingCoordinator();
    public final BackgroundWorker backgroundWorker = new BackgroundWorker();
    public final TaskCompletionSource<Void> unsentReportsHandled = new TaskCompletionSource<>();

    public static void logAppExceptionEvents(CrashReportController controller) {
    }

    /** Sends cached reports. */
    public static class ReportingCoordinator {
        public void sendReports(Executor executor, String sessionId) {
        }
    }

    /** The Crashlytics background worker. */
    public static class BackgroundWorker {
        public final Executor executor = Runnable::run;
    }
}
