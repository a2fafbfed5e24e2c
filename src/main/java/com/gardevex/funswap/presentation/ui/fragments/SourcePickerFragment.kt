/*
 * Shows the device's gallery in a recycler view when media permission is held, and an allow-access
 * panel when it is not. From here the user can also open the camera, the settings text, the
 * content area, the premium screen or go back. onCreateView gathers the layout's children into a
 * VideoResultBinding, and every later step reads it with !!, so they must run between view
 * creation and onDestroyView. onViewCreated wires the callbacks and, if permission is held, calls
 * loadMedia, and onResume repeats that check. onDestroyView drops the view-bound state.
 */
package com.gardevex.funswap.presentation.ui.fragments

import app.adapters2.GalleryAdapter
import com.gardevex.funswap.domain.models.GalleryImages
import app.ads.PremiumState
import app.ui2.BackPressCallback
import ads.model.AppConfig
import databinding.VideoResultBinding
import app.ui2.DialogHostFragment
import helpers.GalleryItemClickListener
import bindutil.ViewBinder
import contracts.ResultContract
import kotlinx.coroutines.CoroutineExceptionHandler
import app.ads.hideLoadingDialog
import app.ui2.FragmentAction
import app.ui.actions.FunctionObserver
import app.ui.actions.PhotoPickerResultListener
import app.ui.actions.queryGalleryImages
import app.ui.actions.SourcePickerAction
import app.ui.actions.SourcePickerCallback
import app.ui.actions.SourcePickerClickListener
import app.ui.actions.SourcePickerFragmentBase
import app.locale.AppPreferences
import app.locale.DebouncedClickListener
import app.locale.UiHelpers
import app.generation.NavigationViewModel
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.activityViewModels
import androidx.core.content.FileProvider
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The base class supplies the onCameraPermissionGranted and onStoragePermissionGranted hooks that
 * are overridden below.
 */
class SourcePickerFragment : SourcePickerFragmentBase() {
    /**
     * This is the backing field of selectedImagePath, and it is reset to null in onDestroyView.
     */
    var selectedAlbum: String? = null
    /**
     * Being lazy, the adapter is built on first access. It is not cleared with the view, so it
     * outlives onDestroyView, and loadMedia sets its listener again on each call.
     */
    val albumAdapter by lazy { GalleryAdapter() }

    /**
     * Set only in onCreateView and nulled in onDestroyView, so any binding!! outside that window
     * throws a NullPointerException.
     */
    var binding: VideoResultBinding? = null
    @JvmField var sourceItems: List<GalleryImages>? = null

    /**
     * One instance serves both this name and exceptionHandler.
     */
    val pagingConfig: AppConfig = AppConfig(CoroutineExceptionHandler.Key, 20)

    /** The exception handler of the picker's coroutines (the same as [pagingConfig]). */
    val exceptionHandler get() = pagingConfig

    /** The picked image's copy, the crop's source (held in [selectedAlbum]). */
    var selectedImagePath: String?
        get() = selectedAlbum
        set(value) { selectedAlbum = value }
    /**
     * This is an assignment, not a by-delegate, so the property holds the Lazy itself and callers
     * need .value. The view model is scoped to the host activity.
     */
    val navigationViewModel = activityViewModels<NavigationViewModel>()

    /**
     * Launchers must be registered before the fragment reaches STARTED, which a property
     * initializer guarantees. Both launchers deliver to PhotoPickerResultListener, told apart by
     * codes 1 and 2.
     */
    val pickMediaLauncher =
        registerForActivityResult(ResultContract(0), PhotoPickerResultListener(this, 1))

    val permissionLauncher =
        registerForActivityResult(ResultContract(2), PhotoPickerResultListener(this, 2))

    /** The crop's launcher (uCrop's result comes back to PhotoPickerResultListener 2). */
    val cropLauncher get() = permissionLauncher

    /**
     * Starts false, and loadMedia observes it.
     */
    val permissionGrantedState = MutableLiveData<Boolean>(false)

    /**
     * Set before the camera launches so the result side can locate the file that was written. It
     * is not cleared in onDestroyView.
     */
    var cameraPhotoFile: File? = null

    /**
     * The file name embeds the int read back from the camera_images preference after
     * incrementCameraImageCount runs. For example, a stored 3 gives camera_photo3.jpg in filesDir.
     */
    fun launchCamera() {
        // With no activity attached, uri is null, nothing launches and cameraPhotoFile keeps its
        // old value.
        val uri = activity?.let {
            AppPreferences.incrementCameraImageCount(it)
            val file = File(it.filesDir, "camera_photo${AppPreferences.getPreferences(it).getInt("camera_images", 0)}.jpg")
            cameraPhotoFile = file
            // The authority must match a FileProvider declared for the app, and its paths must
            // cover filesDir. Otherwise getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(
                it,
                "${it.packageName}.fileprovider",
                file
            )

        }
        // cameraLauncher2 is null before SourcePickerAction 0 sets it and again after
        // onDestroyView. In those cases the launch is silently skipped.
        uri?.let { cameraLauncher2?.launch(it) }
    }

    var cameraLauncher2 : ActivityResultLauncher<Any?>? = null

    /** The camera's launcher, registered by SourcePickerAction 0 (held in [cameraLauncher2]). */
    var takePictureLauncher: ActivityResultLauncher<Any?>?
        get() = cameraLauncher2
        set(value) { cameraLauncher2 = value }

    /**
     * onDestroyView disables and then removes this callback.
     */
    var ExitDebounceCallback: BackPressCallback? = null

    /** The back-press callback SourcePickerAction 5 registers (held in [ExitDebounceCallback]). */
    var backPressCallback: BackPressCallback?
        get() = ExitDebounceCallback
        set(value) { ExitDebounceCallback = value }

    /** After a face detection that found no face: the loading dialog goes and the user is told. */
    fun processImage() {
        // The dialog is dismissed before FragmentAction 0 runs, so whatever that action shows is
        // not covered by it.
        hideLoadingDialog()
        FragmentAction(this, 0).invoke()
    }

    /**
     * Passes null as navigateTo's first argument, together with the premiumFragment destination.
     */
    fun navigateToPremium() = navigateTo(null, com.gardevex.funswap.R.id.premiumFragment)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = layoutInflater.inflate(com.gardevex.funswap.R.layout.fragment_source_picker, container, false)
        // Bind every required child view; the first missing one is reported by its id.
        val i: Int
        // Some lookups are only tested for presence and are not handed to the binding constructor.
        // Lookup order decides which id is reported when several are missing.
        val recyclerView = ViewBinder.findChildView(com.gardevex.funswap.R.id.allItemsRecyclerView, view) as RecyclerView?
        if (recyclerView != null) {
            val constraintLayout = ViewBinder.findChildView(com.gardevex.funswap.R.id.allowAccessLayout, view) as ConstraintLayout?
            if (constraintLayout != null) {
                if ((ViewBinder.findChildView(com.gardevex.funswap.R.id.animMediaContainer, view) as ConstraintLayout?) != null) {
                    val textView = ViewBinder.findChildView(com.gardevex.funswap.R.id.settingsText, view) as TextView?
                    if (textView != null) {
                        val button = ViewBinder.findChildView(com.gardevex.funswap.R.id.btnAllowAccess, view) as AppCompatButton?
                        if (button != null) {
                            val imageView = ViewBinder.findChildView(com.gardevex.funswap.R.id.cameraIcon, view) as ImageView?
                            if (imageView != null) {
                                if ((ViewBinder.findChildView(com.gardevex.funswap.R.id.cameraOverlay, view) as ImageView?) != null) {
                                    val constraintLayout2 = ViewBinder.findChildView(com.gardevex.funswap.R.id.contentLayout, view) as ConstraintLayout?
                                    if (constraintLayout2 != null) {
                                        val v = ViewBinder.findChildView(com.gardevex.funswap.R.id.divider, view)
                                        if (v != null) {
                                            val lottieAnimationView = ViewBinder.findChildView(com.gardevex.funswap.R.id.lottieAnimationView, view) as LottieAnimationView?
                                            if (lottieAnimationView != null) {
                                                if ((ViewBinder.findChildView(com.gardevex.funswap.R.id.processingText, view) as TextView?) != null) {
                                                    val textView3 = ViewBinder.findChildView(com.gardevex.funswap.R.id.subtitleText, view) as TextView?
                                                    if (textView3 != null) {
                                                        if ((ViewBinder.findChildView(com.gardevex.funswap.R.id.titleText, view) as TextView?) != null) {
                                                            val textView5 = ViewBinder.findChildView(com.gardevex.funswap.R.id.urlText, view) as TextView?
                                                            if (textView5 != null) {
                                                                val imageView2 = ViewBinder.findChildView(com.gardevex.funswap.R.id.backButton, view) as ImageView?
                                                                if (imageView2 != null) {
                                                                    // The root is cast to ConstraintLayout, which throws
                                                                    // ClassCastException if the layout's root is any
                                                                    // other type.
                                                                    binding = VideoResultBinding(
                                                                        view as ConstraintLayout,
                                                                        recyclerView,
                                                                        constraintLayout,
                                                                        textView,
                                                                        button,
                                                                        imageView,
                                                                        constraintLayout2,
                                                                        v,
                                                                        lottieAnimationView,
                                                                        textView3,
                                                                        textView5,
                                                                        imageView2,
                                                                    )
                                                                    return view
                                                                } else {
                                                                    i = com.gardevex.funswap.R.id.backButton
                                                                }
                                                            } else {
                                                                i = com.gardevex.funswap.R.id.urlText
                                                            }
                                                        } else i = com.gardevex.funswap.R.id.titleText
                                                    } else i = com.gardevex.funswap.R.id.subtitleText
                                                } else i = com.gardevex.funswap.R.id.processingText
                                            } else i = com.gardevex.funswap.R.id.lottieAnimationView
                                        } else i = com.gardevex.funswap.R.id.divider
                                    } else i = com.gardevex.funswap.R.id.contentLayout
                                } else i = com.gardevex.funswap.R.id.cameraOverlay
                            } else i = com.gardevex.funswap.R.id.cameraIcon
                        } else i = com.gardevex.funswap.R.id.btnAllowAccess
                    } else i = com.gardevex.funswap.R.id.settingsText
                } else i = com.gardevex.funswap.R.id.animMediaContainer
            } else i = com.gardevex.funswap.R.id.allowAccessLayout
        } else i = com.gardevex.funswap.R.id.allItemsRecyclerView
        // i holds the first missing id, and getResourceName turns it into its package:id/name form
        // for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disabling the callback and then removing it stops back presses from reaching this
        // fragment once its view is gone.
        ExitDebounceCallback?.isEnabled = false
        ExitDebounceCallback?.remove()
        cameraLauncher2 = null
        sourceItems = null
        selectedAlbum = null
        // The binding is nulled last, and any binding!! after this throws.
        binding = null
    }

    /**
     * Called from the base class once camera permission is granted.
     */
    override fun onCameraPermissionGranted() {
        launchCamera()
    }

    override fun onResume() {
        super.onResume()
        // A view's first display runs onViewCreated before onResume, so with permission held
        // loadMedia runs twice at that point.
        if (DialogHostFragment.checkMediaPermission(this)) loadMedia()
    }

    fun loadMedia() {
        // The permission panel is hidden and the list shown before the query starts.
        UiHelpers.hide(binding!!.allowAccessLayout)
        UiHelpers.show(binding!!.allItemsRecyclerView)
        // Each call creates a new scope on the IO dispatcher, so queryGalleryImages runs off the
        // main thread. This scope is not cancelled in onDestroyView.
        CoroutineScope(Dispatchers.IO).launch { queryGalleryImages(this@SourcePickerFragment) }
        // Tied to viewLifecycleOwner, so the observer goes away with the view. Each call of
        // loadMedia replaces the one the last call added.
        permissionGrantedState.removeObservers(viewLifecycleOwner)
        // Observation is bound to the view lifecycle, so updates stop with the view.
        permissionGrantedState.observe(viewLifecycleOwner, FunctionObserver(14, SourcePickerCallback(this, 1)))
        // Each call replaces the listener with a new one for this fragment.
        albumAdapter.listener = GalleryItemClickListener(this)
    }

    /**
     * Called from the base class once storage permission is granted, and it takes the same path as
     * an already granted permission.
     */
    override fun onStoragePermissionGranted() {
        loadMedia()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before binding is used below. It sets backPressCallback, which
        // onDestroyView later tears down.
        UiHelpers.invokeSafely(SourcePickerAction(this, 5))
        // Without media permission, DialogHostFragment.requestBillingRefresh is called on this
        // fragment before any binding access.
        if (!DialogHostFragment.checkMediaPermission(this)) DialogHostFragment.requestBillingRefresh(this)
        // On a TextView, isSelected = true is what lets a marquee ellipsize scroll. The effect
        // appears only if the layout sets marquee on these three views.
        binding!!.subtitleText.isSelected = true
        binding!!.settingsText.isSelected = true
        binding!!.titleText.isSelected = true
        // The !! throws a NullPointerException if the fragment has no context.
        // incrementImageSaveCount runs once per view creation.
        val imageCount: Int = context?.let { AppPreferences.incrementImageSaveCount(it) }!!
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        PremiumState.state.observe(viewLifecycleOwner, FunctionObserver(14, SourcePickerCallback(this, 0)))
        if (DialogHostFragment.checkMediaPermission(this)) {
            Log.i("imagesTAG", "onViewCreated: ")
            loadMedia()
        } else {
            (activity as? MainActivity)?.logSessionEvent("photo_video_permission_denied")
        }

        // This sets cameraLauncher2. A launchCamera call before this line finds the launcher null
        // and does nothing.
        UiHelpers.invokeSafely(SourcePickerAction(this, 0))
        // Each SourcePickerClickListener code (0 back, 1 settings text, 2 content layout) selects
        // the action for its view.
        binding!!.backButton.setOnClickListener(SourcePickerClickListener(this, 0))
        (activity as? MainActivity)?.let { binding!!.btnAllowAccess.setOnClickListener(DebouncedClickListener(500L, it, "", SourcePickerAction(this, 4))) }
        binding!!.settingsText.setOnClickListener(SourcePickerClickListener(this, 1))
        binding!!.contentLayout.setOnClickListener(SourcePickerClickListener(this, 2))
    }

}
