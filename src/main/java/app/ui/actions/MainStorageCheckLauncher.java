/*
 * A coroutine block taking a CoroutineScope: invoke builds a copy through create, then calls
 * invokeSuspend once on it. invokeSuspend casts the held activity to MainActivity, asks
 * MainActivity.isNetworkAvailable about it, and logs a "storage_api_call" session event when that
 * returns true. There is no suspension point, so the work is done within the call and Unit is
 * returned.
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

public final class MainStorageCheckLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Has to be a MainActivity at run time because invokeSuspend casts it.
     */
    public final FragmentActivity activity;

    public MainStorageCheckLauncher(FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value parameter is unused; the new instance shares only the activity and takes the
        // passed continuation.
        return new MainStorageCheckLauncher(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((MainStorageCheckLauncher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FragmentActivity fragmentActivity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, its exception is rethrown here and no event
        // is logged.
        ResultKt.throwOnFailure(result);
        fragmentActivity = this.activity;
        // The cast comes before the network check, so a wrong activity type fails even with no
        // network.
        MainActivity mainActivity = (MainActivity) fragmentActivity;
        if (MainActivity.isNetworkAvailable(fragmentActivity)) {
            mainActivity.logSessionEvent("storage_api_call");
        }
        return Unit.INSTANCE;
    }
}
