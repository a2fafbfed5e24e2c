/*
 * Base for ChooseAvatarTemplateFragment that attaches it to a Hilt fragment component. Each attach
 * wraps the host context with FragmentComponentManager. The first attach pulls the component from
 * provide() and casts it to ChooseAvatarTemplateEntryPoint. getContext and onGetLayoutInflater
 * then expose the wrapped context. A single FragmentComponentManager is created lazily under
 * componentLock and reused by every later provide() call, while componentContext is built once and
 * shared across the attach, context and initialization paths.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gardevex.funswap.presentation.ui.fragments.ChooseAvatarTemplateFragment;

import app.data2.ValueProvider;
import app.net.tls.AppLogger;
import app.ui2.DialogHostFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectableFragment2 extends DialogHostFragment implements ValueProvider {
    public ContextWrapper componentContext;
    public boolean componentInjected = false;
    /**
     * Marked volatile because provide() reads it outside the lock; double-checked locking needs
     * that to see a fully constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean contextIsWrapped;

    @Override
    public final void onAttach(Activity activity) {
        // The super call records mCalled, which the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper activityContext = this.componentContext;
        // Holds when nothing is wrapped yet, or when the existing wrapper belongs to the same
        // activity. Reattaching to a different activity throws IllegalStateException with the
        // message given.
        Preconditions.checkState(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // componentInjected flips before provide() is called, so the injection block runs once per
        // instance no matter which overload comes first.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ChooseAvatarTemplateEntryPoint entryPoint = (ChooseAvatarTemplateEntryPoint) provide();
            // The cast requires the concrete instance to be a ChooseAvatarTemplateFragment; any
            // other subclass fails here with ClassCastException.
            ChooseAvatarTemplateFragment chooseAvatarTemplateFragment = (ChooseAvatarTemplateFragment) this;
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
            ChooseAvatarTemplateEntryPoint entryPoint = (ChooseAvatarTemplateEntryPoint) provide();
            ChooseAvatarTemplateFragment chooseAvatarTemplateFragment = (ChooseAvatarTemplateFragment) this;
            // acts as a null check on the entry point
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper tied to this fragment, so inflated views get the
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Once the manager exists, the unlocked check returns at once; the locked recheck keeps
        // concurrent first callers from creating two.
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
        // The inherited factory is handed to Hilt's fragment factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null comes back only when the base context is missing and contextIsWrapped is false.
        // Otherwise the stored wrapper is returned, even after detach.
        if (super.getContext() == null && !this.contextIsWrapped) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Runs its body once; a wrapper that already exists is never replaced.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag comes from AppLogger.isEnabled on the base context and is written only
            // here, together with the wrapper.
            this.contextIsWrapped = AppLogger.isEnabled(super.getContext());
        }
    }
}
