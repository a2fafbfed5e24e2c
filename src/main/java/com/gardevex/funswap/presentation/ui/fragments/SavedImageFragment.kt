package com.gardevex.funswap.presentation.ui.fragments

import app.dispatch3.ClickDispatcher
import databinding.MainLayoutBinding
import ads.NativeAdHolder
import ads.nativead.AdmobLoadCallback
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import app.ads.PremiumState
import base.ActivityContext
import app.locale.AppState
import app.locale.DebouncedClickListener
import utils.getRating
import utils.hide
import utils.invokeSafely
import utils.show
import utils.viewLifecycleOwnerOrNull
import app.ui.actions.SavedImageFragmentHiltBase
import app.ui.actions.SavedImageActions
import app.ui.actions.SavedImageShareClickListener
import app.ui.actions.SavedImageLoader
import app.ui.actions.MainActivityCallback
import app.generation.MediaDbViewModel
import app.generation.NavigationViewModel
import app.json.SwitchTask
import config.AdConfig2
import events.CallbackObserver
import media.PlayerController
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class SavedImageFragment : SavedImageFragmentHiltBase() {

    private var binding: MainLayoutBinding? = null

    private var player: PlayerController? = null

    private var cachedBitmap: Bitmap? = null

    private val imageViewModel: MediaDbViewModel by viewModels()

    val sharedViewModel: NavigationViewModel by activityViewModels()

    /**
     * Any exception from coroutines launched with this handler is discarded.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root =  layoutInflater.inflate(R.layout.main_layout, null)
        binding = MainLayoutBinding.bind(root)
        (activity as? MainActivity)?.logSessionEvent("saved_image_screen_on_create_view")
        (activity as? MainActivity)?.logSessionEvent("saved_image_page")

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is reset on every view teardown, so the next view takes the non-network branch
        // unless something sets the flag again first.
        AppState.isNetworkAvailable = false
        // Playback is stopped before the player is released.
        player?.setPlaying(false)
        player?.release()
        cachedBitmap = null
        // Every binding!! below throws once this runs, so view work must not outlive the view.
        binding = null
    }
    private fun footerClickHandler(activity: MainActivity) {
        binding!!.buttonBar.btnBack.setOnClickListener(ClickDispatcher(17, this, activity))
        binding!!.buttonBar.btnHome.setOnClickListener(SavedImageShareClickListener(this, 0))
        binding!!.shareOthersLayout.setOnClickListener(
            DebouncedClickListener(300L, activity, "", SwitchTask(29, this, activity))
        )
        binding!!.shareLayout.setOnClickListener(SavedImageShareClickListener(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity
        // The match is case-sensitive against the literal "Null". A null context makes the left
        // side null, which never equals it.
        if (context?.getRating().equals("Null", ignoreCase = false)) {
            context?.let { showRatePrompt(it) }
        }
        if (activity is MainActivity) {
            viewLifecycleOwnerOrNull()?.let { owner ->
                activity.bannerLoaded.observe(owner, CallbackObserver(MainActivityCallback(activity, 8)))
            }

            binding!!.buttonBar.categoryName.text = getString(R.string.saved_img)
            binding!!.buttonBar.categoryName.show()
            binding!!.buttonBar.btnHome.show()
            if(AppState.isNetworkAvailable){
                binding!!.playIc.show()
                binding!!.titleText.text = AppState.promoCode
                AppState.promoCode?.let { path ->
                    val file = File(path)
                    // Integer division truncates at each step, so 2,500,000 bytes gives 2441 KB
                    // and then "2 MB". A missing file has length 0 and shows "0 KB".
                    val size = file.length() / 1024 // Size in KB
                    val sizeText =
                        if (size < 1024) "$size KB" else "${size / 1024} MB"

                    binding!!.subtitleText.text = sizeText
                }

                Glide.with(activity).load(AppState.promoCode)
                    .override(400, 300)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(binding!!.previewImage)
            } else {
                // The texts are set only when both state values are present and the view still
                // exists.
                if(AppState.resultImagePath != null && AppState.languageCode != null && this.view != null){
                    binding!!.subtitleText.text = AppState.languageCode
                    binding!!.titleText.text = AppState.resultImagePath
                }

                // The loader runs on the main thread. Its failures go to exceptionHandler instead
                // of crashing the app.
                CoroutineScope(Dispatchers.Main + exceptionHandler).launch(
                    block = SavedImageLoader(this@SavedImageFragment, activity, null)
                )
            }
            // Native ad slot: show a preloaded ad when one is ready, otherwise start a preload.
            if (!PremiumState.isPremium) {
                // Mode 1 uses native_height_sp with style NATIVE_7B, and mode 2 uses native_height
                // with NATIVE_6C. Any other mode hides the ad slot.
                when (AdConfig2.nativeAdMode) {
                    1 -> {
                        binding!!.nativeBinding.nativeContainerMain.run {
                            // The params are mutated and then assigned back, because the
                            // assignment is what makes the view lay out again with the new height.
                            layoutParams =
                                layoutParams
                                    .apply {
                                        height = activity.resources.getDimensionPixelSize(R.dimen.native_height_sp)
                                    }
                        }
                        context?.let { ctx ->
                            NativeAdPreloader.genericNativeAd?.let { ad ->
                                NativeAdPreloader.populateNativeAdView(ad, ctx, binding!!.nativeBinding.nativeContainerMain, binding!!.nativeBinding.admobNativeContainerMain, NativeAdStyle.NATIVE_7B, "")
                                // Clearing the shared ad after it is populated means each
                                // preloaded ad is shown at most once.
                                NativeAdPreloader.genericNativeAd  = null

                            } ?: run {
                                // The holder is registered before the preload request starts.
                                NativeAdPreloader.splashAdHolder = NativeAdHolder(12, this@SavedImageFragment, ctx as ActivityContext)
                                invokeSafely(SavedImageActions(this@SavedImageFragment, 0))
                                NativeAdPreloader.preloadGenericAd(activity, AdConfig2.nativeAdUnitId, "")
                            }
                        }
                    }
                    2 -> {
                        binding!!.nativeBinding.nativeContainerMain.run {
                            layoutParams = layoutParams.apply {
                                height = activity.resources.getDimensionPixelSize(R.dimen.native_height)
                            }
                        }
                        context?.let { ctx ->
                            NativeAdPreloader.genericNativeAd?.let { ad ->
                                NativeAdPreloader.populateNativeAdView(ad, ctx, binding!!.nativeBinding.nativeContainerMain, binding!!.nativeBinding.admobNativeContainerMain, NativeAdStyle.NATIVE_6C, "")
                                // Clearing the shared ad after it is populated means each
                                // preloaded ad is shown at most once.
                                NativeAdPreloader.genericNativeAd  = null
                            } ?: run {
                                // The holder is registered before the preload request starts.
                                NativeAdPreloader.splashAdHolder = AdmobLoadCallback(12, this@SavedImageFragment, ctx as ActivityContext)
                                invokeSafely(SavedImageActions(this@SavedImageFragment, 1))
                                NativeAdPreloader.preloadGenericAd(ctx, AdConfig2.nativeAdUnitId, "")
                            }
                        }
                    }
                    else -> {
                        binding!!.nativeBinding.nativeContainerMain.hide()
                    }
                }
            } else {
                binding!!.nativeBinding.nativeContainerMain.hide()
            }
        }
         // Footer buttons are wired only when the host is MainActivity.
         if (activity is MainActivity) {
            footerClickHandler(activity)
        }

        // This runs for any host activity, after all branches above.
        invokeSafely(SavedImageActions(this, 2))
    }

}
