/*
 * Advances the splash progress bar once per run and reposts itself through the fragment's handler
 * every second until the bar is full. The shared counter ref keeps the step count between runs.
 * When the bar is full it hides the bar, shows the continue button, marks the fragment loaded and
 * launches SplashInitTask.
 */
package app.ui.actions

import app.ads.InterstitialAdManager
import app.ads.NativeAdPreloader
import app.ads.PremiumState
import app.locale.hide
import app.locale.show
import com.gardevex.funswap.presentation.ui.fragments.SplashFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Periodic task that:
 * - checks premium state + ad load
 * - updates progress bar
 * - reposts itself until the maximum progress is reached
 * - then hides the progress bar, shows the continue button and launches the init task
 */
class SplashProgressTask(
    private val counter: Ref.IntRef,
    private val fragment: SplashFragment,
    private val step: Int,
    private val updater: ProgressRunnable,
) : () -> Unit {

    override fun invoke() {
        val isPremium = PremiumState.isPremium
        val fragment = fragment

        // Keep stepping while a non-premium user is still waiting on the interstitial or the
        // onboarding native ad; otherwise jump straight to full.
        if (
            !isPremium &&
            (InterstitialAdManager.interstitialAd == null && !InterstitialAdManager.isShowing ||
                    NativeAdPreloader.onboardingNativeAd == null && NativeAdPreloader.splashLoading)
        ) {
            // Example: step 25 and max 100 reach 100 on the fourth counted run.
            counter.element++
            fragment.binding!!.progressBar.progress =
                (counter.element * step).coerceAtMost(fragment.maxProgress)
        } else {
            fragment.binding!!.progressBar.progress = fragment.maxProgress
        }

        if (fragment.binding!!.progressBar.progress < fragment.maxProgress) {
            fragment.handler?.postDelayed(updater, 1000)
        } else {
            fragment.binding!!.progressBar.hide()
            fragment.binding!!.btnContinue.show()

            fragment.isLoaded = true
            fragment.context?.let { ctx ->
                CoroutineScope(Dispatchers.Main + fragment.coroutineScope).launch(
                    block = SplashInitTask(null, ctx, fragment) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
