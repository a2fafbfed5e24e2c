/*
 * Hilt base for the see-more fragment. It wraps the fragment's context in a
 * FragmentComponentManager wrapper, creates the component lazily, and fetches it once when the
 * fragment first attaches. Each onAttach overload builds the wrapper before provide runs.
 * getContext and onGetLayoutInflater return the wrapped context, and the component manager is made
 * at most once under componentLock.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.data2.ValueProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.net.tls.AppLogger;
import app.ui2.DialogHostFragment;
import dagger.hilt.internal.Preconditions;

import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

public abstract class SeeMoreFragmentHiltBase extends DialogHostFragment implements ValueProvider {
   public ContextWrapper componentManager;
   public boolean componentReady;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager generatedComponent = null;
   /**
    * Set true before the first fetch in either onAttach and not reset in the shown code, so the
    * fetch runs at most once per instance.
    */
   public boolean injected = false;

   public final void ensureComponentManager() {
       if (this.componentManager == null) {
           Context superContext = super.getContext();
           this.componentManager = FragmentComponentManager.createContextWrapper(superContext, this);
           Context superContext2 = super.getContext();
           // Taken once from AppLogger.isConnected on the unwrapped context, at the same time the
           // wrapper is built; getContext uses it after detach.
           this.componentReady = AppLogger.isConnected(superContext2);
       }
   }

   @Override
   public final void onAttach(Activity activity) {
       // The super call records mCalled, which the fragment framework checks after onAttach.
       super.onAttach(activity);
       ContextWrapper activityContext = this.componentManager;
       // The first attach passes because no wrapper exists; a re-attach with an activity other
       // than the one under the existing wrapper makes checkArgument throw.
       Preconditions.checkArgument(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
       ensureComponentManager();
       if (!this.injected) {
           this.injected = true;
           SeeMoreComponent seeMoreComponent = (SeeMoreComponent) provide();
           SeeMoreFragment seeMoreFragment = (SeeMoreFragment) this;
           // A null component throws here through getClass.
           seeMoreComponent.getClass();
       }
   }

   @Override
   public final void onAttach(Context context) {
       super.onAttach(context);
       ensureComponentManager();
       if (!this.injected) {
           this.injected = true;
           SeeMoreComponent seeMoreComponent = (SeeMoreComponent) provide();
           SeeMoreFragment seeMoreFragment = (SeeMoreFragment) this;
           seeMoreComponent.getClass();
       }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
       LayoutInflater inflater = super.onGetLayoutInflater(bundle);
       // Inflated views get a clone of the inflater whose context is a Hilt wrapper for this
       // fragment.
       return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Lazily creates the component manager under a lock.
   @Override
   public final Object provide() {
       if (this.generatedComponent == null) {
           // Checking again inside the lock means a thread that waited on componentLock reuses the
           // manager the other thread made.
           synchronized (this.componentLock) {
               if (this.generatedComponent == null) {
                   this.generatedComponent = new FragmentComponentManager(this);
               }
           }
       }
       return this.generatedComponent.generatedComponent();
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
       // Null is returned only for a detached fragment whose componentReady is false; in all other
       // cases the wrapper is ensured and returned.
       if (super.getContext() == null && !this.componentReady) {
           return null;
       }
       ensureComponentManager();
       return this.componentManager;
   }
}
