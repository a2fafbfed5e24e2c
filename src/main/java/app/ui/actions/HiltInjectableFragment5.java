/*
 * Base for FeedbackFragment that binds it to a Hilt fragment component. Attaching wraps the host
 * context through FragmentComponentManager. The first attach reads the component from provide()
 * and casts it to SwapUiMarker. Afterwards, getContext and the layout inflater return the wrapped
 * context. provide() lazily creates a single FragmentComponentManager under componentLock, and
 * componentContext, built once, is shared by the context, attach and inflater code.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gardevex.funswap.presentation.ui.fragments.FeedbackFragment;

import app.data2.ValueProvider;
import app.net.tls.AppLogger;
import app.ui2.DialogHostFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectableFragment5 extends DialogHostFragment implements ValueProvider {
    public ContextWrapper componentContext;
    public boolean componentInjected = false;
    /**
     * Volatile because provide() first reads it without the lock; this makes a manager finished on
     * another thread fully visible.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean contextIsWrapped;

    @Override
    public final void onAttach(Activity activity) {
        // The super call records mCalled, which the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper activityContext = this.componentContext;
        // True on a first attach, with no wrapper yet, or when the wrapper resolves to this
        // activity. Otherwise checkState throws IllegalStateException with the message shown.
        Preconditions.checkState(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag is set ahead of provide(), so repeated or overlapping onAttach calls do the
        // lookup only once per instance.
        if (!this.componentInjected) {
            this.componentInjected = true;
            SwapUiMarker swapUiMarker = (SwapUiMarker) provide();
            // This cast throws ClassCastException if the concrete subclass is not
            // FeedbackFragment.
            FeedbackFragment feedbackFragment = (FeedbackFragment) this;
            // acts as a null check on the entry point
            swapUiMarker.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            SwapUiMarker swapUiMarker = (SwapUiMarker) provide();
            FeedbackFragment feedbackFragment = (FeedbackFragment) this;
            // acts as a null check on the entry point
            swapUiMarker.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a context wrapper tied to the fragment instead of
        // the bare inflater context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // The unlocked check is the fast path after creation; the locked recheck stops two racing
        // first callers from each making a manager.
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
        // Hilt's fragment factory receives the inherited factory to wrap as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null is returned only without a base context and with contextIsWrapped false. When the
        // flag is true, the wrapper is still handed out.
        if (super.getContext() == null && !this.contextIsWrapped) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Runs once; after the wrapper exists, later calls leave it unchanged.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is taken from AppLogger.isEnabled on the base context and is set only at
            // this point, next to the wrapper.
            this.contextIsWrapped = AppLogger.isEnabled(super.getContext());
        }
    }
}
