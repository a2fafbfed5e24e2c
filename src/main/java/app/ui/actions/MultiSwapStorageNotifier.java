package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run after a storage call succeeds. It logs an event when hosted by MainActivity,
 * then runs a MultiSwapCallback action.
 */
public final class MultiSwapStorageNotifier extends Vb.i_2 implements Function2 {
   public final MultiSwapFragment fragment;

   public MultiSwapStorageNotifier(MultiSwapFragment fragment, Tb.d_2 completion) {
       super(2, completion);
       this.fragment = fragment;
   }

   @Override
   public final Tb.d_2 create(Object value, Tb.d_2 completion) {
       return new MultiSwapStorageNotifier(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
       return ((MultiSwapStorageNotifier) create((nc.C_2) scope, (Tb.d_2) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       Ub.a_2 coroutineSuspended = Ub.a_2.COROUTINE_SUSPENDED;
       // Rethrows a failed result before logging.
       ResultKt.throwOnFailure(result);
       MultiSwapFragment fragment = this.fragment;
       FragmentActivity activity = fragment.getActivity();
       // When the fragment is detached, getActivity() is null and the event is skipped. The action
       // below runs regardless.
       if (activity != null && (activity instanceof MainActivity)) {
           ((MainActivity) activity).logSessionEvent("storage_api_call_success");
       }
       // Runs whether or not the event was logged.
       UiHelpers.invokeSafely(new MultiSwapCallback(fragment, 8));
       return Unit.INSTANCE;
   }
}
