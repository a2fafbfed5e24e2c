/*
 * Screen that shows one picture in two image views and lets the user crop, rotate, replace and
 * enhance it. onCreateView binds the views by hand, and onViewCreated connects the buttons to
 * action objects. Enhancing captures the image layout as a JPEG in the cache, stores it in
 * savedFile and launches an upload coroutine. Three view models are created lazily. Shared state
 * lives in AppState flags, binding (null once the view is destroyed), savedFile and
 * progressHandler.
 */
package com.gardevex.funswap.presentation.ui.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.core.view.drawToBitmap
import app.ui2.BackPressCallback
import app.dispatch3.ClickDispatcher2
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel
import app.locale.AnalyticsClickHelper
import app.locale.AppState
import app.locale.UiHelpers
import ads.model.AppConfig
import contracts.ResultContract
import databinding.FragmentAiEnhancerBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.actions.ActionCallback
import app.ui.actions.AiEnhancerAction
import app.ui.actions.AiEnhancerAction2
import app.ui.actions.AiEnhancerOwnerLambda
import app.ui.actions.AiEnhancerStorageUploader
import app.ui.actions.AiEnhancerStorageJob
import app.ui.actions.FragmentActivityLambda as FragmentLambda
import app.ui.actions.HiltInjectableFragment
import app.ui.actions.ViewModelAccessor as LazyStoreLambda
import app.ui.actions.BackgroundTaskLambda as OwnerLazyLambda
import app.ads.PremiumState
import retry.RetryPolicy
import app.dispatch2.FeedbackTask
import app.generation.FaceSwapViewModel
import app.generation.NavigationViewModel
import viewutils.ViewBinder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class AiEnhancerFragment : HiltInjectableFragment(), ActionCallback {

    /**
     * Added to Dispatchers.Main as the context of each coroutine this fragment launches.
     */
    val scopeContext = AppConfig(CoroutineExceptionHandler.Key, 4)

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding!! uses below depend on the
     * view existing.
     */
    var binding: FragmentAiEnhancerBinding? = null

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the owner lazy must not be first read from two
     * threads at once. The store and extras lambdas share that owner.
     */
    val faceSwapViewModel: Lazy<Any> = run {
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerLazyLambda(FragmentLambda(this, 3), 0))
        createViewModelLazy(
            FaceSwapViewModel::class, LazyStoreLambda(ownerLazy, 0) as () -> ViewModelStore, LazyStoreLambda(ownerLazy, 1) as () -> CreationExtras,
            AiEnhancerOwnerLambda(this, ownerLazy, 1)
        )
    }

    /**
     * Same pattern as above, with its own separate owner lazy.
     */
    val storageViewModel = run {
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerLazyLambda(FragmentLambda(this, 4), 1))
        createViewModelLazy(
            StorageUrlViewModel::class, LazyStoreLambda(ownerLazy, 2) as () -> ViewModelStore, LazyStoreLambda(ownerLazy, 3) as () -> CreationExtras,
            AiEnhancerOwnerLambda(this, ownerLazy, 0)
        )
    }

    /**
     * Store, extras and factory all come from FragmentLambda variants, with no owner lazy between
     * them.
     */
    val resultViewModel = createViewModelLazy(
        NavigationViewModel::class, FragmentLambda(this, 0) as () -> ViewModelStore, FragmentLambda(this, 1) as () -> CreationExtras,
        FragmentLambda(this, 2) as () -> ViewModelProvider.Factory
    )

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is created. Exposed as cropLauncher.
     */
    val pickImageLauncher = registerForActivityResult(ResultContract(2), RetryPolicy(this, 22))

    /**
     * Back callback, disabled and removed in onDestroyView; backPressCallback reads and writes
     * this same field.
     */
    var progressHandler: BackPressCallback? = null
    /**
     * Replaced on each capture in saveEnhancedImage.
     */
    var savedFile: File? = null

    /**
     * Each required child is looked up in order. The first one missing stops the lookup and
     * becomes the ID named in the thrown exception. Only ten of the views are kept in the binding;
     * the rest are only checked to exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_ai_enhancer, null, false)
        // Id of the required child being looked up, reported if it is missing
        var missingId = R.id.originalImage
        // return@run leaves the block with missingId on the view that failed. For example, if
        // btnCrop is missing, the exception names that resource. On success the function returns
        // from inside the block.
        run {
            val firstImage = ViewBinder.findChildViewById(missingId, view) as ImageFilterView? ?: return@run
            missingId = R.id.btnBetterResult
            val btnBetterResult = ViewBinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.btnCrop
            val btnCrop = ViewBinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.btnEnhance
            val btnEnhance = ViewBinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.btnReplace
            val btnReplace = ViewBinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.btnRotate
            val btnRotate = ViewBinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.icWatchAd
            if (ViewBinder.findChildViewById(missingId, view) as ImageView? == null) return@run
            missingId = R.id.imageLayout
            val imageLayout = ViewBinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.ivSubscription
            val iconButton = ViewBinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = R.id.ivCropIcon
            if (ViewBinder.findChildViewById(missingId, view) as ImageView? == null) return@run
            missingId = R.id.ivReplaceIcon
            if (ViewBinder.findChildViewById(missingId, view) as ImageView? == null) return@run
            missingId = R.id.ivRotateIcon
            if (ViewBinder.findChildViewById(missingId, view) as ImageView? == null) return@run
            missingId = R.id.tvRotate
            if (ViewBinder.findChildViewById(missingId, view) as TextView? == null) return@run
            missingId = R.id.tvEnhanceLabel
            if (ViewBinder.findChildViewById(missingId, view) as TextView? == null) return@run
            missingId = R.id.llEnhanceLabel
            if (ViewBinder.findChildViewById(missingId, view) as LinearLayout? == null) return@run
            missingId = R.id.enhancedImage
            val secondImage = ViewBinder.findChildViewById(missingId, view) as ImageFilterView? ?: return@run
            missingId = R.id.tvCrop
            if (ViewBinder.findChildViewById(missingId, view) as TextView? == null) return@run
            missingId = R.id.tvReplace
            if (ViewBinder.findChildViewById(missingId, view) as TextView? == null) return@run
            missingId = R.id.tvBetterResult
            if (ViewBinder.findChildViewById(missingId, view) as TextView? == null) return@run
            missingId = R.id.tvSwapCounter
            if (ViewBinder.findChildViewById(missingId, view) as TextView? == null) return@run
            missingId = R.id.tvTooltip
            if (ViewBinder.findChildViewById(missingId, view) as TextView? == null) return@run
            missingId = R.id.tvVideoSwapTitle
            if (ViewBinder.findChildViewById(missingId, view) as TextView? == null) return@run

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            binding = FragmentAiEnhancerBinding(
                root, firstImage, btnBetterResult, btnCrop, btnEnhance,
                btnReplace, btnRotate, imageLayout, iconButton, secondImage
            )
            return root
        }
        // getResourceName gives the full package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disabling and removing the callback keeps it from handling back presses after the view
        // is gone.
        progressHandler?.let { handler ->
            handler.isEnabled = false
            handler.remove()
        }
        // Any exception from getting or clearing the view model is ignored, so teardown continues.
        try {
            (storageViewModel.value as StorageUrlViewModel).clearStorageResponse()
        } catch (ignored: Exception) {

        }

        // avatarState is cleared here only when premium is active; onComplete clears it in every
        // case.
        if (PremiumState.isActive) {
            getEnhancerViewModel().avatarState.value = null
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click handlers and the upload watcher are set up only when the host is MainActivity.
        activity?.let {
            if (it is MainActivity) {
                binding!!.let { bd ->
                    bd.iconButton.setOnClickListener(ClickDispatcher2(this, 12))
                    AnalyticsClickHelper.onDelayedClick(bd.btnCrop, it, null, AiEnhancerAction(this, 2), 2)
                    AnalyticsClickHelper.onDelayedClick(bd.btnRotate, it, null, FeedbackTask(bd, 12), 2)
                    AnalyticsClickHelper.onDelayedClick(bd.btnReplace, it, null, AiEnhancerAction(this, 3), 2)
                    AnalyticsClickHelper.onDelayedClick(bd.btnEnhance, it, null, AiEnhancerAction2(this, it, 1), 2)
                    AnalyticsClickHelper.onDelayedClick(bd.btnBetterResult, it, null, AiEnhancerAction(this, 4), 2)
                }
                // setupObservers: watches for the upload's answer.
                CoroutineScope(Dispatchers.Main + scopeContext).launch { AiEnhancerStorageJob(null, it, this@AiEnhancerFragment).invokeSuspend(Unit) }
            }
        }

        // Premium hides the better-result button.
        if (PremiumState.isActive) {
            binding!!.let { bd ->
                UiHelpers.hide(bd.btnBetterResult)
            }
        }
        activity?.let {
            // The value in AppState.deviceId is the image source for both views; the placeholder
            // shows while loading and on error.
            if (it is MainActivity && AppState.deviceId != null) {
                Glide.with(it).load(AppState.deviceId)
                    .placeholder(R.drawable.v_2_image_placeholder)
                    .error(R.drawable.v_2_image_placeholder)
                    .into(binding!!.primaryImage)

                Glide.with(it).load(AppState.deviceId)
                        .placeholder(R.drawable.v_2_image_placeholder)
                        .error(R.drawable.v_2_image_placeholder)
                        .skipMemoryCache(true)
                    .into(binding!!.secondaryImage)
            }
        }

        // Set before the startup action runs.
        AppState.isUploading = true
        UiHelpers.invokeSafely(AiEnhancerAction(this, 1))
    }

    /**
     * Cancels the view model's requests and clears avatarState and the storage response; failures
     * in clearing are ignored, as in onDestroyView.
     */
    override fun onComplete() {
        Log.i("checkTAG", "onApiCancelRequested: ")
        getEnhancerViewModel().cancelRequests()
        getEnhancerViewModel().avatarState.value = null

        try {
            (storageViewModel.value as StorageUrlViewModel).clearStorageResponse()
        } catch (ignored: Exception) {

        }

    }

    /**
     * The first call creates the view model through the lazy above.
     */
    fun getEnhancerViewModel(): FaceSwapViewModel = faceSwapViewModel.value as FaceSwapViewModel

    /** The names the screen's actions use: its view model, the crop launcher and the back callback. */
    @get:JvmName("getEnhancerViewModelAlias") val enhancerViewModel get() = getEnhancerViewModel()
    val navigationViewModel get() = resultViewModel
    val storageUrlViewModel get() = storageViewModel
    val cropLauncher get() = pickImageLauncher
    /**
     * Property delegation to ::progressHandler, so both names share one field.
     */
    var backPressCallback by ::progressHandler

    /** The enhance button's first step (AiEnhancerAction2 1): the shown picture is captured and uploaded. */
    fun stopEnhancing() = saveEnhancedImage()

    /**
     * Does nothing unless the host is MainActivity. If AppState.deviceId is null or isPremium is
     * already set, it sets isPremium to true and returns without capturing or uploading.
     */
    fun saveEnhancedImage() {
        activity?.let { activity ->
            if (activity !is MainActivity) return
            if (AppState.deviceId == null || AppState.isPremium) {
                AppState.isPremium = true
                return
            }
            binding!!.let { bd ->
                val bitmap = bd.imageLayout.drawToBitmap()
                bitmap?.let { bmp ->
                    val fileName = "image_" + System.currentTimeMillis() + ".jpg"
                    val file = File(activity.cacheDir, fileName)
                    // The result is not checked; FileOutputStream creates or truncates the file
                    // either way.
                    file.createNewFile()
                    val out = ByteArrayOutputStream()
                    // Quality 100; the whole JPEG is built in memory before being written.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    val bytes = out.toByteArray()
                    // use closes the stream even if the write throws, and the exception still
                    // propagates.
                    FileOutputStream(file).use { fos ->
                        fos.write(bytes)
                        fos.flush()
                    }
                    // Set only after the bytes are written.
                    savedFile = file
                }
            }
            // The upload starts after savedFile is set, on the main dispatcher, and receives this
            // fragment and the activity.
            CoroutineScope(Dispatchers.Main + scopeContext).launch { AiEnhancerStorageUploader(this@AiEnhancerFragment, activity).upload() }
        }
    }

}
