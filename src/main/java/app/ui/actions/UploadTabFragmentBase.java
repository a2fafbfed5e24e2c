/*
 * Gives UploadTabFragment a context wrapped by Hilt's FragmentComponentManager and a component
 * built on demand. On the first onAttach of either overload, initHiltContext builds the wrapper. A
 * single component lookup, guarded by injected, then checks that the component implements
 * UploadTabEntryPoint. generatedComponent creates the manager at most once under componentLock.
 * getContext, onGetLayoutInflater and the default view-model factory hand out objects that rely on
 * that wrapper or on Hilt.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment;

import app.net.tls.AppLogger;
import app.ui2.DialogHostFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for UploadTabFragment. It wraps the fragment's context and lazily builds the object
 * returned by generatedComponent().
 */
public abstract class UploadTabFragmentBase extends DialogHostFragment implements GeneratedComponentManager<Object> {
    /**
     * Set only at the same time as hiltContext, so when true a wrapper exists and getContext
     * returns it even after the base context becomes null.
     */
    public boolean contextChecked;
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so the lookup runs once however many times either overload is
     * called.
     */
    public boolean injected = false;
    /**
     * Created once and reused; a later base context does not replace it.
     */
    public ContextWrapper hiltContext;

    @Override
    public final void onAttach(Activity activity) {
        // The super call records mCalled, which the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper activityContext = this.hiltContext;
        // Throws IllegalStateException if an existing wrapper belongs to another activity; on the
        // first attach the wrapper is null and this passes.
        Preconditions.checkState(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            UploadTabEntryPoint entryPoint = (UploadTabEntryPoint) generatedComponent();
            UploadTabFragment fragment = (UploadTabFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity-consistency check done by the Activity overload.
        initHiltContext();
        if (!this.injected) {
            this.injected = true;
            // The same lookup as the Activity overload; only the first attach of either kind runs
            // it.
            UploadTabEntryPoint entryPoint = (UploadTabEntryPoint) generatedComponent();
            UploadTabFragment fragment = (UploadTabFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned clone get a context wrapped for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The fast path reads without locking once the manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked inside the lock so concurrent first calls build just one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null comes back only while the base context is null and no wrapper with the flag set
        // exists yet.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initHiltContext();
        return this.hiltContext;
    }

    public final void initHiltContext() {
        // The wrapper and the flag are taken from the base context once, on the first call only.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = AppLogger.isEnabled(super.getContext());
        }
    }
}
