/*
 * Coroutine body that shows a short toast with the text of R.string.home in the captured activity,
 * then returns Unit. create makes a fresh instance holding the same activity for each start, and
 * invoke runs it with Unit. throwOnFailure rethrows a failed resume value before the toast is
 * built.
 */
package app.ui.actions;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToastTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;

    public ToastTask(FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToastTask(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ToastTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FragmentActivity fragmentActivity = this.activity;
        // Duration 0 is Toast.LENGTH_SHORT, and the text is looked up from the activity's
        // resources at the moment the task runs.
        Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.home), 0).show();
        return Unit.INSTANCE;
    }
}
