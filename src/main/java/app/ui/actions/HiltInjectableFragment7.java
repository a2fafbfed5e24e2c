/*
 * Base for FreeTrialMonthFragment that links it to a Hilt fragment component. Each attach wraps
 * the host context through FragmentComponentManager. The first attach gets the component from
 * provide() as a UiEventMarker. getContext and the layout inflater then expose the wrapped context
 * instead of the raw one. provide() builds a single FragmentComponentManager lazily under
 * componentLock, and componentContext, created once, is shared by the attach, context and inflater
 * methods.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment;

import app.data2.ValueProvider;
import app.net.tls.AppLogger;
import app.ui2.DialogHostFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectableFragment7 extends DialogHostFragment implements ValueProvider {
    public ContextWrapper componentContext;
    public boolean componentInjected = false;
    /**
     * Volatile because provide() reads it before locking; double-checked locking relies on that
     * read seeing a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean contextIsWrapped;

    @Override
    public final void onAttach(Activity activity) {
        // The super call records mCalled, which the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper activityContext = this.componentContext;
        // Accepts a first attach, while componentContext is null, or a reattach whose wrapper
        // leads to this activity. Any other activity triggers IllegalStateException with the given
        // message.
        Preconditions.checkState(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Because the guard flips before provide(), the component lookup happens once per instance
        // across both overloads.
        if (!this.componentInjected) {
            this.componentInjected = true;
            UiEventMarker uiEventMarker = (UiEventMarker) provide();
            // A concrete subclass that is not FreeTrialMonthFragment makes this cast throw
            // ClassCastException.
            FreeTrialMonthFragment freeTrialMonthFragment = (FreeTrialMonthFragment) this;
            // acts as a null check on the entry point
            uiEventMarker.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            UiEventMarker uiEventMarker = (UiEventMarker) provide();
            FreeTrialMonthFragment freeTrialMonthFragment = (FreeTrialMonthFragment) this;
            // acts as a null check on the entry point
            uiEventMarker.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps its context with this fragment, so inflated views resolve to the
        // fragment's component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Skips the lock once the manager exists; inside the lock, the second test prevents
        // duplicate creation when two threads race.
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
        // Hilt's fragment factory wraps the inherited factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Yields null only when there is no base context and contextIsWrapped is false. If the
        // flag is true, the saved wrapper continues to be returned.
        if (super.getContext() == null && !this.contextIsWrapped) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Builds the wrapper on the first call only; later base contexts do not replace it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag records AppLogger.isEnabled for the base context and is assigned only here,
            // together with the wrapper.
            this.contextIsWrapped = AppLogger.isEnabled(super.getContext());
        }
    }
}
