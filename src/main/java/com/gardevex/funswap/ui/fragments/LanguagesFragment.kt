/*
 * Shows a language picker that stores the chosen code in two SharedPreferences files ("MyPrefs"
 * under "language" and "UcropPrefs" under "ucropLanguage"), marks either the fixed English row or
 * a list entry, and applies a Locale to both activity and application resources. onCreateView
 * reads the stored code first, then selectDefaultLanguage writes that same code back and
 * highlights the English row, so the adapter and binding must already exist by then. onViewCreated
 * registers back handling, sizes and loads an ad slot according to AdConfig.nativeAdMode, picks
 * titles from the companion fromSplash flag, and wires clicks that usually end in navigateNext.
 * The adapter is handed this fragment, and setAppLocale can be given a LanguageCallback whose
 * fragment navigates on once the locale is applied.
 */
package com.gardevex.funswap.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import callbacks.BackPressedCallback
import observers.LiveDataObserver
import bindings.LanguagesBinding
import ads.AdCallback
import ads.NativeAdLoader
import base.BaseFragment
import handlers.LanguageCallback
import languages.LanguageModel
import languages.LanguagesAdapter
import languages.LanguagesViewModel
import config.AdConfig
import clicks.DebouncedClickListener
import clicks.setDebouncedClickListener
import java.util.Locale

class LanguagesFragment : BaseFragment() {
    private lateinit var languageAdapter: LanguagesAdapter
    private lateinit var binding: LanguagesBinding
    /**
     * Filled in onCreateView from "MyPrefs". Because toString() is called on a nullable result, a
     * null context yields the text "null", not null.
     */
    private var languageCode = ""
    /**
     * Scoped to the host activity, so the language list is shared with it and survives this
     * fragment's view being recreated.
     */
    private val viewModel: LanguagesViewModel by activityViewModels()

    private var selectedLanguage: String? = null
    /**
     * Held so onDestroyView can disable and detach the callback that onViewCreated registers.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        binding = LanguagesBinding.inflate(layoutInflater, container, false)
        val updatedList = ArrayList<LanguageModel>()

        val window = activity?.window
        window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.page_background)

        // Falls back to "en" when no language has been stored yet.
        languageCode = context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            ?.getString("language", "en").toString()
        // Must be built before selectDefaultLanguage runs, because that method sets the adapter's
        // selectedPosition and redraws it.
        languageAdapter = LanguagesAdapter(requireContext(), this)

        // Writes languageCode back into both preference files, so "UcropPrefs" is brought in line
        // with "MyPrefs" every time the screen opens.
        selectDefaultLanguage()

        (activity as? MainActivity)?.logScreenView("language_screen_on_create_view")

        // Log that the language selection page has been viewed
        (activity as? MainActivity)?.logScreenView("language_selection_page")

        return binding.root
    }

    override fun onDestroyView() {
        // Each onViewCreated adds a new callback, so removing it here stops callbacks from piling
        // up or outliving the view.
        super.onDestroyView()
        // Disable and remove the callback to clean up resources
        onBackPressedCallback?.isEnabled = false
        onBackPressedCallback?.remove()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // If construction throws, the field stays null and onDestroyView's safe calls skip
            // cleanup. If only addCallback throws, the field is set but nothing was registered.
            val onBackPressedCallback = BackPressedCallback(this, 5)
            this.onBackPressedCallback = onBackPressedCallback
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        }
        catch (e: Exception) {}

        MainActivity.connectionState.observe(viewLifecycleOwner, LiveDataObserver(5) {
        })

        // Mode 1 uses the banner height and mode 2 the big height, and both resize the container
        // before loading. Any other value hands the container to b_2.F instead.
        when (AdConfig.nativeAdMode) {
            1 -> {
                val nativeContainer = binding.nativeAd.nativeContainerMain
                val layoutParams = nativeContainer.layoutParams

                layoutParams.height =
                    requireContext().resources.getDimensionPixelSize(R.dimen.native_banner_height)
                // Reassigning layoutParams makes the view request a new layout. Mutating the
                // height on the existing object alone would not.
                nativeContainer.layoutParams = layoutParams

                NativeAdLoader.load(
                    271,
                    AdCallback(1),
                    binding.nativeAd.admobNativeContainerMain,
                    binding.nativeAd.nativeContainerMain,
                    NativeAdLoader(requireContext()),
                    "languageAd",
                    AdConfig.adUnitId
                )
            }
            2 -> {
                val nativeContainer = binding.nativeAd.nativeContainerMain
                val layoutParams = nativeContainer.layoutParams

                layoutParams.height =
                    requireContext().resources.getDimensionPixelSize(R.dimen.native_banner_big_height)
                nativeContainer.layoutParams = layoutParams

                NativeAdLoader.load(
                    351,
                    AdCallback(1),
                    binding.nativeAd.admobNativeContainerMain,
                    binding.nativeAd.nativeContainerMain,
                    NativeAdLoader(requireContext()),
                    "",
                    AdConfig.adUnitId
                )
            }
            else -> {
                b_2.F(binding.nativeAd.nativeContainerMain)
            }
        }

        // Read through the companion getter, which logs on every access. From splash, the back
        // arrow is hidden. From settings, it is shown, imgRight is hidden, and the subtitle uses
        // the settings colour.
        if (isFromSplash) {

            binding.imgBackArrow.visibility = View.GONE
            binding.tvTitle.text = context?.getString(R.string.select_language_title)
            binding.tvSubtitle.text = context?.getString(R.string.choose_your)

            // Get the color from resources
            val color = ContextCompat.getColor(requireContext(), R.color.primary_white)
            binding.tvSubtitle.setTextColor(color)


        } else {
            binding.imgBackArrow.visibility = View.VISIBLE
            binding.tvTitle.text = context?.getString(R.string.action_settings)
            binding.tvSubtitle.text = context?.getString(R.string.languages_selection)
            binding.imgRight.visibility = View.GONE

            // Get the color from resources
            val color = ContextCompat.getColor(requireContext(), R.color.setting_text)
            binding.tvSubtitle.setTextColor(color)
        }


        // Each emission replaces the adapter's list wholesale. Redrawing is left to the adapter's
        // setter.
        viewModel.languages.observe(viewLifecycleOwner, LiveDataObserver(5) {
            languageAdapter.languageList = it
        })

        // Tapping the default row re-highlights it and applies "eng" with a null callback, so the
        // screen stays put. The radio button below does the same and then navigates.
        binding.defaultLayoutLanguage.setDebouncedClickListener {
            selectDefaultLanguage()
            setAppLocale("eng", null)
        }

        binding.radioButton.setDebouncedClickListener {
            selectDefaultLanguage()
            setAppLocale("eng", null)
            navigateNext()
        }

        // Done is debounced to 1000 ms. For example, with the picker enabled, no share intent, and
        // "ucropLanguage" set to "fr", the picker is disabled, a toast is shown and navigation
        // continues. If it is "eng", the editor dialog appears unless photo_editor is already the
        // selected editor.
        binding.btnLanguage.setOnClickListener(DebouncedClickListener(requireContext(), 1000L, "language_change_settings_done") {
            sharedPreferencesManager.setLanguageSelected(true)
            // Launches via ACTION_SEND or ACTION_SEND_MULTIPLE skip the editor checks and go
            // straight to navigateNext.
            if(sharedPreferencesManager.isPickerEnabled() && !(activity?.intent?.action == Intent.ACTION_SEND || activity?.intent?.action == Intent.ACTION_SEND_MULTIPLE)){
                if(sharedPreferencesManager.getString("ucropLanguage", "eng") == "eng"){
                    if(sharedPreferencesManager.getString("selectedPhotoEditor", getString(R.string.ucrop)) != getString(R.string.photo_editor)){
                        showChooseEditorDialog()
                    }else{
                        navigateNext()
                    }
                }else{
                    sharedPreferencesManager.setPickerEnabled(false)
                    showMessage(resources.getString(R.string.using_ucrop) , Toast.LENGTH_SHORT)
                    navigateNext()
                }
            }else{
                navigateNext()
            }
        })

        binding.imgBackArrow.setDebouncedClickListener(requireContext(), "back_from_language_selection_settings") { goBack() }
    }

    /**
     * selectedLanguage becomes "English" while the stored code is whatever languageCode holds, so
     * the label and the stored code can differ.
     */
    fun selectDefaultLanguage() {
        selectedLanguage = "English"
        requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().apply {
            putString("language", languageCode)
            apply()
        }
        requireContext().getSharedPreferences("UcropPrefs", Context.MODE_PRIVATE).edit().apply {
            putString("ucropLanguage", languageCode)
            apply()
        }
        binding.defaultLayoutLanguage.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_two_corner_stroke)
        binding.radioButton.visibility = View.VISIBLE
        binding.radioButton.isChecked = true
        // Marks adapter row 1 as selected. notifyDataSetChanged then rebinds every row.
        languageAdapter.selectedPosition = 1
        languageAdapter.notifyDataSetChanged()
        binding.radioButton.buttonTintList = ResourcesCompat.getColorStateList(resources, R.color.page_background, null)
        binding.tvLanguageLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.page_background))
    }

    /**
     * Stores the picked model's code in both preference files and moves the visual highlight off
     * the default row. The radio stays visible but unchecked and gets the unselected tint. The
     * locale is not changed here.
     */
    fun selectLanguage(languagesModel: LanguageModel) {
        requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().apply {
            putString("language", languagesModel.code)
            apply()
        }

        requireContext().getSharedPreferences("UcropPrefs", Context.MODE_PRIVATE).edit().apply {
            putString("ucropLanguage", languagesModel.code)
            apply()
        }

        selectedLanguage = languagesModel.name
        binding.radioButton.visibility = View.VISIBLE
        binding.radioButton.isChecked = false
        binding.defaultLayoutLanguage.background = null
        binding.radioButton.buttonTintList = ResourcesCompat.getColorStateList(resources, R.color.radio_unselected, null)
        binding.tvLanguageLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_white))
    }

    /**
     * Sets the JVM default locale, then updates the configuration on this fragment's resources and
     * the application's resources. Strings loaded through either one then use the new language.
     */
    fun setAppLocale(language: String, viewHolder: LanguageCallback?) {

        Log.i("checkLang", "setAppLocale: $language")

        // The code is passed as given. The default-row handlers pass "eng", which is a
        // three-letter code rather than "en".
        val locale = Locale(language)

        Locale.setDefault(locale)

        // Set the locale for the activity's resources
        val activityConfig = resources.configuration
        activityConfig.setLocale(locale)
        resources.updateConfiguration(activityConfig, resources.displayMetrics)

        // Set the locale for the application's resources
        val appContext = requireContext().applicationContext
        val appConfig = appContext.resources.configuration
        appConfig.setLocale(locale)
        appContext.resources.updateConfiguration(appConfig, appContext.resources.displayMetrics)

        // Layout direction follows the locale: a right-to-left language flips the whole decor
        // view, while "eng" gives left-to-right.
        if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
            activity?.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            activity?.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        // With a null callback, as from the default-row clicks, the method only applies the locale
        // and does not navigate.
        viewHolder?.fragment?.navigateNext()
    }

    /**
     * fromSplash is a mutable static flag that defaults to true. Code that opens this screen from
     * settings has to set it to false beforehand, or the splash layout is shown.
     */
    companion object {
        var fromSplash = true
        val isFromSplash: Boolean
            get() {
                Log.i("from_splash", "isFromSplash: $fromSplash")
                return fromSplash
            }
    }
}
