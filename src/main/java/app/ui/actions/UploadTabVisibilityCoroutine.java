/*
 * Coroutine body for an UploadTabFragment that runs two independent steps without suspending. If
 * the fragment has a view, it calls DialogHostFragment.navigateTo toward the uploadTabFragment
 * destination. Then, if its activity is a MainActivity, it passes a MainActivityAction with
 * argument 20 to UiHelpers.invokeSafely. A missing view skips only the navigation, and a missing
 * or non-MainActivity host skips only the action.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.locale.UiHelpers;
import app.ui2.DialogHostFragment;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UploadTabVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadTabFragment fragment;

    public UploadTabVisibilityCoroutine(UploadTabFragment uploadTabFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = uploadTabFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The same fragment is carried into each new instance; the scope value is ignored.
        return new UploadTabVisibilityCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadTabVisibilityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before either step runs.
        ResultKt.throwOnFailure(obj);
        UploadTabFragment uploadTabFragment = this.fragment;
        // The view is null before creation and after destruction; in either case navigation is
        // skipped and the activity step still runs.
        if (uploadTabFragment.getView() != null) {
            DialogHostFragment.navigateTo(uploadTabFragment, null, R.id.uploadTabFragment, 5);
        }
        FragmentActivity activity = uploadTabFragment.getActivity();
        // getActivity() is null once the fragment is detached, and the check also rejects any host
        // that is not a MainActivity; in both cases no action is started.
        if (activity != null && (activity instanceof MainActivity)) {
            UiHelpers.invokeSafely(new MainActivityAction(activity, 20));
        }
        return Unit.INSTANCE;
    }
}
