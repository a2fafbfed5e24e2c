/*
 * Base for AiEnhancerFragment that ties it to a Hilt fragment component. On attach, the host
 * context is wrapped through FragmentComponentManager. The first attach then fetches the component
 * from provide() and casts it to AiEnhancerEntryPoint. After that, getContext and the layout
 * inflater hand out the wrapped context instead of the bare one. provide() builds a single
 * FragmentComponentManager under componentLock and reuses it, and componentContext is created once
 * and shared by every method that needs it.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment;

import app.data2.ValueProvider;
import app.net.tls.AppLogger;
import app.ui2.DialogHostFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectableFragment extends DialogHostFragment implements ValueProvider {
    public ContextWrapper componentContext;
    public boolean componentInjected = false;
    /**
     * Volatile so the unlocked first read in provide() sees a manager that another thread has
     * fully published, which double-checked locking depends on.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean contextIsWrapped;

    @Override
    public final void onAttach(Activity activity) {
        // The super call records mCalled, which the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper activityContext = this.componentContext;
        // Passes on the first attach, while componentContext is still null, or when the stored
        // wrapper resolves to this same activity. Any other activity makes checkState throw
        // IllegalStateException with this message.
        Preconditions.checkState(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag is set before provide() runs, so whichever onAttach overload arrives first does
        // the lookup and later calls skip it.
        if (!this.componentInjected) {
            this.componentInjected = true;
            AiEnhancerEntryPoint entryPoint = (AiEnhancerEntryPoint) provide();
            // This cast throws ClassCastException if the concrete subclass is not an
            // AiEnhancerFragment.
            AiEnhancerFragment aiEnhFrag = (AiEnhancerFragment) this;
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
            AiEnhancerEntryPoint entryPoint = (AiEnhancerEntryPoint) provide();
            AiEnhancerFragment aiEnhFrag = (AiEnhancerFragment) this;
            // acts as a null check on the entry point
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper bound to this fragment, so views inflated through
        // it receive the component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Outer test avoids locking once the manager exists; the inner test stops two racing
        // threads from each building one.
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
        // Hilt's fragment factory receives the inherited factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextIsWrapped is false. With the
        // flag true, the stored wrapper is still returned after the base context is gone.
        if (super.getContext() == null && !this.contextIsWrapped) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is built once; later calls keep the first one even if the base context
        // changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextIsWrapped is set only here, from AppLogger.isEnabled applied to the base
            // context, at the same moment the wrapper is created.
            this.contextIsWrapped = AppLogger.isEnabled(super.getContext());
        }
    }
}
