// Stand-in for an SDK internal (a handler that runs posted tasks; class d_2 as the merged lambda
// app.ui.actions.BackgroundTaskLambda, kind 25, names it): post runs the task on the main looper.
package Xa;

import android.os.Handler;
import android.os.Looper;

public class d_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
