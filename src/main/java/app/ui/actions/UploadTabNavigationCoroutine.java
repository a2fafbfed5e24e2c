/*
 * Coroutine body for an UploadTabFragment that runs without suspending. It launches a
 * HideLoadingDialogCoroutine on a new scope backed by Dispatchers.Main. Then, if the fragment
 * still has a view, it calls DialogHostFragment.navigateTo with the navigation_inAppBilling
 * destination. The hide job is launched, not awaited, so navigation can be requested before the
 * hide coroutine has run.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ads.HideLoadingDialogCoroutine;
import app.ui2.DialogHostFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class UploadTabNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadTabFragment fragment;

    public UploadTabNavigationCoroutine(UploadTabFragment uploadTabFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = uploadTabFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps the same fragment; the scope value is not used.
        return new UploadTabNavigationCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadTabNavigationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure result is rethrown here, so neither the launch nor the navigation happens.
        ResultKt.throwOnFailure(obj);
        CoroutineDispatcher mainDispatcher = Dispatchers.getDefault();
        // A separate scope is built on each run, so the launched job does not belong to this
        // coroutine and is not cancelled with it.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideLoadingDialogCoroutine(2, null));
        UploadTabFragment uploadTabFragment = this.fragment;
        // getView() is null before the view is created and after it is destroyed. In that case
        // navigation is skipped, but the hide job has already been launched.
        if (uploadTabFragment.getView() != null) {
            DialogHostFragment.navigateTo(uploadTabFragment, null, R.id.navigation_inAppBilling, 4);
        }
        return Unit.INSTANCE;
    }
}
