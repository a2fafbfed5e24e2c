/*
 * Builds the settings screen once its view exists. It hides the premium card for premium users,
 * shows the app version read on a background thread, sizes and loads a native ad according to
 * AdConfig.adMode, and shows the stored language name. It also wires each row either to a
 * navigation destination or to a rating, feedback, share or privacy action. The binding is set in
 * onCreateView and cleared in onDestroyView, so all of this work happens between those two calls.
 * Every navigation click first records the current time in timestamp.
 */
package com.gardevex.funswap.presentation.ui.fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ads.NativeHelper as NativeAdLoader
import app.ads.PremiumState
import app.ui2.DialogHostFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import config.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.language.LanguageSelector
import app.locale.AppPreferences
import utils.AppUtils
import app.locale.hide
import app.locale.setClickListenerWithDebounce
import app.ui2.openUrl
import app.ui2.shareApp
import app.databinding.FragmentSettingsBinding as LayoutBinding

class SettingsFragment : DialogHostFragment() {
    var binding: LayoutBinding? = null
    private val langViewModel: LanguageSelector by activityViewModels()
    private var timestamp: Long = 0L
    private var themeIndex = 0

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        (activity as? MainActivity)?.logSessionEvent("settings_page")

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        // Only a true value hides the card; null or false leave it as it is.
        PremiumState.isPremiumLiveData.observe(viewLifecycleOwner) { isPremium ->
            if (isPremium == true) {
                binding?.cardView?.hide()
            }
        }
        val context = context
        val prefs = context?.let { context ->
            AppPreferences.getImageSaveCount(
                context
            )
        }
        themeIndex = prefs!!

        var versionName: String? = null
        // Package info is read on the IO dispatcher and the text is set back on Main. The binding
        // is reached with ?. because the view may be gone by the time the lookup finishes.
        CoroutineScope(Dispatchers.IO).launch {
            versionName = activity?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }
            withContext(Dispatchers.Main) {
                binding?.versionText?.text = versionName
            }
        }

        // Mode 0 and any unlisted mode hide the ad container. Modes 1 and 2 differ only in the
        // container height dimension and in the first number passed to loadNativeAd, and both load
        // only when the host is MainActivity.
        when (AdConfig.adMode) {
            0 -> {
                binding!!.nativeAdBinding.nativeContainerMain.hide()
            }

            1 -> {
                val activity = activity
                if (activity is MainActivity) {
                    // The height is changed on the existing LayoutParams and the object is then
                    // assigned back, because the reassignment is what makes the view lay out again
                    // at the new size.
                    val adLayoutParams = binding!!.nativeAdBinding.nativeContainerMain.layoutParams
                    adLayoutParams.height = activity.resources.getDimensionPixelSize(
                        R.dimen._270sdp
                    )
                    binding!!.nativeAdBinding.nativeContainerMain.layoutParams = adLayoutParams
                    NativeAdLoader.loadNativeAd(
                        271,
                        NativeAdLoader(activity),
                        binding!!.nativeAdBinding.admobNativeContainerMain,
                        binding!!.nativeAdBinding.nativeContainerMain,
                        AdConfig.adUnitId
                    ) {}
                }
            }

            2 -> {
                val activity = activity
                if (activity is MainActivity) {
                    val adLayoutParams = binding!!.nativeAdBinding.nativeContainerMain.layoutParams
                    adLayoutParams.height = activity.resources.getDimensionPixelSize(
                        R.dimen._315sdp
                    )
                    binding!!.nativeAdBinding.nativeContainerMain.layoutParams = adLayoutParams
                    NativeAdLoader.loadNativeAd(
                        351,
                        NativeAdLoader(activity),
                        binding!!.nativeAdBinding.admobNativeContainerMain,
                        binding!!.nativeAdBinding.nativeContainerMain,
                        AdConfig.adUnitId
                    ) {}
                }
            }

            else -> {
                binding!!.nativeAdBinding.nativeContainerMain.hide()
            }
        }

        val currentActivity = activity
        if (currentActivity is MainActivity) {
            // The language view model is activity-scoped, so the list is loaded into state shared
            // with other screens of the same activity. The label falls back to "System Default"
            // when no languageName has been stored.
            langViewModel.loadLanguageList(currentActivity)
            val selectedLanguageName =
                AppPreferences.getPrefs(currentActivity).getString(
                    "languageName",
                    "System Default"
                )
            if (selectedLanguageName != null) {
                binding!!.languageNameText.text = selectedLanguageName
            }
        }

        binding!!.cardView.setOnClickListener {
            timestamp = System.currentTimeMillis()
            findNavController().navigate(R.id.premiumFragment)
        }
        binding!!.languageLayout.setOnClickListener {
            timestamp = System.currentTimeMillis()
            findNavController().navigate(
                R.id.languageDialogFragment
            )
        }
        binding!!.supportLayout.setOnClickListener {
            timestamp = System.currentTimeMillis()
            findNavController().navigate(
                R.id.supportMenuFragment
            )
        }

        val hostActivity = activity
        if (hostActivity is MainActivity) {
            // Each debounced listener takes the host activity and an event name that is specific
            // to its row.
            binding!!.rateLayout.setClickListenerWithDebounce(hostActivity, "rate_us_from_settings") {
                (activity as? MainActivity)?.apply {
                    AppUtils.showRatingDialog(this) {
                        if (!isDestroyed && !isFinishing) {
                            // Example: a callback value of 3 shows the thank-you toast and runs
                            // checkInAppReviewTimes, while 5, or any value at all while the
                            // activity is finishing, destroyed or in multi-window mode, does
                            // nothing.
                            if ((it == 1 || it == 2 || it == 3 || it == 4) && !isAppInMultiWindowMode()) {
                                toastMessage(getString(R.string.thank_you_for_rating_app))
                                checkInAppReviewTimes()
                            }
                        }
                    }
                }
            }
            binding!!.feedbackLayout.setClickListenerWithDebounce(hostActivity, "feedback_from_settings") {
                AppUtils.sendFeedbackWithDeviceId(
                    requireActivity() as MainActivity,
                    getString(R.string.feedback_email)
                )
            }
            binding!!.shareLayout.setClickListenerWithDebounce(hostActivity, "share_app_from_settings") {
                shareApp(requireActivity(), "Share Code Via")
            }
            binding!!.privacyLayout.setClickListenerWithDebounce(hostActivity, "privacy_policy_from_settings") {
                openUrl(url = "https://privacy.example/")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_settings, container, false)
        // The binding stays non-null from here until onDestroyView, and the binding!! calls in
        // onViewCreated depend on that.
        binding = LayoutBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy. Any
        // binding!! after this point would throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        Log.i("checkTAG", "onResume: settings")

    }
}
