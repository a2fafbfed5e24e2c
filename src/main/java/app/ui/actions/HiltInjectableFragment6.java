/*
 * Base for FreeTrialFragment that plugs it into a Hilt fragment component. Attach wraps the host
 * context using FragmentComponentManager. The first attach takes the component from provide() and
 * casts it to FreeTrialEntryPoint. getContext and onGetLayoutInflater hand out the wrapped context
 * from then on. One FragmentComponentManager is lazily created under componentLock and reused, and
 * componentContext is built a single time and shared by the methods that need it.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gardevex.funswap.presentation.ui.fragments.FreeTrialFragment;

import app.data2.ValueProvider;
import app.net.tls.AppLogger;
import app.ui2.DialogHostFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectableFragment6 extends DialogHostFragment implements ValueProvider {
    public ContextWrapper componentContext;
    public boolean componentInjected = false;
    /**
     * Volatile so that provide()'s lock-free first read sees a manager another thread has
     * completely published.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean contextIsWrapped;

    @Override
    public final void onAttach(Activity activity) {
        // The super call records mCalled, which the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper activityContext = this.componentContext;
        // Passes when no wrapper exists yet, or when the stored one belongs to the same activity.
        // Attaching to a different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Setting the flag before provide() means the lookup runs once, whichever onAttach
        // overload is invoked first.
        if (!this.componentInjected) {
            this.componentInjected = true;
            FreeTrialEntryPoint entryPoint = (FreeTrialEntryPoint) provide();
            // Unless the concrete class is FreeTrialFragment, this cast throws ClassCastException.
            FreeTrialFragment freeTrialFragment = (FreeTrialFragment) this;
            // acts as a null check on the entry point
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            FreeTrialEntryPoint entryPoint = (FreeTrialEntryPoint) provide();
            FreeTrialFragment freeTrialFragment = (FreeTrialFragment) this;
            // acts as a null check on the entry point
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a fragment-bound wrapper gives inflated views the component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Lock-free check for the common case; the recheck under the lock keeps racing threads
        // from creating two managers.
        if (this.generatedComponentHolder == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the delegate of Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is absent and contextIsWrapped is false. With
        // the flag true, the stored wrapper persists past detach.
        if (super.getContext() == null && !this.contextIsWrapped) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper; later calls keep it as is.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextIsWrapped is written only here, from AppLogger.isEnabled on the base context,
            // at the time the wrapper is built.
            this.contextIsWrapped = AppLogger.isEnabled(super.getContext());
        }
    }
}
