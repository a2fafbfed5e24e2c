package app.ui.actions;

import com.gardevex.funswap.R;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.Premium50Fragment;

import app.generation.NavigationViewModel;
import app.locale.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.asp.fliptimerviewlibrary.CountDownClock;

/**
 * Function0 whose behavior is fixed at construction by the action field
 */
public final class Premium50Callback implements Function0, CountDownClock.CountdownCallBack {
    // 0 launches the delayed toast job, 1 grants the reward and closes the screen
    public final int action;
    public final FragmentActivity $activity;
    public final Premium50Fragment $this_showRewardedAd;

    /**
     * argument order picks the mode: (activity, fragment) gives action 1, (fragment, activity)
     * gives action 0, so swapping arguments swaps behavior
     */
    public Premium50Callback(FragmentActivity $activity, Premium50Fragment $receiver) {
        this.action = 1;
        this.$activity = $activity;
        this.$this_showRewardedAd = $receiver;
    }

    public Premium50Callback(Premium50Fragment $receiver, FragmentActivity $activity) {
        this.action = 0;
        this.$this_showRewardedAd = $receiver;
        this.$activity = $activity;
    }

    /** The countdown's listener form (Premium50Fragment's clock): [action] as given, the screen's activity and fragment. */
    public Premium50Callback(int action, FragmentActivity $activity, Premium50Fragment $receiver) {
        this.action = action;
        this.$activity = $activity;
        this.$this_showRewardedAd = $receiver;
    }

    /** The activity, as the countdown reads it when it ends. */
    public final FragmentActivity getActivity() {
        return this.$activity;
    }

    /** The screen, as the countdown reads it when it ends. */
    public final Premium50Fragment getFragment() {
        return this.$this_showRewardedAd;
    }

    /** The countdown's end is handled by the timer that drives the clock (PremiumCountdownTimer.onFinish). */
    @Override
    public final void countdownAboutToFinish() {
    }

    @Override
    public final void countdownFinished() {
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                Premium50Fragment fragment = this.$this_showRewardedAd;
                // returns as soon as the job is launched; the toast runs later in the scope
                // obtained from the fragment
                new ShowPremiumDelayedToast(fragment, this.$activity).launch();
                return Unit.INSTANCE;
            }
            default: {
                // the reward flag is set before the toast and the lifecycle check, so it holds even
                // if either of those throws
                AppState.isFullscreen = true;
                Premium50Fragment fragment = this.$this_showRewardedAd;
                String message = fragment.getString(R.string.reward_earned);
                Toast.makeText(this.$activity, message, 0).show();
                ((NavigationViewModel) fragment.navigationViewModel.getValue()).startLifecycleCheck();
                return Unit.INSTANCE;
            }
        }
    }
}
