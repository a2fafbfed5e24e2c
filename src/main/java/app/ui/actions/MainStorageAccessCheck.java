package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that logs a "storage_api_call" session event on the activity, but only while the
 * network is available.
 */
public final class MainStorageAccessCheck extends Vb.i_2 implements Function2 {
    public final FragmentActivity activity;

    public MainStorageAccessCheck(FragmentActivity fragmentActivity, Tb.d_2 continuation) {
        this.activity = fragmentActivity;
        super(2, continuation);
    }

    @Override
    public final Tb.d_2 create(Object value, Tb.d_2 continuation) {
        // Every call builds a new instance around the given continuation, so runs never share
        // continuation state.
        return new MainStorageAccessCheck(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((MainStorageAccessCheck) create((nc.C_2) scope, (Tb.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FragmentActivity fragmentActivity;
        Ub.a_2 coroutineSingletons = Ub.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        fragmentActivity = this.activity;
        // The cast throws ClassCastException unless the activity is a MainActivity.
        MainActivity mainActivity = (MainActivity) fragmentActivity;
        // Without network the event is skipped for this run.
        if (MainActivity.isNetworkAvailable(fragmentActivity)) {
            mainActivity.logSessionEvent("storage_api_call");
        }
        return Unit.INSTANCE;
    }
}
