/*
 * Settings screen that shows the stored theme and language names, loads a native ad sized by
 * AdConfig.nativeAdLayoutType, and routes each row to a navigation destination or a MainActivity
 * helper. onCreateView inflates the binding and observes AdStatus.adsDisabled. onViewCreated then
 * reads "MyPrefs", picks the ad branch, sets the listeners and asks the shared LanguagesViewModel
 * to load languages. The binding must be assigned in onCreateView before onViewCreated touches it.
 */
package com.gardevex.funswap.ui.fragments

import ads.AdCallback
import ads.AdStatus
import ads.NativeAdLoader
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import config.AdConfig
import databinding.SettingsBinding
import utils.clickSafe
import utils.hide
import viewmodels.LanguagesViewModel

class SettingsFragment : BaseFragment() {

    companion object {
        /**
         * Shared by all instances through the companion object.
         */
        var isAdShown = false
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: SettingsBinding
    /**
     * Scoped to the activity, so every fragment of that activity that asks for LanguagesViewModel
     * this way gets the same instance.
     */
    private val viewModel by activityViewModels<LanguagesViewModel>()
    private var savedImageCount = 0
    private var lastClickTime = 0L
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsBinding.inflate(layoutInflater, group, false)
        // Only true hides the ad container; false never shows it again. Delivery waits until the
        // view lifecycle is started, which is after onViewCreated, so this hide still applies
        // after the ad branch below has run.
        AdStatus.adsDisabled.observe(viewLifecycleOwner) { isAdFree ->
            if (isAdFree) {
                binding.nativeLayout.nativeContainerMain.hide()
            }
        }
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).logScreenView("settings_screen_on_create_view")
        }
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedImageCount =
            context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                ?.getInt("image_save_count", 0)!!

        val sharedPref =
            requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // Without a stored key the default "dark" applies; "light" and "dark" get their own
        // labels, and any other stored value, for example "system", shows the system label.
        val currentTheme = sharedPref.getString("app_theme", "dark")
        if (currentTheme == "light") {
            binding.themeText.text = getString(R.string.light)
        } else if (currentTheme == "dark") {
            binding.themeText.text = getString(R.string.dark)
        } else {
            binding.themeText.text = getString(R.string.system)
        }

        // 0: no native ad, 1: small native ad, 2: large native ad
        when (AdConfig.nativeAdLayoutType) {
            // The container height is set to the large dimension before loading. loadNativeAd gets
            // both containers, a new loader, the ad unit id from AdConfig and an empty AdCallback,
            // which keeps the interface's default members.
            2 -> {
                val params = binding.nativeLayout.nativeContainerMain.layoutParams
                params.height =
                    requireContext().resources.getDimensionPixelSize(R.dimen.large_native_ad_height)
                binding.nativeLayout.nativeContainerMain.layoutParams = params
                val masterNativeAdLoader = NativeAdLoader(requireContext())
                binding.nativeLayout.run {
                    NativeAdLoader.loadNativeAd(
                        351,
                        object : AdCallback {},
                        admobNativeContainerMain,
                        nativeContainerMain,
                        masterNativeAdLoader,
                        "",
                        AdConfig.home_MainNativeAdID
                    )
                }
            }

            // Together with the else branch, any value other than 1 or 2 leaves the screen with no
            // ad.
            0 -> {
                binding.nativeLayout.nativeContainerMain.hide()
            }

            // Same as the large branch, but with the small height dimension and a different first
            // argument.
            1 -> {
                val params = binding.nativeLayout.nativeContainerMain.layoutParams
                params.height =
                    requireContext().resources.getDimensionPixelSize(R.dimen.native_ad_small_height)
                binding.nativeLayout.nativeContainerMain.layoutParams = params
                val masterNativeAdLoader = NativeAdLoader(requireContext())
                binding.nativeLayout.run {
                    NativeAdLoader.loadNativeAd(
                        271,
                        object : AdCallback {},
                        admobNativeContainerMain,
                        nativeContainerMain,
                        masterNativeAdLoader,
                        "",
                        AdConfig.home_MainNativeAdID
                    )
                }
            }

            else -> {
                binding.nativeLayout.nativeContainerMain.hide()
            }
        }

        binding.premiumCard.setOnClickListener {
            findNavController().navigate(R.id.homeFragment)
        }
        binding.languageLayout.setOnClickListener {
            findNavController().navigate(R.id.languageFragment)
        }
        binding.themeLayout.setOnClickListener {
            findNavController().navigate(R.id.profileFragment)
        }

        // clickSafe gets a context and an event name, and runs the block on click. Each helper
        // call is guarded by an `activity is MainActivity` check, so under any other host the
        // click does nothing.
        binding.rateLayout.clickSafe(
            requireContext(),
            "rate_us_from_settings"
        ) {
            if (activity is MainActivity) {
                (requireActivity() as MainActivity).openPlayStoreForRating(requireActivity())
            }
        }
        binding.feedbackLayout.clickSafe(
            requireContext(),
            "feedback_from_settings"
        ) {
            if (activity is MainActivity) {
                (requireActivity() as MainActivity).openEmailChooser(requireContext())
            }
        }
        binding.shareLayout.clickSafe(
            requireContext(),
            "share_app_from_settings"
        ) {
            if (activity is MainActivity) {
                (activity as MainActivity).openShareIntent()
            }
        }
        binding.privacyLayout.clickSafe(
            requireContext(),
            "privacy_policy_from_settings"
        ) {
            if (activity is MainActivity) {
                (requireActivity() as MainActivity).openPrivacyPolicy(requireContext())
            }
        }

        // The label comes from "languageName" in MyPrefs, and "System Default" is used when the
        // key is absent; the let skips the assignment only when a stored null comes back.
        viewModel.loadLanguages(requireContext())
        val savedLanguageName = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            .getString("languageName", "System Default")

        savedLanguageName?.let {
            binding.selectedLanguageText.text = it
        }
    }
}
