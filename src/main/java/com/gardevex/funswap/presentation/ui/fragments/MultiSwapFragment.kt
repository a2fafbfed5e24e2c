package com.gardevex.funswap.presentation.ui.fragments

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
    
    var binding: SwapResultBinding? = null

    var backPressedCallback: BackPressCallback? = null

    val faceAdapter: TargetToSourceAdapter by lazy { 
        TargetToSourceAdapter() 
    }

    val resultAdapter: ItemClickHolder by lazy { 
        ItemClickHolder()
    }
    
    var imageReady = false
    var isSwapEnabled = false

    /**
     * Added to each background launch context in this fragment, alongside Dispatchers.IO.
     */
    val exceptionHandler = AppConfig(CoroutineExceptionHandler.Key, 11)
    val scope get() = exceptionHandler

    var needsRefresh = false

    val uploadViewModel: UserUploadsViewModel by viewModels()
    val swapViewModel: FaceSwapViewModel by viewModels()
    val storageViewModel: StorageUrlViewModel by viewModels()
    val faceViewModel: NavigationViewModel by activityViewModels()
    
    var storageUrlObserver: MultiSwapResultObserver? = null
    var bunnyUrlObserver: MultiSwapResultObserver? = null
    var swapFaces: SwapFacesByTextAndText? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated without a parent, and it must be a ConstraintLayout because it is
        // cast to one when the binding is built below.
        val view = layoutInflater.inflate(2131558517, null, false)

        // Fails with the resource name of the first required child view that is missing
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val firstImageFilter = ViewBinder.findChildViewById(2131362075, view) as ImageFilterView?
            ?: missingView(2131362075)
        val btnSwapFace = ViewBinder.findChildViewById(2131362126, view) as ConstraintLayout?
            ?: missingView(2131362126)
        // The result is unused, but the lookup still throws if this child is missing, so the
        // layout must keep it.
        ViewBinder.findChildViewById(2131362156, view) as ConstraintLayout? ?: missingView(2131362156)
        val firstIcon = ViewBinder.findChildViewById(2131362501, view) as ImageView?
            ?: missingView(2131362501)
        val secondImageFilter = ViewBinder.findChildViewById(2131362516, view) as ImageFilterView?
            ?: missingView(2131362516)
        val thirdImageFilter = ViewBinder.findChildViewById(2131362525, view) as ImageFilterView?
            ?: missingView(2131362525)
        val secondIcon = ViewBinder.findChildViewById(2131362558, view) as ImageView?
            ?: missingView(2131362558)
        // Unused result; kept so that a missing child fails here.
        ViewBinder.findChildViewById(2131362586, view) as ImageView? ?: missingView(2131362586)
        val thirdIcon = ViewBinder.findChildViewById(2131362577, view) as ImageView?
            ?: missingView(2131362577)
        val fourthImageFilter = ViewBinder.findChildViewById(2131362809, view) as ImageFilterView?
            ?: missingView(2131362809)
        val fourthIcon = ViewBinder.findChildViewById(2131362846, view) as ImageView?
            ?: missingView(2131362846)
        // Unused result; kept so that a missing child fails here.
        ViewBinder.findChildViewById(2131362866, view) as ConstraintLayout? ?: missingView(2131362866)
        val progressBar = ViewBinder.findChildViewById(2131362871, view) as ProgressBar?
            ?: missingView(2131362871)
        val firstRecycler = ViewBinder.findChildViewById(2131363003, view) as RecyclerView?
            ?: missingView(2131363003)
        val secondRecycler = ViewBinder.findChildViewById(2131363071, view) as RecyclerView?
            ?: missingView(2131363071)
        // Unused result; kept so that a missing child fails here.
        ViewBinder.findChildViewById(2131363075, view) as ConstraintLayout? ?: missingView(2131363075)
        // Unused result; kept so that a missing child fails here.
        ViewBinder.findChildViewById(2131363220, view) as TextView? ?: missingView(2131363220)
        val firstText = ViewBinder.findChildViewById(2131363230, view) as TextView?
            ?: missingView(2131363230)
        val secondText = ViewBinder.findChildViewById(2131363204, view) as TextView?
            ?: missingView(2131363204)
        val thirdText = ViewBinder.findChildViewById(2131363236, view) as TextView?
            ?: missingView(2131363236)
        val fourthText = ViewBinder.findChildViewById(2131363210, view) as TextView?
            ?: missingView(2131363210)
        // Unused result; kept so that a missing child fails here.
        ViewBinder.findChildViewById(2131363237, view) as TextView? ?: missingView(2131363237)
        val fifthText = ViewBinder.findChildViewById(2131363238, view) as TextView?
            ?: missingView(2131363238)
        // Unused result; kept so that a missing child fails here.
        ViewBinder.findChildViewById(2131363243, view) as TextView? ?: missingView(2131363243)
        val nativeAdView = ViewBinder.findChildViewById(2131363263, view) ?: missingView(2131363263)
        val nativeAdBinding = NativeAdBinding.bind(nativeAdView)
        val lastView = ViewBinder.findChildViewById(2131363289, view) ?: missingView(2131363289)

        binding = SwapResultBinding(
            view as ConstraintLayout, firstImageFilter, btnSwapFace, firstIcon, secondImageFilter,
            thirdImageFilter, secondIcon, thirdIcon, fourthImageFilter, fourthIcon, progressBar,
            firstRecycler, secondRecycler, firstText, secondText, thirdText, fourthText, fifthText,
            nativeAdBinding, lastView
        )
        // Analytics
        (activity as? MainActivity)?.apply {
            logSessionEvent("multi_upload_screen_on_create_view")
            logSessionEvent("multi_upload_image_page")
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any setup step, so it sees the view before adapters, listeners and observers
        // are attached.
        UiHelpers.invokeSafely(MultiSwapCallback(this, 0))

        setupAds()
        setupRecyclerViews()
        setupUIListeners()
        setupPremiumState()
        setupImageViews()
        setupSwapEnabledState()
        setupObservers()
        
        // Storage and counter setup need a MainActivity host; under any other host they are
        // skipped.
        val activity = activity as? MainActivity ?: return
        setupStorageLogic(activity)
        setupUploadCount(activity)
    }

    private fun setupAds() {
        val activity = activity as? MainActivity ?: return
        val heightDp = AdConfig2.nativeAdHeight

        // Both ranges are inclusive. A height of 360 takes the first dimension and 275 takes the
        // second. A height such as 300 or 400 keeps the height set in the layout.
        if (heightDp in 350..399) {
            val adFrame = binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout
            val layoutParams = adFrame.layoutParams
            layoutParams.height = activity.resources.getDimensionPixelSize(2131165339)
            (binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout).layoutParams = layoutParams
        } else if (heightDp in 270..279) {
            val adFrame = binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout

            val layoutParams = adFrame.layoutParams
            layoutParams.height = activity.resources.getDimensionPixelSize(2131165184)
            (binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout).layoutParams = layoutParams
        }

        // When native ads are off, the container is hidden instead of loaded, so no blank ad space
        // remains.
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
        // The adapter receives the shared list itself, and updateSelectedFace edits items of that
        // same list.
        faceAdapter.submitList(AppConstants.targetToSourceFaces)
        
        faceAdapter.listener = MultiSwapUploadListener(activity, binding!!, this)
        resultAdapter.listener = MultiSwapUploadListener(this, binding!!, activity)
    }

    private fun setupUIListeners() {
        val activity = activity as? MainActivity ?: return
        AnalyticsClickHelper.setClickListenerWithDebounce(
            view = binding!!.ivBack,
            activity = activity,
            eventName = "back_from_multi_upload",
            onDebouncedClick = MultiSwapCallback(this, 3)
        )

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

        binding!!.primaryAction.setOnClickListener(MultiSwapLoginClickListener(activity, this, 0))

        binding!!.secondaryAction.setOnClickListener(MultiSwapLoginClickListener(activity, this, 1))
    }

    private fun setupPremiumState() {
        // Premium users see neither the swap counter nor the watch-ad prompt.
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
        // The button starts disabled. It is enabled below only once imageReady is set and
        // isSwapEnabled is already true.
        binding!!.btnSwapFace.isEnabled = false

        val activity = activity as? MainActivity ?: return
        Glide.with(activity)
            .load(AppState.targetImageUrl)
            .placeholder(2131231443)
            .error(2131231443)
            .into(binding!!.targetImage)

        RequestBuilderUtils.applyFlag(
            Glide.with(activity)
                .load(AppState.targetImageUrl)
                .placeholder(2131231443)
                .error(2131231443),
            true
        ).into(binding!!.targetImagePreview)
    }

    private fun setupSwapEnabledState() {
        uploadViewModel.getUploadState().observe(
            viewLifecycleOwner,
            FunctionObserver(7, MultiSwapCallback2(this, 1))
        )
    }

    private fun setupObservers() {
        // The reset runs only when a bunny URL is pending. It is tied to the host fragment's
        // lifecycleScope, so with no host it never starts.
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
        // There are three cases. With no storage URL and a local target, the storage URL is
        // fetched while progress shows. With a remote target, the target URL is reused as the
        // storage URL. When a storage URL is already cached, that cached URL is loaded directly.
        if (AppConstants.storageImageUrl.isEmpty()) {
            // The "http" prefix also matches "https" URLs.
            if (!AppState.targetImageUrl.startsWith("http")) {
                storageUrlObserver = MultiSwapResultObserver(this, 0)
                val hostFragment = UiHelpers.getFragmentHostOrNull(this)
                hostFragment?.let { storageViewModel.storageUrlResult.observe(it, storageUrlObserver!!) }
                
                UiHelpers.show(binding!!.progressBar)
                CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                    StorageUrlCoroutine(this@MultiSwapFragment, activity).run()
                }
            } else {
                // This is cached in shared AppConstants, so later visits take the outer else
                // branch.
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
                .placeholder(2131231443)
                .error(2131231443)
                .into(binding!!.targetImage)
            imageReady = true
            if (isSwapEnabled) {
                binding!!.btnSwapFace.backgroundTintList = null
                binding!!.btnSwapFace.isEnabled = true
            }
        }

        // A pending bunny upload overrides any enabling done above. The button is tinted and
        // disabled even if it was just enabled.
        if (AppState.bunnyImageUrl.isNotEmpty()) {
            bunnyUrlObserver = MultiSwapResultObserver(this, 1)
            // This observer is bound to the view lifecycle, while the storage URL observer above
            // is bound to the host fragment.
            storageViewModel.bunnyUrlResult.observe(viewLifecycleOwner, bunnyUrlObserver!!)
            binding!!.btnSwapFace.backgroundTintList = ColorStateList.valueOf(
                activity.getColor(2131100551)
            )
            binding!!.btnSwapFace.isEnabled = false
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                bunnyUploadCoroutine(activity)
            }
        }
    }

    private fun setupUploadCount(activity: MainActivity) {
        if (AppState.targetImageUrl.startsWith("http")) {
            // Only the count is used. Remote and local targets use separate limits and pass
            // different flags.
            val (_, count) = AppPreferences.getUsageCount(
                activity,
                AdConfig2.remoteImageSwapLimit,
                false
            )
            // The shown count is capped at the limit. With a limit of 5, a count of 7 shows
            // "(5/5)" and a count of 2 shows "(2/5)".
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
            // Same cap as above, applied to the local limit.
            if (count >= AdConfig2.localImageSwapLimit) {
                binding!!.tvSwapCounter.text = "(${AdConfig2.localImageSwapLimit}/${AdConfig2.localImageSwapLimit})"
            } else {
                binding!!.tvSwapCounter.text = "($count/${AdConfig2.localImageSwapLimit})"
            }
        }
    }

    fun startSwap() {
        val activity = activity as? MainActivity ?: return
        // When offline, it returns before registering the observer or launching the submit.
        if (!MainActivity.isNetworkAvailable(activity)) {
            Toast.makeText(activity, getString(2132017723), Toast.LENGTH_SHORT).show()
            return
        }
        swapViewModel.taskResult.observe(viewLifecycleOwner, FunctionObserver(7, MultiSwapCallback2(this, 0)))
        val hostFragment = UiHelpers.getFragmentHostOrNull(this)
        hostFragment?.let {
            it.lifecycleScope.launch(
                Dispatchers.IO + exceptionHandler,
                block = SwapSubmitCoroutine(activity, this)
            )
        }
    }

    fun showNoInternetAndReset() {
        if (activity is MainActivity) {
            Toast.makeText(context, getString(2132018115), Toast.LENGTH_SHORT).show()
        }
        // Navigation happens even when no toast is shown, for example when the host is not a
        // MainActivity.
        navigateBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is disabled and removed so it does not outlive this view.
        backPressedCallback?.let {
            it.isEnabled = false
            it.remove()
        }
        // Clears shared state and observer references. After binding is nulled, any late callback
        // that uses binding!! would throw.
        AppState.pendingResult = null
        storageUrlObserver = null
        bunnyUrlObserver = null
        swapFaces = null
        (binding?.rvFaces as RecyclerView?)?.adapter = null
        (binding?.rvResults as RecyclerView?)?.adapter = null
        binding = null
    }

    /**
     * This is a no-op when the list is empty or selectedPosition is out of range, such as -1.
     * Otherwise it edits the selected item in place and resubmits the same list.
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

    /**
     * Clearing the value means an observer attached later receives null instead of the previous
     * task result.
     */
    override fun onComplete() {
        swapViewModel.resetTask()
        swapViewModel.taskResult.value = null
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before navigating, so each time it is set only one navigation
        // follows.
        if (needsRefresh) {
            needsRefresh = false
            NavigationExt.navigateTo(this, null, 2131363051, 5)
        }
    }
}
