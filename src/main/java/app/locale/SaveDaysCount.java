/*
 * Coroutine body that writes its captured int under the SharedPreferences key "DaysCount" and
 * completes with Unit without suspending. Calls go through invoke, which uses create to bind a new
 * copy to the supplied continuation and then runs invokeSuspend.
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

public final class SaveDaysCount extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context $context;
    public final int $count;

    public SaveDaysCount(Context context, int i, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$count = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance holding the same context and count. The first argument
        // is ignored.
        return new SaveDaysCount($context, $count, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveDaysCount) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception when obj is a failed Result; Unit from invoke passes
        // through.
        ResultKt.throwOnFailure(obj);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        SharedPreferences prefs = AppPreferences.getPrefs($context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("DaysCount", $count);
        // The write lands in memory immediately and is persisted asynchronously.
        edit.apply();
        return Unit.INSTANCE;
    }
}
