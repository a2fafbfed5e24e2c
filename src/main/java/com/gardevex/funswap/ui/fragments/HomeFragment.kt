/*
 * Builds the home screen and decides what it shows from stored counters, ad configuration and
 * premium flags. onCreateView inflates the binding, creates the shared app-open ad manager once
 * and adjusts the premium and widget views. onViewCreated then reads SharedPreferences, logs visit
 * events, may ask for notification permission, shows a one-time what's-new dialog and may start a
 * 30-minute countdown measured from a stored start time. Templates come from an observed DAO query
 * and are copied into a companion list that feeds a companion adapter, so both outlive any single
 * view. The timer started here is cancelled in onDestroyView.
 */
package com.gardevex.funswap.ui.fragments

import Q4.HomeTouchListener
import R2.ResultCallback
import S6.TemplateSelectListener
import a9.A_2
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.media.session.F
import android.support.v4.media.session.N
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.review.ReviewManagerFactory
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import com.gardevex.funswap.ui.app.App
import com.gardevex.funswap.ui.db.UserDatabase
import f7.FragmentHomeBinding
import f7.HomeWhatsNewDialogBinding
import h7.TemplateAdapter
import i7.AdCallback
import i7.AppFlags
import i7.AppOpenAdManager
import i7.NativeAdLoader
import k7.BaseFragment
import kotlinx.coroutines.launch
import m7.SavedImageDao
import p2.TemplateClickListener
import p7.HomeClickListener
import p7.HomeCountDownTimer
import p7.PageLoader
import s7.AdConfig
import u7.AppConstants
import u7.trackClick

/**
 * Home fragment whose per-view state lives in fields and whose cross-instance state lives in the
 * companion object.
 */
class HomeFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it can only be read from that point until the view is
     * destroyed.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Loaded from "image_save_count" in onViewCreated and used only to decide whether a second
     * session already qualifies for the countdown.
     */
    var imageSaveCount = 0
    /**
     * Stays null until onCreateView fetches the DAO, which is why the template query uses a
     * null-checked call.
     */
    var templateRepository: SavedImageDao? = null

    // Positions used while the floating widget is dragged
    var initialX = 0f
    var initialY = 0f
    var initialTouchX = 0f
    var initialTouchY = 0f

    val pageLoader = PageLoader(A_2.b, 2)
    /**
     * Also serves as the cutoff for elapsed time: the countdown only starts while less than this
     * much time has passed since the stored start time.
     */
    val timerDurationInMillis = 1800000L // 30Min

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        // Created only when absent, so later re-creations of this fragment reuse the same app-open
        // ad manager held by App.
        if (App.appOpenAdManager == null) {
            App.appOpenAdManager = AppOpenAdManager(AdConfig.appOpenAdId, requireActivity().application)
        }
        templateRepository = UserDatabase.getInstance(requireContext()).savedImageDao()
        // For premium users the lock animation, timer and widget receive F, and the premium button
        // is disabled so it no longer takes clicks.
        if (AppFlags.isPremium) {
            binding.lockAnimation.F()
            binding.timerLayout.F()
            binding.floatingWidgetParent.F()
            binding.ivPremium.isEnabled = false
            binding.ivPremium.N()
            binding.whiteStars.N()
        }
        // Tied to viewLifecycleOwner so the observer is dropped with the view; a true value calls
        // N and false or null calls F.
        AppFlags.lockAnimationState.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.lockAnimation.N()
            } else {
                binding.lockAnimation.F()
            }
        }
        // The floating widget is only kept for widget mode 1; onViewCreated applies the visibility
        // and premium checks for that mode.
        if (AdConfig.widgetMode != 1) {
            binding.floatingWidgetParent.F()
        }
        val currentActivity = activity
        if (currentActivity is MainActivity) {
            currentActivity.logScreenView("home_screen_on_create_view")
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer created in startTimer once the view it updates goes away.
        countDownTimer?.cancel()
    }

    /**
     * Holds the running timer so onDestroyView can cancel it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Builds a HomeCountDownTimer over the given remaining time, starts it and keeps the returned
     * timer in countDownTimer.
     */
    fun startTimer(timeLeftInMillis: Long) {
        countDownTimer = HomeCountDownTimer(timeLeftInMillis, this).start()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isVisibleToUser = false
        imageSaveCount =
            context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                ?.getInt("image_save_count", 0)!!
        Log.i("checkTAG", "onViewCreated:imageSavedCount= $imageSaveCount")
        //checking how many times user has visited home page
        val userState =
            context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                ?.getInt("user_state_for_home", 0)
        val prefsContext = context
        if (null != prefsContext && null != userState) {
            prefsContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putInt("user_state_for_home", userState + 1).apply()
        }
        val updatedUserState =
            context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                ?.getInt("user_state_for_home", 0)

        val currentActivity = activity
        if (currentActivity is MainActivity) {
            // On the first visit the stored 0 becomes 1, and because apply() updates the in-memory
            // preferences at once, the reread gives 1 and the first-time event fires; the
            // second-time check uses userState, the value read before the increment.
            if (updatedUserState == 1) {
                currentActivity.logEvent("home_page_first_time")
            } else if (userState == 2) {
                currentActivity.logEvent("home_page_second_time")
            }
        }
        // The permission request and the what's-new dialog run only when isSplashDone was already
        // true on entry; the widget-mode block below sets the flag on the first pass for modes 0
        // and 2.
        if (isSplashDone) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Check if permission is granted or not
                val permissionContext = context
                // The request is launched when there is no context or POST_NOTIFICATIONS is not
                // granted, only on Android 13 and above where this runtime permission exists.
                if (permissionContext == null || ContextCompat.checkSelfPermission(
                        permissionContext,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission is not granted, request for it
                    permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                }
            }


            val sharedPreferences =
                requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
            val showDialog = sharedPreferences.getBoolean("GotIt", false)

            // "GotIt" lives in a different preferences file ("MyPreferences") from the counters;
            // while it is false the dialog appears on every qualifying visit.
            if (!showDialog) {
                val premiumDialogueBinding = HomeWhatsNewDialogBinding.inflate(layoutInflater)
                val dialog =
                    AlertDialog.Builder(requireContext(), R.style.FullScreenDialogStyle).setView(
                        premiumDialogueBinding.root
                    ).show()
                premiumDialogueBinding.okDialogButton.setOnClickListener {
                    dialog.dismiss()
                }
                // Storing the flag in the dismiss listener covers both the OK button and any other
                // way the dialog closes.
                dialog.setOnDismissListener {
                    requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                        .edit().putBoolean("GotIt", true).apply()
                }
            }
        }


        // Retrieving the start time from SharedPreferences
        var elapsedMillis = 0L
        val startTime =
            requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .getLong("startTime", 0)
        // Calculating the elapsed time from the start time
        if (startTime != 0L) {
            // Example: a start time stored 10 minutes ago gives elapsedMillis 600000; with no
            // stored start time it stays 0 and the full duration is used.
            elapsedMillis = System.currentTimeMillis() - startTime
        }

        // Continuing the example, 1800000 - 600000 leaves 1200000 ms, so the timer runs for 20
        // minutes.
        val timeLeftInMillis = timerDurationInMillis - elapsedMillis
        when (AdConfig.widgetMode) {
            0 -> {
                if (!isSplashDone) {
                    // First pass in mode 0: the flag is set and the timer starts whenever less
                    // than 30 minutes have elapsed, with no session checks.
                    lifecycleScope.launch {
                        isSplashDone = true
                        if (elapsedMillis < timerDurationInMillis) {
                            binding.timerLayout.N()
                            startTimer(timeLeftInMillis)
                        }
                    }
                } else {

                    // Later passes need three or more sessions, or exactly two sessions with at
                    // least one saved image, plus elapsed time under 30 minutes and the premium
                    // check; for example two sessions with no saves never show the timer.
                    if ((SplashFragment.sessionCount >= 3 || (SplashFragment.sessionCount == 2 && imageSaveCount > 0)) && elapsedMillis < 1800000L && !Y8.h_2.c0(AppFlags.premiumStatus())) {
                        Log.i("checkTAG", "onViewCreated: inside fun")
                        binding.timerLayout.N()
                        startTimer(timeLeftInMillis) // Start the timer if necessary
                    }
                }
            }

            // Mode 2 only marks the splash as done; mode 1 and other values leave the flag
            // untouched here.
            2 -> {
                if (!isSplashDone) {
                    isSplashDone = true
                }
            }
        }
        // A missing "rating" entry reads as the string "Null", which does not match below.
        val preferences =
            context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                ?.getString("rating", "Null")

        Log.i("ratingTAG", "checkStatusForRating: $preferences")
        // The in-app review flow is requested only when the stored value is exactly "Not Rated"
        // (case-sensitive), and launched only if the request task succeeds.
        if (preferences.equals("Not Rated", false)) {
            val reviewManager = ReviewManagerFactory.create(requireContext())
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewManager.launchReviewFlow(requireActivity(), task.result)
                }
            }
        }

        OnboardingFragment.isShowing = false
        binding.titleText.isSelected = true
        binding.wifiSetting.isSelected = true
        binding.btnRetry.isSelected = true

        D3.m_2(requireContext())
        val productInfo = D3.m_2.e("yearlypro-save90", "")
        // The product's price goes through formatPrice with true and is placed before the
        // and_save_60 text.
        val rawPrice = productInfo?.price?.let { BaseFragment.formatPrice(it, true) }
        binding.saveText.text = "${rawPrice}${getString(R.string.and_save_60)}"
        Log.i("observerTAG", "native call ")

        // Mode 0 and any unknown value call F on the ad container; modes 1 and 2 resize it to the
        // medium or large ad height before loading into it.
        when (AdConfig.homeNativeType) {
            0 -> {
                binding.nativeContainer.nativeContainerMain.F()
            }
            1 -> {
                val layoutParams = binding.nativeContainer.nativeContainerMain.layoutParams
                val newHeightInDp1 = resources.getDimensionPixelSize(R.dimen.medium_ad_height)
                layoutParams.height = newHeightInDp1
                binding.nativeContainer.nativeContainerMain.layoutParams = layoutParams
                val adLoader = NativeAdLoader(requireContext())
                NativeAdLoader.loadNativeAd(
                    271,
                    AdCallback(2),
                    binding.nativeContainer.admobNativeContainerMain,
                    binding.nativeContainer.nativeContainerMain,
                    adLoader,
                    "homeAd",
                    AdConfig.nativeAdId
                )
            }

            2 -> {
                val layoutParams = binding.nativeContainer.nativeContainerMain.layoutParams
                val newHeightInDp1 = resources.getDimensionPixelSize(R.dimen.large_ad_height)
                layoutParams.height = newHeightInDp1
                binding.nativeContainer.nativeContainerMain.layoutParams = layoutParams
                val adLoader = NativeAdLoader(requireContext())
                NativeAdLoader.loadNativeAd(
                    351,
                    AdCallback(2),
                    binding.nativeContainer.admobNativeContainerMain,
                    binding.nativeContainer.nativeContainerMain,
                    adLoader,
                    "",
                    AdConfig.nativeAdId
                )
            }

            else -> {
                binding.nativeContainer.nativeContainerMain.F()
            }
        }
        // Stored in the companion so code outside this view can reach the callback.
        resultCallback = ResultCallback(this, 29)
        Log.i("checkWidget", "   ${AdConfig.widgetMode}"
        )
        // The widget gets N only in mode 1, for non-premium users, and only while the companion
        // flag floatingWidgetVisible is true.
        if (AdConfig.widgetMode == 1) {
            if(!AppFlags.isPremium && floatingWidgetVisible) {
                binding.floatingWidgetParent.N()
            }
        }
        // Each emission replaces the companion list and resets the adapter's data; delivery waits
        // for the view lifecycle to be started, so the checks below see whatever the list already
        // held.
        templateRepository?.getByCategory("home")
            ?.observe(viewLifecycleOwner) { savedImages ->
                // Keeps the cached home templates in sync with the database
                templateList.clear()
                templateList.addAll(savedImages)
                templateAdapter.setData(templateList)
            }

        Log.i("observerTAG", "getTemplates: ")
        // Starting state before the network check: error views get F while the shimmer views and
        // the list get N.
        binding.noNetPic.F()
        binding.noNetTv.F()
        binding.noNetDescTv.F()
        binding.btnRetry.F()
        binding.wifiSetting.F()
        binding.shimmerLayout.N()
        binding.shimmerLayout2.N()
        binding.shimmerLayout3.N()
        binding.templatesRecyclerView.N()

        val templatesActivity = activity
        if (templatesActivity is MainActivity) {
            // Offline, the list and shimmers give way to the no-internet message, retry and wifi
            // buttons, plus a short toast.
            if (!MainActivity.isNetworkAvailable(templatesActivity)) {
                Log.i("observerTAG", "getTemplates:if condition")
                binding.templatesRecyclerView.F()
                binding.shimmerLayout.F()
                binding.shimmerLayout2.F()
                binding.shimmerLayout3.F()
                binding.noNetPic.N()
                binding.noNetTv.text = getString(R.string.no_internet_cpnnection)
                binding.noNetTv.N()
                binding.noNetDescTv.N()
                binding.btnRetry.N()
                binding.wifiSetting.N()
                val currentActivity1 = activity
                if (currentActivity1 is MainActivity) {
                    Toast.makeText(
                        currentActivity1,
                        getString(R.string.no_internet_cpnnection),
                        Toast.LENGTH_SHORT
                    ).show()

                }

            } else {
                Log.i("observerTAG", "getTemplates:else condition")
                // Online but with no cached templates, the same error views appear with a generic
                // error text instead of the no-internet text.
                if (templateList.isEmpty()) {
                    binding.shimmerLayout.F()
                    binding.shimmerLayout2.F()
                    binding.shimmerLayout3.F()

                    binding.noNetPic.N()
                    val currentActivity1 = activity
                    if (currentActivity1 is MainActivity) {
                        binding.noNetTv.text =
                            currentActivity1.getString(R.string.something_went_wrong)
                    }
                    binding.noNetTv.N()
                    binding.btnRetry.N()
                    binding.wifiSetting.N()
                    Log.i("observerTAG", "getTemplates:4")
                } else {
                    Log.i("observerTAG", "getTemplates:5 ")
                    binding.shimmerLayout.F()
                    binding.shimmerLayout2.F()
                    binding.shimmerLayout3.F()
                }
            }

        }

        // The shared adapter gets fresh listeners bound to this instance and is attached to the
        // new RecyclerView on every onViewCreated.
        templateAdapter.clickListener = TemplateClickListener(this)
        templateAdapter.selectListener = TemplateSelectListener(this)
        templateAdapter.setData(templateList)
        binding.templatesRecyclerView.adapter = templateAdapter
        // The floating widget parent takes both a touch listener and a click listener, and the
        // three HomeClickListener codes on the widget, retry and wifi views pick distinct actions.
        binding.floatingWidgetParent.setOnTouchListener(HomeTouchListener(this, 4))
        binding.floatingWidgetParent.setOnClickListener(HomeClickListener(this, 0))
        binding.floatingWidget.setOnClickListener(HomeClickListener(this, 1))
        // Marks the flow as a custom upload; the single- and multi-swap buttons reset this flag to
        // false.
        binding.uploadLayout.trackClick(requireContext(), "custom_upload_image_on_home") {
            AppConstants.isCustomUpload = true
        }

        binding.singleSwap.trackClick(requireContext(), "single_swap_on_home") {
            AppConstants.isCustomUpload = false
            val singleSwapFragment = SingleSwapFragment()
            // The "fragment_path" argument tells SingleSwapFragment it was opened from home.
            val bundle = Bundle().apply {
                putString("fragment_path", "HomeFragment")
            }

            singleSwapFragment.arguments = bundle

            (activity as? MainActivity)?.replaceFragment(
                singleSwapFragment,
                R.id.single_swap_fragment,
                bundle
            )
        }
        binding.multiSwap.trackClick(requireContext(), "multi_swap_on_home") {
            AppConstants.isCustomUpload = false
            (activity as? MainActivity)?.replaceFragment(
                MultiSwapFragment(),
                R.id.multi_swap_fragment,
                Bundle()
            )

        }
        binding.agingVideo.trackClick(requireContext(), "aging_video_on_home") {
        }

        binding.ivSettings.trackClick(requireContext(), "settings_from_home") {
            (activity as? MainActivity)?.replaceFragment(
                SettingsFragment(),
                R.id.settings_fragment,
                Bundle()
            )
        }
        binding.btnRetry.setOnClickListener(HomeClickListener(this, 2))
        binding.wifiSetting.setOnClickListener(HomeClickListener(this, 3))
        binding.timerLayout.setOnClickListener(HomeClickListener(this, 4))
        binding.ivPremium.trackClick(requireContext(), "premium_screen_at_home"){
            (activity as? MainActivity)?.replaceFragment(PremiumFragment(),R.id.premium_fragment,Bundle())
        }
    }
    /**
     * Companion state is shared by every HomeFragment instance and survives view and fragment
     * re-creation.
     */
    companion object {
        var resultCallback: ResultCallback? = null
        var isLoading = false
        var isVisibleToUser: Boolean = false
        var isSplashDone: Boolean = false
        /**
         * Created lazily on first use and then reused, so its data and listeners persist between
         * views.
         */
        val templateAdapter: TemplateAdapter by lazy { TemplateAdapter() }
        /**
         * Cache of home templates kept in sync by the DAO observer and read by the empty-state
         * check.
         */
        val templateList = ArrayList<Any>()
        var nativeAd: NativeAd? = null
        val selectedItems = ArrayList<Any>()
        /**
         * Read only in widget mode 1 to decide whether the floating widget gets N.
         */
        var floatingWidgetVisible: Boolean = false
    }
}
