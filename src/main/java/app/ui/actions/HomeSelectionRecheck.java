/*
 * Performs the same check as HomeSelectionCheck. It reads the pending id from the home fragment's
 * shared view model and navigates to chooseTemplateFragment only when that id equals
 * R.id.mainFragment. Otherwise it leaves the screen where it is. The body never suspends and
 * returns Unit, and create copies the captured fragment into every fresh instance that invoke
 * runs.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment;

import app.generation.NavigationViewModel;
import app.ui2.DialogHostFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HomeSelectionRecheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public HomeSelectionRecheck(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HomeSelectionRecheck(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HomeSelectionRecheck) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the check.
        ResultKt.throwOnFailure(result);
        HomeFragment homeFragment = this.fragment;
        // The comparison is an exact int match against the main fragment's destination id.
        if (homeFragment.getSharedViewModel().getPendingId() == R.id.mainFragment) {
            // Navigation starts from the home fragment itself, so the fragment must still be
            // attached for the call to reach its navigation host.
            DialogHostFragment.navigateTo(homeFragment, null, R.id.chooseTemplateFragment, 5);
        }
        return Unit.INSTANCE;
    }
}
