/*
 * Runs the splash screen: it plays a bundled video, animates a progress bar toward 12000, counts
 * app opens and logs analytics events for them, loads languages, and asks for ad consent
 * information when ads may be shown. Pausing saves both the animation's progress and remaining
 * time and the player's position. Resuming restarts the animation from that point, and onStart or
 * onResume rebuilds the player from the saved position. releasePlayer must run before
 * initializePlayer can build a new player, because both onStart and onResume skip building while
 * player is non-null.
 */
package com.gardevex.funswap.ui.fragments

import A0.ConsentSuccessListener
import C1.ProgressUpdateListener
import S.O0_2
import T6.ConsentCallback
import a9.G_2
import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.d_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import com.bumptech.glide.c_2
import com.google.android.gms.internal.ads.b_2
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.gardevex.funswap.ui.activities.MainActivity
import com.gardevex.funswap.ui.app.App
import f7.FragmentSplashBinding
import i7.AdConsentChecker
import i7.AppState
import java.lang.reflect.InvocationTargetException
import k7.BaseFragment
import p7.BackPressedCallback
import p7.FragmentViewModelProducer
import p7.SplashPlayerListener
import p7.SplashStartupTask
import q7.LanguagesViewModel
import u7.AppConstants
import z0.l_2
import z0.o_2
import z0.z_2

class SplashFragment : BaseFragment() {
    companion object {
        /**
         * The companion values are shared across instances and read by other code. appOpenCount
         * mirrors the "rating_status" preference after onViewCreated increments it.
         */
        var isFirstTime: Boolean = true
        var appOpenCount: Int = 0
        var splashShown: Boolean = false
    }

    val bindingLazy = lazy(d_2(this, 8))

    /**
     * maxDuration serves both as the animation's end value and the progress bar's max, and it also
     * seeds remainingDuration as a time in milliseconds.
     */
    val maxDuration = 12000
    var progressAnimator: ValueAnimator? = null
    var savedProgress = 0
    var remainingDuration: Long = maxDuration.toLong()
    var player: z_2? = null
    var savedWindowIndex = 0
    var savedPosition = 0L
    val playerListener = SplashPlayerListener()
    lateinit var onBackPressedCallback: BackPressedCallback
    var playWhenReady = true
    val viewModelLazy = c_2.q(
        this,
        LanguagesViewModel::class,
        FragmentViewModelProducer(this, 6),
        FragmentViewModelProducer(this, 7),
        FragmentViewModelProducer(this, 8)
    )

    val binding get() = bindingLazy.value as FragmentSplashBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // onResume calls startProgressAnimation again right after this. Because that method
        // cancels the previous animator, only one animation runs.
        startProgressAnimation(savedProgress, remainingDuration.toInt())
        (activity as? MainActivity)?.apply {
            logEvent("splash_screen_on_app_opening")
            logScreenView("splash_screen_on_create_view")
            logScreenView("splash_page")
        }
        val root: ConstraintLayout = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // releasePlayer was already called from onPause, so here it usually finds player null and
        // only clears it again.
        releasePlayer()
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.c(false)
            onBackPressedCallback.b()
        }
    }

    /**
     * The remaining time is taken from the running animator. A pause 4000 ms into a 12000 ms run
     * leaves remainingDuration at 8000, and resume then animates from savedProgress to 12000 over
     * 8000 ms.
     */
    override fun onPause() {
        super.onPause()
        progressAnimator?.let {
            savedProgress = it.animatedValue as Int
            remainingDuration = it.duration - it.currentPlayTime
            it.cancel()
        }
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        startProgressAnimation(savedProgress, remainingDuration.toInt())
        // The null check stops a second player from being built when onStart has already made one.
        if (player == null) initializePlayer()
        try {
            // The guard covers the first resume, when no callback has been assigned yet.
            if (::onBackPressedCallback.isInitialized) onBackPressedCallback.b()
            onBackPressedCallback = BackPressedCallback(true, 7)

            activity?.onBackPressedDispatcher?.a(onBackPressedCallback)
        } catch (e1: IllegalStateException) {
            Log.i("splashTAG", "catch: ${e1}")
        }

        AppState.splashResumed = true

    }

    override fun onStart() {
        super.onStart()
        if (player == null) initializePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        OnboardingFragment.openedFromSplash = true
        // Only API 30 exactly takes this branch. Every other version instead adds
        // FLAG_LAYOUT_NO_LIMITS, which lets the window extend past the screen edges.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            Log.i("versionTAG", "splash: inside version check")
            this@SplashFragment.activity?.window?.let { b_2.l(it) }
            val controller = this@SplashFragment.activity?.window
                ?.let { O0_2(it, this@SplashFragment.activity?.window!!.decorView) }
            controller?.a(WindowInsets.Type.systemBars())
            controller?.a?.L()
        } else {
            this@SplashFragment.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        G_2.v(AppConstants.scope, null, null, SplashStartupTask(this, null), 3)


        // The count is read, stored plus one, then read again. A first launch reads 0, writes 1
        // and logs "app_open_count_1" and "first_time_splash". The `!!` throws if the fragment has
        // no context.
        appOpenCount = context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            ?.getInt("rating_status", 0)!!
        context?.let { ctx ->
            ctx.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit {
                    putInt("rating_status", appOpenCount+ 1)
                }
        }
        appOpenCount =
            context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                ?.getInt("rating_status", 0)!!
        // "firstTime" is only read here and defaults to true when absent.
        isFirstTime =
            context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                ?.getBoolean("firstTime", true) == true


        Log.i("checkFirst", "onViewCreated: ${isFirstTime} ${appOpenCount}")
        (activity as? MainActivity)?.apply {
            logEvent("splash_screen")
            logEvent("app_open_count_${appOpenCount}")
            if (appOpenCount == 1) {
                logEvent("first_time_splash")
            } else if (appOpenCount == 2) {
                logEvent("second_time_splash")
            }
        }

        Log.i("checkFirst", "onViewCreated: ${isFirstTime}")
        Log.i("checkTAG", "isFirstTime: ${isFirstTime}")
        (viewModelLazy.value as LanguagesViewModel).loadLanguages(requireContext())

        // Consent info is requested only when ads are allowed and App.consentManager exists. The
        // same onConsentDone callback is wrapped for both the success listener and the failure
        // listener of the UMP requestConsentInfoUpdate call.
        if (AdConsentChecker.canShowAds(requireContext())) {
            val activity = getActivity()

            activity?.let { activity ->
                val consentManager = App.consentManager ?: return@let
                val onConsentDone = ConsentCallback(this, 25)
                consentManager.consentInformation.requestConsentInfoUpdate(
                    activity,
                    ConsentRequestParameters.Builder().setConsentDebugSettings(
                        ConsentDebugSettings.Builder(activity).build()
                    ).build(),
                    ConsentSuccessListener(12, activity, onConsentDone),
                    ConsentCallback(onConsentDone, 13)
                )
            }
        } else {
            // When ads cannot be shown, the native ad container is handled here instead of
            // requesting consent.
            val constraintLayout = binding.nativeAdLayout.nativeContainerMain as ConstraintLayout

            constraintLayout.apply {

                android.support.v4.media.session.b_2.F(this)
            }

        }
    }


    /**
     * Nothing is built when the fragment has no context, and player then stays null.
     */
    fun initializePlayer() {
        getContext()?.let { ctx ->
            val trackSelector = O0.q_2(requireContext())
            val builder = o_2(requireContext())
            val renderersFactory = l_2(requireContext())
            renderersFactory.c = true
            v0.a_2.k(!builder.v)
            builder.c = L0.o_2(renderersFactory, 2)
            v0.a_2.k(!builder.v)
            builder.e = L0.o_2(trackSelector, 1)
            val exoPlayer = builder.a()
            binding.playerView.player = exoPlayer
            // The media URI is built from the app's package name and a raw resource id.
            exoPlayer.y(s0.z_2.a(Uri.parse("android.resource://" + ctx.packageName + "/2131951636")))
            exoPlayer.d0(playWhenReady)
            // The position and window index saved by the last releasePlayer are passed back in
            // here.
            exoPlayer.t(savedPosition, savedWindowIndex, false)
            exoPlayer.e0(1)
            exoPlayer.o.c(playerListener)
            exoPlayer.V()
            exoPlayer.d0(true)
            // player is assigned last, so the null checks in onStart and onResume keep treating
            // the player as missing until it is fully built.
            player = exoPlayer
        }
    }

    /**
     * The position, window index and play-when-ready flag are captured before release so
     * initializePlayer can restore them. player is cleared even when it was already null.
     */
    fun releasePlayer() {
        player?.let {
            savedPosition = it.H()
            savedWindowIndex = it.F()
            playWhenReady = it.N()
            it.X(playerListener)
            it.W()
        }
        player = null
    }

    /**
     * The previous animator is cancelled first, so repeated calls never leave two animations
     * driving the bar.
     */
    fun startProgressAnimation(start: Int, duration: Int) {
        try {
            binding.progressBar.max = maxDuration
            progressAnimator?.cancel()
            progressAnimator = ValueAnimator.ofInt(start, maxDuration).apply {
                // A negative duration is not applied, which leaves ValueAnimator's default
                // duration of 300 ms in place.
                if (duration >= 0) this.duration = duration.toLong()


                addUpdateListener(ProgressUpdateListener(this@SplashFragment, 5))
                start()
            }
        } catch (_: InvocationTargetException) {
        } catch (_: IllegalArgumentException) {
        }
    }
}
