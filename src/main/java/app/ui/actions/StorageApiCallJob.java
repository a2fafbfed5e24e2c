/*
 * Coroutine body that logs a "storage_api_call" session event on the captured activity, but only
 * while the network is available.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorageApiCallJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity $activity;

    public StorageApiCallJob(FragmentActivity $activity, Continuation $completion) {
        super(2, $completion);
        this.$activity = $activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The activity is the only state carried into the fresh instance.
        return (new StorageApiCallJob(this.$activity, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds and immediately runs a new instance, with Unit as the resumed result.
        return ((StorageApiCallJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        FragmentActivity it = this.$activity;
        // Requires a MainActivity; any other activity type throws ClassCastException before the
        // network check.
        MainActivity mainActivity = (MainActivity) it;
        // When offline nothing is logged, and the body still completes with Unit.
        if (MainActivity.isNetworkAvailable(it)) {
            mainActivity.logSessionEvent("storage_api_call");
        }

        return Unit.INSTANCE;
    }
}
