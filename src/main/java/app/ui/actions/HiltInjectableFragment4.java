package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment;

import app.data2.ValueProvider;
import app.net.tls.AppLogger;
import app.ui2.DialogHostFragment;
import app.inject.ActivityContext;
import app.inject.ComponentManager;
import app.util.StreamUtils;

/**
 * Base for CreationsFragment, whose cast in onAttach makes other subclasses throw. It owns a
 * lazily built component, a wrapped context and single injection on attach.
 */
public abstract class HiltInjectableFragment4 extends DialogHostFragment implements ValueProvider {
    public ActivityContext componentContext;
    public boolean componentInjected = false;
    public volatile ComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean contextIsWrapped;

    @Override
    public final void onAttach(Activity activity) {
        // Stands in for the super call, so the framework's mCalled check after onAttach passes.
        this.mCalled = true;
        ActivityContext activityContext = this.componentContext;
        // A different activity on a later attach means a retained fragment, and the stale wrapped
        // context is refused.
        StreamUtils.checkState(activityContext == null || ComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Guard ensures only the first of the two onAttach overloads injects.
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
        return onGetLayoutInflater.cloneInContext(new ActivityContext(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Double-checked locking: the volatile holder is read lock-free after creation, and
        // componentLock keeps creation to one ComponentManager.
        if (this.generatedComponentHolder == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.getComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.facebook.applinks.b_2.f(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only when the host context is gone and contextIsWrapped is false. Otherwise the
        // wrapped context is returned.
        if (super.getContext() == null && !this.contextIsWrapped) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ActivityContext(super.getContext(), this);
            this.contextIsWrapped = AppLogger.isEnabled(super.getContext());
        }
    }
}
