/*
 * Coroutine body, shaped as a Kotlin SuspendLambda, that logs a "storage_api_call" session event
 * on the host MainActivity when the network is available. invoke builds a fresh instance through
 * create, bound to the same activity, then runs invokeSuspend once with Unit. The body has no
 * suspension point, so it finishes in that one call.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StorageCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in carries a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        FragmentActivity host = this.activity;
        // The host must be a MainActivity: this cast runs before the network check, so it applies
        // even when offline.
        MainActivity mainActivity = (MainActivity) host;
        if (MainActivity.isNetworkAvailable(host)) {
            mainActivity.logSessionEvent("storage_api_call");
        }
        return Unit.INSTANCE;
    }

    public StorageCheckCoroutine(FragmentActivity fragmentActivity, Continuation continuation) {
        // Arity 2 matches the (scope, completion) pair that invoke receives.
        super(2, continuation);
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StorageCheckCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StorageCheckCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
