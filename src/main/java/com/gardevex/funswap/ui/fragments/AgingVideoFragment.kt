/*
 * Screen that shows the aging target image, makes sure an uploaded copy of it exists, and enables
 * the generate button only once that copy is known. onCreateView binds the layout by hand.
 * onViewCreated needs that binding: it registers the back and click handlers, loads the image with
 * Glide and resolves the uploaded URI. The target comes from the companion's targetUri, and the
 * uploaded result is kept in AppConstants.uploadedUri, so a later visit reuses it instead of
 * uploading again. Native ad size and loading depend on AdConfig, and onDestroyView cancels the
 * upload and unregisters the back callback.
 */
package com.gardevex.funswap.ui.fragments

import agingvideo.ClickHandler
import agingvideo.ErrorHandler
import ads.AdCallback
import ads.AdsDisabledFlag
import ads.NativeAdLoader
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.f0_2
import base.BaseFragment
import binding.FragmentAgingVideoBinding
import callbacks.BackPressedCallback
import com.bumptech.glide.Glide
import config.AdConfig
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nativead.NativeAdBinding
import transform.ImageTransformation
import utils.AppConstants
import utils.setSafeClick
import views.ViewFinder

class AgingVideoFragment : BaseFragment() {

    /**
     * Set at the end of onCreateView and read throughout onViewCreated, so it is only usable after
     * the view exists.
     */
    lateinit var binding: FragmentAgingVideoBinding
    lateinit var onBackPressedCallback: BackPressedCallback
    /**
     * Becomes true at the same moment the generate button is enabled, in each of the three ways an
     * uploaded URI is obtained.
     */
    var targetReady = false
    /**
     * Kept so that onDestroyView can cancel an upload that is still running when the view goes
     * away.
     */
    private var uploadJob: Job? = null
    val logTag = AgingVideoFragment::class.java.simpleName


    /**
     * Added to the upload coroutine's context, so it receives the exceptions that the coroutine
     * does not catch.
     */
    val errorHandler = ErrorHandler(CoroutineExceptionHandler.Key, 0)


    companion object {

        // Static, so it outlives the fragment instance. It must hold the image path or URL before
        // onViewCreated runs, since it is both the Glide source and the file to upload. It is
        // empty by default.
        var targetUri = ""

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.i(logTag, "onCreateView: ")
        // Inflated without a parent. The root is later cast to ConstraintLayout, which throws if
        // the layout's root is another type.
        val view = layoutInflater.inflate(2131558503, null, false)
        // Each lookup records its id so that a missing view can be reported by name.
        var missingId = 2131362098
        val ivOriginal = ViewFinder.findChildView(2131362098, view) as ImageFilterView?
        if (ivOriginal != null) {
            missingId = 2131362135
            val btnAgingGenerate = ViewFinder.findChildView(2131362135, view) as ConstraintLayout?
            if (btnAgingGenerate != null) {
                missingId = 2131362173
                // Three of the lookups are only checked for presence, and their views are not kept
                // in the binding.
                if ((ViewFinder.findChildView(2131362173, view) as ConstraintLayout?) != null) {
                    missingId = 2131362443
                    val icWatchAd = ViewFinder.findChildView(2131362443, view) as ImageView?
                    if (icWatchAd != null) {
                        missingId = 2131362457
                        val ivPreview = ViewFinder.findChildView(2131362457, view) as ImageFilterView?
                        if (ivPreview != null) {
                            missingId = 2131362499
                            val ivBack = ViewFinder.findChildView(2131362499, view) as ImageView?
                            if (ivBack != null) {
                                missingId = 2131362521
                                if ((ViewFinder.findChildView(2131362521, view) as ImageView?) != null) {
                                    missingId = 2131362969
                                    val progressBar = ViewFinder.findChildView(2131362969, view) as ProgressBar?
                                    if (progressBar != null) {
                                        missingId = 2131363290
                                        val tvSwapCounter = ViewFinder.findChildView(2131363290, view) as TextView?
                                        if (tvSwapCounter != null) {
                                            missingId = 2131363323
                                            val tvWatchAnAd = ViewFinder.findChildView(2131363323, view) as TextView?
                                            if (tvWatchAnAd != null) {
                                                missingId = 2131363328
                                                if ((ViewFinder.findChildView(2131363328, view) as TextView?) != null) {
                                                    missingId = 2131363345
                                                    val nativeAdView = ViewFinder.findChildView(2131363345, view)
                                                    if (nativeAdView != null) {
                                                        val nativeAd = NativeAdBinding.bind(nativeAdView)
                                                        binding = FragmentAgingVideoBinding(
                                                            view as ConstraintLayout, ivOriginal, btnAgingGenerate,
                                                            icWatchAd, ivPreview, ivBack, progressBar,
                                                            tvSwapCounter, tvWatchAnAd, nativeAd
                                                        )
                                                        return binding.root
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
        // Reached only when a lookup returned null. missingId then holds that lookup's id, so the
        // exception names the first absent view rather than giving a number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(logTag, "onDestroyView: ")
        // Cancelling and clearing the job ties the upload to this view's life, and a new view
        // starts its own upload if no uploaded URI was stored.
        uploadJob?.cancel()
        uploadJob = null
        // The assignment sits in a try that swallows exceptions, so the callback may never have
        // been created. Disabling and removing it keeps callbacks from piling up on the activity's
        // dispatcher across view recreations.
        if (this::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.run {
                isEnabled = false
                remove()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i(logTag, "onPause: ")
    }

    override fun onResume() {
        super.onResume()
        Log.i(logTag, "onResume: ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(logTag, "onViewCreated: ")
        try {
            // Added without a lifecycle owner, so nothing removes it automatically and
            // onDestroyView does it instead.
            onBackPressedCallback = BackPressedCallback(this, 2)
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (ignored: Exception) {
        }

        binding.ivBack.setSafeClick(
            context = requireContext(),
            screenName = "back_from_aging_video",
            action = ClickHandler(this, 0)
        )

        // ClickHandler index 0 serves back and index 1 serves generate. Generate gets a delay of
        // 500 instead of a screen name.
        binding.btnAgingGenerate.setSafeClick(
            delay = 500L,
            action = ClickHandler(this, 1)
        )

        if (AdsDisabledFlag.isEnabled) {
            b_2.F(binding.tvSwapCounter)
            b_2.F(binding.icWatchAd)
            b_2.F(binding.tvWatchAnAd)
        } else {
            b_2.N(binding.icWatchAd)
            b_2.N(binding.tvWatchAnAd)
        }


        // Starts disabled. Every path below that knows an uploaded URI also clears the tint and
        // enables the button.
        binding.btnAgingGenerate.isEnabled = false
        Glide.with(requireContext())
            .load(targetUri)
            .placeholder(2131231386)
            .error(2131231386)
            .into(binding.ivPreview)
        // Same source as the preview, but the original view gets ImageTransformation applied.
        Glide.with(requireContext())
            .load(targetUri)
            .placeholder(2131231386)
            .error(2131231386)
            .transform(ImageTransformation())
            .into(binding.ivOriginal)

        val targetUploadedUri = AppConstants.uploadedUri
        // There are three cases. A stored uploaded URI is reused and shown in the preview.
        // Otherwise, a target starting with http is taken as already remote and stored as is.
        // Anything else, such as a local file path, is uploaded first.
        if (targetUploadedUri.isNullOrEmpty()) {
            f0_2.z(StringBuilder("aging target upload "), targetUri, logTag)
            if (!targetUri.startsWith("http")) {
                b_2.N(binding.progressBar)
                uploadJob = CoroutineScope(Dispatchers.Main + errorHandler).launch {
                    // The coroutine runs on the main dispatcher, so the view updates after the
                    // result happen on the UI thread.
                    val uploadResult = uploadFileAsync(File(targetUri))
                    // A null result only changes the progress bar, so the button stays disabled
                    // and targetReady stays false.
                    if (uploadResult != null) {
                        AppConstants.uploadedUri = uploadResult
                        targetReady = true
                        b_2.F(binding.progressBar)
                        binding.btnAgingGenerate.backgroundTintList = null
                        binding.btnAgingGenerate.isEnabled = true
                    } else {
                        b_2.F(binding.progressBar)
                    }
                }
            } else {
                AppConstants.uploadedUri = targetUri
                targetReady = true
                binding.btnAgingGenerate.backgroundTintList = null
                binding.btnAgingGenerate.isEnabled = true
            }
        } else {

            Glide.with(requireContext())
                .load(targetUploadedUri)
                .placeholder(2131231386)
                .error(2131231386)
                .into(binding.ivPreview)
            targetReady = true
            binding.btnAgingGenerate.backgroundTintList = null
            binding.btnAgingGenerate.isEnabled = true
        }

        // The ranges are inclusive and disjoint, so at most one branch applies. A width of 360
        // takes the small height, 275 takes the smallest, and 300 or 400 keep the layout's own
        // height.
        val isSmallPhone = AdConfig.screenWidth in 350..399
        val isSmallestPhone = AdConfig.screenWidth in 270..279

        when {

            isSmallPhone -> {
                var frameLayoutNativeLayoutParams =
                    binding.nativeAd.nativeContainerMain.layoutParams
                // Reassigning the params, not just changing the height, makes the container
                // request a new layout.
                frameLayoutNativeLayoutParams.height =
                    requireContext().resources.getDimensionPixelSize(2131165339)
                binding.nativeAd.nativeContainerMain.layoutParams =
                    frameLayoutNativeLayoutParams
            }

            isSmallestPhone -> {
                var frameLayoutNativeLayoutParams =
                    binding.nativeAd.nativeContainerMain.layoutParams
                frameLayoutNativeLayoutParams.height =
                    requireContext().resources.getDimensionPixelSize(2131165184)
                binding.nativeAd.nativeContainerMain.layoutParams =
                    frameLayoutNativeLayoutParams
            }
        }

        if (AdConfig.nativeAdEnabled) {
            val nativeAdLoader = NativeAdLoader(requireContext())
            // Both containers, the loader instance and the ad unit id from AdConfig go to the
            // static load call together.
            NativeAdLoader.load(
                screenWidth = AdConfig.screenWidth,
                adCallback = AdCallback(1),
                nativeAdContainer = binding.nativeAd.admobNativeContainerMain,
                mainContainer = binding.nativeAd.nativeContainerMain,
                loader = nativeAdLoader,
                destinationCache = "",
                adUnitId = AdConfig.nativeAdUnitId
            )
        } else {
            b_2.F(binding.nativeAd.nativeContainerMain)
        }

    }


}
