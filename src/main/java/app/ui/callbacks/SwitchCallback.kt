/*
 * Packs many unrelated UI, ad, networking and database actions into one no-argument callable. Each
 * constructor stores an integer selector and up to three untyped values. invoke() uses the
 * selector to pick one private handler, and that handler casts the values to the types it expects.
 * A caller must pair each selector with values in the right slots, or the cast fails with
 * ClassCastException only when invoke runs. Several handlers read and write shared global flags in
 * AppState, AdConfig2 and PremiumState, and one handler hands off to another SwitchCallback built
 * with selector 12.
 */
package app.ui.callbacks

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment
import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment
import com.gardevex.funswap.presentation.ui.fragments.Premium30Fragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment
import com.yalantis.ucrop.UCrop
import Hc.B_2
import Hc.a_2
import Hc.o_2
import app.ads.InterstitialAdManager
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import app.ads.PremiumState
import app.ads.RewardedAds
import app.avatar.DaoAction
import app.config.AdConfig2
import android.app.Dialog as LoadingDialog
import app.generation.NavigationViewModel
import app.json.SwitchTask
import app.language.LanguagesModel as LanguageModel
import app.databinding.FragmentLanguagesBinding
import app.locale.AppConstants
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.UiHelpers
import android.content.Context as NativeAdTemplate
import databinding.FragmentSingleSwapBinding
import databinding.FragmentSwapResultBinding
import databinding.FragmentVideoSwapBinding
import app.ui.actions.Premium30FragmentAction
import app.ui.actions.ReportSwapResult
import app.ui.actions.UiStateObserver
import app.ui.actions.uploadAnalytics
import app.ui.actions.UploadTabAction2
import app.ui.actions.VideoResultCallback
import app.ui.actions.VideoSaveLambda
import app.ui2.DialogHostFragment
import app.ui2.DismissDialogRunnable as DialogShowRunnable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Callback that runs one of several UI, networking and database actions, selected by [type].
 */
class SwitchCallback : () -> Any? {

    @JvmField
    val type: Int

    /**
     * param1, param2 and param3 are untyped slots, and their meaning depends entirely on type; one
     * handler reads them in one order while another reads them in a different one.
     */
    @JvmField
    val param1: Any?

    @JvmField
    val param2: Any?

    @JvmField
    val param3: Any?

    constructor(entry: J1.i_2, state: J1.m_2, navigator: L1.i_2, fragment: Fragment) {
        // Fixes the selector to 1 (invokeFragmentNavigator), which reads the state from param1 and
        // the fragment from param3 only for its log message.
        type = 1
        param1 = state
        param2 = navigator
        param3 = fragment
    }

    constructor(activity: FragmentActivity, value: String, host: DialogHostFragment, type: Int) {
        // The string goes into param3 and the host fragment into param2, so the handler that type
        // selects must read the activity, host and string from param1, param2 and param3 in that
        // order.
        this.type = type
        param1 = activity
        param3 = value
        param2 = host
    }

    constructor(param1: Any?, param2: Any?, param3: Any?, type: Int) {
        // General form used for most selectors: the values are stored as given, with no checks,
        // until invoke casts them.
        this.type = type
        this.param1 = param1
        this.param2 = param2
        this.param3 = param3
    }

    constructor(url: String, fragment: VideoResultFragment, callback: VideoResultCallback) {
        // Fixes the selector to 16 (invokeDownloadVideo), which reads the fragment from param1,
        // the callback from param2 and the URL from param3.
        type = 16
        param3 = url
        param1 = fragment
        param2 = callback
    }

    override fun invoke(): Any? {
        // Selectors 0 to 18 each map to one handler, and any other value, including a negative
        // one, falls through to invokeRoomDatabase.
        return when (type) {
            0 -> invokeOkHttpTrustManager()
            1 -> invokeFragmentNavigator()
            2 -> invokeOkHttpTrustManager2()
            3 -> invokeAiEnhancerFragment()
            4 -> invokeLanguagesFragment()
            5 -> invokeAdDivert()
            6 -> invokeFragmentPremium()
            7 -> invokePremiumFragment()
            8 -> invokeSingleSwapFragment()
            9 -> invokeSwapResultDialog()
            10 -> invokeSwapResultFragment()
            11 -> invokeUploadTabFragment()
            12 -> invokeUploadTabFragment2()
            13 -> invokeUploadTabDialog()
            14 -> invokeVideoResultDialog()
            15 -> invokeCopyVideoFile()
            16 -> invokeDownloadVideo()
            17 -> invokeVideoSwapFragment()
            18 -> invokeVideoSwapPreview()
            else -> invokeRoomDatabase()
        }
    }

    /**
     * Opens the database connection and configures it
     */
    private fun invokeRoomDatabase(): Any? {
        // The b flag is true only inside the try below, so finding it already set means this call
        // re-entered while Z_2.a was still running.
        val manager = param1 as D0.Z_2
        if (manager.b) {
            throw IllegalStateException(
                "Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?"
            )
        }
        // Gets the connection by calling p on the object in param2's b field, passing the string
        // held in param3.
        val connection = ((param2 as E2.c_2).b as f2.b_2).p(param3 as String)
        // When a_5 is false, Z_2.a runs under the b guard; the finally resets b even if Z_2.a
        // throws, so a failed attempt does not make later calls report recursion.
        if (!manager.a_5) {
            try {
                manager.b = true
                D0.Z_2.a(manager, connection)
            } finally {
                manager.b = false
            }
        } else {
            if ((manager.c as W1.f_2).g == W1.K_2.WRITE_AHEAD_LOGGING) {
                x6.b_2.d(connection, "PRAGMA synchronous = NORMAL")
            } else {
                x6.b_2.d(connection, "PRAGMA synchronous = FULL")
            }

            D0.Z_2.b(connection)
            (manager.d as W1.O_2).d(connection)
        }

        return connection
    }

    /**
     * Handles FragmentNavigator transitions
     */
    private fun invokeFragmentNavigator(): Any? {
        val state = param1 as J1.m_2
        // Iterates a snapshot value taken from the state's f.b holder and treats each element as a
        // back-stack entry.
        for (entry in ((state.f.b as qc.W_2) as qc.j0_2).value as Iterable<J1.i_2>) {
            // The verbose log is gated by L1.i_2.n(), but state.c still runs for every entry
            // whether or not logging is on.
            if (L1.i_2.n()) {
                Log.v(
                    "FragmentNavigator",
                    "Marking transition complete for entry " + entry + " due to fragment " + (param3 as Fragment) +
                            " viewmodel being cleared"
                )
            }

            state.c(entry)
        }

        return Unit
    }

    /**
     * Cleans the certificate chain for a host and returns it as X509 certificates
     */
    private fun invokeOkHttpTrustManager(): Any? {
        // The cleaner can be null, and in that case the chain in param2 is returned as given.
        val cleaner: com.facebook.appevents.o_2? = (param1 as o_2).b
        var certificates: List<*> = param2 as List<*>
        if (cleaner != null) {
            // A null result from f also keeps the original list, so this handler never returns
            // null.
            val cleanedChain = cleaner.f(param3 as String, certificates)
            if (cleanedChain != null) {
                certificates = cleanedChain
            }
        }

        // Each element is cast individually, so an element that is not an X509Certificate throws
        // ClassCastException here.
        return certificates.map { cert -> cert as X509Certificate }
    }

    /**
     * Cleans the peer certificates of a handshake for the address host
     */
    private fun invokeOkHttpTrustManager2(): Any? {
        // Unlike selector 0, this path requires b to be present, and the !! throws
        // NullPointerException when it is absent.
        val cleaner: com.facebook.appevents.o_2 = (param1 as o_2).b!!
        val certificates = (param2 as B_2).a()
        // Passes the string from param3's h.d together with the handshake's certificates, and
        // returns f's result unchanged, even when that result is null.
        return cleaner.f((param3 as a_2).h.d, certificates)
    }

    /**
     * Handles AiEnhancerFragment image cropping
     */
    private fun invokeAiEnhancerFragment(): Any? {
        val launcher = (param1 as AiEnhancerFragment).cropLauncher
        val uCrop = param2 as UCrop
        val activity = param3 as FragmentActivity
        // The intent is built from the UCrop request with the activity as context, and the crop
        // result comes back through the fragment's launcher.
        launcher.launch(uCrop.getIntent(activity))
        return Unit
    }

    /**
     * Handles LanguagesFragment selected language UI
     */
    private fun invokeLanguagesFragment(): Any? {
        val fragment = param1 as LanguagesFragment
        val adapter = fragment.languageAdapter
        val pair = param2 as Pair<*, *>
        // When the adapter is null, the list in pair.first is ignored, and only the
        // selected-language views below are updated.
        if (adapter != null) {
            val country = pair.first as List<LanguageModel>
            (adapter.items as MutableList<*>).clear()
            adapter.items = country.toMutableList()
            adapter.notifyDataSetChanged()
        }

        // The adapter is reassigned to the RecyclerView even when it is null.
        fragment.binding!!.rvLanguages.adapter = fragment.languageAdapter
        // pair.second supplies the highlighted language's name and flag, while pair.first only
        // feeds the list.
        fragment.binding!!.tvLanguageName.text = (pair.second as LanguageModel).name
        fragment.binding!!.ivFlag.setImageDrawable((pair.second as LanguageModel).flag)
        val context = param3 as FragmentActivity
        fragment.binding!!.clSelectedLanguage.background = context.getDrawable(R.drawable.selected_language_bg)
        fragment.binding!!.rbSelected.visibility = View.VISIBLE
        fragment.binding!!.rbSelected.isChecked = true
        // The radio button tint comes from the fragment's resources, while the text colour and
        // background come from the activity in param3; both use the selected_language colour.
        val tint = ResourcesCompat.getColorStateList(fragment.resources, R.color.selected_language, null)
        fragment.binding!!.rbSelected.buttonTintList = tint
        fragment.binding!!.tvLanguageName.setTextColor(context.getColor(R.color.selected_language))
        return Unit
    }

    /**
     * Shows a native ad in the screen's ad containers
     */
    private fun invokeAdDivert(): Any? {
        // param1 is the NativeAd, param2 is cast to Context (imported under the alias
        // NativeAdTemplate), and param3 is the screen binding.
        val binding = param3 as FragmentLanguagesBinding
        val container = binding.nativeLayout.nativeContainerMain
        val admobContainer = binding.nativeLayout.admobNativeContainerMain
        // Fills both the main container and the AdMob container with the NATIVE_7B style.
        NativeAdPreloader.populateNativeAdView(
            param1 as NativeAd,
            param2 as NativeAdTemplate,
            container,
            admobContainer,
            NativeAdStyle.NATIVE_7B,
            ""
        )
        return Unit
    }

    /**
     * Handles Premium30Fragment close actions
     */
    private fun invokeFragmentPremium(): Any? {
        // The dialog comes from param3, while the activity in param2 is read only on the
        // first-launch path.
        val dialog = param3 as LoadingDialog
        val fragment = param1 as Premium30Fragment
        // The first-launch flag is cleared before any ad is shown, so the next call takes the
        // other branch. premiumAdType 1 shows an interstitial, 2 loads a rewarded ad, and any
        // other value goes directly to the saved picture.
        if (!AppState.isFirstLaunch) {
            // Repeat path: clears the camera flag, runs the dialog runnable with variant 4 and
            // starts the navigation view model's lifecycle check.
            AppState.isCameraOpen = false
            UiHelpers.invokeSafely(DialogShowRunnable(dialog, 4))
            fragment.navigationViewModel.value.startLifecycleCheck()
        } else {
            AppState.isFirstLaunch = false
            // On the first-launch path the same dialog runnable runs with variant 5 instead.
            UiHelpers.invokeSafely(DialogShowRunnable(dialog, 5))
            val adType = AdConfig2.premiumAdType
            val activity = param2 as FragmentActivity
            if (adType != 1) {
                if (adType != 2) {
                    // Toast duration 0 is Toast.LENGTH_SHORT; here the user goes straight to
                    // savedImageFragment.
                    DialogHostFragment.navigateTo(fragment, null, R.id.savedImageFragment, 5)
                    Toast.makeText(activity, fragment.getString(R.string.saved_in_gallery), 0).show()
                } else {
                    // DaoAction with 11 and SwitchTask with 25, built on the fragment and
                    // activity, are passed along with 26 to the rewarded-ad loader.
                    RewardedAds.loadRewardedAd(
                        activity,
                        DaoAction(11, fragment, activity),
                        SwitchTask(25, fragment, activity),
                        26
                    )
                }
            } else {
                InterstitialAdManager.showInterstitial(
                    activity,
                    AdConfig2.interstitialAdId,
                    Premium30FragmentAction(fragment, 1)
                )
                // The toast is issued as soon as showInterstitial returns, not from
                // Premium30FragmentAction.
                Toast.makeText(activity, fragment.getString(R.string.saved_in_gallery), 0).show()
            }
        }

        return Unit
    }

    /**
     * Handles PremiumViewPagerFragment button clicks
     */
    private fun invokePremiumFragment(): Any? {
        // The source comparison chooses a branch, and either branch passes the activity and the
        // string from param3 to j on a new messaging o_2 built from the activity.
        val isPremiumSource = (param1 as PremiumViewPagerFragment).source == AppConstants.premiumSource
        val activity = param2 as FragmentActivity
        val value = param3 as String
        if (isPremiumSource) {
            com.google.firebase.messaging.o_2(activity).j(activity, value, "")
        } else {
            com.google.firebase.messaging.o_2(activity).j(activity, value, "")
        }

        return Unit
    }

    /**
     * Clears the selected source image in SingleSwapFragment
     */
    private fun invokeSingleSwapFragment(): Any? {
        val fragment = param1 as SingleSwapFragment
        // Resetting selectedIndex to -1 while also nulling sourceImage and sourcePath leaves the
        // fragment with no chosen source.
        fragment.swapViewModel.selectedIndex = -1
        val binding = param2 as FragmentSingleSwapBinding
        // Swaps the highlighted border back to the plain one. Note that param2's binding is used
        // here, while the swap button is reached through fragment.binding.
        UiHelpers.hide(binding.selectedSourceBorderBlue)
        UiHelpers.show(binding.selectedSourceBorder)
        fragment.sourceImage = null
        fragment.sourcePath = null
        binding.ivSelectedSource.setImageDrawable(null)
        // The swap button is tinted with the disabled colour and disabled, so a swap cannot start
        // until a new source is picked.
        fragment.binding!!.btnSwap.backgroundTintList =
            ColorStateList.valueOf((param3 as FragmentActivity).getColor(R.color.swap_button_disabled))
        fragment.binding!!.btnSwap.isEnabled = false
        return Unit
    }

    /**
     * Dismisses the dialog and leaves the swap result screen
     */
    private fun invokeSwapResultDialog(): Any? {
        // The dialog may be null, and it is dismissed only while it is showing.
        val dialog = param1 as AlertDialog?
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }

        val fragment = param2 as SwapResultFragment
        // Logs and navigates home only while the current destination is still swapResultFragment,
        // so a call after the screen has changed does nothing beyond the dismiss.
        if (fragment.navigationViewModel.currentDestinationId == R.id.swapResultFragment) {
            (param3 as MainActivity).logEvent("back_from_swap_before_save")
            NavigationViewModel.navigateById(fragment.navigationViewModel, R.id.action_any_to_mainFragment)
        }

        return Unit
    }

    /**
     * Handles SwapResultFragment upscaling and premium redirection
     */
    private fun invokeSwapResultFragment(): Any? {
        Log.i("checkObserver", "btnUpscale: clicked")
        val text = (param1 as FragmentSwapResultBinding).btnUpscale.text
        val fragment = param2 as SwapResultFragment
        // The button's current text picks the mode. If it equals the face_swap string, the click
        // clears isSubscribed and replays lastDirections, and a null lastDirections means no
        // navigation.
        if (text == fragment.getString(R.string.face_swap)) {
            AppState.isSubscribed = false
            val directions = fragment.navigationViewModel.lastDirections
            if (directions != null) {
                fragment.navigationViewModel.navigate(directions)
            }
        } else {
            val activity = param3 as FragmentActivity
            // Premium users start enhancement here, while everyone else falls through to the
            // paywall routing below.
            if (PremiumState.isPremium) {
                fragment.isSaved = false
                fragment.isBusy = true
                UiHelpers.hide(fragment.binding!!.header.ivBack)
                UiHelpers.hide(fragment.binding!!.header.categoryName)
                fragment.binding!!.header.btnSave.text = fragment.getString(R.string.processing)
                if (PremiumState.isPremium) {
                    // Layer type 1 is View.LAYER_TYPE_SOFTWARE. The processing icon goes on the
                    // left, and the premium-false variant also adds the arrow icon on the right.
                    fragment.binding!!.header.btnSave.setLayerType(1, null)
                    fragment.binding!!.header.btnSave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_save_processing, 0, 0, 0)
                } else {
                    fragment.binding!!.header.btnSave.setLayerType(1, null)
                    fragment.binding!!.header.btnSave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_save_processing, 0, R.drawable.ic_arrow_save, 0)
                }

                // When canEnhance is false, the only effects are the busy state set above and a
                // please_wait_upload toast.
                if (fragment.canEnhance) {
                    Log.i("checkObserver", "btnUpscale: clicked2")
                    Log.i("checkObserver", "upscaleBtnFun: called")
                    Log.i("checkObserver", "observeEnhanceResponse: called")
                    // The observer is stored in enhanceObserver and tied to viewLifecycleOwner, so
                    // LiveData stops delivering to it when the view is destroyed.
                    val observer = UiStateObserver(fragment, 1)
                    fragment.enhanceObserver = observer
                    fragment.enhanceViewModel.enhanceResponse.observe(fragment.viewLifecycleOwner, observer)
                    val hostActivity = fragment.activity
                    // Every UI change and the background report below happen only when the host is
                    // MainActivity; otherwise only the observer is registered.
                    if (hostActivity is MainActivity) {
                        // The analytics event is chosen in priority order: the Ghibli enhancer
                        // flag first, then the tutorial flag, then the generic enhance event.
                        if (AppState.isGhibliEnhancer) {
                            hostActivity.logEvent("ghibli_enhancer_image_click")
                        } else if (AppState.isTutorialShown) {
                            hostActivity.logEvent("avatar_enhancer_image_click")
                        } else {
                            hostActivity.logEvent("enhance_swap_image")
                        }
                        fragment.isEnhancing = true
                        fragment.isBusy = true
                        UiHelpers.hide(fragment.binding!!.header.ivBack)
                        UiHelpers.hide(fragment.binding!!.header.categoryName)
                        fragment.binding!!.header.btnSave.text = fragment.getString(R.string.processing)
                        val message = fragment.getString(R.string.enhancing_image)
                        fragment.showKeepOption = false
                        // Visibility 4 is View.INVISIBLE, so both buttons keep their layout space
                        // while they are hidden.
                        fragment.binding!!.btnUpscale.visibility = 4
                        fragment.binding!!.btnSecondary.visibility = 4
                        if (message == fragment.getString(R.string.enhancing_image)) {
                            fragment.binding!!.btnUpscale.text = fragment.getString(R.string.enhanced)
                        } else {
                            fragment.binding!!.btnUpscale.text = fragment.getString(R.string.enhanced)
                        }

                        UiHelpers.hide(fragment.binding!!.flipImage)
                        UiHelpers.hide(fragment.binding!!.watermark)
                        UiHelpers.hide(fragment.binding!!.crossWatermark)
                        UiHelpers.hide(fragment.binding!!.adWatermark)
                        UiHelpers.hide(fragment.binding!!.header.btnSave)
                        UiHelpers.hide(fragment.binding!!.header.btnShare)
                        fragment.binding!!.enhanceTxt.text = message
                        UiHelpers.show(fragment.binding!!.enhanceTxt)
                        UiHelpers.show(fragment.binding!!.scanningImg)
                        UiHelpers.show(fragment.binding!!.cancelBtn)
                        fragment.binding!!.ivResultBackground.drawToBitmap()
                        // The scope's context includes fragment.job, which makes that job the
                        // parent of the report coroutine; cancelling fragment.job therefore
                        // cancels the IO work.
                        CoroutineScope(Dispatchers.IO.plus(fragment.job))
                            .launch { ReportSwapResult(fragment, hostActivity).report() }
                    }
                } else {
                    Log.i("checkObserver", "btnUpscale: clicked3")
                    Toast.makeText(activity, fragment.getString(R.string.please_wait_upload), 0).show()
                }
            } else {
                // Before routing, this path sets several global flags, records the session time
                // and tags the paywall with swap_result_screen.
                AppState.isCameraOpen = true
                AppState.isFirstLaunch = true
                fragment.sessionElapsed = AppPreferences.getSessionElapsedMillis(activity)
                PremiumFragment.screenTag = "swap_result_screen"
                AppState.isSwapping = true
                AppState.isPermissionGranted = true
                val screenType = AdConfig2.premiumScreenType
                // premiumScreenType 1 opens inAppReviewFragment. Any other nonzero value opens
                // premium31Fragment or freeTrialMonthFragment, depending on usePremiumVariant.
                // Value 0 continues to the checks below.
                if (screenType != 0) {
                    if (screenType != 1) {
                        if (AdConfig2.usePremiumVariant) {
                            DialogHostFragment.navigateTo(fragment, null, R.id.premium31Fragment, 5)
                        } else {
                            DialogHostFragment.navigateTo(fragment, null, R.id.freeTrialMonthFragment, 5)
                        }
                    } else {
                        DialogHostFragment.navigateTo(fragment, null, R.id.inAppReviewFragment, 5)
                    }
                } else if (AppState.isNotificationEnabled) {
                    // With notifications enabled, premiumVariantFirst values 1 and 2 open
                    // freeTrialFragment and 3 opens premiumFragment; any other value leaves the
                    // screen where it is.
                    when (AdConfig2.premiumVariantFirst) {
                        1, 2 -> DialogHostFragment.navigateTo(fragment, null, R.id.freeTrialFragment, 5)
                        3 -> DialogHostFragment.navigateTo(fragment, null, R.id.premiumFragment, 5)
                    }
                } else if (fragment.sessionElapsed < 1800000L && !AppState.isFullscreen && !PremiumState.offerToken().isBlank()) {
                    DialogHostFragment.navigateTo(fragment, null, R.id.premium50Fragment, 5)
                } else {
                    // pageIndex 3 uses premiumVariantFirst and pageIndex 4 or more uses
                    // premiumVariantRepeat. For example, pageIndex 5 with repeat value 2 opens
                    // freeTrialFragment, and a pageIndex below 3 always opens premiumFragment.
                    val pageIndex = AppState.pageIndex
                    if (pageIndex == 3) {
                        when (AdConfig2.premiumVariantFirst) {
                            1, 2 -> DialogHostFragment.navigateTo(fragment, null, R.id.freeTrialFragment, 5)
                            3 -> DialogHostFragment.navigateTo(fragment, null, R.id.premiumFragment, 5)
                        }
                    } else if (pageIndex >= 4) {
                        when (AdConfig2.premiumVariantRepeat) {
                            1, 2 -> DialogHostFragment.navigateTo(fragment, null, R.id.freeTrialFragment, 5)
                            3 -> DialogHostFragment.navigateTo(fragment, null, R.id.premiumFragment, 5)
                        }
                    } else {
                        DialogHostFragment.navigateTo(fragment, null, R.id.premiumFragment, 5)
                    }
                }
            }
        }

        return Unit
    }

    /**
     * Prepares the crop of a picked image for UploadTabFragment
     */
    private fun invokeUploadTabFragment(): Any? {
        val activity = param1 as FragmentActivity
        // Counters are reset before camera_images is read, so the file name reflects the count
        // after that reset.
        AppPreferences.resetSwapCounters(activity)
        // The count goes into the cache file name, so a value of 3 gives sample_cropped3.jpg; a
        // missing key defaults to 0.
        val cameraImages = AppPreferences.getPrefs(activity).getInt("camera_images", 0)
        val sourceUri = Uri.fromFile(File(param3 as String))
        // Casting the activity to MainActivity throws ClassCastException when it is hosted by any
        // other activity.
        val destinationUri = Uri.fromFile(
            File((activity as MainActivity).cacheDir, "sample_cropped" + cameraImages + ".jpg")
        )
        val uCrop = UCrop.of(sourceUri, destinationUri)
            .withOptions(UCrop.Options())
            .withAspectRatio(0.0f, 0.0f)
        // Hands off to selector 12 with the fragment, crop request and activity in param1, param2
        // and param3, the order invokeUploadTabFragment2 reads them in.
        UiHelpers.invokeSafely(SwitchCallback(param2 as UploadTabFragment, uCrop, activity, 12))
        return Unit
    }

    /**
     * Starts the crop screen for UploadTabFragment
     */
    private fun invokeUploadTabFragment2(): Any? {
        Log.i("checkTAG", "startCrop: 6")
        // Works like selector 3 but uses UploadTabFragment's launcher, logging before the intent
        // is launched.
        val launcher = (param1 as UploadTabFragment).cropLauncher
        val uCrop = param2 as UCrop
        val activity = param3 as FragmentActivity
        launcher.launch(uCrop.getIntent(activity))
        return Unit
    }

    /**
     * Dismisses the loading dialog and continues the upload flow
     */
    private fun invokeUploadTabDialog(): Any? {
        val dialog = param1 as LoadingDialog
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        // deviceId is copied into backgroundImage only when it is non-null; a null deviceId leaves
        // the previous value in place.
        AppState.deviceId?.let { AppState.backgroundImage = it }
        val fragment = param2 as UploadTabFragment
        UiHelpers.invokeSafely(UploadTabAction2(param3 as FragmentActivity, fragment, 4))
        // If no host is found, the analytics upload is skipped, but the UploadTabAction2 above has
        // already run.
        val host = UiHelpers.getFragmentHostOrNull(fragment)
        if (host != null) {
            // Adding fragment.job to the launch context makes that job the coroutine's parent in
            // place of the scope's own job, so cancelling fragment.job stops the upload.
            host.lifecycleScope.launch(Dispatchers.IO.plus(fragment.job)) { uploadAnalytics(fragment) }
        }
        return Unit
    }

    /**
     * Dismisses the dialog and leaves the video result screen
     */
    private fun invokeVideoResultDialog(): Any? {
        // Mirrors selector 9 for the video result screen, logging its own back event before
        // navigating home.
        val dialog = param1 as AlertDialog?
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }

        val fragment = param2 as VideoResultFragment
        if (fragment.navigationViewModel.currentDestinationId == R.id.videoResultFragment) {
            (param3 as MainActivity).logEvent("back_from_aging_before_save")
            NavigationViewModel.navigateById(fragment.navigationViewModel, R.id.action_any_to_mainFragment)
        }

        return Unit
    }

    /**
     * Copies a local video file into the saved output and reports its path
     */
    private fun invokeCopyVideoFile(): Any? {
        val callback = param3 as VideoResultCallback
        // param1 is the source file, param2 the fragment and param3 the callback. The output file
        // name is the current time in milliseconds.
        val input = FileInputStream(param1 as File)
        val name = System.currentTimeMillis().toString()
        val streamRef = Ref.ObjectRef<OutputStream?>()
        val fileRef = Ref.ObjectRef<File?>()
        // VideoSaveLambda is expected to fill streamRef and fileRef. If the stream stays null,
        // writes are skipped, and a null file makes absolutePath!! throw NullPointerException.
        UiHelpers.invokeSafely(VideoSaveLambda(fileRef, name, streamRef, param2 as VideoResultFragment))
        input.use { stream ->
            streamRef.element.use { output ->
                val buffer = ByteArray(1024)
                // Copies in 1024-byte chunks until read returns 0 or -1. A 2500-byte file, for
                // example, takes reads of 1024, 1024 and 452 before the -1 ends the loop.
                while (true) {
                    val read = stream.read(buffer)
                    if (read <= 0) {
                        break
                    }
                    output?.write(buffer, 0, read)
                }
                // The path is reported from inside both use blocks, before either stream is
                // closed.
                callback.invoke(fileRef.element?.absolutePath!!)
            }
        }
        return Unit
    }

    /**
     * Downloads a video from a URL into the saved output and reports its path
     */
    private fun invokeDownloadVideo(): Any? {
        val callback = param2 as VideoResultCallback
        // execute is a blocking call, so this handler must run off the main thread. Each call also
        // builds a new OkHttpClient.
        val client = OkHttpClient()
        val builder = Request.Builder()
        builder.url(param3 as String)
        val response = FirebasePerfOkHttpClient.execute(client.newCall(builder.build()))
        // Any status outside 200 to 299 closes the response, hides the loading dialog and throws
        // an IOException naming the code, for example 404.
        if (!response.isSuccessful) {
            response.close()
            InterstitialAdManager.hideLoadingDialog()
            throw IOException("Unexpected HTTP status " + response.code)
        }
        // The body is required here, and closing the byte stream through use is what releases it
        // after the copy.
        val input = response.body!!.byteStream()
        val name = System.currentTimeMillis().toString()
        val streamRef = Ref.ObjectRef<OutputStream?>()
        val fileRef = Ref.ObjectRef<File?>()
        // VideoSaveLambda takes its arguments here as name first and fileRef second, while
        // selector 15 passes them in the reverse order.
        UiHelpers.invokeSafely(VideoSaveLambda(name, fileRef, streamRef, param1 as VideoResultFragment))
        input.use { stream ->
            streamRef.element.use { output ->
                val buffer = ByteArray(1024)
                // Uses the same 1024-byte copy loop as selector 15, and the same null rules apply
                // to the stream and the file.
                while (true) {
                    val read = stream.read(buffer)
                    if (read <= 0) {
                        break
                    }
                    output?.write(buffer, 0, read)
                }
                callback.invoke(fileRef.element?.absolutePath!!)
            }
        }
        return Unit
    }

    /**
     * Clears the selected source in VideoSwapFragment
     */
    private fun invokeVideoSwapFragment(): Any? {
        val fragment = param1 as VideoSwapFragment
        // Works like selector 8, but clears the adapter's selection, and sourcePath is set to an
        // empty string rather than null.
        fragment.getAdapter().selectedIndex = -1
        val binding = param2 as FragmentVideoSwapBinding
        UiHelpers.hide(binding.selectedSourceBorderBlue)
        UiHelpers.show(binding.selectedSourceBorder)
        fragment.sourcePath = ""
        binding.ivSelectedSource.setImageDrawable(null)
        // The swap button is disabled and tinted until a new source is chosen.
        fragment.binding!!.btnSwap.backgroundTintList =
            ColorStateList.valueOf((param3 as FragmentActivity).getColor(R.color.swap_button_disabled))
        fragment.binding!!.btnSwap.isEnabled = false
        return Unit
    }

    /**
     * Loads the selected source preview in VideoSwapFragment
     */
    private fun invokeVideoSwapPreview(): Any? {
        val activity = param1 as FragmentActivity
        // The placeholder_result drawable is used both while the image loads and when loading
        // fails.
        val request = Glide.with(activity)
            .load(param3 as String)
            .placeholder(R.drawable.placeholder_result)
            .error(R.drawable.placeholder_result)
        val fragment = param2 as VideoSwapFragment
        request.into(fragment.binding!!.ivSelectedSource)
        // Swaps the borders the opposite way to selector 17, showing the blue border as the
        // selected state.
        UiHelpers.hide(fragment.binding!!.selectedSourceBorder)
        UiHelpers.show(fragment.binding!!.selectedSourceBorderBlue)
        // Casting the activity to MainActivity throws ClassCastException for any other activity,
        // and storage_api_call is logged only when the network check passes.
        val mainActivity = activity as MainActivity
        if (MainActivity.isNetworkAvailable(activity)) {
            mainActivity.logEvent("storage_api_call")
        }
        return Unit
    }
}
