/*
 * Coroutine body that records the current wall-clock time under the SharedPreferences key
 * "startTime", but only when AppPreferences.isSessionActive reports false. It returns Unit on both
 * paths without suspending. invoke uses create to bind a new copy to the continuation, then runs
 * invokeSuspend.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveStartTime extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context $context;

    public SaveStartTime(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the context is captured, so the copy needs nothing else.
        return new SaveStartTime($context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveStartTime) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result in obj is rethrown before the session check.
        ResultKt.throwOnFailure(obj);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        Context context = $context;
        boolean isSessionActive = AppPreferences.isSessionActive(context);
        // Only record a new start time when no session is running
        if (isSessionActive) {
            // Repeated runs while isSessionActive returns true leave the stored start time
            // untouched.
            return Unit.INSTANCE;
        }
        // Epoch milliseconds from the wall clock, so a change to the device clock shifts the
        // stored value.
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences prefs = AppPreferences.getPrefs(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("startTime", currentTimeMillis);
        edit.apply();
        return Unit.INSTANCE;
    }
}
