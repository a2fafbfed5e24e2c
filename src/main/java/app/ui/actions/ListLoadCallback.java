package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import ads.model.ActionTarget;
import app.ui2.DialogHostFragment;

import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback whose target fragment is fixed by the constructor. The
 * ChooseTemplateFragment constructor sets branch 0, and the SeeMoreFragment one sets branch 1.
 */
public final class ListLoadCallback implements Function2 {
   public final String label;
   public final DialogHostFragment host;
   public final FragmentActivity activity;
   public final String tag;
   public final int branch;

   public ListLoadCallback(SeeMoreFragment seeMoreFragment, String label, FragmentActivity activity, String tag) {
       this.branch = 1;
       this.host = seeMoreFragment;
       this.label = label;
       this.activity = activity;
       this.tag = tag;
   }

	/**
	 * The label comes first here but second in the other constructor, so the two are told apart by
	 * argument types.
	 */
	public ListLoadCallback(String label, ChooseTemplateFragment chooseTemplateFragment, FragmentActivity fragmentActivity, String tag) {
       this.branch = 0;
       this.label = label;
       this.host = chooseTemplateFragment;
       this.activity = fragmentActivity;
       this.tag = tag;
   }

   @Override
   public final Object invoke(Object firstItem, Object secondItem) {
       final DialogHostFragment dialogHost = this.host;
       // Any branch value other than 0 takes the default path, which casts host to
       // SeeMoreFragment.
       switch (this.branch) {
           case 0:
               {
                   // The first argument must be a List and the second an ActionTarget, or the
                   // casts throw.
                   List items = (List) firstItem;
                   ActionTarget target = (ActionTarget) secondItem;
                   uc.f_2 dispatcher = nc.Q.a;
                   // This scope is built from uc.e_2.b alone, with nothing taken from the
                   // fragment.
                   sc.c_2 scope = nc.G_2.b(uc.e_2.b);
                   FragmentActivity activity = this.activity;
                   String tag = this.tag;
                   String label = this.label;
                   final ChooseTemplateFragment chooseTemplateFragment = (ChooseTemplateFragment) dialogHost;
                   nc.G_2.w(scope, null, null, new TemplateListCoroutine(label, items, chooseTemplateFragment, activity, tag, null), 3);
                   return Unit.INSTANCE;
               }
           default:
               {
                   List items = (List) firstItem;
                   ActionTarget target = (ActionTarget) secondItem;
                   uc.f_2 dispatcher = nc.Q.a;
                   kotlin.coroutines.a_2 context = uc.e_2.b;
                   SeeMoreFragment seeMoreFragment = (SeeMoreFragment) dialogHost;
                   // Unlike branch 0, this scope adds seeMoreFragment.coroutineScope to the
                   // context.
                   sc.c_2 scope = nc.G_2.b(context.plus(seeMoreFragment.coroutineScope));
                   FragmentActivity activity = this.activity;
                   String tag = this.tag;
                   String label = this.label;
                   nc.G_2.w(scope, null, null, new CollectTargetFaces(label, items, seeMoreFragment, activity, tag, null), 3);
                   return Unit.INSTANCE;
               }
       }
   }
}
