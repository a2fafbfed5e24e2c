/*
 * Runnable whose mode picks one of two behaviours. Mode 0 runs FreeTrialActions mode 4 through
 * UiHelpers.invokeSafely at once. Any other mode posts a new mode-0 runnable to the main looper
 * 200 ms later, so the action runs once, after the delay.
 */
package app.ui.actions;

import android.os.Handler;
import android.os.Looper;

import com.gardevex.funswap.presentation.ui.fragments.FreeTrialFragment;

import app.locale.UiHelpers;

public final class FreeTrialRunnable implements Runnable {
    public final FreeTrialFragment fragment;
    public final int mode;

    public FreeTrialRunnable(FreeTrialFragment freeTrialFragment, int i) {
        this.mode = i;
        this.fragment = freeTrialFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FreeTrialFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                UiHelpers.invokeSafely(new FreeTrialActions(fragment, 4));
                return;
            default:
                // The reposted runnable always uses mode 0, so the delay is applied only once and
                // never repeats.
                new Handler(Looper.getMainLooper()).postDelayed(new FreeTrialRunnable(fragment, 0), 200L);
                return;
        }
    }
}
