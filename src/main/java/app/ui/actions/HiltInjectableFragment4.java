/*
 * Base for CreationsFragment that hooks it into a Hilt fragment component. Attach wraps the host
 * context via FragmentComponentManager. The first attach fetches the component from provide() and
 * casts it to CreationsEntryPoint. getContext and onGetLayoutInflater then serve the wrapped
 * context. One FragmentComponentManager is built lazily under componentLock and reused, and
 * componentContext is created once and read by the attach, context and inflater paths.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment;

import app.data2.ValueProvider;
import app.net.tls.AppLogger;
import app.ui2.DialogHostFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectableFragment4 extends DialogHostFragment implements ValueProvider {
    public ContextWrapper componentContext;
    public boolean componentInjected = false;
    /**
     * Volatile so the first, unlocked read in provide() sees a completely published manager, as
     * double-checked locking requires.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean contextIsWrapped;

    @Override
    public final void onAttach(Activity activity) {
        // The super call records mCalled, which the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper activityContext = this.componentContext;
        // Allows the first attach, when componentContext is null, and a repeat attach to the same
        // activity. Any other activity throws IllegalStateException carrying this message.
        Preconditions.checkState(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Because the flag is set before provide(), only the first of the two onAttach overloads
        // to run performs the lookup.
        if (!this.componentInjected) {
            this.componentInjected = true;
            CreationsEntryPoint entryPoint = (CreationsEntryPoint) provide();
            // A concrete subclass other than CreationsFragment makes this cast throw
            // ClassCastException.
            CreationsFragment creationsFragment = (CreationsFragment) this;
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
            CreationsEntryPoint entryPoint = (CreationsEntryPoint) provide();
            CreationsFragment creationsFragment = (CreationsFragment) this;
            // acts as a null check on the entry point
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a fragment-bound wrapper so that views inflated from it
        // see the component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // The outer check avoids taking the lock after creation; the inner check stops two threads
        // that both saw null from each constructing a manager.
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
        // The inherited factory is passed into Hilt's fragment factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Gives null only when both the base context is missing and contextIsWrapped is false.
        // With the flag set, the stored wrapper keeps being returned.
        if (super.getContext() == null && !this.contextIsWrapped) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is created on the first call only; it is never rebuilt afterwards.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextIsWrapped holds AppLogger.isEnabled's result for the base context and is
            // written only here, with the wrapper.
            this.contextIsWrapped = AppLogger.isEnabled(super.getContext());
        }
    }
}
