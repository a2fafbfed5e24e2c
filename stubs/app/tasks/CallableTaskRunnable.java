// Stand-in for a Google Play services (Tasks) internal under the name the merged code gives it
// (app.tasks.CallableTaskRunnable; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package app.tasks;

public class CallableTaskRunnable<T> implements Runnable {
    private final com.google.android.gms.tasks.CancellationToken token;
    private final java.util.concurrent.Callable<T> callable;
    private final com.google.android.gms.tasks.TaskCompletionSource<T> completion;

    public CallableTaskRunnable(Object owner, com.google.android.gms.tasks.CancellationToken token,
            com.google.android.gms.tasks.CancellationTokenSource source, java.util.concurrent.Callable<T> callable,
            com.google.android.gms.tasks.TaskCompletionSource<T> completion, int kind, boolean flag) {
        this.token = token;
        this.callable = callable;
        this.completion = completion;
    }

    /** Completes the task with the callable's result or failure, unless the caller cancelled. */
    @Override
    public void run() {
        if (token.isCancellationRequested()) {
            return;
        }
        try {
            completion.trySetResult(callable.call());
        } catch (Exception e) {
            completion.trySetException(e);
        }
    }
}
