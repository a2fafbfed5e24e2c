/*
 * Two-mode callback that takes a list and an ActionTarget and launches a loading coroutine. The
 * choose-template constructor sets branch 0 and the see-more constructor sets branch 1. invoke
 * casts its arguments, copies label, activity and tag, and launches TemplateListCoroutine or
 * CollectTargetFaces with the items and the host fragment. It returns Unit without waiting for the
 * launched work.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import ads.model.ActionTarget;
import app.ui2.DialogHostFragment;

import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ListLoadCallback implements Function2 {
   public final String label;
   public final DialogHostFragment host;
   public final FragmentActivity activity;
   public final String tag;
   /**
    * 0 selects the ChooseTemplateFragment path; every other value, including the 1 set by the
    * see-more constructor, takes the default path, which casts host to SeeMoreFragment.
    */
   public final int branch;

   public ListLoadCallback(SeeMoreFragment seeMoreFragment, String label, FragmentActivity activity, String tag) {
       this.branch = 1;
       this.host = seeMoreFragment;
       this.label = label;
       this.activity = activity;
       this.tag = tag;
   }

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
       switch (this.branch) {
           case 0:
               {
                   // These casts throw ClassCastException if invoke is called with anything other
                   // than a List and an ActionTarget, before any coroutine starts; the default
                   // branch repeats them.
                   List items = (List) firstItem;
                   ActionTarget target = (ActionTarget) secondItem;
                   CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                   // This scope is built from Dispatchers.getIO() alone, with nothing taken from the
                   // fragment.
                   CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                   FragmentActivity activity = this.activity;
                   String tag = this.tag;
                   String label = this.label;
                   // The cast holds because branch 0 is only set by the constructor that stores a
                   // ChooseTemplateFragment as host.
                   final ChooseTemplateFragment chooseTemplateFragment = (ChooseTemplateFragment) dialogHost;
                   BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new TemplateListCoroutine(label, items, chooseTemplateFragment, activity, tag));
                   return Unit.INSTANCE;
               }
           default:
               {
                   List items = (List) firstItem;
                   ActionTarget target = (ActionTarget) secondItem;
                   CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                   CoroutineContext context = Dispatchers.getIO();
                   SeeMoreFragment seeMoreFragment = (SeeMoreFragment) dialogHost;
                   // Adding the fragment's coroutineScope context to the IO dispatcher ties this
                   // launch to whatever that context carries; if it holds a Job, cancelling that
                   // Job cancels the CollectTargetFaces coroutine too, unlike branch 0.
                   CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context.plus(seeMoreFragment.coroutineScope));
                   FragmentActivity activity = this.activity;
                   String tag = this.tag;
                   String label = this.label;
                   // The same label, activity and tag captured at construction are passed on,
                   // together with the list from this call.
                   BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CollectTargetFaces(label, items, seeMoreFragment, activity, tag));
                   return Unit.INSTANCE;
               }
       }
   }
}
