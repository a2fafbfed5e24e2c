package app.ui.actions;

import app.locale.AppState;
import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that reloads creations, then picks a follow-up action by upload state.
 */
public final class CreationsRefreshCoroutine extends Vb.i_2 implements Function2 {

    public final CreationsFragment fragment;

    public CreationsRefreshCoroutine(CreationsFragment creationsFragment, Tb.d_2 continuation) {
        super(2, continuation);
        this.fragment = creationsFragment;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        return new CreationsRefreshCoroutine(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CreationsRefreshCoroutine) create((nc.C_2) obj, (Tb.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 coroutineSingletons = Ub.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CreationsFragment creationsFragment = this.fragment;
        creationsFragment.loadCreations();
        // Reads shared AppState when the body runs, not when it is launched. No pending uploads
        // selects CreationsLambda variant 3, and any pending upload selects variant 0.
        if (AppState.pendingUploads.isEmpty()) {
            UiHelpers.invokeSafely(new CreationsLambda(creationsFragment, 3));
        } else {
            UiHelpers.invokeSafely(new CreationsLambda(creationsFragment, 0));
        }
        return Unit.INSTANCE;
    }
}
