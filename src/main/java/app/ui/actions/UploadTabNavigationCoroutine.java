package app.ui.actions;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment;

import app.coroutines.Continuation;
import app.coroutines.CoroutineSingletons;
import app.coroutines.SuspendLambda;
import app.ads.HideLoadingDialogCoroutine;
import app.ui2.DialogHostFragment;
import app.net.tls.DefaultDispatchers;
import app.concurrent.CoroutineBuilders;
import app.concurrent.CoroutineScope;
import app.concurrent.Dispatchers;
import app.concurrent.scheduler.MainDispatcherHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that hides the loading dialog and opens the in-app billing destination from the
 * upload tab.
 */
public final class UploadTabNavigationCoroutine extends SuspendLambda implements Function2 {
    public final UploadTabFragment fragment;

    public UploadTabNavigationCoroutine(UploadTabFragment uploadTabFragment, Continuation continuation) {
        this.fragment = uploadTabFragment;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadTabNavigationCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadTabNavigationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainDispatcherHolder mainDispatcher = Dispatchers.instance;
        CoroutineScope scope = CoroutineBuilders.createScope(DefaultDispatchers.instance);
        // Launched on its own scope and not awaited, so it runs independently of the navigation
        // below.
        CoroutineBuilders.launch(scope, null, null, new HideLoadingDialogCoroutine(2, null), 3);
        UploadTabFragment uploadTabFragment = this.fragment;
        // Skipped when the fragment has no view, so a coroutine resuming after view destruction
        // does not navigate.
        if (uploadTabFragment.mView != null) {
            DialogHostFragment.navigateTo(uploadTabFragment, null, R.id.navigation_inAppBilling, 4);
        }
        return Unit.INSTANCE;
    }
}
