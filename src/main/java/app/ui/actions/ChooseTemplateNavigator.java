package app.ui.actions;

import app.ads.HideLoadingDialogCoroutine;
import app.ui2.DialogHostFragment;

import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that hands off HideLoadingDialogCoroutine and then navigates from the template
 * fragment.
 */
public final class ChooseTemplateNavigator extends Vb.i_2 implements Function2 {
   public final ChooseTemplateFragment fragment;

   public ChooseTemplateNavigator(ChooseTemplateFragment fragment, Tb.d_2 completion) {
       super(2, completion);
       this.fragment = fragment;
   }

   @Override
   public final Tb.d_2 create(Object value, Tb.d_2 completion) {
       return new ChooseTemplateNavigator(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
       return ((ChooseTemplateNavigator) create((nc.C_2) scope, (Tb.d_2) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       Ub.a_2 coroutineSuspended = Ub.a_2.COROUTINE_SUSPENDED;
       // Rethrows a failed result before anything else runs.
       ResultKt.throwOnFailure(result);
       uc.f_2 dispatcher = nc.Q.a;
       sc.c_2 mainScope = nc.G_2.b(sc.p_2.a);
       // The hide coroutine runs on its own new scope with its result discarded. Navigation below
       // does not wait for it.
       nc.G_2.w(mainScope, null, null, new HideLoadingDialogCoroutine(2, null), 3);
       // The destination is a literal resource id, and null is passed as the second argument.
       DialogHostFragment.navigateTo(this.fragment, null, 2131362723, 4);
       return Unit.INSTANCE;
   }
}
