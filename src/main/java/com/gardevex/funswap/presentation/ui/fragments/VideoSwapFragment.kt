/*
 * Runs the video face-swap screen: it inflates and checks the layout, shows or hides the ad and
 * swap-counter views, loads placeholder images, and wires the clicks and the face list. Three view
 * models feed it. FaceSwapViewModel.videoState and the uploads list from UserUploadsViewModel are
 * observed for the life of the view. StorageUrlViewModel.bunnyUrlResult is observed only while a
 * picked source from AppState.referrer is being uploaded. The swap itself runs as a coroutine on
 * the IO dispatcher. Every lifecycle method relies on binding being set in onCreateView and
 * cleared in onDestroyView, so binding!! is valid only between those two calls.
 */
package com.gardevex.funswap.presentation.ui.fragments

import com.gardevex.funswap.R
import app.adapters2.HostState
import app.adapters2.SwapItemAdapter
import ads.nativead.NativeAdBinding
import app.config.AdConfig2
import app.ads.NativeHelper as NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd
import app.ads.PremiumState
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BackPressCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel
import ads.model.AppConfig
import databinding.FragmentVideoSwapBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.actions.ActionCallback
import ui.AdapterFactory
import app.ui.actions.BackgroundTaskLambda
import app.ui.actions.DefaultViewModelFactoryLambda
import app.ui.actions.FunctionObserver
import app.ui.actions.GlideImageListener
import app.ui.actions.MappingFunction
import app.ui.actions.SwapFaceVideoCoroutine
import app.ui.actions.UiStateObserver
import app.ui.actions.VideoSwapCallback
import app.ui.actions.VideoSwapClickListener
import app.ui.actions.VideoSwapFragmentBase
import app.ui.actions.VideoSwapFragmentLambda
import app.ui.actions.VideoSwapStateHandler
import app.ui.actions.VideoSwapUiAction
import app.ui.actions.videoUpload
import app.ui.actions.ViewModelAccessor
import app.ui.callbacks.SwitchCallback
import app.locale.AnalyticsClickHelper
import app.locale.AppConstants
import app.locale.AppState
import app.locale.UiHelpers
import app.generation.FaceSwapViewModel
import app.generation.UserUploadsViewModel
import views.ViewLookup

/**
 * Fragment for the video swap screen; as an ActionCallback, its onComplete cancels the page view
 * model's requests and clears its video state.
 */
class VideoSwapFragment : VideoSwapFragmentBase(), ActionCallback {
    /**
     * Non-null only from the end of a successful onCreateView until onDestroyView, so every
     * binding!! in this class throws outside that window.
     */
    var binding: FragmentVideoSwapBinding? = null
    /**
     * onDestroyView disables and then removes this callback if one is set.
     */
    var progressDialog: BackPressCallback? = null
    var hasPendingResult: Boolean = false
    /**
     * Holds the observer registered on bunnyUrlResult when an upload starts; onDestroyView sets it
     * back to null.
     */
    var bunnyUrlObserver: UiStateObserver? = null
    /**
     * Created on first access and kept for the fragment's whole life, so the same adapter outlives
     * each view; getAdapter casts its value.
     */
    val adapterLazy = lazy(AdapterFactory(11))
    /**
     * One shared context element: it is added to Dispatchers.IO for both the swap coroutine and
     * the upload coroutine, so every launch here carries the same instance.
     */
    val scope = AppConfig(CoroutineExceptionHandler.Key, 25)
    var lastSource: String = ""
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must not race across threads.
     * The store, the creation extras and the factory all come from the same owner lazy, so the
     * view model is scoped to that owner.
     */
    val swapViewModel = lazy(LazyThreadSafetyMode.NONE, BackgroundTaskLambda(VideoSwapFragmentLambda(this, 1), 23)).let { ownerLazy ->
        createViewModelLazy(
            UserUploadsViewModel::class,
            ViewModelAccessor(ownerLazy, 14) as () -> ViewModelStore,
            ViewModelAccessor(ownerLazy, 15) as () -> CreationExtras,
            DefaultViewModelFactoryLambda(this, ownerLazy, 2)
        )
    }

    /**
     * Same pattern as swapViewModel, for FaceSwapViewModel; it supplies videoState and
     * cancelRequests.
     */
    val pageViewModel = lazy(LazyThreadSafetyMode.NONE, BackgroundTaskLambda(VideoSwapFragmentLambda(this, 2), 24)).let { ownerLazy ->
        createViewModelLazy(FaceSwapViewModel::class, ViewModelAccessor(ownerLazy, 16) as () -> ViewModelStore, ViewModelAccessor(ownerLazy, 17) as () -> CreationExtras, DefaultViewModelFactoryLambda(this, ownerLazy, 0))
    }

    /**
     * Same pattern, for StorageUrlViewModel; only the upload path in onViewCreated reads its
     * bunnyUrlResult.
     */
    val storageViewModel = lazy(LazyThreadSafetyMode.NONE, BackgroundTaskLambda(VideoSwapFragmentLambda(this, 0), 22)).let { ownerLazy ->
        createViewModelLazy(StorageUrlViewModel::class, ViewModelAccessor(ownerLazy, 12) as () -> ViewModelStore, ViewModelAccessor(ownerLazy, 13) as () -> CreationExtras, DefaultViewModelFactoryLambda(this, ownerLazy, 1))
    }

    /**
     * Unchecked cast; the first call also creates the adapter through adapterLazy.
     */
    fun getAdapter(): SwapItemAdapter {
        return adapterLazy.value as SwapItemAdapter
    }

    /**
     * Unchecked cast of the lazily created FaceSwapViewModel; the first call creates it.
     */
    fun getPageViewModel(): FaceSwapViewModel {
        return pageViewModel.value as FaceSwapViewModel
    }

    /** The names the screen's actions use for the scope element, the face list and the storage view model. */
    val job get() = scope
    val exceptionHandler get() = scope
    val scopeContext get() = scope
    val storageUrlViewModel get() = storageViewModel
    @get:JvmName("getFaceListAdapter") val adapter get() = getAdapter()

    /**
     * Same instance as getAdapter and the adapter property.
     */
    fun getFaceAdapter() = getAdapter()

    /** The uploaded source's CDN url (UiStateObserver) and the face chosen from the list as the swap's source. */
    @JvmField var bunnyUrl: String? = null
    /**
     * Starts empty; sourcePath reads and writes this same field.
     */
    @JvmField var selectedFace: String = ""
    /**
     * Delegates to the property reference, so a write to sourcePath changes selectedFace and a
     * read returns it.
     */
    var sourcePath by ::selectedFace

    /** The swap button's action (VideoSwapCallback): the template video is the target, the chosen face the source. */
    fun startTemplateSwap(template: String, face: String) = startSwap(face, template)

    /** Clears the chosen source and disables the swap button (limit reached). */
    fun resetUi() = UiHelpers.invokeSafely(SwitchCallback(this, binding!!, requireActivity(), 17))

    /**
     * Does nothing unless the host is MainActivity. When offline it only shows a toast. Otherwise
     * it launches the swap with the source first and the target second. For example,
     * startTemplateSwap(template = "t", face = "f") arrives here as startSwap("f", "t").
     */
    fun startSwap(bunnySourceUrl: String, bunnyTargetUrl: String) {
        val activity = this.activity
        if (activity != null && activity is MainActivity) {
            if (!MainActivity.isNetworkAvailable(activity)) {
                Toast.makeText(activity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                // Returns before any coroutine is built, so an offline tap leaves no job behind.
                return
            }
            // Each call builds a new scope on the IO dispatcher plus the shared scope element, so
            // the job is not tied to the fragment or view lifecycle.
            CoroutineScope(Dispatchers.IO + scope).launch(
                block = SwapFaceVideoCoroutine(this, bunnySourceUrl, bunnyTargetUrl, activity)
            )
        }
    }


    /**
     * Inflates the layout, then looks up every required child in a fixed order. If all are found,
     * it builds the binding, logs two session events and returns the root. If one is missing, it
     * throws a NullPointerException naming the first missing id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater and a null parent, so the root's layout
        // parameters are not resolved against the container passed in.
        val inflate = layoutInflater.inflate(R.layout.fragment_video_swap, null, false)
        // Each required child is looked up in turn; the id of the first missing one ends up in the error
        var missingId = R.id.btnGallery
        val firstFilterImage = ViewLookup.findChildView(R.id.btnGallery, inflate) as ImageFilterView?
        if (firstFilterImage != null) {
            missingId = R.id.btnVideoSwap
            val btnVideoSwap = ViewLookup.findChildView(R.id.btnVideoSwap, inflate) as ConstraintLayout?
            if (btnVideoSwap != null) {
                missingId = R.id.clTopBar
                // clTopBar is only checked for presence; it is not passed to the binding.
                if ((ViewLookup.findChildView(R.id.clTopBar, inflate) as ConstraintLayout?) != null) {
                    missingId = R.id.icWatchAd
                    val firstImage = ViewLookup.findChildView(R.id.icWatchAd, inflate) as ImageView?
                    if (firstImage != null) {
                        missingId = R.id.imgResult
                        val secondFilterImage = ViewLookup.findChildView(R.id.imgResult, inflate) as ImageFilterView?
                        if (secondFilterImage != null) {
                            missingId = R.id.imgTemplate
                            val thirdFilterImage = ViewLookup.findChildView(R.id.imgTemplate, inflate) as ImageFilterView?
                            if (thirdFilterImage != null) {
                                missingId = R.id.ivBack
                                val secondImage = ViewLookup.findChildView(R.id.ivBack, inflate) as ImageView?
                                if (secondImage != null) {
                                    missingId = R.id.ivPhoto
                                    // ivPhoto, like overlayImage, selectedSourceLayout,
                                    // selectedTargetLayout, tvVideoSwapTitle and videoIc below,
                                    // must exist but is not stored in the binding.
                                    if ((ViewLookup.findChildView(R.id.ivPhoto, inflate) as ImageView?) != null) {
                                        missingId = R.id.ivCamera
                                        val thirdImage = ViewLookup.findChildView(R.id.ivCamera, inflate) as ImageView?
                                        if (thirdImage != null) {
                                            missingId = R.id.overlayImage
                                            if ((ViewLookup.findChildView(R.id.overlayImage, inflate) as ImageFilterView?) != null) {
                                                missingId = R.id.ivTooltip
                                                val fourthImage = ViewLookup.findChildView(R.id.ivTooltip, inflate) as ImageView?
                                                if (fourthImage != null) {
                                                    missingId = R.id.progressBar
                                                    val progressBar = ViewLookup.findChildView(R.id.progressBar, inflate) as ProgressBar?
                                                    if (progressBar != null) {
                                                        missingId = R.id.selectedSource
                                                        val fourthFilterImage = ViewLookup.findChildView(R.id.selectedSource, inflate) as ImageFilterView?
                                                        if (fourthFilterImage != null) {
                                                            missingId = R.id.selectedSourceBorder
                                                            val firstView = ViewLookup.findChildView(R.id.selectedSourceBorder, inflate)
                                                            if (firstView != null) {
                                                                missingId = R.id.selectedSourceBorderBlue
                                                                val secondView = ViewLookup.findChildView(R.id.selectedSourceBorderBlue, inflate)
                                                                if (secondView != null) {
                                                                    missingId = R.id.selectedSourceLayout
                                                                    if ((ViewLookup.findChildView(R.id.selectedSourceLayout, inflate) as ConstraintLayout?) != null) {
                                                                        missingId = R.id.selectedTarget
                                                                        val fifthFilterImage = ViewLookup.findChildView(R.id.selectedTarget, inflate) as ImageFilterView?
                                                                        if (fifthFilterImage != null) {
                                                                            missingId = R.id.selectedTargetBorder
                                                                            val thirdView = ViewLookup.findChildView(R.id.selectedTargetBorder, inflate)
                                                                            if (thirdView != null) {
                                                                                missingId = R.id.selectedTargetLayout
                                                                                if ((ViewLookup.findChildView(R.id.selectedTargetLayout, inflate) as ConstraintLayout?) != null) {
                                                                                    missingId = R.id.sourceRecyclerView
                                                                                    val recyclerView = ViewLookup.findChildView(R.id.sourceRecyclerView, inflate) as RecyclerView?
                                                                                    if (recyclerView != null) {
                                                                                        missingId = R.id.tvSwapCounter
                                                                                        val firstText = ViewLookup.findChildView(R.id.tvSwapCounter, inflate) as TextView?
                                                                                        if (firstText != null) {
                                                                                            missingId = R.id.tvWatchAnAd
                                                                                            val secondText = ViewLookup.findChildView(R.id.tvWatchAnAd, inflate) as TextView?
                                                                                            if (secondText != null) {
                                                                                                missingId = R.id.tvTooltip
                                                                                                val thirdText = ViewLookup.findChildView(R.id.tvTooltip, inflate) as TextView?
                                                                                                if (thirdText != null) {
                                                                                                    missingId = R.id.tvVideoSwapTitle
                                                                                                    if ((ViewLookup.findChildView(R.id.tvVideoSwapTitle, inflate) as TextView?) != null) {
                                                                                                        missingId = R.id.nativeAdLayout
                                                                                                        val nativeAdView = ViewLookup.findChildView(R.id.nativeAdLayout, inflate)
                                                                                                        if (nativeAdView != null) {
                                                                                                            // The native ad sub-binding is built as soon as its
                                                                                                            // container is found, before the last two lookups;
                                                                                                            // if one of those fails, it is discarded along with
                                                                                                            // the rest.
                                                                                                            val nativeAdBinding = NativeAdBinding.bind(nativeAdView)
                                                                                                            missingId = R.id.videoIc
                                                                                                            if ((ViewLookup.findChildView(R.id.videoIc, inflate) as ImageView?) != null) {
                                                                                                                missingId = R.id.viewSeparator
                                                                                                                val fourthView = ViewLookup.findChildView(R.id.viewSeparator, inflate)
                                                                                                                if (fourthView != null) {
                                                                                                                    // Arguments must stay in the constructor's
                                                                                                                    // positional order, and the root cast assumes the
                                                                                                                    // layout's top view is a ConstraintLayout.
                                                                                                                    this.binding = FragmentVideoSwapBinding(
                                                                                                                        inflate as ConstraintLayout,
                                                                                                                        firstFilterImage, btnVideoSwap, firstImage, secondFilterImage, thirdFilterImage,
                                                                                                                        secondImage, thirdImage, fourthImage, progressBar, fourthFilterImage, firstView,
                                                                                                                        secondView, fifthFilterImage, thirdView, recyclerView, firstText,
                                                                                                                        secondText, thirdText, nativeAdBinding, fourthView
                                                                                                                    )
                                                                                                                    val activity = this.activity
                                                                                                                    if (activity != null && activity is MainActivity) {
                                                                                                                        // Both events are logged only after the binding
                                                                                                                        // exists, so a layout with a missing view logs
                                                                                                                        // nothing.
                                                                                                                        activity.logSessionEvent("video_swap_screen_on_create_view")
                                                                                                                        activity.logSessionEvent("video_swap_page")
                                                                                                                    }
                                                                                                                    return binding!!.root
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        // Example: if btnGallery and btnVideoSwap exist but clTopBar does not, missingId ends as
        // R.id.clTopBar and the message ends with that id's resource name.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Tears down in a set order: the callback is disabled before removal, the pending source is
     * cleared, then the observer reference and the binding are dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        val callback = progressDialog
        if (callback != null) {
            callback.isEnabled = false
            callback.remove()
        }

        // Clearing the referrer here means a recreated view does not upload the same source again.
        AppState.referrer = null
        bunnyUrlObserver = null
        binding = null
    }

    /**
     * Order matters: visibility and the videoState observer come first. Ad sizing, clicks, image
     * placeholders and uploads follow, and each is guarded by the host being MainActivity. The
     * pending upload starts last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Premium hides the counter and the ad prompt. Otherwise only the ad prompt is shown, and
        // the counter keeps its visibility from the layout.
        if (PremiumState.isPremium) {
            UiHelpers.hide(binding!!.tvSwapCounter)
            UiHelpers.hide(binding!!.icWatchAd)
            UiHelpers.hide(binding!!.tvWatchAnAd)
        } else {
            UiHelpers.show(binding!!.icWatchAd)
            UiHelpers.show(binding!!.tvWatchAnAd)
        }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on the next onViewCreated.
        getPageViewModel().videoState.observe(
            viewLifecycleOwner,
            FunctionObserver(16, VideoSwapStateHandler(this, 1))
        )
        val activity = this.activity
        if (activity != null && activity is MainActivity) {
            // Only two native layout codes get a fixed native-ad container height: 350 to 399, and
            // 270 to 279. Both lower bounds are inclusive and both upper bounds exclusive.
            // Every other code keeps the height from the layout.
            val i = AdConfig2.screenDensityDpi
            // Example: 360 gets the tall height and 275 the compact one, while 400 and 280 fall
            // outside both ranges and keep the layout height.
            if (350 <= i && i < 400) {
                val layoutParams = ((binding!!.nativeAdBinding as NativeAdBinding).nativeContainerMain as ConstraintLayout).layoutParams
                layoutParams.height = activity.resources.getDimensionPixelSize(R.dimen.native_container_height_tall)
                ((binding!!.nativeAdBinding as NativeAdBinding).nativeContainerMain as ConstraintLayout).layoutParams = layoutParams
            } else if (270 <= i && i < 280) {
                val layoutParams2 = ((binding!!.nativeAdBinding as NativeAdBinding).nativeContainerMain as ConstraintLayout).layoutParams
                layoutParams2.height = activity.resources.getDimensionPixelSize(R.dimen.native_container_height_compact)
                ((binding!!.nativeAdBinding as NativeAdBinding).nativeContainerMain as ConstraintLayout).layoutParams = layoutParams2
            }
            // When disabled, the whole container is hidden instead of loaded; when enabled, the ad
            // is loaded into the AdMob frame inside it with the configured unit id.
            if (AdConfig2.nativeAdEnabled) {
                val adBinding = binding!!.nativeAdBinding as NativeAdBinding
                val nativeAdLoader = NativeAdLoader(
                    activity
                )
                val frameLayout = adBinding.nativeContainerMain as ConstraintLayout
                val nativeAdContainerAdmob = adBinding.admobNativeContainerMain as FrameLayout
                NativeAdLoader.loadNativeAd(
                    AdConfig2.nativeAdConfig,
                    nativeAdLoader,
                    nativeAdContainerAdmob,
                    frameLayout,
                    AdConfig2.nativeAdUnitId,
                    MappingFunction(6) as (NativeAd?) -> Unit
                )
            } else {
                UiHelpers.hide((binding!!.nativeAdBinding as NativeAdBinding).nativeContainerMain as ConstraintLayout)
            }
        }
        UiHelpers.invokeSafely(VideoSwapUiAction(this, 0))

        val currentBinding = binding!!
        val activity1 = this.activity
        if (activity1 != null && activity1 is MainActivity) {
            // The back button logs the "back_from_video_swap" event; the swap button below is
            // bound with an empty event name.
            AnalyticsClickHelper.bindClick(currentBinding.ivBack, activity1, "back_from_video_swap", VideoSwapUiAction(this, 1), 4)
            (currentBinding.btnGallery as ImageFilterView).setOnClickListener(VideoSwapClickListener(this, 0))
            (currentBinding.btnCamera as ImageView).setOnClickListener(VideoSwapClickListener(this, 1))
            AnalyticsClickHelper.bindClick(currentBinding.btnVideoSwap, activity1, "", VideoSwapCallback(activity1, this, 0), 4)
            // Reassigned on every onViewCreated because the adapter outlives the view. The handler
            // built here captures this view's binding, not an older one.
            this.getAdapter().onItemClick = HostState(this, activity1, currentBinding, 8)
        }
        val activity2 = this.activity
        if (activity2 != null && activity2 is MainActivity) {
            // The progress bar is shown and the swap button disabled with the disabled tint;
            // nothing in this method turns them back.
            val progressBar = binding!!.progressBar as ProgressBar
            UiHelpers.show(progressBar)
            binding!!.btnVideoSwap.setBackgroundTintList(ColorStateList.valueOf(activity2.getColor(R.color.swap_button_disabled)))
            binding!!.btnVideoSwap.setEnabled(false)
            // Only the source request carries a GlideImageListener; all three requests load the
            // same default url with the same placeholder for loading and errors.
            val sourceRequest = Glide.with(activity2)
                .load(AppConstants.defaultImageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .addListener(GlideImageListener(this, 2))
            sourceRequest.into(binding!!.ivSourceImage as ImageFilterView)
            // The target image loads without a listener and with the default caching.
            val targetRequest = Glide.with(activity2)
                .load(AppConstants.defaultImageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
            targetRequest.into(binding!!.ivTargetImage as ImageFilterView)
            // The result request skips the memory cache.
            val resultRequest = Glide.with(activity2)
                    .load(AppConstants.defaultImageUrl)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .skipMemoryCache(true) as RequestBuilder<*>
            resultRequest.into(binding!!.ivResultImage as ImageFilterView)
            (binding!!.rvItems as RecyclerView).setAdapter(this.getAdapter())
            // Uploads are observed on viewLifecycleOwner, so the handler stops when the view is
            // destroyed.
            val uploads = (swapViewModel.value as UserUploadsViewModel).getUploads()
            uploads.observe(viewLifecycleOwner, FunctionObserver(16, VideoSwapStateHandler(this, 0)))
        }
        val activity3 = this.activity
        if (activity3 != null && activity3 is MainActivity) {
            // A non-null referrer holds a picked source still to be uploaded. onDestroyView clears it, so the
            // upload starts once per value and is not repeated when the view is recreated.
            val videoPath = AppState.referrer
            if (videoPath != null) {
                // The observer is registered on bunnyUrlResult before the upload coroutine is
                // launched. It is also kept in bunnyUrlObserver so onDestroyView can drop the reference.
                val observer = UiStateObserver(this, 3)
                bunnyUrlObserver = observer
                (storageViewModel.value as StorageUrlViewModel).bunnyUrlResult.observe(viewLifecycleOwner, observer)
                // The button stays disabled while the source uploads, even if the earlier
                // placeholder load's listener runs first.
                binding!!.btnVideoSwap.setBackgroundTintList(ColorStateList.valueOf(activity3.getColor(R.color.swap_button_disabled)))
                binding!!.btnVideoSwap.setEnabled(false)
                // Unlike startSwap, this runs in the view's lifecycleScope, so destroying the view
                // cancels the upload.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + scope) { videoUpload(activity3, this@VideoSwapFragment, videoPath) }
            }
        }
    }

    /**
     * Requests are cancelled first, then videoState is set to null so its observer receives a null
     * value rather than a stale one.
     */
    override fun onComplete() {
        getPageViewModel().cancelRequests()
        getPageViewModel().videoState.value = null
    }
}
