/*
 * Coroutine body run after a storage call succeeds for the multi-swap fragment. It logs a session
 * event when the fragment's activity is a MainActivity, then hands a MultiSwapCallback for the
 * fragment to UiHelpers.invokeSafely. It does not suspend.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiSwapStorageNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public final MultiSwapFragment fragment;

   public MultiSwapStorageNotifier(MultiSwapFragment fragment, kotlin.coroutines.Continuation completion) {
       super(2, completion);
       this.fragment = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
       // Only the fragment carries over to the new instance; the scope argument is ignored.
       return new MultiSwapStorageNotifier(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
       return ((MultiSwapStorageNotifier) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
       ResultKt.throwOnFailure(result);
       MultiSwapFragment fragment = this.fragment;
       FragmentActivity activity = fragment.getActivity();
       // The activity is null while the fragment is detached, and the event needs a MainActivity,
       // so in either case the log is skipped while the callback below still runs.
       if (activity != null && (activity instanceof MainActivity)) {
           ((MainActivity) activity).logSessionEvent("storage_api_call_success");
       }
       // The callback is built with the fragment and 8 and runs whether or not the event was
       // logged.
       UiHelpers.invokeSafely(new MultiSwapCallback(fragment, 8));
       return Unit.INSTANCE;
   }
}
