/*
 * Shows one saved media item with its preview, title, size line, header and footer buttons, plus
 * an optional native ad slot below it. onCreateView must run first because it binds the layout
 * that onViewCreated then fills. Most state is shared through AppState and NativeAdPreloader. When
 * AppState.isNetworkAvailable is set, the item is shown straight from AppState.promoCode;
 * otherwise text comes from AppState and SavedImageLoader loads the rest in a coroutine.
 * onDestroyView resets that flag, releases any player and drops the cached bitmap.
 */
package com.gardevex.funswap.presentation.ui.fragments

import app.dispatch3.ClickDispatcher
import databinding.MainLayoutBinding
import ads.nativead.NativeAdHolder
import ads.nativead.NativeAdHolder as AdmobLoadCallback
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import app.ads.PremiumState
import android.content.Context as ActivityContext
import app.locale.AppState
import app.locale.DebouncedClickListener
import app.locale.getRating
import app.locale.hide
import app.locale.invokeSafely
import app.locale.show
import app.locale.viewLifecycleOwnerOrNull
import app.ui.actions.SavedImageFragmentHiltBase
import app.ui.actions.SavedImageActions
import app.ui.actions.SavedImageShareClickListener
import app.ui.actions.SavedImageLoader
import app.ui.actions.MainActivityCallback
import app.ui2.BackPressCallback
import app.generation.MediaDbViewModel
import app.generation.NavigationViewModel
import app.json.SwitchTask
import app.config.AdConfig2
import app.ui.actions.TrackerConfig as CallbackObserver
import androidx.media3.exoplayer.ExoPlayer as PlayerController
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class SavedImageFragment : SavedImageFragmentHiltBase() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so every other method relies on that call having run.
     */
    lateinit var binding: MainLayoutBinding

    /**
     * Null-safe calls in onDestroyView make stopping and releasing a no-op while this is null.
     */
    private var player: PlayerController? = null

    /**
     * Cleared in onDestroyView so the bitmap is not held past the view's life.
     */
    var cachedBitmap: Bitmap? = null

    val imageViewModel = viewModels<MediaDbViewModel>()

    val sharedViewModel: NavigationViewModel by activityViewModels()

    /**
     * Any exception from coroutines launched with this handler is logged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        Log.e("SavedImageFragment", "Saved image load failed", e)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so layout params from container are not applied to the root.
        val root =  layoutInflater.inflate(R.layout.main_layout, null)
        binding = MainLayoutBinding.bind(root)
        (activity as? MainActivity)?.logSessionEvent("saved_image_screen_on_create_view")
        (activity as? MainActivity)?.logSessionEvent("saved_image_page")

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag means the next onViewCreated takes the loader branch unless the flag
        // is set true again before then.
        AppState.isNetworkAvailable = false
        player?.playWhenReady = false
        // Playback is switched off before release.
        player?.release()
        cachedBitmap = null
    }
    /** The back-press callback the screen registers (SavedImageActions 2); it is kept until the view goes. */
    var backPressedCallback: BackPressCallback? = null

    /** The database path of the saved image the preview loads; none for a video. */
    val imageData get() = AppState.promoCode

    /** Whether the screen still shows, so a late ad may fill its slot. */
    fun isActive() = view != null

    /** The activity's navigation view model, as the footer buttons read it. */
    @JvmName("requireSharedViewModel") fun getSharedViewModel() = sharedViewModel

    /**
     * Home and share use the same listener class, told apart by 0 and 1; share-others is wrapped
     * in a DebouncedClickListener given 300L.
     */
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
        // The nullable String equals returns false when the receiver is null and the other value
        // is "Null", so a missing context never shows the prompt; the match is case-sensitive, so
        // "null" does not count.
        if (context?.getRating().equals("Null", ignoreCase = false)) {
            context?.let { showRatePrompt(it) }
        }
        if (activity is MainActivity) {
            // Bound to the view's lifecycle so the observer goes away with the view; skipped when
            // no view owner exists.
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
                    // Integer division truncates: 5,242,880 bytes gives 5120 KB, which is at least
                    // 1024, so "5 MB"; 512,000 bytes gives "500 KB". A missing file has length 0
                    // and shows "0 KB".
                    val size = file.length() / 1024 // Size in KB
                    val sizeText =
                        if (size < 1024) "$size KB" else "${size / 1024} MB"

                    binding!!.subtitleText.text = sizeText
                }

                // Resized to 400 by 300, with the placeholder shown both while loading and on
                // error.
                Glide.with(activity).load(AppState.promoCode)
                    .override(400, 300)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(binding!!.previewImage)
            } else {
                // Both texts are set only when both values are non-null and the view still exists;
                // otherwise the layout's own text stays.
                if(AppState.resultImagePath != null && AppState.languageCode != null && this.view != null){
                    binding!!.subtitleText.text = AppState.languageCode
                    binding!!.titleText.text = AppState.resultImagePath
                }

                // Runs on the main thread in the view's scope, so it is cancelled when the view is
                // destroyed, and failures reach exceptionHandler instead of crashing.
                viewLifecycleOwner.lifecycleScope.launch(context = Dispatchers.Main + exceptionHandler,
                    block = { SavedImageLoader(this@SavedImageFragment, activity).load() }
                )
            }
            // Native ad slot: show a preloaded ad when one is ready, otherwise start a preload.
            if (!PremiumState.isPremium) {
                // Modes 1 and 2 differ only in slot height, ad style and the context given to the
                // preload; any other value hides the slot.
                when (AdConfig2.nativeAdMode) {
                    1 -> {
                        binding!!.nativeBinding.nativeContainerMain.run {
                            layoutParams =
                                layoutParams
                                    .apply {
                                        height = activity.resources.getDimensionPixelSize(R.dimen.native_height_sp)
                                    }
                        }
                        context?.let { ctx ->
                            NativeAdPreloader.genericNativeAd?.let { ad ->
                                NativeAdPreloader.populateNativeAdView(ad, ctx, binding!!.nativeBinding.nativeContainerMain, binding!!.nativeBinding.admobNativeContainerMain, NativeAdStyle.NATIVE_7B, "")
                                // Cleared after use so the same preloaded ad is not placed again.
                                NativeAdPreloader.genericNativeAd  = null

                            } ?: run {
                                // When no ad is ready, the holder is stored before the preload
                                // starts, so it is already in place whenever the preload reports
                                // back.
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
                                NativeAdPreloader.genericNativeAd  = null
                            } ?: run {
                                NativeAdPreloader.splashAdHolder = AdmobLoadCallback(12, this@SavedImageFragment, ctx as ActivityContext)
                                invokeSafely(SavedImageActions(this@SavedImageFragment, 1))
                                // Unlike mode 1, this preload is given the fragment's context
                                // rather than the activity.
                                NativeAdPreloader.preloadGenericAd(ctx, AdConfig2.nativeAdUnitId, "")
                            }
                        }
                    }
                    else -> {
                        binding!!.nativeBinding.nativeContainerMain.hide()
                    }
                }
            } else {
                // Premium users never see the ad slot.
                binding!!.nativeBinding.nativeContainerMain.hide()
            }
        }
         // Footer listeners are wired only when the host is MainActivity, after the content and ad
         // slot are set up.
         if (activity is MainActivity) {
            footerClickHandler(activity)
        }

        // Runs for any host activity, including one that is not MainActivity.
        invokeSafely(SavedImageActions(this, 2))
    }

}
