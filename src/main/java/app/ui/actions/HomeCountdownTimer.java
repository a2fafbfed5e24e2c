/*
 * Home screen countdown that passes minutes and seconds to the fragment once a second, then runs a
 * finishing action and turns vibration off.
 */
package app.ui.actions;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment;

import app.locale.AppPreferences;
import app.locale.UiHelpers;

import kotlin.jvm.functions.Function0;

public final class HomeCountdownTimer extends CountDownTimer {
    public final HomeFragment $this_startCountdown;

    public HomeCountdownTimer(long $millisInFuture, HomeFragment $receiver) {
        // The tick interval is fixed at 1000 ms, and the total length comes from the caller.
        super($millisInFuture, 1000L);
        this.$this_startCountdown = $receiver;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Division truncates: with 125500 ms left this gives 125 s, which is 2 minutes and 5
        // seconds.
        long totalSeconds = millisUntilFinished / (long)1000;
        long minutes = totalSeconds / (long)60;
        long seconds = totalSeconds % (long)60;
        final HomeFragment $this$onTick$iv = this.$this_startCountdown;

        UiHelpers.invokeSafely((Function0) (new CountdownTextUpdater($this$onTick$iv, minutes, seconds)));

    }

    @Override
    public final void onFinish() {

        final HomeFragment $this$onFinish$iv = this.$this_startCountdown;
        UiHelpers.invokeSafely((Function0) (new HomeFragmentAction($this$onFinish$iv, 11)));
        FragmentActivity it = $this$onFinish$iv.getActivity();

        if (it != null) {

            boolean isMainActivity = it instanceof MainActivity;
            if (isMainActivity) {
                // Vibration is switched off only while the fragment is attached to a MainActivity;
                // the finishing action kind 11 above runs either way.
                AppPreferences.setVibrationEnabled(it, false);

            }
        }
    }
}
