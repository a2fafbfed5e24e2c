/*
 * Coroutine body that, after a normal resume, reads the shared view model's pending id and opens
 * premiumOfferNonDismissableFragment from the home fragment only when that id equals
 * R.id.mainFragment. create copies the captured fragment into a new instance for each start, and
 * invoke runs that copy's invokeSuspend with Unit.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment;

import app.generation.NavigationViewModel;
import app.ui2.DialogHostFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Opens the video templates (ChooseTemplate in video mode) over home while the shared view model's
 * pendingId (the current destination) is the main screen. Any other pending id leaves home unchanged.
 */
public final class HomeOfferTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public HomeOfferTask(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeOfferTask(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeOfferTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result surfaces here as an exception, before the pending id is read.
        ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        // The id is read when the body runs, not when the task was built, so a pendingId change in
        // between decides the outcome.
        if (homeFragment.getSharedViewModel().getPendingId() == R.id.mainFragment) {
            DialogHostFragment.navigateTo(homeFragment, null, R.id.premiumOfferNonDismissableFragment, 5);
        }
        return Unit.INSTANCE;
    }
}
