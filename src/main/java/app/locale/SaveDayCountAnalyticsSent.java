/*
 * Coroutine body that stores its captured boolean under the SharedPreferences key
 * "dayCountAnalyticsSent" and then finishes with Unit, without ever suspending. invoke calls
 * create to build a fresh instance bound to the given continuation, then runs invokeSuspend on
 * that copy.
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

public final class SaveDayCountAnalyticsSent extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context $context;
    public final boolean $enabled;

    public SaveDayCountAnalyticsSent(Context context, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$enabled = enabled;
    }

    /**
     * The receiver argument is dropped, and the copy carries the same context and flag.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveDayCountAnalyticsSent($context, $enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveDayCountAnalyticsSent) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj is a failed Result. Through invoke, obj is Unit, so this passes.
        ResultKt.throwOnFailure(obj);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        SharedPreferences prefs = AppPreferences.getPrefs($context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("dayCountAnalyticsSent", $enabled);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // with no error reported to the caller.
        edit.apply();
        return Unit.INSTANCE;
    }
}
