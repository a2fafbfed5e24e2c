/*
 * Coroutine body that stores the caller-supplied long under the SharedPreferences key
 * "PreviousAppOpenDate" and returns Unit without suspending. The stored value is whatever
 * timestamp was captured at construction, not the time the body runs. invoke builds a copy for the
 * given continuation via create, then runs invokeSuspend.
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

public final class SavePreviousAppOpenDate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context $context;
    public final long $timestamp;

    public SavePreviousAppOpenDate(Context context, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver is ignored, and the new instance repeats the captured context and
        // timestamp.
        return new SavePreviousAppOpenDate($context, $timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SavePreviousAppOpenDate) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when obj is a failed Result; invoke always supplies Unit.
        ResultKt.throwOnFailure(obj);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        SharedPreferences prefs = AppPreferences.getPrefs($context);
        SharedPreferences.Editor edit = prefs.edit();
        // Overwrites any earlier value under this key.
        edit.putLong("PreviousAppOpenDate", $timestamp);
        edit.apply();
        return Unit.INSTANCE;
    }
}
