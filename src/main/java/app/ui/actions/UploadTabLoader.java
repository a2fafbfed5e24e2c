/*
 * Coroutine body that launches a HideLoadingDialogCoroutine on a new main-dispatcher scope and
 * then hands a MainFragmentInit for the upload tab fragment to UiHelpers.invokeSafely. The launch
 * only schedules the other coroutine, so the MainFragmentInit may be handed off before it runs.
 */
package app.ui.actions;

import app.locale.UiHelpers;
import app.ui2.MainFragmentInit;
import app.ads.HideLoadingDialogCoroutine;

import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment;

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

public final class UploadTabLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UploadTabFragment fragment;

   public UploadTabLoader(UploadTabFragment fragment, Continuation completion) {
       super(2, completion);
       this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
       // Only the fragment carries into the new instance; the scope argument is ignored.
       return new UploadTabLoader(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
       return ((UploadTabLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
       ResultKt.throwOnFailure(result);
       CoroutineDispatcher dispatcher = Dispatchers.getDefault();
       // This scope is new and holds no Job from the caller, so cancelling the caller does not
       // cancel the coroutine launched in it.
       CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
       BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideLoadingDialogCoroutine(2, null));
       UploadTabFragment uploadTabFragment = this.fragment;
       // getClass serves as a null check: a null fragment throws NullPointerException here, after
       // the launch above was already scheduled.
       uploadTabFragment.getClass();
       UiHelpers.invokeSafely(new MainFragmentInit(uploadTabFragment, 0));
       return Unit.INSTANCE;
   }
}
