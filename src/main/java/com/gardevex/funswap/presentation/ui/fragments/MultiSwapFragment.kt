/*
 * Builds the multi-face swap screen and drives it from the target image to a submitted swap.
 * onCreateView binds the layout's child views into a SwapResultBinding by hand, and any missing
 * child stops it at once. onViewCreated then runs setup steps in a fixed order: ads, lists,
 * clicks, premium visibility and images, then an upload-state observer and a reset coroutine. With
 * a MainActivity host it also prepares the target image URL and the swap counter. Global values in
 * AppState and AppConstants decide these branches and are shared with the coroutines and observers
 * launched here. startSwap observes the task result before submitting, onComplete clears it, and
 * onDestroyView drops every view reference.
 */
package com.gardevex.funswap.presentation.ui.fragments

import com.gardevex.funswap.R
import app.ads.NativeAdLoadCallback as ChannelConfig
import app.ui2.SwapResultBinding
import ads.nativead.NativeAdBinding
import app.ads.NativeHelper as NativeAdLoader
import app.ads.PremiumState
import errors.CoroutineErrorHandler as AppConfig
import app.config.AdConfig2
import app.ui2.BackPressCallback
import app.locale.AppConstants
import app.locale.AppState
import app.locale.AnalyticsClickHelper
import app.locale.UiHelpers
import app.locale.AppPreferences
import imaging.GlideUtils as RequestBuilderUtils
import app.adapters2.ItemClickHolder
import app.adapters2.TargetToSourceAdapter
import app.ui2.DialogHostFragment as NavigationExt
import app.ui.actions.MultiSwapCallback
import app.ui.actions.MultiSwapResultObserver
import app.ui.actions.MultiSwapCallback2
import app.ui.actions.MultiSwapClickListener
import app.ui.actions.MultiSwapSubmitLambda
import app.ui.actions.MultiSwapLoginClickListener
import app.ui.actions.MultiSwapUploadListener
import app.ui.actions.multiSwapResetCoroutine
import app.ui.actions.SwapSubmitCoroutine
import app.ui.actions.MultiSwapFragmentHiltBase
import app.ui.actions.StorageUrlCoroutine
import app.ui.actions.bunnyUploadCoroutine
import app.ui.actions.FunctionObserver
import app.ui.actions.ActionCallback
import app.generation.FaceSwapViewModel
import app.generation.NavigationViewModel
import app.generation.UserUploadsViewModel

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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gardevex.funswap.domain.models.SwapFacesByTextAndText
import com.gardevex.funswap.domain.models.TargetToSourceFace
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel

import g8.ViewBinder

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiSwapFragment : MultiSwapFragmentHiltBase(), ActionCallback {
    
    /**
     * Set in onCreateView and nulled in onDestroyView, so any binding!! reached after the view is
     * destroyed throws.
     */
    var binding: SwapResultBinding? = null

    /**
     * Assigned outside this class; onDestroyView disables and unregisters it so it does not
     * outlive the view.
     */
    var backPressedCallback: BackPressCallback? = null

    /**
     * Lazy and held by the fragment, so the same adapter survives view recreation; onDestroyView
     * detaches it from its RecyclerView.
     */
    val faceAdapter: TargetToSourceAdapter by lazy { 
        TargetToSourceAdapter() 
    }

    val resultAdapter: ItemClickHolder by lazy { 
        ItemClickHolder()
    }
    
    /**
     * imageReady turns true once a usable target URL is known; isSwapEnabled is checked before the
     * swap button is re-enabled from setupStorageLogic.
     */
    var imageReady = false
    var isSwapEnabled = false

    /**
     * Added to the context of every coroutine launched here, so their failures go to one handler;
     * scope returns this same object.
     */
    val exceptionHandler = AppConfig(CoroutineExceptionHandler.Key, 11)
    val scope get() = exceptionHandler

    /**
     * Read and cleared in onResume, so it triggers at most one navigation per set.
     */
    var needsRefresh = false

    /**
     * These three are scoped to this fragment, while faceViewModel is shared with the activity.
     */
    val uploadViewModel: UserUploadsViewModel by viewModels()
    val swapViewModel: FaceSwapViewModel by viewModels()
    val storageViewModel: StorageUrlViewModel by viewModels()
    val faceViewModel: NavigationViewModel by activityViewModels()
    
    /**
     * Kept as fields so onDestroyView can drop them with the view.
     */
    var storageUrlObserver: MultiSwapResultObserver? = null
    var bunnyUrlObserver: MultiSwapResultObserver? = null
    var swapFaces: SwapFacesByTextAndText? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's layoutInflater and no parent; the framework attaches the returned
        // root later.
        val view = layoutInflater.inflate(R.layout.fragment_multi_swap, null, false)

        // Fails with the resource name of the first required child view that is missing
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // missingView returns Nothing, so it can sit after ?: and every kept value is non-null;
        // the first absent id ends inflation.
        val firstImageFilter = ViewBinder.findChildViewById(R.id.btnGallery, view) as ImageFilterView?
            ?: missingView(R.id.btnGallery)
        val btnSwapFace = ViewBinder.findChildViewById(R.id.multiSwapButton, view) as ConstraintLayout?
            ?: missingView(R.id.multiSwapButton)
        // Only checks that the view exists; the result is not kept.
        ViewBinder.findChildViewById(R.id.clTopBar, view) as ConstraintLayout? ?: missingView(R.id.clTopBar)
        val firstIcon = ViewBinder.findChildViewById(R.id.icWatchAd, view) as ImageView?
            ?: missingView(R.id.icWatchAd)
        val secondImageFilter = ViewBinder.findChildViewById(R.id.imgResult, view) as ImageFilterView?
            ?: missingView(R.id.imgResult)
        val thirdImageFilter = ViewBinder.findChildViewById(R.id.imgTemplate, view) as ImageFilterView?
            ?: missingView(R.id.imgTemplate)
        val secondIcon = ViewBinder.findChildViewById(R.id.ivBack, view) as ImageView?
            ?: missingView(R.id.ivBack)
        ViewBinder.findChildViewById(R.id.ivPhoto, view) as ImageView? ?: missingView(R.id.ivPhoto)
        val thirdIcon = ViewBinder.findChildViewById(R.id.ivCamera, view) as ImageView?
            ?: missingView(R.id.ivCamera)
        val fourthImageFilter = ViewBinder.findChildViewById(R.id.overlayImage, view) as ImageFilterView?
            ?: missingView(R.id.overlayImage)
        val fourthIcon = ViewBinder.findChildViewById(R.id.ivTooltip, view) as ImageView?
            ?: missingView(R.id.ivTooltip)
        ViewBinder.findChildViewById(R.id.multiPairLayout, view) as ConstraintLayout? ?: missingView(R.id.multiPairLayout)
        val progressBar = ViewBinder.findChildViewById(R.id.progressBar, view) as ProgressBar?
            ?: missingView(R.id.progressBar)
        val firstRecycler = ViewBinder.findChildViewById(R.id.sourceRecyclerView, view) as RecyclerView?
            ?: missingView(R.id.sourceRecyclerView)
        val secondRecycler = ViewBinder.findChildViewById(R.id.multiFacesList, view) as RecyclerView?
            ?: missingView(R.id.multiFacesList)
        ViewBinder.findChildViewById(R.id.multiTopBar, view) as ConstraintLayout? ?: missingView(R.id.multiTopBar)
        ViewBinder.findChildViewById(R.id.multiTitleText, view) as TextView? ?: missingView(R.id.multiTitleText)
        val firstText = ViewBinder.findChildViewById(R.id.multiPrimaryAction, view) as TextView?
            ?: missingView(R.id.multiPrimaryAction)
        val secondText = ViewBinder.findChildViewById(R.id.tvSwapCounter, view) as TextView?
            ?: missingView(R.id.tvSwapCounter)
        val thirdText = ViewBinder.findChildViewById(R.id.multiSecondaryAction, view) as TextView?
            ?: missingView(R.id.multiSecondaryAction)
        val fourthText = ViewBinder.findChildViewById(R.id.tvWatchAnAd, view) as TextView?
            ?: missingView(R.id.tvWatchAnAd)
        ViewBinder.findChildViewById(R.id.multiSubtitleText, view) as TextView? ?: missingView(R.id.multiSubtitleText)
        val fifthText = ViewBinder.findChildViewById(R.id.tvTooltip, view) as TextView?
            ?: missingView(R.id.tvTooltip)
        ViewBinder.findChildViewById(R.id.tvVideoSwapTitle, view) as TextView? ?: missingView(R.id.tvVideoSwapTitle)
        // The native ad block is an included layout, so it gets its own binding that is passed
        // into the outer one.
        val nativeAdView = ViewBinder.findChildViewById(R.id.nativeAdLayout, view) ?: missingView(R.id.nativeAdLayout)
        val nativeAdBinding = NativeAdBinding.bind(nativeAdView)
        val lastView = ViewBinder.findChildViewById(R.id.viewSeparator, view) ?: missingView(R.id.viewSeparator)

        // Argument order must match the SwapResultBinding constructor, and the cast expects the
        // root to be a ConstraintLayout.
        binding = SwapResultBinding(
            view as ConstraintLayout, firstImageFilter, btnSwapFace, firstIcon, secondImageFilter,
            thirdImageFilter, secondIcon, thirdIcon, fourthImageFilter, fourthIcon, progressBar,
            firstRecycler, secondRecycler, firstText, secondText, thirdText, fourthText, fifthText,
            nativeAdBinding, lastView
        )
        // Analytics
        (activity as? MainActivity)?.apply {
            // Both events are logged only under a MainActivity host; other hosts skip them.
            logSessionEvent("multi_upload_screen_on_create_view")
            logSessionEvent("multi_upload_image_page")
        }
        // Safe to force here because binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UiHelpers.invokeSafely(MultiSwapCallback(this, 0))

        // setupImageViews must run before setupStorageLogic, because it disables the swap button
        // that setupStorageLogic may enable again.
        setupAds()
        setupRecyclerViews()
        setupUIListeners()
        setupPremiumState()
        setupImageViews()
        setupSwapEnabledState()
        setupObservers()
        
        // The last two steps need a MainActivity; under another host they are skipped.
        val activity = activity as? MainActivity ?: return
        setupStorageLogic(activity)
        setupUploadCount(activity)
    }

    private fun setupAds() {
        val activity = activity as? MainActivity ?: return
        // The height picks the container size: 360 falls in 350..399 and gets the tall dimension,
        // 275 gets the compact one, and 300 keeps the layout's own height.
        val heightDp = AdConfig2.nativeAdHeight

        if (heightDp in 350..399) {
            val adFrame = binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout
            val layoutParams = adFrame.layoutParams
            // The changed params are assigned back so the view is laid out again with the new
            // height.
            layoutParams.height = activity.resources.getDimensionPixelSize(R.dimen.native_container_height_tall)
            (binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout).layoutParams = layoutParams
        } else if (heightDp in 270..279) {
            val adFrame = binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout

            val layoutParams = adFrame.layoutParams
            layoutParams.height = activity.resources.getDimensionPixelSize(R.dimen.native_container_height_compact)
            (binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout).layoutParams = layoutParams
        }

        // When native ads are off, the container is hidden so it leaves no empty block.
        if (AdConfig2.isNativeAdEnabled) {
            val nativeAdLoader = NativeAdLoader(activity)
            NativeAdLoader.loadNativeAd(
                heightDp,
                nativeAdLoader,
                binding!!.nativeAdLayout.admobNativeContainerMain as FrameLayout,
                binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout,
                AdConfig2.nativeAdId,
                ChannelConfig(27)
            )
        } else {
            val shimmerLayout = binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout
            UiHelpers.hide(shimmerLayout)
        }
    }

    private fun setupRecyclerViews() {
        val activity = activity as? MainActivity ?: return

        (binding!!.rvFaces as RecyclerView).adapter = faceAdapter
        (binding!!.rvResults as RecyclerView).adapter = resultAdapter
        // Fills the face list from the global targetToSourceFaces, the same list that
        // updateSelectedFace changes in place.
        faceAdapter.submitList(AppConstants.targetToSourceFaces)
        
        // Both adapters get the binding, so item clicks in either list can update the screen's
        // views.
        faceAdapter.listener = MultiSwapUploadListener(activity, binding!!, this)
        resultAdapter.listener = MultiSwapUploadListener(this, binding!!, activity)
    }

    private fun setupUIListeners() {
        val activity = activity as? MainActivity ?: return
        // Debounced listeners ignore quick repeat taps; the back one also logs its event name.
        AnalyticsClickHelper.setClickListenerWithDebounce(
            view = binding!!.ivBack,
            activity = activity,
            eventName = "back_from_multi_upload",
            onDebouncedClick = MultiSwapCallback(this, 3)
        )

        // Plain listeners that tell their actions apart by the code passed, 0 or 1.
        binding!!.selectAction.setOnClickListener(MultiSwapClickListener(this, 0))

        (binding!!.selectImage as ImageFilterView).setOnClickListener(MultiSwapClickListener(this, 1))

        AnalyticsClickHelper.setClickListenerWithDebounce(
            view = binding!!.originalImage as ImageFilterView,
            onDebouncedClick = MultiSwapCallback(this, 4)
        )

        // Submit click
        AnalyticsClickHelper.setClickListenerWithDebounce(
            view = binding!!.btnSwapFace,
            onDebouncedClick = MultiSwapSubmitLambda(this, activity)
        )

        // The same listener class serves both actions, with code 0 for primary and 1 for
        // secondary.
        binding!!.primaryAction.setOnClickListener(MultiSwapLoginClickListener(activity, this, 0))

        binding!!.secondaryAction.setOnClickListener(MultiSwapLoginClickListener(activity, this, 1))
    }

    private fun setupPremiumState() {
        // Both branches set visibility, so each new view shows the counter and ad prompt only to
        // non-premium users.
        if (PremiumState.isPremium) {
            UiHelpers.hide(binding!!.tvSwapCounter)
            UiHelpers.hide(binding!!.icWatchAd)
            UiHelpers.hide(binding!!.tvWatchAnAd as TextView)
        } else {
            UiHelpers.show(binding!!.tvSwapCounter)
            UiHelpers.show(binding!!.icWatchAd)
            UiHelpers.show(binding!!.tvWatchAnAd as TextView)
        }
    }

    private fun setupImageViews() {
        // Disabled before the host check, so the button stays off even when the rest of this step
        // is skipped.
        binding!!.btnSwapFace.isEnabled = false

        val activity = activity as? MainActivity ?: return
        // The same URL is loaded twice, plainly into targetImage and through applyFlag with true
        // into the preview; both show the placeholder while loading and on error.
        Glide.with(activity)
            .load(AppState.targetImageUrl)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .into(binding!!.targetImage)

        RequestBuilderUtils.applyFlag(
            Glide.with(activity)
                .load(AppState.targetImageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder),
            true
        ).into(binding!!.targetImagePreview)
    }

    private fun setupSwapEnabledState() {
        // Bound to viewLifecycleOwner, so the observer stops with the view.
        uploadViewModel.getUploadState().observe(
            viewLifecycleOwner,
            FunctionObserver(7, MultiSwapCallback2(this, 1))
        )
    }

    private fun setupObservers() {
        // Runs only when bunnyImageUrl is set, on the host fragment's lifecycleScope, so it
        // follows the host's lifecycle; with no host nothing is launched.
        if (AppState.bunnyImageUrl.isNotEmpty()) {
            val hostFragment = UiHelpers.getFragmentHostOrNull(this)
            hostFragment?.let {
                it.lifecycleScope.launch(
                    Dispatchers.IO + exceptionHandler
                ) { multiSwapResetCoroutine(this@MultiSwapFragment) }
            }
        }
    }

    private fun setupStorageLogic(activity: MainActivity) {
        // Three cases: no stored URL and a target without an http prefix fetches one on IO; no
        // stored URL and an http target reuses that target; a stored URL is loaded into
        // targetImage. The last two mark imageReady.
        if (AppConstants.storageImageUrl.isEmpty()) {
            if (!AppState.targetImageUrl.startsWith("http")) {
                storageUrlObserver = MultiSwapResultObserver(this, 0)
                val hostFragment = UiHelpers.getFragmentHostOrNull(this)
                // Observed with the host fragment as owner rather than the view, and skipped when
                // there is no host.
                hostFragment?.let { storageViewModel.storageUrlResult.observe(it, storageUrlObserver!!) }
                
                UiHelpers.show(binding!!.progressBar)
                // A new scope bound to no lifecycle, so this work keeps running after the view is
                // gone.
                CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                    StorageUrlCoroutine(this@MultiSwapFragment, activity).run()
                }
            } else {
                AppConstants.storageImageUrl = AppState.targetImageUrl
                imageReady = true
                if (isSwapEnabled) {
                    binding!!.btnSwapFace.backgroundTintList = null
                    binding!!.btnSwapFace.isEnabled = true
                }
            }
        } else {
            Glide.with(activity)
                .load(AppConstants.storageImageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(binding!!.targetImage)
            imageReady = true
            if (isSwapEnabled) {
                binding!!.btnSwapFace.backgroundTintList = null
                binding!!.btnSwapFace.isEnabled = true
            }
        }

        // Runs after the block above whatever its result, so a set bunnyImageUrl disables and
        // tints the button again until its observer reacts.
        if (AppState.bunnyImageUrl.isNotEmpty()) {
            bunnyUrlObserver = MultiSwapResultObserver(this, 1)
            storageViewModel.bunnyUrlResult.observe(viewLifecycleOwner, bunnyUrlObserver!!)
            binding!!.btnSwapFace.backgroundTintList = ColorStateList.valueOf(
                activity.getColor(R.color.swap_button_disabled)
            )
            binding!!.btnSwapFace.isEnabled = false
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                bunnyUploadCoroutine(activity)
            }
        }
    }

    private fun setupUploadCount(activity: MainActivity) {
        if (AppState.targetImageUrl.startsWith("http")) {
            // An http target counts against the remote limit with flag false, any other against
            // the local limit with flag true; only the second part of the returned pair is used.
            val (_, count) = AppPreferences.getUsageCount(
                activity,
                AdConfig2.remoteImageSwapLimit,
                false
            )
            // The shown count is capped: with a limit of 5, a count of 7 shows "(5/5)" and a count
            // of 3 shows "(3/5)".
            if (count >= AdConfig2.remoteImageSwapLimit) {
                binding!!.tvSwapCounter.text = "(${AdConfig2.remoteImageSwapLimit}/${AdConfig2.remoteImageSwapLimit})"
            } else {
                binding!!.tvSwapCounter.text = "($count/${AdConfig2.remoteImageSwapLimit})"
            }
        } else {
            val (_, count) = AppPreferences.getUsageCount(
                activity,
                AdConfig2.localImageSwapLimit,
                true
            )
            if (count >= AdConfig2.localImageSwapLimit) {
                binding!!.tvSwapCounter.text = "(${AdConfig2.localImageSwapLimit}/${AdConfig2.localImageSwapLimit})"
            } else {
                binding!!.tvSwapCounter.text = "($count/${AdConfig2.localImageSwapLimit})"
            }
        }
    }

    fun startSwap() {
        val activity = activity as? MainActivity ?: return
        // When offline it returns before any observer is added or work is launched.
        if (!MainActivity.isNetworkAvailable(activity)) {
            Toast.makeText(activity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            return
        }
        // The observer is added before the submit coroutine starts, so a result it posts is seen.
        swapViewModel.taskResult.observe(viewLifecycleOwner, FunctionObserver(7, MultiSwapCallback2(this, 0)))
        val hostFragment = UiHelpers.getFragmentHostOrNull(this)
        hostFragment?.let {
            // Submitted on the host's lifecycleScope; without a host nothing is sent.
            it.lifecycleScope.launch(
                Dispatchers.IO + exceptionHandler,
                block = SwapSubmitCoroutine(activity, this)
            )
        }
    }

    fun showNoInternetAndReset() {
        // The toast needs a MainActivity host, but navigateBack runs either way.
        if (activity is MainActivity) {
            Toast.makeText(context, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show()
        }
        navigateBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.let {
            it.isEnabled = false
            it.remove()
        }
        // Clears the shared pending result and the view-tied fields, then detaches the adapters so
        // the fragment-held adapters stop pointing at old views; binding is nulled last because
        // the lines before it still read it.
        AppState.pendingResult = null
        storageUrlObserver = null
        bunnyUrlObserver = null
        swapFaces = null
        (binding?.rvFaces as RecyclerView?)?.adapter = null
        (binding?.rvResults as RecyclerView?)?.adapter = null
        binding = null
    }

    /**
     * Writes the URL and index into the selected item of the shared list; a selection outside the
     * list, such as -1 or 5 on three items, changes nothing.
     */
    fun updateSelectedFace(index: Int, faceUrl: String) {
        if (AppConstants.targetToSourceFaces.isNotEmpty()) {
            val currentList = AppConstants.targetToSourceFaces
            val appliedListSize = currentList.size
            val selectedPosition = faceAdapter.selectedPosition

            if (selectedPosition in 0 until appliedListSize) {
                val targetToSourceFace: TargetToSourceFace = currentList[faceAdapter.selectedPosition]
                targetToSourceFace.sourceUrl = faceUrl
                targetToSourceFace.sourcePosition = index
                faceAdapter.submitList(currentList)
            }
        }
    }

    override fun onComplete() {
        // Clears the task and its result value, so observers see null instead of the last result.
        swapViewModel.resetTask()
        swapViewModel.taskResult.value = null
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // Cleared before navigating, so coming back to this fragment does not navigate again.
            needsRefresh = false
            NavigationExt.navigateTo(this, null, R.id.swapResultFragment, 5)
        }
    }
}
