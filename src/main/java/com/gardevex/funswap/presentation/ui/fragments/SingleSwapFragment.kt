/*
 * Drives a screen where the user picks images, waits for their upload URLs to resolve, then starts
 * a face swap and shows the result. onViewCreated wires the click handlers and list adapter, sizes
 * or hides the native ad container and resets the per-view fields. Depending on shared AppState
 * fields, it then starts background coroutines whose results come back through LiveData observers
 * registered just before them. The swap button stays disabled with a grey tint while a URL is
 * pending, and onResume enables it once pendingImageUrl is set. startSwap registers the result
 * observer that matches AppState.useStorageServer before launching the upload, and onComplete and
 * onDestroyView clear result and view state.
 */
package com.gardevex.funswap.presentation.ui.fragments

import api.ServerSettings
import app.adapters2.SourceAdapter
import app.adapters2.SourceClickHandler
import app.ads.NativeHelper as NativeAdLoader
import app.ads.PremiumState as PurchaseState
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel
import app.config.AdConfig2 as AppConfig
import databinding.FragmentSingleSwapBinding
import app.ui2.BackPressCallback as LoadingDialog
import errors.CoroutineErrorHandler
import app.ui2.DialogHostFragment as AppHelpers
import imaging.GlideUtils as ImageRequestUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.NativeAdLoadCallback as AdLoadCallback
import app.ui.actions.SingleSwapFragmentBase as BaseFragment
import app.ui.actions.ActionCallback as CompleteListener
import app.ui.actions.SingleSwapClickHandler as SingleSwapAction
import app.ui.actions.SingleSwapActivityAction
import app.ui.actions.SingleSwapClickListener
import app.ui.actions.SingleSwapStateObserver as SwapResultHandler
import app.ui.actions.SingleSwapUploadCoroutine
import app.ui.actions.SingleSwapUploadAction
import app.ui.actions.StorageUrlCoroutine2
import app.ui.actions.UrlResultObserver
import app.locale.AppState
import app.locale.AnalyticsClickHelper as ClickUtils
import app.locale.AppPreferences as CreditManager
import app.locale.UiHelpers as ViewUtils
import app.generation.NavigationViewModel as CreditsViewModel
import app.generation.FaceSwapViewModel as ResultViewModel
import app.generation.UserUploadsViewModel as SwapViewModel

/**
 * Serves as its own completion listener through onComplete, which clears the swap result state
 * held by resultViewModel.
 */
class SingleSwapFragment : BaseFragment(), CompleteListener {
    /**
     * Set in onCreateView and nulled in onDestroyView, so every binding!! in this class assumes
     * the view currently exists and throws otherwise.
     */
    var binding: FragmentSingleSwapBinding? = null
    /**
     * These three view models are scoped to this fragment, while creditsViewModel below is shared
     * with the host activity.
     */
    val swapViewModel: SwapViewModel by viewModels()
    val resultViewModel: ResultViewModel by viewModels()
    val storageUrlViewModel: StorageUrlViewModel by viewModels()
    val creditsViewModel: CreditsViewModel by activityViewModels()

    // Names the single-swap lambdas read these under.
    val navigationViewModel get() = creditsViewModel
    val coroutineScope get() = exceptionHandler
    /**
     * Delegates to selectedUri, so reading or writing sourceImage reads or writes selectedUri, and
     * the same holds for sourcePath and sourceUrl.
     */
    var sourceImage by ::selectedUri
    var sourcePath by ::sourceUrl

    /**
     * Disabled and removed in onDestroyView.
     */
    var loadingDialog: LoadingDialog? = null

    var selectedUri: Uri? = null
    var resultUri: Uri? = null
    var resultUrl: String? = null
    var sourceUrl: String? = null
    var pendingImageUrl: String? = null

    /**
     * Set to true only on the path where no storage URL has to be fetched.
     */
    var storageReady = false
    /**
     * Read only when the storage URL is already loaded, and reset to false in onDestroyView.
     */
    var swapButtonTinted = false
    var isLocalImage = false
    /**
     * Consumed once in onResume, which clears it before navigating.
     */
    var pendingNavigation = false

    /**
     * Both observers are created and registered in onViewCreated against viewLifecycleOwner, and
     * the references are dropped in onDestroyView.
     */
    var storageUrlObserver: UrlResultObserver? = null
    var bunnyUrlObserver: UrlResultObserver? = null
    /**
     * Created lazily on first access in onViewCreated, so it outlives a destroyed view and is
     * detached from the RecyclerView in onDestroyView.
     */
    val adapter: SourceAdapter by lazy { SourceAdapter() }

    /**
     * Added to the context of every IO coroutine this class launches.
     */
    val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler, 19)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentSingleSwapBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? MainActivity)?.let { main ->
            main.logEvent("upload_image_screen_on_create_view")
            main.logEvent("upload_image_page")
        }

        ViewUtils.execute(SingleSwapAction(this, 0))

        binding!!.apply {
            // Click handlers and the adapter are wired only when the host is MainActivity; any
            // other host gets no listeners.
            activity?.let { ctx ->
                if (ctx is MainActivity) {
                    rvTemplates.setHasFixedSize(true)
                    rvTemplates.adapter = adapter
                    adapter.onItemClick = SourceClickHandler(this@SingleSwapFragment, ctx, this, 7)

                    // The string passed is the event name for this click.
                    ClickUtils.setOnSafeClick(ivBack, ctx, "back_from_upload_image",
                        SingleSwapAction(this@SingleSwapFragment, 5))

                    chooseFromGallery.setOnClickListener(SingleSwapClickListener(this@SingleSwapFragment, 0))
                    selectTemplates.setOnClickListener(SingleSwapClickListener(this@SingleSwapFragment, 1))
                    ClickUtils.setOnSafeClick(btnSwapFace,
                        action = SingleSwapActivityAction(this@SingleSwapFragment, ctx, 4))

                    downloadBtn.setOnClickListener(SingleSwapClickListener(this@SingleSwapFragment, 2))
                    saveBtn.setOnClickListener(SingleSwapClickListener(this@SingleSwapFragment, 3))
                }
            }
        }

        // Only the 350–399 and 270–279 native layout codes resize the native ad container. All
        // other codes keep the layout height. The params are assigned back so the new height takes
        // effect.
        val density = AppConfig.screenDpi
        // For example, a screenDpi of 380 takes the banner_ad_square_height120 dimension, 275
        // takes height80, and 300 leaves the height unchanged.
        if (density in 350..399) {
            val layoutParams =
                (binding!!.bannerFrameId.nativeContainerMain as ConstraintLayout).layoutParams
            (activity as? MainActivity)?.let { main ->
                layoutParams.height =
                    main.resources.getDimensionPixelSize(R.dimen.banner_ad_square_height120)
            }
            (binding!!.bannerFrameId.nativeContainerMain as ConstraintLayout).layoutParams = layoutParams
        } else if (density in 270..279) {
            val layoutParams =
                (binding!!.bannerFrameId.nativeContainerMain as ConstraintLayout).layoutParams
            (activity as? MainActivity)?.let { main ->
                layoutParams.height =
                    main.resources.getDimensionPixelSize(R.dimen.banner_ad_square_height80)
            }
            (binding!!.bannerFrameId.nativeContainerMain as ConstraintLayout).layoutParams = layoutParams
        }

        // When native ads are off, the container is hidden rather than left at its set height.
        if (AppConfig.nativeAdsEnabled) {
            val cont = binding!!.bannerFrameId
            val ctx = activity
            if (ctx is MainActivity) {
                val loader = NativeAdLoader(ctx)
                val nativeContainer = cont.nativeContainerMain as ConstraintLayout
                val adContainer = cont.admobNativeContainerMain as FrameLayout
                // The dpi code is passed again, so the ad layout can choose its variant alongside
                // the container height set above.
                NativeAdLoader.show(AppConfig.screenDpi, loader, adContainer, nativeContainer,
                    AppConfig.nativeAdUnit, AdLoadCallback(0))
            }
        } else {
            ViewUtils.hide(binding!!.bannerFrameId.nativeContainerMain as ConstraintLayout)
        }

        // Premium users get neither the swap counter nor the watch-an-ad prompt.
        if (PurchaseState.isPremium) {
            ViewUtils.hide(binding!!.tvSwapCounter)
            ViewUtils.hide(binding!!.icWatchAd)
            ViewUtils.hide(binding!!.tvWatchAnAd)
        } else {
            ViewUtils.show(binding!!.tvSwapCounter)
            ViewUtils.show(binding!!.icWatchAd)
            ViewUtils.show(binding!!.tvWatchAnAd)
        }

        // Every new view starts with no selection or result and a disabled swap button, whatever
        // the previous view held.
        selectedUri = null
        sourceUrl = null
        resultUrl = null
        resultUri = null
        AppState.hasSwapResult = false
        binding!!.btnSwapFace.isEnabled = false
        binding!!.UserPremium.isSelected = true

        (activity as? MainActivity)?.let { main ->
            if (AppState.selectedImageUri != null && !AppState.storageUrlLoaded) {
                // The observer is registered before the coroutine starts, so a result posted by
                // getStorageUrl has a live observer to reach.
                storageUrlObserver = UrlResultObserver(this, 1)
                storageUrlViewModel.storageUrlResult.observe(
                    viewLifecycleOwner, storageUrlObserver!!
                )

                ViewUtils.show(binding!!.progressBar)
                CoroutineScope(Dispatchers.IO.plus(exceptionHandler)).launch { getStorageUrl(main) }
            } else {
                ViewUtils.hide(binding!!.progressBar)
                AppState.storageUrlLoaded = true
                storageReady = true

                // After onDestroyView this flag is false, so a freshly created view leaves the
                // button disabled here.
                if (swapButtonTinted) {
                    binding!!.btnSwapFace.backgroundTintList = null
                    binding!!.btnSwapFace.isEnabled = true
                }
            }

            // Checked separately from the branch above: while this path's URL is being resolved,
            // the button is greyed and disabled whatever the storage state.
            if (AppState.bunnyImagePath != null) {
                bunnyUrlObserver = UrlResultObserver(this, 0)
                storageUrlViewModel.bunnyUrlResult.observe(
                    viewLifecycleOwner, bunnyUrlObserver!!
                )

                binding!!.btnSwapFace.backgroundTintList =
                    ColorStateList.valueOf(main.getColor(R.color.button_disabled_bg))
                binding!!.btnSwapFace.isEnabled = false
                CoroutineScope(Dispatchers.IO.plus(exceptionHandler)).launch { getBunnyUrl(main) }
            }
        }

        (activity as? MainActivity)?.let { main ->
            AppState.swapResultUrl?.let {
                // A stored swap result URL means a result is on its way, so the button is locked
                // and progress is shown while the action runs.
                binding!!.btnSwapFace.backgroundTintList =
                    ColorStateList.valueOf(main.getColor(R.color.button_disabled_bg))
                binding!!.btnSwapFace.isEnabled = false
                ViewUtils.show(binding!!.progressBar)
                ViewUtils.execute(SingleSwapActivityAction(main, this, 0))

                // Records that URL as the current result and marks that a result exists.
                resultUri = Uri.parse(AppState.swapResultUrl)
                AppState.hasSwapResult = true
                resultUrl = AppState.swapResultUrl
            }
        }

        (activity as? MainActivity)?.let { main ->
            AppState.swapResultPath?.let {
                ViewUtils.show(binding!!.progressBar)
                binding!!.btnSwapFace.backgroundTintList =
                    ColorStateList.valueOf(main.getColor(R.color.button_disabled_bg))
                binding!!.btnSwapFace.isEnabled = false
                // For example, with useStorageServer true and a path of "/a.jpg", the URL is the
                // media.service host followed directly by "/a.jpg". The host and path are joined
                // with no separator added.
                AppState.swapResultUrl = if (AppState.useStorageServer) "${ServerSettings.host("media.service")}$it"
                else "${ServerSettings.host("api.service")}$it"

                ViewUtils.execute(SingleSwapActivityAction(main, this, 1))

                resultUri = Uri.parse(AppState.swapResultUrl)
                isLocalImage = false
                // Clearing the path means a later onViewCreated does not rebuild the same URL.
                AppState.swapResultPath = null
                AppState.hasSwapResult = true
                AppState.currentImage = AppState.swapResultUrl
                resultUrl = AppState.swapResultUrl
            }
        }

        (activity as? MainActivity)?.let { main ->
            AppState.selectedImageUri?.let {
                // The same selected image is loaded into three views, the third one
                // circle-cropped, with a placeholder shown on load and on error.
                Glide.with(main).load(AppState.selectedImageUri)
                    .placeholder(R.drawable.placeholder_square)
                    .error(R.drawable.placeholder_square)
                    .into(binding!!.imageSelect)
                Glide.with(main).load(AppState.selectedImageUri)
                    .placeholder(R.drawable.placeholder_square)
                    .error(R.drawable.placeholder_square)
                    .into(binding!!.templateBottomSheet)
                (ImageRequestUtils.withCircleCrop(
                    Glide.with(main).load(AppState.selectedImageUri)
                        .placeholder(R.drawable.placeholder_square)
                        .error(R.drawable.placeholder_square),
                    true
                ) as RequestBuilder<*>).into(binding!!.fragmentClipImage)

                val imageUri = AppState.selectedImageUri
                if (imageUri != null) {
                    var realPath: String? = null
                    // Picker URIs and URIs under that provider authority are copied to a file
                    // through copyUriToFile, while any other URI is parsed as it stands.
                    if (imageUri.contains("content://media/picker/")) {
                        val current = AppState.selectedImageUri
                        if (current != null) {
                            realPath = AppHelpers.copyUriToFile(main, Uri.parse(current))
                        }
                        Uri.parse(realPath)
                    } else if (imageUri.contains("content://com.ai.lab.face.swap")) {
                        val current = AppState.selectedImageUri
                        if (current != null) {
                            realPath = AppHelpers.copyUriToFile(main, Uri.parse(current))
                        }
                        Uri.parse(realPath)
                    } else {
                        Uri.parse(AppState.selectedImageUri)
                    }
                }
                // A selected image replaces any remote result: it counts as local, hasSwapResult
                // is false, and both the current image and resultUrl point at the selected URI.
                isLocalImage = true
                AppState.hasSwapResult = false
                AppState.currentImage = AppState.selectedImageUri
                resultUrl = AppState.selectedImageUri
            }
        }

        // Registered on every view creation against viewLifecycleOwner, so the observer goes away
        // with the view.
        swapViewModel.swapResult().observe(viewLifecycleOwner, Observer(SwapResultHandler(this, 0)))

        ViewUtils.execute(SingleSwapAction(this, 4))

        AppState.currentImage?.let {
            (activity as? MainActivity)?.let {
                val currentImage = AppState.currentImage
                if (currentImage != null) {
                    // Any image string containing "http" is counted against urlSwapLimit with a
                    // false flag, and any other image against fileSwapLimit with a true flag.
                    when {
                        currentImage.contains("http") -> {
                            // The second component of the usage result is taken as the count used
                            // so far.
                            val currentCredits = (CreditManager.getSwapUsage(
                                it, AppConfig.urlSwapLimit, false
                            ).component2() as Number).toInt()
                            // The displayed count is capped at the limit. With a limit of 3, a
                            // usage of 5 shows "(3/3)" and a usage of 1 shows "(1/3)".
                            if (currentCredits >= AppConfig.urlSwapLimit) {
                                val limit = AppConfig.urlSwapLimit
                                binding!!.tvSwapCounter.text = "($limit/$limit)"
                            } else {
                                binding!!.tvSwapCounter.text =
                                    "($currentCredits/${AppConfig.urlSwapLimit})"
                            }
                        }

                        else -> {
                            val currentCredits = (CreditManager.getSwapUsage(
                                it, AppConfig.fileSwapLimit, true
                            ).component2() as Number).toInt()
                            if (currentCredits >= AppConfig.fileSwapLimit) {
                                val limit = AppConfig.fileSwapLimit
                                binding!!.tvSwapCounter.text = "($limit/$limit)"
                            } else {
                                binding!!.tvSwapCounter.text =
                                    "($currentCredits/${AppConfig.fileSwapLimit})"
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun getBunnyUrl(activity: MainActivity) {
        // Returns without uploading if the path is already null, for example after onDestroyView
        // cleared it before this coroutine ran.
        val imagePath = AppState.bunnyImagePath ?: return
        SingleSwapUploadAction(this, activity).invoke()
    }

    private suspend fun getStorageUrl(activity: MainActivity) {
        // Returns without fetching if no image is selected by the time the coroutine runs.
        val imageUri = AppState.selectedImageUri ?: return
        StorageUrlCoroutine2(this, activity).run()
    }

    /**
     * Shows the line_image message only when hosted by MainActivity, but navigates back in every
     * case.
     */
    fun showToastAndClose() {
        (activity as? MainActivity)?.let {
            Toast.makeText(it, getString(R.string.line_image), Toast.LENGTH_SHORT).show()
        }
        navigateBack()
    }

    fun startSwap(sourceUrl: String?, selectedUri: String?) {
        // Cleared first, so the button-enabling branch in onResume no longer applies once a swap
        // has been requested.
        pendingImageUrl = null
        (activity as? MainActivity)?.let { mainActivity ->
            if (!MainActivity.isNetworkAvailable(mainActivity)) {
                Toast.makeText(mainActivity, getString(R.string.network_message), Toast.LENGTH_SHORT)
                    .show()
                // With no network, nothing is observed or launched.
                return
            }

            // The result observer is registered before the upload starts, so the result the upload
            // produces reaches a handler.
            observeSwapResults()

            CoroutineScope(Dispatchers.IO.plus(exceptionHandler)).launch {
                // Both arguments must be non-null; a null throws inside this coroutine, where
                // exceptionHandler receives it.
                SingleSwapUploadCoroutine(mainActivity, this@SingleSwapFragment, sourceUrl!!, selectedUri!!).run()
            }
        }
    }

    /**
     * Only one of the two result LiveData values is observed, chosen by useStorageServer, and each
     * gets its own handler variant.
     */
    fun observeSwapResults() {
        if (!AppState.useStorageServer) {
            resultViewModel.faceSwapResult.observe(
                viewLifecycleOwner, Observer(SwapResultHandler(this, 1))
            )
            return
        }
        resultViewModel.storageSwapResult.observe(
            viewLifecycleOwner, Observer(SwapResultHandler(this, 2))
        )
    }

    override fun onResume() {
        super.onResume()

        if (pendingNavigation) {
            // Cleared before navigating, so the navigation happens once per setting of the flag.
            pendingNavigation = false
            AppHelpers.navigate(this, destinationId = R.id.singleFragment)
        }

        // When an image URL is waiting, it is shown in the selected-source slot, the blue border
        // appears, and the button is re-enabled with its tint removed.
        pendingImageUrl?.let { imageUrl ->
            (activity as? MainActivity)?.let {
                Glide.with(it).load(imageUrl)
                    .placeholder(R.drawable.placeholder_saved)
                    .error(R.drawable.placeholder_saved)
                    .into(binding!!.ivSelectedSource)
            }
            ViewUtils.show(binding!!.selectedSourceBorderBlue)
            binding!!.btnSwapFace.backgroundTintList = null
            binding!!.btnSwapFace.isEnabled = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is disabled and removed, so it does not outlive the view.
        loadingDialog?.isEnabled = false
        loadingDialog?.remove()
        // Clearing the shared path keeps the next onViewCreated from starting another upload for
        // it.
        AppState.bunnyImagePath = null
        AppState.bunnyImageUrl = ""
        swapButtonTinted = false
        selectedUri = null
        resultUri = null
        resultUrl = null
        sourceUrl = null
        pendingImageUrl = null
        storageUrlObserver = null
        bunnyUrlObserver = null
        // The adapter outlives the view, so it is detached from the RecyclerView before the
        // binding is released.
        binding?.rvTemplates?.adapter = null
        binding = null
    }

    override fun onComplete() {
        // Both result LiveData values are nulled because LiveData hands its latest value to each
        // new observer; without this, the next observer would receive the old swap result.
        resultViewModel.resetState()
        resultViewModel.faceSwapResult.value = null
        resultViewModel.storageSwapResult.value = null
    }
}
