/*
 * Coroutine body that, when launched, starts a HideLoadingDialogCoroutine on a new main-dispatcher
 * scope and then navigates from the choose-template fragment to the multiSwapFragment destination.
 * invoke builds a fresh instance through create and runs invokeSuspend once with Unit. The body
 * never suspends, so all of its work finishes in that single call.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import app.ads.HideLoadingDialogCoroutine;
import app.ui2.DialogHostFragment;

import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ChooseTemplateNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChooseTemplateFragment fragment;

   /**
    * The 2 handed to SuspendLambda is the lambda's arity, matching the scope and continuation that
    * invoke receives.
    */
   public ChooseTemplateNavigator(ChooseTemplateFragment fragment, Continuation completion) {
       super(2, completion);
       this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
       // The scope argument is not kept; only the fragment is copied into the new instance that
       // will run.
       return new ChooseTemplateNavigator(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
       return ((ChooseTemplateNavigator) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
       // If the coroutine was resumed with a failure, throwOnFailure rethrows it here and nothing
       // below runs.
       ResultKt.throwOnFailure(result);
       CoroutineDispatcher dispatcher = Dispatchers.getDefault();
       CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
       // launch only schedules that coroutine and returns, so the navigation below does not wait
       // for it to run.
       BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideLoadingDialogCoroutine(2, null));
       DialogHostFragment.navigateTo(this.fragment, null, R.id.multiSwapFragment, 4);
       return Unit.INSTANCE;
   }
}
