/*
 * Coroutine body run after a storage call succeeds. It logs a session event when the fragment's
 * activity is a MainActivity, then passes a SwitchTask built from 22, the fragment and the message
 * to UiHelpers.invokeSafely. It runs to completion in one invokeSuspend call without suspending.
 */
package app.ui.actions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.locale.UiHelpers;
import app.json.SwitchTask;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorageSuccessNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public final MultiSwapFragment fragment;
   /**
    * Carried unchanged into every instance made by create and handed to the SwitchTask.
    */
   public final String message;

   public StorageSuccessNotifier(MultiSwapFragment fragment, String message, kotlin.coroutines.Continuation completion) {
       super(2, completion);
       this.fragment = fragment;
       this.message = message;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
       return new StorageSuccessNotifier(this.fragment, this.message, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
       return ((StorageSuccessNotifier) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
       ResultKt.throwOnFailure(result);
       Fragment fragment = this.fragment;
       FragmentActivity activity = fragment.getActivity();
       // getActivity is null when the fragment is detached; then, or for any other activity type,
       // the log is skipped but the SwitchTask still runs.
       if (activity != null && (activity instanceof MainActivity)) {
           ((MainActivity) activity).logSessionEvent("storage_api_call_success");
       }
       UiHelpers.invokeSafely(new SwitchTask(22, fragment, this.message));
       return Unit.INSTANCE;
   }
}
