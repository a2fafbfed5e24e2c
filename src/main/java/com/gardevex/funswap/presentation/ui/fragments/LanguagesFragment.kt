/*
 * Lets the user pick the app language from a fixed default row plus a list fed by
 * LanguageSelector, stores the choice, and then applies it as the app locale. onCreateView
 * inflates the layout, builds the LanguageAdapter and preselects the default through
 * applyDefaultLanguage. onViewCreated attaches the adapter and sets up the native ad slot, the
 * header labels and the click handlers. A tap on a list row comes back through itemClick to
 * onLanguageSelected, while the default row and its radio button call applyDefaultLanguage again.
 * Both paths write the language to AppPreferences and to the "UcropPrefs" file, and navigateNext
 * reads selectedLanguage, applies the stored locale and picks where to go next.
 */
package com.gardevex.funswap.presentation.ui.fragments

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import app.adapters.MultiCallbackAdapter
import app.generation.NavigationViewModel
import app.language.LanguageAdapter
import app.language.LanguagesModel as LanguageModel
import app.language.LanguageSelector
import app.locale.AnalyticsClickHelper
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.hide
import app.locale.invokeSafely
import ads.nativead.AdCallback as AdLoadCallback
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import app.ads.InterstitialAdManager as NetworkUtils
import app.ads.PremiumState
import app.ui2.DialogHostFragment
import config.AdConfig
import ads.nativead.AdCallback
import app.databinding.FragmentLanguagesBinding as LayoutBinding
import app.ui2.BackPressCallback
import app.ui2.setAppLocale
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity

class LanguagesFragment : DialogHostFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! below assumes it runs
     * while the view exists, and that includes applyDefaultLanguage, which onCreateView calls
     * right after inflating.
     */
    var binding: LayoutBinding? = null
    private val languageListViewModel: LanguageSelector by activityViewModels()
    val settingsViewModel: NavigationViewModel by activityViewModels()
    /**
     * Display name of the chosen language: "English" after applyDefaultLanguage, or the row's name
     * after onLanguageSelected. navigateNext applies and logs a language only when this is
     * non-null.
     */
    private var selectedLanguage: String? = null
    var backPressedCallback: BackPressCallback? = null
    /**
     * Created only when the host is MainActivity; otherwise it stays null and the safe calls on it
     * do nothing.
     */
    var languageAdapter: LanguageAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutBinding.inflate(layoutInflater, container, false)
        val langList = ArrayList<LanguageModel>()
        val currentLang = context?.let { AppPreferences.getLanguage(it) }
        // Keeps the language read at open in AppState.userMessage. applyDefaultLanguage saves that
        // value back, so the default row re-stores it rather than a fixed code.
        AppState.userMessage = currentLang.toString()
        val fragmentActivity = activity
        if (fragmentActivity is MainActivity) {
            languageAdapter = LanguageAdapter(fragmentActivity, this)
        }

        val statusActivity = activity
        if (statusActivity is MainActivity) {
            activity?.window?.statusBarColor = statusActivity.getColor(R.color.white)
        }

        // Runs before onViewCreated, so the screen opens with the default row selected and
        // selectedLanguage already set.
        applyDefaultLanguage()

        val logActivity = activity
        if (logActivity is MainActivity) {
            // The AppState.isDarkTheme flag picks the event set: one "fob_" event when it is on,
            // two language events otherwise. navigateNext clears the flag.
            if (AppState.isDarkTheme) {
                logActivity.logSessionEvent("fob_language_screen_display")
            } else {
                logActivity.logSessionEvent("language_screen_display")

                logActivity.logSessionEvent("language_selection_page")
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disable and remove the back callback so it stops receiving back presses once the view is
        // gone, then drop the binding so the destroyed views are not kept.
        backPressedCallback?.let {
            it.isEnabled = false
            it.remove()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        invokeSafely {
            // The adapter is attached here, after the view exists; the list itself arrives later
            // from the languages observer.
            binding!!.recyclerView.adapter = languageAdapter
        }

        val mainActivity = activity
        if (mainActivity is MainActivity) {
            mainActivity.uiState.observe(viewLifecycleOwner) { }
        }

        val fragmentActivity = activity
        if (fragmentActivity is MainActivity) {
            // The ad slot is filled only for non-premium users with a network connection. In every
            // other case, and for adStyle 0 or any value other than 1 and 2, the container is
            // hidden.
            if (!PremiumState.isPremium && NetworkUtils.isNetworkConnected(fragmentActivity)) {
                when (AdConfig.adStyle) {
                    0 -> {
                        binding!!.nativeAd.nativeContainerMain.apply { hide() }
                    }

                    1 -> {
                        // Styles 1 and 2 run the same steps and differ only in the height
                        // dimension: medium_height here, medium_height_alt for style 2. AdCallback
                        // and AdLoadCallback are the same imported class under two names.
                        val layoutParams =
                            binding!!.nativeAd.nativeContainerMain.layoutParams
                        layoutParams.height = fragmentActivity.resources.getDimensionPixelSize(R.dimen.medium_height)
                        binding!!.nativeAd.nativeContainerMain.layoutParams =layoutParams

                        context?.let {
                            // An ad already held by NativeAdPreloader is shown at once; if none is
                            // held, a new one is requested.
                            val nativeAd = NativeAdPreloader.getDiscardNativeAd()
                            if (nativeAd == null) {
                                // The callback that receives the loaded ad is registered before
                                // the load is started, and the container is made visible ahead of
                                // it.
                                NativeAdPreloader.setSplashAdHolder(AdCallback(this@LanguagesFragment, it))
                                invokeSafely {
                                    binding!!.nativeAd.nativeContainerMain.visibility = View.VISIBLE
                                }
                                // AppState.isNotificationEnabled selects which configured native
                                // ad unit is requested: the primary id when true, the secondary
                                // one otherwise.
                                if (AppState.isNotificationEnabled) {
                                    NativeAdPreloader.preloadLanguageAd(
                                        it,
                                        AdConfig.nativeAdIdPrimary
                                    )
                                } else {
                                    NativeAdPreloader.preloadLanguageAd(
                                        it,
                                        AdConfig.nativeAdIdSecondary
                                    )
                                }
                            } else {
                                val adContainer = binding!!.nativeAd.nativeContainerMain
                                val adMobContainer =
                                    binding!!.nativeAd.admobNativeContainerMain
                                NativeAdPreloader.populateNativeAdView(
                                    nativeAd,
                                    it,
                                    adContainer,
                                    adMobContainer, NativeAdStyle.NATIVE_6C,""
                                )
                                // The held ad is cleared once it is placed in this screen's
                                // containers.
                                NativeAdPreloader.setDiscardNativeAd(null)
                            }
                        }
                    }

                    2 -> {
                        val layoutParams =
                            binding!!.nativeAd.nativeContainerMain.layoutParams
                        layoutParams.height = fragmentActivity.resources.getDimensionPixelSize(R.dimen.medium_height_alt)
                        binding!!.nativeAd.nativeContainerMain.layoutParams =layoutParams

                        context?.let {
                            val nativeAd = NativeAdPreloader.getDiscardNativeAd()
                            if (nativeAd == null) {
                                NativeAdPreloader.setSplashAdHolder(AdLoadCallback(this@LanguagesFragment, it))
                                invokeSafely {
                                    binding!!.nativeAd.nativeContainerMain.visibility = View.VISIBLE
                                }
                                if (AppState.isNotificationEnabled) {
                                    NativeAdPreloader.preloadLanguageAd(
                                        it,
                                        AdConfig.nativeAdIdPrimary
                                    )
                                } else {
                                    NativeAdPreloader.preloadLanguageAd(
                                        it,
                                        AdConfig.nativeAdIdSecondary
                                    )
                                }
                            } else {
                                val adContainer = binding!!.nativeAd.nativeContainerMain
                                val adMobContainer =
                                    binding!!.nativeAd.admobNativeContainerMain
                                NativeAdPreloader.populateNativeAdView(
                                    nativeAd,
                                    it,
                                    adContainer,
                                    adMobContainer, NativeAdStyle.NATIVE_6C,""
                                )
                                NativeAdPreloader.setDiscardNativeAd(null)
                            }
                        }
                    }

                    else -> {
                        binding!!.nativeAd.nativeContainerMain.apply { hide() }
                    }
                }
            } else {
                binding!!.nativeAd.nativeContainerMain.apply { hide() }
            }
        }

        val labelActivity = activity
        if (labelActivity is MainActivity) {
            // With AppState.isAutoSaveEnabled the header shows no back arrow, the
            // application-languages title and a purple Done action. Otherwise it shows the back
            // arrow and a Save action in a dark shade, and btnLanguage loses its background, end
            // margin and compound drawables.
            if (AppState.isAutoSaveEnabled) {
                binding!!.imgBackArrow.visibility = View.GONE
                binding!!.titleText.text = context?.getString(R.string.application_languages)
                binding!!.actionText.text = context?.getString(R.string.done)
                binding!!.actionText.setTextColor(labelActivity.getColor(R.color.purple_primary))

            } else {
                binding!!.imgBackArrow.visibility = View.VISIBLE
                binding!!.titleText.text = context?.getString(R.string.language)
                binding!!.actionText.text = context?.getString(R.string.save)

                binding!!.btnLanguage.background = null
                // The layout params are assigned back after marginEnd changes so the view lays
                // itself out again with the new margin.
                val lp = binding!!.btnLanguage.layoutParams as ConstraintLayout.LayoutParams
                lp.marginEnd = 0
                binding!!.btnLanguage.layoutParams = lp

                binding!!.actionText.setCompoundDrawables(null, null, null, null)
                binding!!.actionText.setTextColor(labelActivity.getColor(R.color.black_shades3))
            }
        }

        val fragmentActivity1 = activity
        if (fragmentActivity1 is MainActivity) {
            // Observed with viewLifecycleOwner, so list updates stop when the view is destroyed;
            // each emission replaces the adapter's list.
            languageListViewModel.languages.observe(viewLifecycleOwner) {
                languageAdapter?.submitList(it)
            }
        }
        // Tapping the default row or its radio button reselects the default language.
        binding!!.languageContainer.setOnClickListener { _ ->
            applyDefaultLanguage()
        }

        binding!!.radioButton.setOnClickListener {
            applyDefaultLanguage()
        }

        val fragmentActivity2 = activity
        if (fragmentActivity2 is MainActivity) {
            // Taps on btnLanguage closer than 1000 ms apart are debounced. Each accepted tap is
            // logged under the given event name and then runs navigateNext.
            AnalyticsClickHelper.setClickListenerWithDebounce(
                binding!!.btnLanguage,
                fragmentActivity2,
                "language_change_settings_done",
                1000L
            ) {
                navigateNext()
            }

            AnalyticsClickHelper.setClickListenerWithTask(
                binding!!.imgBackArrow,
                fragmentActivity2,
                "back_from_language_selection_settings"
            ) {
                // The back arrow goes through the activity's back dispatcher, so registered back
                // callbacks handle it like a system back press.
                fragmentActivity2.onBackPressedDispatcher.onBackPressed()
            }

        }
    }

    /**
     * Selects the fixed default row. It sets selectedLanguage to "English" but stores
     * AppState.userMessage, the language read when the screen opened, in AppPreferences and under
     * "ucropLanguage" in UcropPrefs. It then highlights the row with the selected drawable, a
     * checked white radio button and white text.
     */
    fun applyDefaultLanguage() {
        val fragmentActivity = activity
        if (fragmentActivity is MainActivity) {
            selectedLanguage = "English"

            AppPreferences.saveLanguage(fragmentActivity, AppState.userMessage)

            val lang =AppState.userMessage
            val ucropPrefs = fragmentActivity.getSharedPreferences("UcropPrefs", MODE_PRIVATE)
            // edit(commit = false) applies the change asynchronously instead of blocking on a disk
            // write.
            ucropPrefs.edit(commit = false) {
                putString("ucropLanguage", lang)
            }

            binding!!.languageContainer.background =
                fragmentActivity.getDrawable(R.drawable.language_state_selected)
            binding!!.radioButton.visibility = View.VISIBLE
                binding!!.radioButton.isChecked = true
            // selectionState is 1 while the default row holds the selection, and itemClick sets it
            // to 0. notifyDataSetChanged rebinds every list row so they redraw against the new
            // state.
            languageAdapter?.selectionState = 1
            languageAdapter?.notifyDataSetChanged()
            binding!!.radioButton.buttonTintList = ResourcesCompat.getColorStateList(
                resources, R.color.white, null)
            binding!!.tvLanguageName.setTextColor(fragmentActivity.getColor(R.color.white))
        }
    }

    /** A tap on the adapter's row at [position]: selects that language and redraws the rows. */
    fun itemClick(position: Int) {
        // position must be a valid index into adapter.items; with no adapter the tap is ignored.
        val adapter = languageAdapter ?: return
        onLanguageSelected(adapter.items[position])
        adapter.selectionState = 0
        adapter.notifyDataSetChanged()
    }

    /**
     * Stores the row's code in AppPreferences and under "ucropLanguage", while selectedLanguage
     * takes the row's display name. The default row is then shown unselected, with an unchecked
     * radio button, no background, a dark tint and purple text.
     */
    fun onLanguageSelected(languagesModel: LanguageModel) {
        val fragmentActivity = activity
        if (fragmentActivity is MainActivity) {
            AppPreferences.saveLanguage(fragmentActivity, languagesModel.code)

            val ucropPrefs = fragmentActivity.getSharedPreferences("UcropPrefs", MODE_PRIVATE)
            ucropPrefs.edit(commit = false) {
                putString("ucropLanguage", languagesModel.code)
            }

            selectedLanguage = languagesModel.name
            binding!!.radioButton.visibility = View.VISIBLE
            binding!!.radioButton.isChecked = false
            binding!!.languageContainer.background = null

            binding!!.radioButton.buttonTintList = ResourcesCompat.getColorStateList(
                resources,  R.color.black_shades8, null)
            binding!!.tvLanguageName.setTextColor(fragmentActivity.getColor(R.color.purple_primary))
        }
    }

    /**
     * Finishes the selection. The locale applied at the end is the code read back from
     * AppPreferences, which applyDefaultLanguage or onLanguageSelected saved. selectedLanguage, a
     * display name, goes to AppPreferences.setAppLocale, to "ucropLanguageName" and to the
     * analytics event.
     */
    fun navigateNext() {
        val activity = activity
        if (activity is MainActivity) {
            // The isDarkTheme flag is cleared here, so its "fob_" events are logged only until the
            // first Done.
            if (AppState.isDarkTheme) {
                AppState.isDarkTheme = false
                activity.logSessionEvent("fob_language_done")
            }
            val selectedLang = selectedLanguage
            if (selectedLang != null) {
                AppPreferences.setAppLocale(activity,selectedLang)

                val lang = selectedLanguage
                   val ucropPrefs = activity.getSharedPreferences("UcropPrefs", MODE_PRIVATE)
                    ucropPrefs.edit(commit = false) {
                        putString("ucropLanguageName", lang)
                    }

                // Event name example: a selected name "French" gives "language_selected_French",
                // while "English" logs "language_selected_default" instead.
                if (selectedLanguage == "English") {
                    activity.logSessionEvent("language_selected_default")
                } else {
                    activity.logSessionEvent("language_selected_${selectedLanguage}")
                }
            }

            // With auto-save on, the locale is applied without a callback and the flow moves on.
            // Premium users and non-primary flows go to settings through settingsViewModel;
            // non-premium users in the primary flow go from languages to billingFlowFragment2.
            if (AppState.isAutoSaveEnabled) {
                if (PremiumState.isPremium) {

                    val currentLang = context?.let { AppPreferences.getLanguage(it) }
                    if (currentLang != null) {
                        setAppLocale(currentLang, null)
                    }
                    settingsViewModel.emitNavigationEvent(R.id.settings)
                } else {
                    if (AdConfig.isPrimaryFlow) {
                        val currentLang = context?.let { AppPreferences.getLanguage(it) }
                        if (currentLang != null) {
                            setAppLocale(currentLang, null)
                        }
                        navigateTo(R.id.languages, R.id.billingFlowFragment2)
                    } else {
                        val currentLang = context?.let { AppPreferences.getLanguage(it) }
                            if (currentLang != null) {
                                setAppLocale(currentLang, null)
                            }
                        settingsViewModel.emitNavigationEvent(R.id.settings)
                    }
                }
            } else {
                // With auto-save off there is no navigation here; the locale is applied with a
                // MultiCallbackAdapter wrapping this fragment as its callback.
                val currentLang = AppPreferences.getLanguage(activity)
                if (currentLang != null) {
                    setAppLocale(currentLang, MultiCallbackAdapter(this@LanguagesFragment))
                }
            }
        }
    }
}
