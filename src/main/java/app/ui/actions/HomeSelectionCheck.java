/*
 * Routes the home screen to template selection only when the shared view model's pending id equals
 * R.id.mainFragment. For any other pending id it does nothing. The home fragment is the only
 * captured state, and create copies it into each new instance. invoke runs the copy, which
 * completes without suspending and returns Unit.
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

public final class HomeSelectionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public HomeSelectionCheck(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The continuation is the sole new input; the fragment reference is reused as is.
        return new HomeSelectionCheck(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HomeSelectionCheck) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the view model is read.
        ResultKt.throwOnFailure(result);
        HomeFragment fragment = this.fragment;
        // Any pending id other than the main fragment's destination id, including one left by
        // another screen, skips navigation.
        if (fragment.getSharedViewModel().getPendingId() == R.id.mainFragment) {
            // null and 5 are passed to navigateTo exactly as the other action classes in this
            // package pass them.
            DialogHostFragment.navigateTo(fragment, null, R.id.chooseTemplateFragment, 5);
        }
        return Unit.INSTANCE;
    }
}
