/*
 * Shows a screen where the user attaches source faces to a list of target faces and then loads the
 * target image, keeping the swap button disabled until it is ready. onCreateView binds the layout
 * by hand, and onViewCreated wires the adapters, click handlers, ad container, image loading and
 * swap counter. Both adapters work on the shared list AppConstants.targetFaces, and
 * uploadAdapter.selectedPosition chooses which entry a picked source is written to. The swap
 * button is enabled only once both imageReady and swapEnabledPending are true, and these are set
 * by separate paths that may finish in either order. Image URLs arrive through the companion
 * fields, which onViewCreated reads, so they need to be set before the view is created.
 */
package com.gardevex.funswap.ui.fragments

import adapters.SourceAdapter
import adapters.UploadAdapter
import ads.AdsDisabledFlag
import ads.NativeAdLoader
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.protobuf.f0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import com.gardevex.funswap.ui.activities.MyGalleryActivity
import com.gardevex.funswap.ui.db.UserDatabase
import com.gardevex.funswap.ui.models.SwapFacesByTextAndText
import config.AdConfig
import dao.UserUploadDao
import databinding.MultiSwapBinding
import databinding.NativeAdBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import transformations.BackgroundTransformation
import utils.AppConstants
import utils.onClick

class MultiSwapFragment : BaseFragment() {
    /**
     * Passed as the tag argument to the logging calls in onViewCreated.
     */
    private val tag = "MultiSwapFragment"

    /**
     * Assigned in onCreateView only when every required view is found; onViewCreated and the click
     * handlers read it afterwards.
     */
    lateinit var binding: MultiSwapBinding
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Set true once the target image URL has been stored in AppConstants.targetUrl; one of the two
     * conditions for enabling the swap button.
     */
    private var imageReady = false
    /**
     * Set true once a source image is present; the swap button is enabled by whichever of the two
     * flags becomes true second.
     */
    private var swapEnabledPending = false
    /**
     * Null until onViewCreated fetches it from the database singleton, which is why later code
     * reaches it through ?.let.
     */
    private var userUploadDao: UserUploadDao? = null

    /**
     * Shows the target faces; its selectedPosition is used as an index into
     * AppConstants.targetFaces by the swap, clear and source-pick handlers.
     */
    val uploadAdapter: UploadAdapter by lazy {
        UploadAdapter(mutableListOf())
    }

    /**
     * Filled from the observed user uploads; a tap on an item attaches that upload to the selected
     * target face.
     */
    val sourceAdapter: SourceAdapter by lazy {
        SourceAdapter(mutableListOf())
    }

    /**
     * The handler's body is empty, so any exception thrown in a coroutine launched with it is
     * dropped without a crash or a log entry.
     */
    private val imageLoadTarget = CoroutineExceptionHandler { _, _ -> }

    /**
     * Inflates through the fragment's own layoutInflater with no parent, so the supplied inflater
     * and container go unused and the root's layout_ attributes are not applied.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_multi_swap, null, false)
        // Binds the layout views by hand; the first missing view's id is reported below
        var missingId = R.id.bgImage
        // return@run leaves only this block, so a failed lookup falls through to the throw with
        // missingId still holding that view's id; for example, if ivBack is absent, missingId is
        // R.id.ivBack. On success the block returns from onCreateView itself.
        run {
            val bgImage = ViewBindings.findChildViewById<ImageFilterView>(view, missingId) ?: return@run
            missingId = R.id.btnSwapFace
            val btnSwapFace = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.clBottom
            // The result of some lookups is discarded, but those views must still exist or the
            // throw is reached.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.icWatchAd
            val icWatchAd = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.imgTarget
            val imgTarget = ViewBindings.findChildViewById<ImageFilterView>(view, missingId) ?: return@run
            missingId = R.id.imgUploadSource
            val imgUploadSource = ViewBindings.findChildViewById<ImageFilterView>(view, missingId) ?: return@run
            missingId = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.ivPlus
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.ivFace
            val ivFace = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.plusUpload
            val plusUpload = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.previewContainer
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = R.id.rvSources
            val rvSources = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.rvUploads
            val rvUploads = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.rvUploadsContainer
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.tvTitleHint
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvUploadNew
            val tvUploadNew = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvSwapCounter
            val tvSwapCounter = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvViewGallery
            val tvViewGallery = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvViewHint
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvWatchAnAd
            val tvWatchAnAd = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvWatchAnAdHint
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.viewNativeAd
            val viewNativeAd = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // Arguments are positional and must follow MultiSwapBinding's constructor order; the
            // native ad view is wrapped in its own NativeAdBinding.
            binding = MultiSwapBinding(
                view as ConstraintLayout, bgImage, btnSwapFace, icWatchAd, imgTarget, imgUploadSource,
                ivBack, ivFace, plusUpload, progressBar, rvSources, rvUploads, tvUploadNew,
                tvSwapCounter, tvViewGallery, tvTitle, tvWatchAnAd, NativeAdBinding.bind(viewNativeAd)
            )
            (activity as? MainActivity)?.let {
                // Logs two screen-view events each time the view is created, only when the host is
                // MainActivity.
                it.logScreenView("multi_upload_screen_on_create_view")
                it.logScreenView("multi_upload_image_page")
            }
            return binding.root
        }
        // Reached only when a lookup failed; the message carries the full resource name of the
        // missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is assigned inside a try in onViewCreated, so the isInitialized guard
        // avoids an exception when that assignment never happened.
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.isEnabled = false
            // Removing it detaches it from the dispatcher so it does not outlive this view.
            onBackPressedCallback.remove()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userUploadDao = UserDatabase.getInstance(requireContext()).userUploadDao()

        try {
            // Disables itself before re-dispatching, so the second dispatch skips this callback
            // and goes to the next one or the default; without that it would be invoked again.
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            // If activity is null the callback is created but not registered.
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (_: Exception) {

        }
        // The native ad container height depends on the configured layout code
        if (AdConfig.nativeLayoutCode in 350..399) {
            val param = binding.viewNativeAd.nativeContainerMain.layoutParams
            param.height = requireContext().resources.getDimensionPixelSize(R.dimen.admob_mr_size)
            binding.viewNativeAd.nativeContainerMain.layoutParams = param
        } else if (AdConfig.nativeLayoutCode in 270..279) {
            val param = binding.viewNativeAd.nativeContainerMain.layoutParams
            param.height = requireContext().resources.getDimensionPixelSize(R.dimen.admob_sr_size)
            binding.viewNativeAd.nativeContainerMain.layoutParams = param
        }

        if (AdConfig.showNativeAds) {
            binding.viewNativeAd.apply {
                val nativeAdLoader = NativeAdLoader(requireContext())
                // Called on the companion with a freshly created loader, an empty callback, an
                // empty string and the configured ad id.
                NativeAdLoader.loadNativeAd(
                    AdConfig.nativeLayoutCode, {},
                    admobNativeContainerMain, nativeContainerMain, nativeAdLoader, "",
                    AdConfig.nativeAdId
                )
            }
        } else {
            b_2.F(binding.viewNativeAd.nativeContainerMain)
        }
        binding.apply {
            rvUploads.adapter = uploadAdapter
            rvSources.adapter = sourceAdapter
            // The adapter is given the shared list; applySourceFace and the clear handler change
            // entries in it and call setItems again so the rows redraw.
            uploadAdapter.setItems(AppConstants.targetFaces)
            // A tap only moves the selection; the next picked source is written to this entry.
            uploadAdapter.onItemClick = { position ->
                uploadAdapter.selectedPosition = position
                rvUploads.scrollToPosition(position)
            }
            // Receives the upload URL and its position in the source list and stores both on the
            // selected target face.
            sourceAdapter.onItemClick = { url, position ->
                applySourceFace(url, position)
            }
            ivBack.onClick(requireContext(), "back_from_multi_upload") {
                onBackPressedCallback.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // The two pick actions differ only in the argument passed to invokeImagePick, 1 or 2.
            plusUpload.setOnClickListener {
                invokeImagePick(1)
            }
            imgUploadSource.setOnClickListener {
                invokeImagePick(2)
            }
            // The handler checks only whether the selected target face has a source and shows the
            // swap_text message when sourceUrl is null or empty; selectedPosition must be a valid
            // index into targetFaces or the lookup throws.
            btnSwapFace.onClick(null, null, 500L) {
                if (AppConstants.targetFaces[uploadAdapter.selectedPosition].sourceUrl.isNullOrEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.swap_text),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Clears the source of the selected face, with -1 as the position for no source, then
            // re-sets the list so the row redraws.
            tvUploadNew.setOnClickListener {
                AppConstants.targetFaces[uploadAdapter.selectedPosition].apply {
                    sourceUrl = null
                    sourcePosition = -1
                }
                uploadAdapter.setItems(AppConstants.targetFaces)
            }
            tvViewGallery.setOnClickListener {
                Intent(requireContext(), MyGalleryActivity::class.java)
                    .also { requireActivity().startActivity(it) }
            }
        }
        // The counter, ad icon and ad label get one of two b_2 calls depending on AdsDisabledFlag.
        if (AdsDisabledFlag.isAdsDisabled) {
            b_2.F(binding.tvSwapCounter)
            b_2.F(binding.icWatchAd)
            b_2.F(binding.tvWatchAnAd)
        } else {
            b_2.N(binding.tvSwapCounter)
            b_2.N(binding.icWatchAd)
            b_2.N(binding.tvWatchAnAd)
        }
        // Starts disabled; only the readiness paths below can enable it.
        binding.btnSwapFace.isEnabled = false
        // The same target URL feeds both the foreground image and the bgImage background, the
        // latter through BackgroundTransformation; bg2 is shown while loading and on error.
        Glide.with(requireContext()).load(targetImageUrl).placeholder(R.drawable.bg2).error(R.drawable.bg2).into(
            binding.imgTarget
        )
        Glide.with(requireContext()).load(targetImageUrl).placeholder(R.drawable.bg2).error(R.drawable.bg2)
            .transform(BackgroundTransformation()).into(binding.bgImage)
        userUploadDao?.let {
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; each
            // emission replaces the adapter's items with a copy of the list.
            it.getAllUserUploads().observe(viewLifecycleOwner) { uploadList ->
                sourceAdapter.setItems(ArrayList(uploadList))
            }
        }
        if (!sourceImageUrl.isNullOrEmpty()) {
            f0_2.z(StringBuilder("loadImagesIntoPlusSigns: "), sourceImageUrl, tag)
            // Launched on IO but immediately switches to Main, so the image load itself runs on
            // the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    Glide.with(requireContext()).load(sourceImageUrl).into(binding.ivFace)
                }
            }
        }
        // Three cases: if targetUrl is already set, it is reloaded and marked ready at once; if
        // targetImageUrl does not start with http, the URL is stored from a coroutine while the
        // progress bar shows; otherwise it is stored directly.
        if (!AppConstants.targetUrl.isNullOrEmpty()) {
            Glide.with(requireContext()).load(AppConstants.targetUrl).placeholder(R.drawable.bg2)
                .error(R.drawable.bg2).into(binding.imgTarget)
            imageReady = true
            if (swapEnabledPending) {
                // Clearing the tint drops the grey applied by the source path, restoring the
                // layout's own look.
                binding.btnSwapFace.backgroundTintList = null
                binding.btnSwapFace.isEnabled = true
            }
        } else {
            f0_2.z(StringBuilder("multi target upload "), targetImageUrl, tag)
            if (!targetImageUrl.startsWith("http")) {
                b_2.N(binding.progressBar)
                // Exceptions here are dropped by the empty handler; in that case imageReady stays
                // false and the progress bar stays as set above.
                CoroutineScope(Dispatchers.IO + imageLoadTarget).launch {
                    AppConstants.targetUrl = targetImageUrl
                    withContext(Dispatchers.Main) {
                        b_2.F(binding.progressBar)
                        imageReady = true
                        if (swapEnabledPending) {
                            binding.btnSwapFace.backgroundTintList = null
                            binding.btnSwapFace.isEnabled = true
                        }
                    }
                }
            } else {
                AppConstants.targetUrl = targetImageUrl
                imageReady = true
                if (swapEnabledPending) {
                    binding.btnSwapFace.backgroundTintList = null
                    binding.btnSwapFace.isEnabled = true
                }
            }
        }
        // Greys out and disables the button, then marks the source ready from a coroutine; if
        // imageReady is already true by then, as in the direct branches above, the button enables
        // at once, otherwise the target coroutine enables it when it finishes.
        if (!sourceImageUrl.isNullOrEmpty()) {
            Log.i(tag, "multi source upload $sourceImageUrl")
            binding.btnSwapFace.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.slightGrey))
            binding.btnSwapFace.isEnabled = false
            CoroutineScope(Dispatchers.IO + imageLoadTarget).launch {
                withContext(Dispatchers.Main) {
                    swapEnabledPending = true
                    if (imageReady) {
                        binding.btnSwapFace.backgroundTintList = null
                        binding.btnSwapFace.isEnabled = true
                    }
                }
            }
        }

        // An http target uses the remote limit with false, anything else the local limit with
        // true; the pair's second value must be an Int or the cast throws. For example, a second
        // value of 2 with a limit of 5 shows "(2/5)".
        if (targetImageUrl.startsWith("http")) {
            val remoteCounter = c_2.g(requireContext(), AdConfig.remoteSwapLimit, false)
            val remoteValue = remoteCounter.second as Int
            binding.tvSwapCounter.text = "($remoteValue/${AdConfig.remoteSwapLimit})"
        } else {
            val localCounter = c_2.g(requireContext(), AdConfig.localSwapLimit, true)
            val localValue = localCounter.second as Int
            binding.tvSwapCounter.text = "($localValue/${AdConfig.localSwapLimit})"
        }
    }

    /**
     * Writes the chosen upload onto the selected target face and re-sets the list; nothing stops
     * one upload from being attached to several target faces.
     */
    private fun applySourceFace(url: String, position: Int) {
        val faces = AppConstants.targetFaces
        faces[uploadAdapter.selectedPosition].apply {
            sourceUrl = url
            sourcePosition = position
        }
        uploadAdapter.setItems(faces)
    }

    /**
     * The toast appears only under MainActivity, but goBack runs in every case.
     */
    fun showErrorToast() {
        if (activity is MainActivity) {
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
        goBack()
    }

    companion object {
        @JvmField
        var originalImageUrl: String? = null

        @JvmField
        var targetImageUrl: String = ""

        /**
         * Nullable; both null and empty skip the source loading and source-ready paths in
         * onViewCreated.
         */
        @JvmField
        var sourceImageUrl: String? = ""

        @JvmField
        var swapFacesResult: SwapFacesByTextAndText? = null
    }
}
