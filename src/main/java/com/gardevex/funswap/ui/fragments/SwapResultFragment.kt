/*
 * Shows a face-swap result and lets the user save it to the gallery, with ads placed around these
 * steps. onCreateView binds every required view or throws, naming the first one missing.
 * onViewCreated then picks one of three paths from companion state: a restored result, a saved
 * path or fallback URL, or a new swap. A new swap runs as an IO coroutine, with a progress
 * coroutine on lifecycleScope. Saving goes through handleSaveClick, which picks an ad flow,
 * captures imageConstraint into a bitmap and hands it to saveToGallery. Companion fields outlive
 * any one view and are shared with task objects and other screens, so their values carry over
 * between instances.
 */
package com.gardevex.funswap.ui.fragments

import adlisteners.BannerAdListener
import ads.AdCallback
import ads.AdConsentChecker
import ads.AdsDisabledFlag
import ads.AppFlags
import ads.NativeAdLoader
import ads.RewardedAdLoader
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.media.session.b_2
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import backpress.BackPressedCallback
import base.BaseFragment
import base.DialogDismissListener
import coil.imageLoader
import coil.request.ImageRequest
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.gardevex.funswap.ui.activities.MainActivity
import com.gardevex.funswap.ui.beforeafterslider.BeforeAfterSlider
import com.gardevex.funswap.ui.db.UserDatabase
import config.AdConfig
import data.ResultHeaderBinding
import data.SavedImageDao
import databinding.FragmentSwapResultBinding
import databinding.NativeAdContainerBinding
import handlers.SwapResultHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ClickListenerAdapter
import observers.LiveDataObserver
import swapresult.AfterSaveTask
import swapresult.ExportFinishedTask
import swapresult.PresignedProgressTask
import swapresult.PresignedSwapTask
import swapresult.SingleSwapProgressTask
import swapresult.SingleSwapTask
import swapresult.SwapExceptionHandler
import swapresult.SwapResultAction
import swapresult.SwapResultActivityAction
import swapresult.SwapResultCallback
import swapresult.SwapResultClickListener
import swapresult.TwoSwapProgressTask
import swapresult.TwoSwapTask
import toasts.ToastHelper
import utils.AppConstants
import utils.DebouncedClickListener
import utils.ViewClickUtils
import views.ViewFinder

/**
 * Holds the view binding and per-instance flags. Swap, progress, save and click work is passed to
 * separate task, action and listener objects, each built with this fragment and an integer code.
 */
class SwapResultFragment : BaseFragment() {

    /**
     * Assigned only at the end of a successful onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSwapResultBinding
    /**
     * Created in onResume and removed in onDestroyView. Both use isInitialized, because the field
     * may not have been set yet.
     */
    lateinit var onBackPressedCallback: BackPressedCallback

    /**
     * Filled from imageConstraint during a save. A null value means no bitmap was produced, and a
     * toast is shown instead of writing to the gallery.
     */
    var resultBitmap: Bitmap? = null

    /**
     * Resolves a MediaStore URI to a file through its DATA column, reading the first row only.
     * Returns null for a null URI, a missing context (query yields null), or a null column value.
     */
    fun getFilePathFromUri(uri: Uri?): File? {
        if (uri != null) {
            val cursor = context?.contentResolver?.query(uri, null, null, null, null)
            // use closes the cursor even when the block returns the File early.
            cursor?.use {
                it.moveToFirst()
                val path = it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA))
                if (path != null) {
                    return File(path)
                }
            }
        }
        return null
    }

    /**
     * Encodes the whole bitmap to PNG in memory, then writes the bytes in one call. PNG is
     * lossless, so the quality of 100 has no effect. Files are named by the current millisecond,
     * so two calls in the same millisecond write to the same file.
     */
    @Throws(IOException::class)
    fun saveBitmapToCache(bitmap: Bitmap): File {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        // If context is null, the parent is null and java.io.File treats the name as a relative
        // path.
        val file = File(context?.cacheDir, "${System.currentTimeMillis()}.png")
        file.outputStream().use { it.write(bytes.toByteArray()) }
        return file
    }

    /**
     * Works in two steps driven by the save button's label. When the label equals string
     * 2132017796, the click saves. Otherwise it navigates, logs done_swap_image and sets that
     * label and its drawables, so the next click saves. The saving branch counts the save, logs
     * it, picks an ad flow, captures the image and exports it.
     */
    fun handleSaveClick() {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            // The button text is the only state that tells which of the two steps this click
            // performs.
            if ((binding.header.btnSave as AppCompatButton).text == activity.getString(2132017796)) {
                val context = requireContext()
                // Increments the persisted count right away. The ad tier below reads
                // imageSavedCount, which was loaded in onViewCreated. For example, with a stored 0
                // the count becomes 1 here, but this click still takes the imageSavedCount == 0
                // tier.
                val saveCount = context.getSharedPreferences("MyPrefs", 0).getInt("image_save_count", 0) + 1
                val editor = context.getSharedPreferences("MyPrefs", 0).edit()
                editor.putInt("image_save_count", saveCount)
                editor.apply()
                // With no category, custom and general events are logged. With a category, a
                // category event is logged and selectedCategory is cleared, so a later save is not
                // credited to it.
                if (SingleSwapFragment.selectedCategory == null) {
                    activity.logEvent("custom_save_swap_image")
                    activity.logEvent("save_swap_image_general")
                } else {
                    activity.logEvent("save_image_from_" + SingleSwapFragment.selectedCategory)
                    activity.logEvent("save_swap_image_general")
                    SingleSwapFragment.selectedCategory = null
                }

                // Elapsed time since the stored startTime. It is 0 when startTime was never
                // written. Only the first-save, type 0 check uses it.
                val logTime = requireContext().getSharedPreferences("MyPrefs", 0)
                val started = logTime.getLong("startTime", 0L)
                val elapsed = if (started != 0L) System.currentTimeMillis() - started else 0L

                Log.i("checkTAG", "imageSavedCount: $imageSavedCount")

                // Picks one of three tiers in order: first launch, first save of the install
                // (imageSavedCount 0), then repeat saves, which read repeatSaveAdType instead of
                // saveAdType.
                if (SplashFragment.isFirstLaunch) {
                    when (AdConfig.saveAdType) {
                        // Type 0 sets interstitialPending before navigating, but only when ads are
                        // active and primaryProductId is not blank. Otherwise it takes the shared
                        // fallback: navigate to 2131363013 and toast 2132017800.
                        0 -> {
                            if (!AdsDisabledFlag.active && !AdsDisabledFlag.primaryProductId().isBlank()) {
                                interstitialPending = true
                                BaseFragment.navigate(this, 2131361929, 2131362951)
                            } else {
                                BaseFragment.navigate(this, 2131361932, 2131363013)
                                Toast.makeText(activity, getString(2132017800), Toast.LENGTH_SHORT).show()
                            }
                        }

                        // Type 1 asks AdConsentChecker for an interstitial. What follows is left
                        // to SwapResultActivityAction with code 0.
                        1 -> {
                            if (!AdsDisabledFlag.active) {
                                AdConsentChecker.showInterstitial(
                                    activity,
                                    AdConfig.interstitialAdId,
                                    SwapResultActivityAction(0, this, activity)
                                )
                            } else {
                                BaseFragment.navigate(this, 2131361932, 2131363013)
                                Toast.makeText(activity, getString(2132017800), Toast.LENGTH_SHORT).show()
                            }
                        }

                        else -> {
                            // For any other type, this branch sets interstitialPending, navigates
                            // with a null first argument and shows the toast through ToastHelper.
                            if (!AdsDisabledFlag.active) {
                                interstitialPending = true
                                BaseFragment.navigate(this, null, 2131362400)
                                ToastHelper.show(this, 2132017800, activity, 0)
                            } else {
                                BaseFragment.navigate(this, 2131361932, 2131363013)
                                Toast.makeText(activity, getString(2132017800), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                } else if (imageSavedCount == 0) {
                    when (AdConfig.saveAdType) {
                        0 -> {
                            // All four conditions must hold: ads on, secondaryProductId not blank,
                            // elapsed under 1,800,000 ms, and Premium50Fragment.hasResumedOnce
                            // false. For example, a startTime 600,000 ms ago passes the time
                            // check. An unset startTime gives elapsed 0, which also passes.
                            if (!AdsDisabledFlag.active && !AdsDisabledFlag.secondaryProductId().isBlank() && elapsed < 1_800_000L && !Premium50Fragment.hasResumedOnce) {
                                interstitialPending = true
                                BaseFragment.navigate(this, 2131361930, 2131362952)
                            } else {
                                BaseFragment.navigate(this, 2131361932, 2131363013)
                                Toast.makeText(activity, getString(2132017800), Toast.LENGTH_SHORT).show()
                            }
                        }

                        1 -> {
                            // Action codes 1 and 2 let the post-ad step tell apart the first-save
                            // types 1 and other.
                            if (!AdsDisabledFlag.active) {
                                AdConsentChecker.showInterstitial(
                                    activity,
                                    AdConfig.interstitialAdId,
                                    SwapResultActivityAction(1, this, activity)
                                )
                            } else {
                                BaseFragment.navigate(this, 2131361932, 2131363013)
                                Toast.makeText(activity, getString(2132017800), Toast.LENGTH_SHORT).show()
                            }
                        }

                        else -> {
                            if (!AdsDisabledFlag.active) {
                                AdConsentChecker.showInterstitial(
                                    activity,
                                    AdConfig.interstitialAdId,
                                    SwapResultActivityAction(2, this, activity)
                                )
                            } else {
                                BaseFragment.navigate(this, 2131361932, 2131363013)
                                Toast.makeText(activity, getString(2132017800), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                } else {
                    Log.i("saveBtnTAG", "initClicks: 1")
                    // Repeat saves: type 1 shows an interstitial, type 2 a rewarded ad. Any other
                    // value navigates with no ad, even when ads are active.
                    when (AdConfig.repeatSaveAdType) {
                        1 -> {
                            if (!AdsDisabledFlag.active) {
                                AdConsentChecker.showInterstitial(
                                    activity,
                                    AdConfig.interstitialAdId,
                                    SwapResultAction(this, 4)
                                )
                                // The toast is shown as soon as the interstitial is requested, not
                                // when it closes.
                                Toast.makeText(activity, getString(2132017800), Toast.LENGTH_SHORT).show()
                            } else {
                                BaseFragment.navigate(this, 2131361932, 2131363013)
                                Toast.makeText(activity, getString(2132017800), Toast.LENGTH_SHORT).show()
                            }
                        }

                        2 -> {
                            Log.i("checkSaveTAG", "initClicks: rewarded ad")
                            if (!AdsDisabledFlag.active) {
                                // RewardedAdLoader receives callback code 1, action code 3 and the
                                // number 26.
                                RewardedAdLoader.show(
                                    activity,
                                    SwapResultCallback(this, 1),
                                    SwapResultActivityAction(3, this, activity),
                                    26
                                )
                            } else {
                                BaseFragment.navigate(this, 2131361932, 2131363013)
                                Toast.makeText(activity, getString(2132017800), Toast.LENGTH_SHORT).show()
                            }
                        }

                        else -> {
                            Log.i("checkSaveTAG", "initClicks: rewarded else")
                            BaseFragment.navigate(this, 2131361932, 2131363013)
                            ToastHelper.show(this, 2132017800, activity, 0)
                        }
                    }
                }

                // These run after the ad flow has started but before capture, so they apply to the
                // bitmap taken below.
                b_2.F(binding.flipImage)
                b_2.F(binding.crossWatermark)
                b_2.F(binding.adWatermark)

                // A roundPercent of 0 turns off ImageFilterView's corner rounding for the capture.
                binding.ivResultBackground.roundPercent = 0f

                try {
                    // The bitmap comes from b_2.s on imageConstraint, in ARGB_8888.
                    resultBitmap = b_2.s(binding.imageConstraint, Bitmap.Config.ARGB_8888)
                    if (resultBitmap != null) {
                        if (bannerLoaded) {
                            b_2.F(binding.watermark)
                        }
                        saveToGallery(this, resultBitmap!!)
                    } else {
                        Toast.makeText(activity, getString(2132017704), Toast.LENGTH_SHORT).show()
                    }
                    // Runs whether or not a bitmap was produced. Its CoroutineScope is not tied to
                    // any lifecycle, so destroying the view does not cancel it.
                    CoroutineScope(Dispatchers.IO).launch(block = AfterSaveTask(this, null))

                } catch (e: Exception) {
                    Log.i("checkTAG", "initClicks:catch1 $e")

                } catch (e: OutOfMemoryError) {
                    Log.i("checkTAG", "initClicks:catch2 $e")

                }
            } else {
                // First step: navigate, then switch the button to the save label and drawables
                // checked at the top.
                BaseFragment.navigate(this, 2131361928, 2131362568)
                activity.logEvent("done_swap_image")

                (binding.header.btnSave as AppCompatButton).text = getString(2132017796)
                (binding.header.btnSave as AppCompatButton).setCompoundDrawablesWithIntrinsicBounds(
                    2131231537,
                    0,
                    2131231069,
                    0
                )
            }
        }
    }

    /**
     * Builds and shows a dialog with a native ad slot. It checks five views, throwing with the
     * name of the first one missing. It fills the slot from the cached nativeAd or loads a new
     * one. Close dismisses the dialog through DialogDismissListener code 7. Confirm goes to
     * ClickListenerAdapter code 17.
     */
    fun showNativeAdDialog() {
        val view = layoutInflater.inflate(2131558479, null, false)
        // missingId is updated before each lookup, so the throw after the run block names the view
        // that was not found.
        var missingId = 2131362249
        // Each failed lookup jumps out of the labeled block to the throw. The success path returns
        // from the function inside the block.
        run dialog@{
            val confirmText: View = ViewFinder.find(2131362249, view) as TextView? ?: return@dialog
            missingId = 2131362250
            val nativeView = ViewFinder.find(2131362250, view) ?: return@dialog
            val nativeBinding = NativeAdContainerBinding.bind(nativeView)
            missingId = 2131362528
            val closeText: View = ViewFinder.find(2131362528, view) as TextView? ?: return@dialog
            missingId = 2131363247
            // These two views are only checked for presence and are not used after.
            if (ViewFinder.find(2131363247, view) as TextView? == null) return@dialog
            missingId = 2131363248
            if (ViewFinder.find(2131363248, view) as TextView? == null) return@dialog

            val layout = view as ConstraintLayout
            val dialog = AlertDialog.Builder(requireContext(), 2132083017)
                .setView(layout)
                .show()

            val nativeContainer = nativeBinding.nativeContainerMain as ConstraintLayout
            // With ads on, a cached nativeAd is shown at once. Without one, an ad is loaded only
            // if dialogNativeEnabled, otherwise b_2.F is applied to the container. With ads off,
            // b_2.F is applied as well.
            if (!AdsDisabledFlag.active) {
                val ad = nativeAd
                val admobContainer = nativeBinding.admobNativeContainerMain as FrameLayout
                if (ad == null) {
                    if (AdConfig.dialogNativeEnabled) {
                        val loader = NativeAdLoader(requireContext())
                        NativeAdLoader.loadNative(
                            271,
                            AdCallback(7),
                            admobContainer,
                            nativeContainer,
                            loader,
                            "",
                            AdConfig.nativeAdId
                        )
                    } else {
                        b_2.F(nativeContainer)
                    }
                } else {
                    val loader = NativeAdLoader(requireContext())
                    loader.showNative("", nativeAd, nativeContainer, admobContainer, 271)
                }
            } else {
                b_2.F(nativeContainer)
            }

            closeText.setOnClickListener(DialogDismissListener(dialog, 7))
            confirmText.setOnClickListener(ClickListenerAdapter(17, dialog, this))
            return
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Sets up the enhance progress display. It clears isLoading and sets the upscale label. It
     * applies b_2.F to the result controls and banner container, and b_2.N to the message,
     * scanning animation and cancel button.
     */
    fun showEnhanceProgress(message: String?) {
        isLoading = false
        // INVISIBLE keeps these buttons' space in the layout, so surrounding views do not move.
        binding.btnUpscale.visibility = View.INVISIBLE
        binding.btnEnhance.visibility = View.INVISIBLE
        if (message == getString(2132017421)) {
            binding.btnUpscale.text = getString(2132017418)
        } else {
            binding.btnUpscale.text = getString(2132017418)
        }
        b_2.F(binding.flipImage)
        b_2.F(binding.watermark)
        b_2.F(binding.crossWatermark)
        b_2.F(binding.adWatermark)
        b_2.F(binding.header.btnSave as AppCompatButton)
        b_2.F(binding.header.btnShare as AppCompatButton)
        b_2.F(binding.adViewContainer)
        binding.enhanceTxt.text = message
        b_2.N(binding.enhanceTxt)
        b_2.N(binding.scanningImg)
        b_2.N(binding.cancelBtn)
    }

    /**
     * Binds views by hand. Each required ID is looked up in turn, and the first one missing aborts
     * with an NPE naming its resource. Some IDs are only checked for presence. After binding,
     * screen views are logged when the host is MainActivity and AppFlags.swapScreenOpened is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false: the container supplies layout params, and the fragment manager
        // attaches the view itself.
        val view = layoutInflater.inflate(2131558529, container, false)
        var missingId = 2131361953
        run binding@{
            val adViewContainer = ViewFinder.find(2131361953, view) as FrameLayout? ?: return@binding
            missingId = 2131361954
            val adWatermark = ViewFinder.find(2131361954, view) as ImageView? ?: return@binding
            missingId = 2131362043
            val headerView = ViewFinder.find(2131362043, view) ?: return@binding
            val header = ResultHeaderBinding.bind(headerView)
            missingId = 2131362121
            val btnEnhance = ViewFinder.find(2131362121, view) as AppCompatButton? ?: return@binding
            missingId = 2131362131
            val btnSwapAnotherFace = ViewFinder.find(2131362131, view) as AppCompatButton? ?: return@binding
            missingId = 2131362133
            val btnUpscale = ViewFinder.find(2131362133, view) as AppCompatButton? ?: return@binding
            missingId = 2131362153
            val cancelBtn = ViewFinder.find(2131362153, view) as AppCompatButton? ?: return@binding
            missingId = 2131362214
            val crossWatermark = ViewFinder.find(2131362214, view) as ImageView? ?: return@binding
            missingId = 2131362287
            val enhanceTxt = ViewFinder.find(2131362287, view) as TextView? ?: return@binding
            missingId = 2131362345
            val faceSwapNativeView = ViewFinder.find(2131362345, view) ?: return@binding
            val faceSwapNative = NativeAdContainerBinding.bind(faceSwapNativeView)
            missingId = 2131362389
            val flipImage = ViewFinder.find(2131362389, view) as ImageView? ?: return@binding
            missingId = 2131362461
            val imageConstraint = ViewFinder.find(2131362461, view) as ConstraintLayout? ?: return@binding
            missingId = 2131362523
            val ivPremium = ViewFinder.find(2131362523, view) as ConstraintLayout? ?: return@binding
            missingId = 2131362507
            val overlayView = ViewFinder.find(2131362507, view) ?: return@binding
            missingId = 2131362524
            val ivResultBackground = ViewFinder.find(2131362524, view) as ImageFilterView? ?: return@binding
            missingId = 2131362510
            val ivSwapping = ViewFinder.find(2131362510, view) as ImageFilterView? ?: return@binding
            missingId = 2131362558
            val loadingImg = ViewFinder.find(2131362558, view) as LottieAnimationView? ?: return@binding
            missingId = 2131362561
            if (ViewFinder.find(2131362561, view) as LottieAnimationView? == null) return@binding
            missingId = 2131362962
            if (ViewFinder.find(2131362962, view) as BeforeAfterSlider? == null) return@binding
            missingId = 2131362969
            val progressBar = ViewFinder.find(2131362969, view) as ProgressBar? ?: return@binding
            missingId = 2131363017
            val scanningImg = ViewFinder.find(2131363017, view) as LottieAnimationView? ?: return@binding
            missingId = 2131363024
            if (ViewFinder.find(2131363024, view) as ScrollView? == null) return@binding
            missingId = 2131363144
            val swappingText = ViewFinder.find(2131363144, view) as TextView? ?: return@binding
            missingId = 2131363279
            if (ViewFinder.find(2131363279, view) as TextView? == null) return@binding
            missingId = 2131363290
            val tvSwapCounter = ViewFinder.find(2131363290, view) as TextView? ?: return@binding
            missingId = 2131363291
            val tvSwapNewFace = ViewFinder.find(2131363291, view) as TextView? ?: return@binding
            missingId = 2131363379
            val waitingNativeView = ViewFinder.find(2131363379, view) ?: return@binding
            val waitingNative = NativeAdContainerBinding.bind(waitingNativeView)
            missingId = 2131363380
            val watermark = ViewFinder.find(2131363380, view) as ImageView? ?: return@binding

            // Arguments are positional, so their order must match the parameter order of
            // FragmentSwapResultBinding's constructor.
            binding = FragmentSwapResultBinding(
                view as ConstraintLayout,
                adViewContainer, adWatermark, header, btnEnhance, btnSwapAnotherFace,
                btnUpscale, cancelBtn, crossWatermark, enhanceTxt, faceSwapNative,
                flipImage, imageConstraint, ivPremium, overlayView, ivResultBackground,
                ivSwapping, loadingImg, progressBar, scanningImg, swappingText,
                tvSwapCounter, tvSwapNewFace, waitingNative, watermark
            )
            val hostActivity = activity
            if (hostActivity != null && hostActivity is MainActivity) {
                hostActivity.logScreenView("swap_screen_on_create_view")
                hostActivity.logScreenView("swap_page")
            }
            AppFlags.swapScreenOpened = true
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Disables and detaches the back callback if it was ever created. It also resets
     * presignedSwapMode and savedImagePath, so a later instance does not reuse them.
     */
    override fun onDestroyView() {
        Log.i("checkTAG", "onResume: swap screen")
        super.onDestroyView()
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
        }
        presignedSwapMode = false
        savedImagePath = null
    }

    /**
     * Registers a fresh back callback on each resume, with code 13. An IllegalStateException from
     * this step is logged and ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            // Drop the callback of an earlier resume so only one stays registered
            if (::onBackPressedCallback.isInitialized) {
                onBackPressedCallback.remove()
            }
            onBackPressedCallback = BackPressedCallback(this, 13)
            // If activity is null, the callback is assigned but never registered. remove() on the
            // next resume or destroy still runs on it.
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (e: IllegalStateException) {
            Log.i("backpressTAG", "catch: $e")
        }
    }

    /**
     * Runs in this order: load the save count, fill the swap counter, create the helper, load the
     * waiting native ad, load the banner, get the DAO and apply the ads-off layout. It then takes
     * one of three display paths and wires every click listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        Log.i("checkTAG", "savedImageFromHome: $savedImagePath")

        // The !! throws if context is null at this point.
        imageSavedCount = context?.getSharedPreferences("MyPrefs", 0)
            ?.getInt("image_save_count", 0)!!

        // An http template counts against templateSwapLimit with flag false. Any other non-null
        // URL counts against customSwapLimit with flag true. No URL uses the template limit. c_2.g
        // returns a pair, and only its second part is shown: for example, limit 5 and count 2 give
        // "(2/5)".
        val templateUrl = SingleSwapFragment.templateUrl
        if (templateUrl != null) {
            if (templateUrl.startsWith("http")) {
                val (_, swapCount) = c_2.g(requireContext(), AdConfig.templateSwapLimit, false)
                binding.tvSwapCounter.text = "($swapCount/${AdConfig.templateSwapLimit})"
            } else {
                val (_, swapCount) = c_2.g(requireContext(), AdConfig.customSwapLimit, true)
                binding.tvSwapCounter.text = "($swapCount/${AdConfig.customSwapLimit})"
            }
        } else {
            val (_, swapCount) = c_2.g(requireContext(), AdConfig.templateSwapLimit, false)
            binding.tvSwapCounter.text = "($swapCount/${AdConfig.templateSwapLimit})"
        }

        // Replaces the companion helper on each view creation, so it refers to the newest
        // fragment.
        resultHelper = SwapResultHelper(this)

        // The waiting native slot is used only for a new swap, meaning no restored result and no
        // saved path.
        if (!resultRestored && savedImagePath == null) {
            b_2.N(binding.waitingNative.nativeContainerMain as ConstraintLayout)

            Log.i("checkTAG", "waitingNative: ")
            if (AdConfig.waitingNativeEnabled) {
                val loader = NativeAdLoader(requireContext())
                val nativeBinding = binding.waitingNative
                val nativeContainer = nativeBinding.nativeContainerMain as ConstraintLayout
                val admobContainer = nativeBinding.admobNativeContainerMain as FrameLayout
                NativeAdLoader.loadNative(
                    AdConfig.waitingNativeLayout,
                    SwapResultCallback(this, 0),
                    admobContainer,
                    nativeContainer,
                    loader,
                    "",
                    AdConfig.nativeAdId
                )
            } else {
                b_2.F(binding.waitingNative.nativeContainerMain as ConstraintLayout)
            }
        }

        // This banner depends on swapBannerEnabled. The result paths below may call loadBannerAd
        // again under resultBannerEnabled.
        if (AdConfig.swapBannerEnabled && !AdsDisabledFlag.active) {
            b_2.N(binding.adViewContainer)
            loadBannerAd()
        }

        b_2.F(binding.header.ivBack as ImageView)
        b_2.F(binding.header.categoryName as TextView)

        // Gets the DAO from the UserDatabase singleton for swap-history work outside this method.
        swapHistoryDao = UserDatabase.getInstance(requireContext()).savedImageDao()

        // With ads off: b_2.F on the premium badge and counters, the save icon without its right
        // drawable, the upscale text centred and the enhance label set.
        if (AdsDisabledFlag.active) {
            b_2.F(binding.ivPremium)
            binding.btnUpscale.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            (binding.header.btnSave as AppCompatButton).setCompoundDrawablesWithIntrinsicBounds(
                2131231537,
                0,
                0,
                0
            )
            b_2.F(binding.adWatermark)
            b_2.F(binding.tvSwapNewFace)
            b_2.F(binding.tvSwapCounter)
            binding.btnEnhance.text = getString(2132017851)
        }

        // Restored result: resultRestored is cleared so this path runs only once per restore.
        // previewUrl is preferred, and fallbackImageUrl is used when previewUrl is null.
        if (resultRestored) {
            resultRestored = false
            isFreshResult = true
            resultShown = true

            loadSwapNativeAd()

            if (AdConfig.resultBannerEnabled && !AdsDisabledFlag.active) {
                b_2.N(binding.adViewContainer)
                loadBannerAd()
            }

            // Must be set before showLoadingState, which reads it to decide on the banner
            // container.
            adBannerShown = true
            showLoadingState()

            if (previewUrl != null) {
                Glide.with(requireContext()).load(previewUrl)
                    .k(2131231386)
                    .f(2131231386)
                    .into(binding.ivResultBackground)
            } else {
                Glide.with(requireContext()).load(fallbackImageUrl)
                    .k(2131231386)
                    .f(2131231386)
                    .into(binding.ivResultBackground)
            }
        } else if (!HomeFragment.isLoading && (savedImagePath != null || fallbackImageUrl != null)) {
            // Taken when HomeFragment.isLoading is false and either a saved path or a fallback URL
            // exists.
            Log.i("checkTAG", "onViewCreated: 22")
            // A saved path becomes the fallback; with none, the fallback already set stays.
            fallbackImageUrl = savedImagePath ?: fallbackImageUrl

            loadSwapNativeAd()
            if (AdConfig.resultBannerEnabled && !AdsDisabledFlag.active) {
                b_2.N(binding.adViewContainer)
                loadBannerAd()
            }

            adBannerShown = true
            showLoadingState()

            if (savedImagePath != null) {
                Glide.with(requireContext()).load(savedImagePath)
                    .k(2131231386)
                    .f(2131231386)
                    .into(binding.ivResultBackground)
            } else {
                Glide.with(requireContext()).load(fallbackImageUrl)
                    .k(2131231386)
                    .f(2131231386)
                    .into(binding.ivResultBackground)
            }

            // Setting it true makes the next view creation skip this path.
            HomeFragment.isLoading = true
        } else {
            // New swap: loads resultImageUrl into ivSwapping, applies b_2.N to the progress views
            // and b_2.F to the result controls. It also observes connectionState until the view
            // lifecycle ends. An IllegalStateException here is ignored.
            try {
                Glide.with(requireContext()).load(resultImageUrl)
                    .k(2131231386)
                    .f(2131231386)
                    .into(binding.ivSwapping)

                b_2.N(binding.loadingImg)
                b_2.N(binding.ivSwapping)
                b_2.N(binding.swappingText)
                b_2.F(binding.enhanceTxt)
                b_2.F(binding.scanningImg)
                b_2.N(binding.header.btnCancel as AppCompatButton)
                b_2.F(binding.header.ivBack as ImageView)
                b_2.F(binding.header.categoryName as TextView)

                b_2.F(binding.imageConstraint)
                b_2.F(binding.header.btnSave as AppCompatButton)
                b_2.F(binding.header.btnShare as AppCompatButton)
                b_2.F(binding.flipImage)

                // Watermark views get b_2.F only while no banner has loaded.
                if (!bannerLoaded) {
                    b_2.F(binding.watermark)
                    b_2.F(binding.crossWatermark)
                    b_2.F(binding.adWatermark)
                }

                b_2.F(binding.btnUpscale)
                b_2.F(binding.ivPremium)
                b_2.F(binding.btnEnhance)
                b_2.F(binding.tvSwapNewFace)
                b_2.F(binding.tvSwapCounter)
                b_2.F(binding.adViewContainer)

                MainActivity.connectionState.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(14, SwapResultCallback(this, 3))
                )
                b_2.f(this, binding.swappingText)

                val hostActivity = activity
                if (hostActivity != null) {
                    (binding.header.categoryName as TextView).text = hostActivity.getString(2132017784)
                }
            } catch (_: IllegalStateException) {
            }

            // Picks the swap mode: presigned first, then single swap when a template is selected,
            // otherwise two-image swap. Each mode starts a progress coroutine on lifecycleScope.
            // Offline, it shows toast 2132017706 and navigates away. Online, it starts the swap
            // task on IO in a fresh scope that includes swapScope, so that task outlives the
            // fragment.
            if (presignedSwapMode) {
                b_2.N(binding.header.btnCancel as AppCompatButton)
                lifecycleScope.launch(block = PresignedProgressTask(this, null))
                val hostActivity = activity
                if (hostActivity != null && hostActivity is MainActivity) {
                    if (!MainActivity.isNetworkAvailable(hostActivity)) {
                        val currentActivity = activity
                        if (currentActivity != null && currentActivity is MainActivity) {
                            ToastHelper.show(this, 2132017706, currentActivity, 0)
                        }
                        // The presigned mode navigates to a different destination than the other
                        // two modes when offline.
                        BaseFragment.navigate(this, null, 2131362834)
                    } else {
                        CoroutineScope(Dispatchers.IO + swapScope).launch(block = PresignedSwapTask(this, null))
                    }
                }
            } else if (SingleSwapFragment.templateSelected) {
                Log.i("checkTAG", "swapOneImageByPresignedUrl: ${AppConstants.sourceImageUrl}")
                b_2.N(binding.header.btnCancel as AppCompatButton)
                lifecycleScope.launch(block = SingleSwapProgressTask(this, null))
                val hostActivity = activity
                if (hostActivity != null && hostActivity is MainActivity) {
                    if (!MainActivity.isNetworkAvailable(hostActivity)) {
                        val currentActivity = activity
                        if (currentActivity != null && currentActivity is MainActivity) {
                            ToastHelper.show(this, 2132017706, currentActivity, 0)
                        }
                        BaseFragment.navigate(this, 2131361933, 2131363079)
                    } else {
                        CoroutineScope(Dispatchers.IO + swapScope).launch(block = SingleSwapTask(this, null))
                    }
                }
            } else {
                Log.i(
                    "checkTAG",
                    "swapTwoImageByPresignedUrl: ${AppConstants.sourceImageUrl} and ${AppConstants.targetImageUrl}"
                )
                b_2.N(binding.header.btnCancel as AppCompatButton)
                lifecycleScope.launch(block = TwoSwapProgressTask(this, null))
                val hostActivity = activity
                if (hostActivity != null && hostActivity is MainActivity) {
                    if (!MainActivity.isNetworkAvailable(hostActivity)) {
                        val currentActivity = activity
                        if (currentActivity != null && currentActivity is MainActivity) {
                            ToastHelper.show(this, 2132017706, currentActivity, 0)
                        }
                        BaseFragment.navigate(this, 2131361933, 2131363079)
                    } else {
                        CoroutineScope(Dispatchers.IO + swapScope).launch(block = TwoSwapTask(this, null))
                    }
                }
            }
        }

        // Coil request without data: only crossfade and the target view are set
        val request = ImageRequest.Builder(binding.root.context)
            .crossfade(100)
            .crossfade(500)
            .target(binding.ivResultBackground)
            .build()
        // Enqueued on the Coil ImageLoader held by the context.
        binding.root.context.imageLoader.enqueue(request)

        val header = binding.header
        (header.ivBack as ImageView).setOnClickListener(SwapResultClickListener(this, 3))
        val hostActivity = activity
        if (hostActivity != null && hostActivity is MainActivity) {
            // The save listener is attached only when the host is MainActivity.
            // DebouncedClickListener is given 500 ms.
            val btnSave: View = header.btnSave as AppCompatButton
            val saveAction = SwapResultActivityAction(hostActivity, this)
            btnSave.setOnClickListener(DebouncedClickListener(hostActivity, 500L, "", saveAction))
        }

        // setSafeClick gets an event name, 0 ms and an action code. Share, swap-again and
        // watermark removal use codes 7, 0 and 3, each with mode 4.
        ViewClickUtils.setSafeClick(
            header.btnShare as AppCompatButton,
            requireContext(),
            "share_photo_after_swap",
            0L,
            SwapResultAction(this, 7),
            4
        )

        ViewClickUtils.setSafeClick(
            binding.btnSwapAnotherFace,
            requireContext(),
            "swap_another_face",
            0L,
            SwapResultAction(this, 0),
            4
        )

        // Enhance and upscale pass no context or event name, a 500 ms value, action codes 1 and 2,
        // and mode 3.
        ViewClickUtils.setSafeClick(binding.btnEnhance, null, null, 500L, SwapResultAction(this, 1), 3)

        ViewClickUtils.setSafeClick(binding.btnUpscale, null, null, 500L, SwapResultAction(this, 2), 3)

        binding.cancelBtn.setOnClickListener(SwapResultClickListener(this, 0))

        (binding.header.btnCancel as AppCompatButton).setOnClickListener(SwapResultClickListener(this, 1))

        binding.flipImage.setOnClickListener(SwapResultClickListener(this, 2))

        ViewClickUtils.setSafeClick(
            binding.crossWatermark,
            requireContext(),
            "remove_watermark",
            0L,
            SwapResultAction(this, 3),
            4
        )
    }

    /**
     * Loads a native ad into faceSwapNative with layout 271 and callback code 4 when
     * faceSwapNativeEnabled is set, otherwise applies b_2.F to the slot. It does not check
     * AdsDisabledFlag itself.
     */
    fun loadSwapNativeAd() {

        Log.i("checkTAG", "faceSwapNative: called ${AdConfig.faceSwapNativeEnabled}")

        if (AdConfig.faceSwapNativeEnabled) {
            val loader = NativeAdLoader(requireContext())
            val nativeBinding = binding.faceSwapNative
            val nativeContainer = nativeBinding.nativeContainerMain as ConstraintLayout
            val admobContainer = nativeBinding.admobNativeContainerMain as FrameLayout
            NativeAdLoader.loadNative(
                271,
                SwapResultCallback(this, 4),
                admobContainer,
                nativeContainer,
                loader,
                "",
                AdConfig.nativeAdId
            )
        } else {
            b_2.F(binding.faceSwapNative.nativeContainerMain as ConstraintLayout)
        }
    }

    /**
     * Moves the screen to the result display. It sets isLoading and applies b_2.F to the swap
     * progress views and the waiting native slot. It applies b_2.N to the back button, result
     * image, save, flip and edit buttons. An IllegalStateException, for example from getString
     * while detached, stops the remaining steps silently.
     */
    fun showLoadingState() {

        try {

            isLoading = true
            b_2.F(binding.loadingImg)
            b_2.F(binding.ivSwapping)
            b_2.F(binding.swappingText)
            b_2.F(binding.enhanceTxt)
            b_2.F(binding.scanningImg)
            b_2.F(binding.cancelBtn)

            b_2.F(binding.waitingNative.nativeContainerMain as ConstraintLayout)
            b_2.F(binding.header.btnCancel as AppCompatButton)
            b_2.N(binding.header.ivBack as ImageView)
            b_2.N(binding.btnUpscale)
            b_2.N(binding.btnEnhance)

            // Only with ads on does the premium badge get b_2.N and the enhance label get set
            // here.
            if (!AdsDisabledFlag.active) {
                b_2.N(binding.ivPremium)
                b_2.F(binding.tvSwapNewFace)
                binding.btnEnhance.text = getString(2132017851)
            }

            b_2.N(binding.header.categoryName as TextView)

            b_2.N(binding.imageConstraint)
            b_2.N(binding.header.btnSave as AppCompatButton)
            b_2.N(binding.flipImage)

            // Watermark views get b_2.N only when no banner has loaded and ads are on.
            if (!bannerLoaded && !AdsDisabledFlag.active) {
                b_2.N(binding.watermark)
                b_2.N(binding.crossWatermark)
                b_2.N(binding.adWatermark)
            }

            // The banner container gets b_2.N only if all three hold. adBannerShown is set by both
            // result paths in onViewCreated.
            if (AdConfig.resultBannerEnabled && adBannerShown && !AdsDisabledFlag.active) {
                b_2.N(binding.adViewContainer)
            }

            activity?.let {
                (binding.header.categoryName as TextView).text =
                    it.getString(2132017784)
            }
        } catch (_: IllegalStateException) {
        }
    }

    /**
     * Adds a new anchored adaptive banner to adViewContainer when ads are active and consent
     * allows requests. Otherwise it applies b_2.F to the container. Exceptions from requireContext
     * or requireActivity while detached are ignored.
     */
    fun loadBannerAd() {

        try {
            if (!AdsDisabledFlag.active && AdConsentChecker.canRequestAds(
                    requireContext()
                )
            ) {
                if (activity != null && activity is MainActivity) {
                    // A new AdView is created on each call, so calling again adds another view to
                    // the container.
                    bannerAdView = AdView(activity as MainActivity)
                }
                binding.adViewContainer.addView(bannerAdView)
                if (activity != null && activity is MainActivity) {
                    bannerAdView?.adUnitId = AdConfig.bannerAdId
                }
                val adRequest: AdRequest = AdRequest.Builder().build()
                val display: Display = requireActivity().windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                // Width in dp is pixels divided by density. For example, 1080 px at density 2.75
                // gives 392 after truncation.
                val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
                val adSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    requireContext(),
                    adWidth
                )
                bannerAdView?.setAdSize(adSize)
                bannerAdView?.loadAd(adRequest)
                // BannerAdListener with code 4 is attached after loadAd is called.
                bannerAdView?.setAdListener(
                    BannerAdListener(this, 4)
                )
            } else {
                b_2.F(binding.adViewContainer)
            }
        } catch (_: IllegalStateException) {

        }
    }

    /**
     * Static state shared by every instance, the task objects and other screens. It survives view
     * and fragment destruction. onDestroyView resets only presignedSwapMode and savedImagePath.
     */
    companion object {
        @JvmField
        var nativeAd: NativeAd? = null
        @JvmField
        var savedImagePath: String? = null
        @JvmField
        var exportedImagePath: String? = null
        @JvmField
        var fileSizeInKB: String? = null

        @JvmField
        var interstitialPending = false
        @JvmField
        var interstitialShown = false

        @JvmField
        var resultRestored = false
        @JvmField
        var resultReady = false
        @JvmField
        var previewUrl: String? = null
        @JvmField
        var fallbackImageUrl: String? = null
        @JvmField
        var resultImageUrl: String? = null
        @JvmField
        var resultHelper: SwapResultHelper? = null

        @JvmField
        var presignedSwapMode: Boolean = false

        /**
         * Compares the calendar year and day of year in the default time zone. The same day gives
         * "Today". The same year with day of year one lower gives "Yesterday". Anything else is
         * formatted as dd/MM/yyyy in the default locale. For example, with today on day 150, a
         * timestamp on day 149 of the same year gives "Yesterday", and one on day 148 gives a
         * date.
         */
        @JvmStatic
        fun formatRelativeDate(fragment: SwapResultFragment, timestamp: Long): String {
            val today = Calendar.getInstance()
            val todayDay = today.get(Calendar.DAY_OF_YEAR)
            val todayYear = today.get(Calendar.YEAR)

            val target = Calendar.getInstance()
            target.timeInMillis = timestamp
            val targetDay = target.get(Calendar.DAY_OF_YEAR)
            val targetYear = target.get(Calendar.YEAR)

            return if (targetYear == todayYear && todayDay == targetDay) {
                "Today"
            } else if (targetYear == todayYear && (todayDay - targetDay) == 1) {
                "Yesterday"
            } else {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                sdf.format(Date(timestamp))
            }
        }

        /**
         * Writes the bitmap as a JPEG named by the current millisecond. On API 29+ it inserts a
         * MediaStore row under DCIM/FaceSwap and writes through its URI. Earlier versions write a
         * File directly. If no output stream is obtained, nothing is written and nothing is
         * launched.
         */
        @JvmStatic
        fun saveToGallery(fragment: SwapResultFragment, bitmap: Bitmap) {
            val callback = AdCallback(6)
            val filename = "${System.currentTimeMillis()}.jpg"
            // A mutable holder, so the file chosen inside the branches can be read after them and
            // passed to ExportFinishedTask.
            val exportFile = Ref.ObjectRef<File?>()

            // Any failure while getting a stream becomes null. The user then sees no message from
            // this method.
            val outputStream: OutputStream? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Log.i("checkTAG", "exportToGallery: 1")

                    try {
                        val contentResolver = fragment.context?.contentResolver
                        if (contentResolver != null) {
                            val contentValues = ContentValues().apply {
                                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                                put(
                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                    "${Environment.DIRECTORY_DCIM}/FaceSwap"
                                )
                            }

                            val imageUri = contentResolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                            )
                            // The file path is looked up through the DATA column and may be null,
                            // even though the write goes through the URI.
                            exportFile.element = fragment.getFilePathFromUri(imageUri)

                            Log.i("TAG", "saveMediaToStorage: $imageUri")
                            if (imageUri != null) contentResolver.openOutputStream(imageUri)
                            else null
                        } else {
                            null
                        }
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    Log.i("checkTAG", "exportToGallery: 2")
                    val picturesDir =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

                    val appFolderDir = File(picturesDir, "FaceSwap")
                    // Uses the FaceSwap subfolder only when mkdir returns true, and DCIM itself
                    // otherwise.
                    exportFile.element = if (appFolderDir.mkdir()) {
                        File(appFolderDir, filename)
                    } else {
                        File(picturesDir, filename)
                    }

                    try {
                        FileOutputStream(exportFile.element)
                    } catch (e: Exception) {
                        null
                    }
                }
            } catch (e: Exception) {
                Log.i("checkTAG", "exportToGallery:catch1 $e")
                null
            }

            // use closes the stream after the JPEG is written at quality 100.
            outputStream?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                exportedImagePath = exportFile.element?.absolutePath
                val length = exportFile.element?.length()
                Log.i(
                    "fileSize",
                    "exportToGallery length: ${exportFile.element?.exists()} and ${exportFile.element?.length()}"
                )
                // Uses integer division. For example, 512,000 bytes give "500 KB". 2,560,000 bytes
                // give 2500 KB, which is 1024 or more, so the text is "2 MB".
                fileSizeInKB = length?.let {
                    val kb = it / 1024
                    if (kb < 1024) "$kb KB" else "${kb / 1024} MB"
                }

                // ExportFinishedTask gets the fragment, the file holder and an AdCallback with
                // code 6, and runs on the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch(
                    block = ExportFinishedTask(fragment, exportFile, callback, null)
                )
            }
        }
    }

    var loadingVisible = false
    /**
     * Set true when a restored result is shown.
     */
    var isFreshResult = true

    /**
     * Added to the context of each swap coroutine started in onViewCreated.
     */
    val swapScope = SwapExceptionHandler(CoroutineExceptionHandler.Key, 9)

    /**
     * Read to decide whether watermark views get b_2.N or b_2.F. No code shown here sets it true.
     */
    var bannerLoaded = false
    /**
     * Assigned in onViewCreated from the UserDatabase singleton.
     */
    var swapHistoryDao: SavedImageDao? = null
    val apiKey = "YOUR_API_KEY"
    var lastImageId: String? = null
    var lastSwapUrl: String? = null

    var tokenValue: String? = null
    /**
     * Set true by both result paths before showLoadingState reads it.
     */
    var adBannerShown = false
    var cancelled = false
    /**
     * Set true when a restored result is shown.
     */
    var resultShown = false
    val maxSwapAttempts = 2
    var showWatermark = false

    /**
     * Replaced by each loadBannerAd call. It stays null when the host is not MainActivity.
     */
    var bannerAdView: AdView? = null

    /**
     * Set true by showLoadingState and false by showEnhanceProgress.
     */
    var isLoading = false
    /**
     * A snapshot of the persisted save count taken in onViewCreated. handleSaveClick does not
     * update it after writing the new count.
     */
    var imageSavedCount = 0
    var saveEnabled = false
}
