/*
 * Shows a short toast with the no_internet_connection string on the captured activity and returns
 * Unit; nothing else is read or changed. Toast.show needs a thread with a Looper, so this should
 * run on the main dispatcher. create copies the activity into each new instance, and invoke runs
 * that copy without suspending.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowToastLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;

    public ShowToastLaunch(FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The activity is the only captured state carried into the new instance.
        return new ShowToastLaunch(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowToastLaunch) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown, and then no toast is shown.
        ResultKt.throwOnFailure(result);
        FragmentActivity fragmentActivity = this.activity;
        // The 0 is Toast.LENGTH_SHORT; the text is resolved through the activity, so it follows
        // the activity's current configuration.
        Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.no_internet_connection), 0).show();
        return Unit.INSTANCE;
    }
}
