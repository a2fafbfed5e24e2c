/*
 * Hilt base for the multi-swap fragment. The fragment's context is wrapped by a
 * FragmentComponentManager wrapper, and the component is created lazily and fetched once on the
 * first attach. Each onAttach overload builds the wrapper before calling provide. getContext and
 * onGetLayoutInflater return wrapped contexts, and a lock with a volatile field keeps to a single
 * component manager per fragment.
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

import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment;

public abstract class MultiSwapFragmentHiltBase extends DialogHostFragment implements ValueProvider {
   public ContextWrapper componentManager;
   public boolean componentReady;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager generatedComponent = null;
   /**
    * Guards injection so only the first onAttach of either overload fetches the component; no
    * shown code resets it.
    */
   public boolean injected = false;

   public final void ensureComponentManager() {
       if (this.componentManager == null) {
           Context superContext = super.getContext();
           this.componentManager = FragmentComponentManager.createContextWrapper(superContext, this);
           Context superContext2 = super.getContext();
           this.componentReady = AppLogger.isConnected(superContext2);
       }
   }

   @Override
   public final void onAttach(Activity activity) {
       // The super call records mCalled, which the fragment framework checks after onAttach.
       super.onAttach(activity);
       ContextWrapper activityContext = this.componentManager;
       // Only onAttach(Activity) checks that a re-attach comes from the activity the existing
       // wrapper was built on; onAttach(Context) skips this check.
       Preconditions.checkArgument(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
       ensureComponentManager();
       if (!this.injected) {
           this.injected = true;
           MultiSwapComponent multiSwapComponent = (MultiSwapComponent) provide();
           MultiSwapFragment multiSwapFragment = (MultiSwapFragment) this;
           // A null component makes getClass throw NullPointerException; injected is already true
           // by then, so a second attach will not retry.
           multiSwapComponent.getClass();
       }
   }

   @Override
   public final void onAttach(Context context) {
       super.onAttach(context);
       ensureComponentManager();
       if (!this.injected) {
           this.injected = true;
           MultiSwapComponent multiSwapComponent = (MultiSwapComponent) provide();
           MultiSwapFragment multiSwapFragment = (MultiSwapFragment) this;
           multiSwapComponent.getClass();
       }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
       LayoutInflater inflater = super.onGetLayoutInflater(bundle);
       // The cloned inflater carries a wrapper built around the inflater, so views inflated for
       // this fragment see a Hilt fragment context.
       return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Lazily creates the component manager under a lock.
   @Override
   public final Object provide() {
       if (this.generatedComponent == null) {
           // Double-checked: a thread that loses the race finds the field set once it enters the
           // lock and reuses that manager.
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
       // Hilt's factory wraps the superclass default, so view models requested with the default
       // factory can be built by Hilt.
       return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
       // While detached and not componentReady, null is returned as a plain fragment would; in
       // every other case the wrapper is created if missing and returned.
       if (super.getContext() == null && !this.componentReady) {
           return null;
       }
       ensureComponentManager();
       return this.componentManager;
   }
}
