/*
 * Hilt base for the onboarding fragment. The fragment's context is wrapped by a
 * FragmentComponentManager wrapper, the component is built lazily, and the first attach fetches it
 * once. The onAttach overloads create the wrapper before calling provide, and getContext and
 * onGetLayoutInflater return wrapped contexts. A lock and a volatile field keep a single component
 * manager per fragment.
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

import com.gardevex.funswap.presentation.ui.fragments.OnboardingFragment;

public abstract class OnboardingFragmentHiltBase extends DialogHostFragment implements ValueProvider {
   /**
    * Built from the fragment's base context the first time ensureComponentManager runs and not
    * replaced after that.
    */
   public ContextWrapper componentManager;
   public boolean componentReady;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager generatedComponent = null;
   public boolean injected = false;

   public final void ensureComponentManager() {
       if (this.componentManager == null) {
           Context superContext = super.getContext();
           this.componentManager = FragmentComponentManager.createContextWrapper(superContext, this);
           Context superContext2 = super.getContext();
           // Computed once, right after the wrapper, from AppLogger.isConnected on the unwrapped
           // context; getContext uses it only when the fragment has no context of its own.
           this.componentReady = AppLogger.isConnected(superContext2);
       }
   }

   @Override
   public final void onAttach(Activity activity) {
       // The super call records mCalled, which the fragment framework checks after onAttach.
       super.onAttach(activity);
       ContextWrapper activityContext = this.componentManager;
       // A null wrapper means this is the first attach and passes; otherwise findActivity on the
       // existing wrapper must equal the new activity, or checkArgument throws with the message
       // shown.
       Preconditions.checkArgument(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
       ensureComponentManager();
       if (!this.injected) {
           this.injected = true;
           OnboardingComponent onboardingComponent = (OnboardingComponent) provide();
           OnboardingFragment onboardingFragment = (OnboardingFragment) this;
           // Calling getClass on the fetched component makes a null component throw; injected was
           // set first, so a throw here still blocks a second attempt.
           onboardingComponent.getClass();
       }
   }

   @Override
   public final void onAttach(Context context) {
       super.onAttach(context);
       ensureComponentManager();
       if (!this.injected) {
           this.injected = true;
           OnboardingComponent onboardingComponent = (OnboardingComponent) provide();
           OnboardingFragment onboardingFragment = (OnboardingFragment) this;
           onboardingComponent.getClass();
       }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
       LayoutInflater inflater = super.onGetLayoutInflater(bundle);
       // Inflation for this fragment goes through a clone whose context is the Hilt wrapper, not
       // the host's plain context.
       return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Lazily creates the component manager under a lock.
   @Override
   public final Object provide() {
       if (this.generatedComponent == null) {
           // The second null test inside the lock stops two racing threads from each building a
           // manager.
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
       // Wraps the superclass default factory so that Hilt can supply view models requested
       // through it.
       return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
       if (super.getContext() == null && !this.componentReady) {
           // Null comes back only when there is no base context and componentReady is false;
           // otherwise the existing or newly built wrapper is returned.
           return null;
       }
       ensureComponentManager();
       return this.componentManager;
   }
}
