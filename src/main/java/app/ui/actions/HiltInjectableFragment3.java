/*
 * Base for ChooseTemplateFragment that connects it to a Hilt fragment component. Attaching wraps
 * the host context through FragmentComponentManager. The first attach then gets the component from
 * provide() as a ComponentEntryPoint. getContext and the layout inflater return the wrapped
 * context rather than the raw one. provide() lazily creates one FragmentComponentManager guarded
 * by componentLock, and componentContext, once set, is shared by every method that reads the
 * context.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment;

import app.data2.ValueProvider;
import app.net.tls.AppLogger;
import app.ui2.DialogHostFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectableFragment3 extends DialogHostFragment implements ValueProvider {
    public ContextWrapper componentContext;
    public boolean componentInjected = false;
    /**
     * Volatile so that the lock-free read in provide() cannot observe a manager that another
     * thread has not finished publishing.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean contextIsWrapped;

    @Override
    public final void onAttach(Activity activity) {
        // The super call records mCalled, which the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper activityContext = this.componentContext;
        // Succeeds on a first attach, when componentContext is null, or when the saved wrapper
        // leads back to this activity. A different activity causes checkState to throw
        // IllegalStateException.
        Preconditions.checkState(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The guard is set before provide() is reached, so a second onAttach call on the same
        // instance skips the component lookup.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ComponentEntryPoint componentEntryPoint = (ComponentEntryPoint) provide();
            // Throws ClassCastException unless the concrete class is ChooseTemplateFragment.
            ChooseTemplateFragment chooseTemplateFragment = (ChooseTemplateFragment) this;
            // acts as a null check on the entry point
            componentEntryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ComponentEntryPoint componentEntryPoint = (ComponentEntryPoint) provide();
            ChooseTemplateFragment chooseTemplateFragment = (ChooseTemplateFragment) this;
            // acts as a null check on the entry point
            componentEntryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the cloned inflater's context with this fragment gives inflated views access to
        // the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Double-checked lock: the fast path skips synchronization after creation, and the recheck
        // inside stops duplicate managers under a race.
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
        // Hilt's fragment factory takes the inherited factory as the delegate it wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only if there is no base context and contextIsWrapped is false. When the
        // flag is true, the wrapper outlives the base context.
        if (super.getContext() == null && !this.contextIsWrapped) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Creates the wrapper only the first time; subsequent base contexts do not replace it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextIsWrapped records AppLogger.isEnabled for the base context and changes only
            // here, alongside the wrapper.
            this.contextIsWrapped = AppLogger.isEnabled(super.getContext());
        }
    }
}
