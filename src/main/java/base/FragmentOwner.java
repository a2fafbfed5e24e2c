/*
 * Gives a fragment a Hilt fragment component and routes its context, layout inflater and
 * view-model factory through that component. onAttach builds the wrapped component context once
 * and then builds the component. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * inflated views and look-ups see the component. provide creates the FragmentComponentManager
 * lazily under a lock, and inject calls it at most once per instance.
 */
package base;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.data2.ValueProvider;
import app.net.tls.AppLogger;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * SplashFragment's generated Hilt base (Hilt_SplashFragment): its component, its wrapped context and the
 * view-model factory of the fragment component.
 */
public abstract class FragmentOwner extends Fragment implements ValueProvider {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // The first attach has no wrapper yet and passes. A later attach must come from the
        // activity the existing wrapper was built over, or checkState throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag is read once, when the first wrapper is built. When it is true, getContext
            // keeps returning the wrapper even after the fragment is detached.
            disableGetContextFix = AppLogger.isEnabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // If the fragment is detached and the flag is false, this returns null, as Fragment does.
        // Otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object provide() {
        // Double-checked locking: the volatile field makes a manager built by one thread visible
        // to the others, and the second check inside the lock stops two threads from each building
        // one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** SplashFragment has no injected fields: building its component is the whole injection. */
    protected void inject() {
        if (!injected) {
            injected = true;
            provide();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
