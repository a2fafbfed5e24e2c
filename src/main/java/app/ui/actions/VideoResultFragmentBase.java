package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment;

import app.ui2.DialogHostFragment;

/**
 * Base for VideoResultFragment. It wraps the fragment's context and lazily builds the object
 * returned by c().
 */
public abstract class VideoResultFragmentBase extends DialogHostFragment implements Kb.b_2 {
    public boolean contextChecked;
    public volatile Ib.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public Ib.h_2 hiltContext;

    @Override
    public final void onAttach(Activity activity) {
        this.G = true;
        Ib.h_2 activityContext = this.hiltContext;
        // Attaching to a different activity fails this check, because the wrapped context keeps
        // the first one.
        x6.b_2.c(activityContext == null || Ib.f_2.b(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        // Both onAttach overloads reach this block, and injected makes the entry-point cast run at
        // most once.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            ActionMarker entryPoint = (ActionMarker) c();
            VideoResultFragment fragment = (VideoResultFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        if (!this.injected) {
            this.injected = true;
            ActionMarker entryPoint = (ActionMarker) c();
            VideoResultFragment fragment = (VideoResultFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so views inflated here get a context wrapped around this
        // fragment.
        return onGetLayoutInflater.cloneInContext(new Ib.h_2(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking. componentManager is volatile, so other threads see the instance
     * built under componentLock, and only one is built.
     */
    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Ib.f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.facebook.applinks.b_2.f(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and contextChecked is false. Otherwise the
        // wrapper is created on demand.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initHiltContext();
        return this.hiltContext;
    }

    /**
     * Runs once. The wrapper and contextChecked both come from the context present at the first
     * call.
     */
    public final void initHiltContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new Ib.h_2(super.getContext(), this);
            this.contextChecked = Sc.g_2.k(super.getContext());
        }
    }
}
