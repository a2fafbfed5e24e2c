/*
 * A coroutine block for a CoroutineScope. invoke clones it through create with the same activity
 * and then runs invokeSuspend once. The body calls MainActivity.isNetworkAvailable for that
 * activity and logs the "storage_api_call" session event only when it returns true. Nothing in the
 * body suspends, so one call completes it and yields Unit.
 */
package app.ui.actions;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainStorageApiCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read once per run and cast to MainActivity, so only a MainActivity works here.
     */
    public final FragmentActivity activity;

    public MainStorageApiCheck(FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores the value argument and copies just the activity, giving each run its own
        // continuation.
        return new MainStorageApiCheck(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((MainStorageApiCheck) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FragmentActivity fragmentActivity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception carried by a failed result before the activity is touched.
        ResultKt.throwOnFailure(result);
        fragmentActivity = this.activity;
        // A ClassCastException is thrown here for any other FragmentActivity, whatever the network
        // state.
        MainActivity mainActivity = (MainActivity) fragmentActivity;
        if (MainActivity.isNetworkAvailable(fragmentActivity)) {
            mainActivity.logSessionEvent("storage_api_call");
        }
        return Unit.INSTANCE;
    }
}
