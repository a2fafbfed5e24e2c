/*
 * Coroutine body that reloads the creations list on the stored fragment and then hands one of two
 * follow-up actions to UiHelpers.invokeSafely, picked by whether AppState.pendingUploads is empty.
 * create copies the fragment into a fresh instance for each launch. invoke builds that instance
 * and runs its invokeSuspend once with Unit, and the body finishes without ever suspending.
 */
package app.ui.actions;

import app.locale.AppState;
import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CreationsRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreationsFragment fragment;

    public CreationsRefreshCoroutine(CreationsFragment creationsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = creationsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreationsRefreshCoroutine(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CreationsRefreshCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before any UI work is done.
        ResultKt.throwOnFailure(obj);
        CreationsFragment creationsFragment = this.fragment;
        // Called before the pending-upload check, so the follow-up action is queued only after
        // this call has returned.
        creationsFragment.loadCreations();
        // An empty pending-upload collection selects CreationsLambda variant 3; any pending upload
        // selects variant 0.
        if (AppState.pendingUploads.isEmpty()) {
            UiHelpers.invokeSafely(new CreationsLambda(creationsFragment, 3));
        } else {
            UiHelpers.invokeSafely(new CreationsLambda(creationsFragment, 0));
        }
        return Unit.INSTANCE;
    }
}
