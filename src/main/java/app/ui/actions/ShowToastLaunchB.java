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
 * Coroutine that shows the same short toast as ShowToastLaunch, with the same string resource.
 */
public final class ShowToastLaunchB extends i_2 implements Function2 {
    public final FragmentActivity activity;

    public ShowToastLaunchB(FragmentActivity fragmentActivity, d_2 continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new ShowToastLaunchB(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowToastLaunchB) create((C_2) obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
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
