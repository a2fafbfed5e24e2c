/*
 * Coroutine body that writes its captured int under the SharedPreferences key "rating_status" and
 * completes with Unit without suspending. invoke calls create to attach a fresh copy to the given
 * continuation, then executes invokeSuspend.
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

public final class SaveRatingStatus extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context $context;
    public final int $status;

    public SaveRatingStatus(Context context, int i, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$status = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is discarded, and the copy keeps the same context and status.
        return new SaveRatingStatus($context, $status, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveRatingStatus) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops with the wrapped exception if obj is a failed Result.
        ResultKt.throwOnFailure(obj);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        SharedPreferences prefs = AppPreferences.getPrefs($context);
        SharedPreferences.Editor edit = prefs.edit();
        // Any int is accepted and stored unchanged. apply() makes it visible in memory at once and
        // writes it to disk later.
        edit.putInt("rating_status", $status);
        edit.apply();
        return Unit.INSTANCE;
    }
}
