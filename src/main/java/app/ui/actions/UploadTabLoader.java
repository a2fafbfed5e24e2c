package app.ui.actions;

import app.locale.UiHelpers;
import app.ui2.MainFragmentInit;
import app.ads.HideLoadingDialogCoroutine;

import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that hands off HideLoadingDialogCoroutine and then runs the upload tab's
 * MainFragmentInit task.
 */
public final class UploadTabLoader extends Vb.i_2 implements Function2 {
   public final UploadTabFragment fragment;

   public UploadTabLoader(UploadTabFragment fragment, Tb.d_2 completion) {
       super(2, completion);
       this.fragment = fragment;
   }

   @Override
   public final Tb.d_2 create(Object value, Tb.d_2 completion) {
       return new UploadTabLoader(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
       return ((UploadTabLoader) create((nc.C_2) scope, (Tb.d_2) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       Ub.a_2 coroutineSuspended = Ub.a_2.COROUTINE_SUSPENDED;
       // Rethrows a failed result before any work starts.
       ResultKt.throwOnFailure(result);
       uc.f_2 dispatcher = nc.Q.a;
       sc.c_2 mainScope = nc.G_2.b(sc.p_2.a);
       // The hide coroutine goes to its own new scope. Its result is discarded, so nothing here
       // waits for it before the init task below.
       nc.G_2.w(mainScope, null, null, new HideLoadingDialogCoroutine(2, null), 3);
       UploadTabFragment uploadTabFragment = this.fragment;
       // getClass() throws NullPointerException if the fragment is null, before the task is built.
       uploadTabFragment.getClass();
       UiHelpers.invokeSafely(new MainFragmentInit(uploadTabFragment, 0));
       return Unit.INSTANCE;
   }
}
