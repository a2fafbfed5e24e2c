// Stand-in for a Google Play services (Tasks) internal under the name the merged code gives it
// (app.tasks.CancelOnCompleteListener; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package app.tasks;

public class CancelOnCompleteListener {
    public final java.util.concurrent.Executor executor;
    public final com.google.android.gms.tasks.CancellationToken token;
    public final com.google.android.gms.tasks.CancellationTokenSource source;
    public final com.google.android.gms.tasks.TaskCompletionSource<?> completion;

    public CancelOnCompleteListener(java.util.concurrent.Executor executor, com.google.android.gms.tasks.CancellationToken token,
            com.google.android.gms.tasks.CancellationTokenSource source, com.google.android.gms.tasks.TaskCompletionSource<?> completion) {
        this.executor = executor;
        this.token = token;
        this.source = source;
        this.completion = completion;
    }
}
