package app.ui.actions;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import Tb.d_2;
import Ub.a_2;
import Vb.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nc.C_2;

/**
 * Coroutine that shows one short toast with a fixed string resource. ShowToastLaunchB does the
 * same.
 */
public final class ShowToastLaunch extends i_2 implements Function2 {
    public final FragmentActivity activity;

    public ShowToastLaunch(FragmentActivity fragmentActivity, d_2 continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new ShowToastLaunch(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowToastLaunch) create((C_2) obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        FragmentActivity fragmentActivity = this.activity;
        // Duration 0 is Toast.LENGTH_SHORT. The activity must still be usable when the body runs,
        // because getString reads its resources.
        Toast.makeText(fragmentActivity, fragmentActivity.getString(2132017723), 0).show();
        return Unit.INSTANCE;
    }
}
