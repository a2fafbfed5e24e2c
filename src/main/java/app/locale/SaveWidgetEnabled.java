/*
 * Coroutine body that writes its captured boolean under the SharedPreferences key "widget" and
 * finishes with Unit without suspending. invoke creates a copy tied to the supplied continuation
 * through create, then runs invokeSuspend on it.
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

public final class SaveWidgetEnabled extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context $context;
    public final boolean $enabled;

    public SaveWidgetEnabled(Context context, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument is unused, and the fresh instance carries the same context and
        // flag.
        return new SaveWidgetEnabled($context, $enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveWidgetEnabled) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj is a failed Result; the Unit passed by invoke never fails.
        ResultKt.throwOnFailure(obj);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        SharedPreferences prefs = AppPreferences.getPrefs($context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("widget", $enabled);
        // The value is visible in memory immediately and persisted in the background.
        edit.apply();
        return Unit.INSTANCE;
    }
}
