/*
 * Coroutine body that runs one step without suspending: it builds a ReflectionLookupAction with
 * argument 9, hands it to UiHelpers.invokeSafely, and then completes with Unit.
 */
package app.ui.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.locale.UiHelpers;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DailyReminderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public DailyReminderCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance ignores the scope value and is always created with arity 2 and the
        // given continuation.
        return new DailyReminderCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DailyReminderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure result, this rethrows it before the action is
        // built, so nothing runs.
        ResultKt.throwOnFailure(obj);
        UiHelpers.invokeSafely(new ReflectionLookupAction(9));
        return Unit.INSTANCE;
    }
}
