/*
 * Coroutine body that captures an UploadTabFragment and a GhibliGenerationUiState. Without
 * suspending, it wraps both, with the argument 12, in a SwitchAction, passes that to
 * UiHelpers.invokeSafely, and completes with Unit. Nothing here inspects the state; it is only
 * forwarded.
 */
package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment;
import com.gardevex.funswap.presentation.uistates.GhibliGenerationUiState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.locale.UiHelpers;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UploadStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadTabFragment fragment;
    /**
     * Passed to SwitchAction by reference, together with the fragment.
     */
    public final GhibliGenerationUiState uiState;

    public UploadStateCoroutine(UploadTabFragment uploadTabFragment, GhibliGenerationUiState ghibliGenerationUiState, Continuation continuation) {
        super(2, continuation);
        this.fragment = uploadTabFragment;
        this.uiState = ghibliGenerationUiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured values are forwarded, so a newly created instance acts on the same
        // fragment and the same state object; the scope value is ignored.
        return new UploadStateCoroutine(this.fragment, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result given on resumption is rethrown before the action is built.
        ResultKt.throwOnFailure(obj);
        UiHelpers.invokeSafely(new SwitchAction(12, this.fragment, this.uiState));
        return Unit.INSTANCE;
    }
}
