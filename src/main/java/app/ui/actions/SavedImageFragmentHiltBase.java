/*
 * Hilt base for the saved-image fragment. It wraps the fragment's context in a
 * FragmentComponentManager wrapper, builds the fragment's component on demand, and fetches it once
 * on first attach. Both onAttach overloads call ensureComponentManager before provide, so the
 * wrapper exists when the component is fetched. getContext and onGetLayoutInflater expose the
 * wrapped context rather than the raw one.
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

import com.gardevex.funswap.presentation.ui.fragments.SavedImageFragment;

public abstract class SavedImageFragmentHiltBase extends DialogHostFragment implements ValueProvider {
   public ContextWrapper componentManager;
   public boolean componentReady;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager generatedComponent = null;
   /**
    * Flipped to true before the component is fetched in either onAttach, so later attaches skip
    * the fetch even if that fetch threw.
    */
   public boolean injected = false;

   public final void ensureComponentManager() {
       if (this.componentManager == null) {
           Context superContext = super.getContext();
           this.componentManager = FragmentComponentManager.createContextWrapper(superContext, this);
           Context superContext2 = super.getContext();
           // componentReady is fixed when the wrapper is made, from AppLogger.isConnected on the
           // plain context, and decides in getContext whether a detached fragment returns null.
           this.componentReady = AppLogger.isConnected(superContext2);
       }
   }

   @Override
   public final void onAttach(Activity activity) {
       // The super call records mCalled, which the fragment framework checks after onAttach.
       super.onAttach(activity);
       ContextWrapper activityContext = this.componentManager;
       // On the first attach componentManager is null and the check passes; on a re-attach the
       // wrapper's activity must match the new one, or checkArgument throws.
       Preconditions.checkArgument(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
       ensureComponentManager();
       if (!this.injected) {
           this.injected = true;
           SavedImageComponent savedImageComponent = (SavedImageComponent) provide();
           SavedImageFragment savedImageFragment = (SavedImageFragment) this;
           // getClass works as a null check on the fetched component.
           savedImageComponent.getClass();
       }
   }

   @Override
   public final void onAttach(Context context) {
       super.onAttach(context);
       ensureComponentManager();
       if (!this.injected) {
           this.injected = true;
           SavedImageComponent savedImageComponent = (SavedImageComponent) provide();
           SavedImageFragment savedImageFragment = (SavedImageFragment) this;
           savedImageComponent.getClass();
       }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
       LayoutInflater inflater = super.onGetLayoutInflater(bundle);
       // Each inflation clone gets a fresh Hilt wrapper around the inflater, so views see that
       // wrapper as their context.
       return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Lazily creates the component manager under a lock.
   @Override
   public final Object provide() {
       if (this.generatedComponent == null) {
           // The lock is taken only while the field is still null; the inner test keeps a racing
           // second thread from replacing a manager already made.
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
       // The Hilt fragment factory wraps the one from the superclass, so default view model
       // requests can be served by Hilt.
       return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
       // For a detached fragment with componentReady false this returns null; otherwise it makes
       // the wrapper if missing and returns it.
       if (super.getContext() == null && !this.componentReady) {
           return null;
       }
       ensureComponentManager();
       return this.componentManager;
   }
}
