/*
 * Coroutine body run after a multi-swap call fails. It logs three session events on the activity,
 * the last being the error message from the state, and shows a short something-went-wrong toast.
 * It then passes a MainActivityAction and a MultiSwapCallback to UiHelpers.invokeSafely, in that
 * order. It does not suspend, so all of this happens in one invokeSuspend call.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment;
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiSwapErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public final FragmentActivity activity;
   public final MultiSwapFragment fragment;
   public final SwapFaceUiState state;

   public MultiSwapErrorHandler(FragmentActivity activity, SwapFaceUiState state, MultiSwapFragment fragment, kotlin.coroutines.Continuation completion) {
       super(2, completion);
       this.activity = activity;
       this.state = state;
       this.fragment = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
       // Each launch gets a new instance carrying the same activity, state and fragment; the scope
       // argument is dropped.
       SwapFaceUiState data = this.state;
       FragmentActivity activity = this.activity;
       MultiSwapFragment fragment = this.fragment;
       return new MultiSwapErrorHandler(activity, data, fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
       return ((MultiSwapErrorHandler) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
       ResultKt.throwOnFailure(result);
       // The activity is cast to MainActivity and the state to SwapFaceUiState.Error without
       // checks, so another activity type or state class throws ClassCastException before anything
       // is logged.
       FragmentActivity activity = this.activity;
       ((MainActivity) activity).logSessionEvent("multi_faceswap_api_call_failed");
       ((MainActivity) activity).logSessionEvent("swap_face_failed_multi");
       ((MainActivity) activity).logSessionEvent(((SwapFaceUiState.Error) this.state).getMessage());
       // A duration of 0 is Toast.LENGTH_SHORT.
       Toast.makeText(activity, activity.getString(R.string.something_went_wrong), 0).show();

       // The activity action is handed off before the fragment callback, keeping that order on
       // every failure.
       UiHelpers.invokeSafely(new MainActivityAction(activity, 6));
       MultiSwapFragment fragment = this.fragment;
       UiHelpers.invokeSafely(new MultiSwapCallback(fragment, 5));
       return Unit.INSTANCE;
   }
}
