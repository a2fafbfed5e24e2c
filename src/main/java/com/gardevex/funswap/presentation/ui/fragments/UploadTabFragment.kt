/*
 * Runs the upload tab: a grid of the device's gallery pictures once media access is granted,
 * otherwise an access-request panel, plus entry points for the camera and the in-app picker.
 * onCreateView binds the required views into a ListBinding, and onViewCreated localizes the texts,
 * may show a rating popup, wires the clicks and loads the grid. onResume and the permission
 * callbacks can also load the grid, and the imagesLoaded flag lets each view load it once.
 * requestStorageAccess observes StorageUrlViewModel and starts compressAndUploadImage on the IO
 * dispatcher, and onComplete cancels the upload view model's requests and detaches the generation
 * observer.
 */
package com.gardevex.funswap.presentation.ui.fragments

import com.gardevex.funswap.R
import app.adapters2.GalleryAdapter
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import bindings.ListBinding
import callbacks.FunctionCallback
import com.airbnb.lottie.LottieAnimationView
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel
import common.DismissClickListener
import app.ui2.DialogHostFragment as PermissionHelper
import app.ui2.DialogDismissListener as RatingClickListener
import contracts.ResultContract as InterceptorChain
import dialoglayouts.DialogLayoutBinding
import errors.CoroutineErrorHandler
import app.media.handler.MultiTypeHandler
import app.locale.AnalyticsClickHelper
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.UiHelpers
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layouts.ProgressDialogFragment
import app.dispatch3.ClickDispatcher
import app.ads.PremiumState
import app.ui.actions.ActionCallback
import app.ui.actions.compressAndUploadImage
import app.ui.actions.uploadAnalytics
import app.ads.hideLoadingDialog
import app.ui.actions.FunctionObserver
import app.ui.actions.UiStateObserver
import app.ui.actions.UploadResultHandler
import app.ui.actions.UploadTabAction
import app.ui.actions.UploadTabFragmentBase
import app.ui.actions.UploadTabHandler
import app.ui.actions.UploadUrlObserver
import com.google.android.material.bottomsheet.BottomSheetDialog as LoadingSheetDialog
import bindutil.ViewBinder
import app.generation.FaceSwapViewModel
import app.generation.loadGalleryImages
import app.generation.GalleryViewModel

class UploadTabFragment : UploadTabFragmentBase(), ActionCallback {

    /**
     * Non-null only between onCreateView and onDestroyView, so every `binding!!` below assumes it
     * is called while the view exists.
     */
    var binding: ListBinding? = null
    /**
     * Cleared in onDestroyView. While it is null, canOpenCamera returns false and openCamera
     * builds the file URI but launches nothing.
     */
    var cameraLauncher3: ActivityResultLauncher<Any?>? = null
    /**
     * The target file of the most recent openCamera call, kept in the app's private filesDir.
     */
    var cameraFile: File? = null
    var timestamp = 0L
    /**
     * Filled in onViewCreated from AppPreferences.getImageSaveCount, not from the layout.
     */
    var spanCount = 0
    /**
     * The observer that requestStorageAccess registers on storageUrlResult. The reference is
     * dropped in onDestroyView.
     */
    var storageCallback: UploadUrlObserver? = null
    /**
     * onComplete removes this observer from the upload view model's ghibliState when it is set.
     */
    var imagesListener: UiStateObserver? = null
    /**
     * Makes sure the grid is loaded once per view, whichever of onViewCreated, onResume or
     * onStoragePermissionGranted comes first. It is reset in onDestroyView so a recreated view
     * loads again.
     */
    var imagesLoaded = false
    /**
     * Built on first use and kept for the fragment's lifetime. onDestroyView only detaches it from
     * the RecyclerView.
     */
    val adapter = lazy { GalleryAdapter() }
    /**
     * Joined with Dispatchers.IO in requestStorageAccess, so exceptions thrown by
     * compressAndUploadImage are delivered here.
     */
    val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key, 23)
    val faceSwapViewModel by viewModels<FaceSwapViewModel>()
    /**
     * Kept as the Lazy itself rather than delegated, so callers reach the instance through
     * getStorageUrlViewModel or `.value`.
     */
    @JvmField val storageUrlViewModel = viewModels<StorageUrlViewModel>()
    val imagesViewModel by viewModels<GalleryViewModel>()
    /**
     * registerForActivityResult must run before the fragment is created, so both launchers are
     * registered as property initializers. Each result goes to an UploadResultHandler bound to
     * this fragment.
     */
    val mediaPermissionLauncher = registerForActivityResult(InterceptorChain(0), UploadResultHandler(this, 1))
    val photoPickerLauncher = registerForActivityResult(InterceptorChain(2), UploadResultHandler(this, 2))

    /**
     * Returns the same fragment-scoped instance as getGhibliViewModel.
     */
    fun getUploadViewModel(): FaceSwapViewModel {
        return faceSwapViewModel
    }

    /**
     * The first call creates the view model through the Lazy.
     */
    fun getStorageUrlViewModel() = storageUrlViewModel.value

    /** The generation view model, as the Ghibli state observer names it. */
    fun getGhibliViewModel() = faceSwapViewModel

    /** The exception handler, under the names the upload coroutines use. */
    val coroutineScope get() = exceptionHandler
    val jobContext get() = exceptionHandler
    val sourceImage get() = exceptionHandler
    val scopeContext get() = exceptionHandler
    val job get() = exceptionHandler

    /** The crop screen's launcher (held in [photoPickerLauncher], whose result SwitchAction 10 reads). */
    val cropLauncher get() = photoPickerLauncher

    /** The photo picker's launcher (held in [mediaPermissionLauncher]). */
    val galleryLauncher2 get() = mediaPermissionLauncher

    /** The picked picture (a copy in the cache), under the names the upload actions use. */
    val imageUrl get() = AppState.deviceId
    val pendingUpload get() = AppState.deviceId
    val pendingRequest get() = AppState.deviceId

    /** The Ghibli generation's observer (held in [imagesListener]). */
    var generationObserver: UiStateObserver?
        get() = imagesListener
        set(value) { imagesListener = value }

    /**
     * True only while cameraLauncher3 holds a launcher.
     */
    fun canOpenCamera() = cameraLauncher3 != null

    /** After the Ghibli sheet closes: the loading dialog goes. */
    fun resetUi() = hideLoadingDialog()

    /** After the upload: the Ghibli generation starts (remote config, signed token). */
    suspend fun logUploadViewState() = uploadAnalytics(this)

    /**
     * Increments the stored camera counter first and reads "camera_images" after that, so the file
     * name carries the already-incremented value and successive captures get distinct names.
     */
    fun openCamera() {
        val uri = activity?.let { appContext ->
            AppPreferences.incrementCameraImageCount(appContext)
            val prefs = AppPreferences.getPrefs(appContext)
            val imageCount = prefs.getInt("camera_images", 0)

            val photoFilename = "camera_photo" + imageCount + ".jpg"
            val file = File(appContext.filesDir, photoFilename)
            cameraFile = file

            // The authority must match a FileProvider declared as packageName + ".fileprovider",
            // and getUriForFile throws IllegalArgumentException if the file lies outside that
            // provider's configured paths.
            FileProvider.getUriForFile(
                appContext,
                appContext.packageName + ".fileprovider",
                file
            )
        }
        // uri is null when the fragment has no activity, and then nothing is launched.
        if (uri != null) {
            Log.i("checkTAG", "openCamera: $uri")
            cameraLauncher3?.launch(uri)
        }
    }

    /**
     * Needs a live binding. It swaps the access panel for the grid, then uses
     * AppState.historyItems directly if the list is non-empty, otherwise asks GalleryViewModel.
     * The item listener is set in both cases.
     */
    fun loadImages() {
        UiHelpers.hide(binding!!.allowAccessLayout)
        UiHelpers.show(binding!!.allItemsRecyclerView)
        binding!!.allItemsRecyclerView.setHasFixedSize(true)
        if (!AppState.historyItems.isEmpty()) {
            adapter.value.setData(AppState.historyItems)
            binding!!.allItemsRecyclerView.adapter = adapter.value
        } else {
            // Observing with viewLifecycleOwner detaches the observer automatically when the view
            // is destroyed. Gallery results reach the fragment through this observer, not through
            // a return value.
            imagesViewModel.galleryImages.observe(viewLifecycleOwner, FunctionObserver(15, UploadTabHandler(this, 1)))
            val viewModel = imagesViewModel
            // While a load is already running, no second one starts, and the observer registered
            // above still receives that load's result.
            if (viewModel.isLoading) {
                Log.i("checkTAG", "loadImages: if")
            } else {
                viewModel.viewModelScope.launch(Dispatchers.IO) { loadGalleryImages(viewModel) }
            }
        }
        adapter.value.listener = MultiTypeHandler(this, 16)
    }

    /**
     * Only logs the lifecycle step; all view setup happens in onCreateView and onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MyFragLifeCycle", "onCreate: Upload")
    }

    /**
     * Acts only when hosted by MainActivity. It wraps the callback, registers an UploadUrlObserver
     * on storageUrlResult and then starts the upload.
     */
    fun requestStorageAccess(callback: () -> Any?) {
        val wrappedCallback = FunctionCallback(1, callback)
        activity?.let { componentActivity ->
            if (componentActivity is MainActivity) {
                val backdrop = ProgressDialogFragment.inflate(LayoutInflater.from(componentActivity))
                LoadingSheetDialog(componentActivity).setContentView(backdrop.rootLayout as ConstraintLayout)
                val observer = UploadUrlObserver(this, wrappedCallback, componentActivity)
                storageCallback = observer
                // The observer is attached only if getFragmentHostOrNull returns an owner;
                // otherwise the upload result is not observed here.
                UiHelpers.getFragmentHostOrNull(this)?.let { owner ->
                    getStorageUrlViewModel().storageUrlResult.observe(owner, observer)
                }
            }
        }
        activity?.let { componentActivity ->
            if (componentActivity is MainActivity) {
                // The upload coroutine runs in a standalone CoroutineScope on Dispatchers.IO, so
                // it is not cancelled with this fragment's view. It starts only when
                // AppState.deviceId holds a value.
                if (AppState.deviceId == null) {
                    AppState.isPremium = true
                } else
                    CoroutineScope(
                        Dispatchers.IO.plus(exceptionHandler)
                    ).launch { compressAndUploadImage(componentActivity, this@UploadTabFragment) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates through the fragment's own layoutInflater rather than the inflater parameter.
        val rootView = layoutInflater.inflate(R.layout.fragment_upload_tab, container, false)
        // viewId always holds the id looked up last, so when a lookup fails the exception names
        // that view. For example, a missing ivPhoto stops the chain there and the message carries
        // R.id.ivPhoto's resource name.
        var viewId = R.id.allItemsRecyclerView
        val allItemsRecyclerView = ViewBinder.findChildView<RecyclerView>(viewId, rootView)
        if (allItemsRecyclerView != null) {
            viewId = R.id.allowAccessLayout
            val allowAccessLayout = ViewBinder.findChildView<ConstraintLayout>(viewId, rootView)
            if (allowAccessLayout != null) {
                viewId = R.id.animMediaContainer
                // animMediaContainer and ivPhoto are only checked for presence; neither is passed
                // into the binding.
                if (ViewBinder.findChildView<ConstraintLayout>(viewId, rootView) != null) {
                    viewId = R.id.animMessageText
                    val tvAllowAccessMessage = ViewBinder.findChildView<TextView>(viewId, rootView)
                    if (tvAllowAccessMessage != null) {
                        viewId = R.id.btnAllowAccess
                        val btnAllowAccess = ViewBinder.findChildView<AppCompatButton>(viewId, rootView)
                        if (btnAllowAccess != null) {
                            viewId = R.id.ivPhoto
                            if (ViewBinder.findChildView<ImageView>(viewId, rootView) != null) {
                                viewId = R.id.ivPremium
                                // The view found under R.id.ivPremium becomes the binding's
                                // cameraLayout, whose click listener is set in onViewCreated.
                                val cameraLayout = ViewBinder.findChildView<ConstraintLayout>(viewId, rootView)
                                if (cameraLayout != null) {
                                    viewId = R.id.ivOverlay
                                    val separatorView = ViewBinder.findChildView<View>(viewId, rootView)
                                    if (separatorView != null) {
                                        viewId = R.id.lockAnimation
                                        val animationView = ViewBinder.findChildView<LottieAnimationView>(viewId, rootView)
                                        if (animationView != null) {
                                            viewId = R.id.tvAllowAccessHeading
                                            val tvHeading = ViewBinder.findChildView<TextView>(viewId, rootView)
                                            if (tvHeading != null) {
                                                viewId = R.id.tvChooseFromApp
                                                val tvChooseFromApp = ViewBinder.findChildView<TextView>(viewId, rootView)
                                                if (tvChooseFromApp != null) {
                                                    viewId = R.id.tvLabelCamera
                                                    val tvCameraLabel = ViewBinder.findChildView<TextView>(viewId, rootView)
                                                    if (tvCameraLabel != null) {
                                                        viewId = R.id.tvLabelGallery
                                                        val tvGalleryLabel = ViewBinder.findChildView<TextView>(viewId, rootView)
                                                        if (tvGalleryLabel != null) {
                                                            viewId = R.id.whiteStars
                                                            val ivBanner = ViewBinder.findChildView<ImageView>(viewId, rootView)
                                                            if (ivBanner != null) {
                                                                // The argument order must match ListBinding's
                                                                // constructor, because several arguments share a
                                                                // type (TextView and ConstraintLayout).
                                                                binding = ListBinding(
                                                                    rootView as ConstraintLayout,
                                                                    allItemsRecyclerView,
                                                                    allowAccessLayout,
                                                                    tvAllowAccessMessage,
                                                                    btnAllowAccess,
                                                                    cameraLayout,
                                                                    separatorView,
                                                                    animationView,
                                                                    tvHeading,
                                                                    tvChooseFromApp,
                                                                    tvCameraLabel,
                                                                    tvGalleryLabel,
                                                                    ivBanner
                                                                )
                                                                Log.d("MyFragLifeCycle", "onCreateView: Upload")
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
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(viewId))
    }

    /**
     * Drops everything tied to the old view. Detaching the adapter lets the RecyclerView release
     * it while the lazily built adapter is kept for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        imagesLoaded = false
        storageCallback = null
        cameraLauncher3 = null
        binding?.allItemsRecyclerView?.adapter = null
        binding = null
    }

    /**
     * Picks up a media permission granted while the fragment was not resumed. The imagesLoaded
     * flag prevents a second load after onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionHelper.checkMediaPermission(this) && !imagesLoaded) {
            this.loadImages()
            imagesLoaded = true
        }
    }

    /**
     * Order matters: texts are localized and the popup is shown before the marquees, grid and
     * click handlers are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { activity ->
            if (activity is MainActivity) {
                // Log the screen view event
                activity.logSessionEvent("upload_page")
                // Mode 0 is Context.MODE_PRIVATE. A missing or null "language" falls back to "en".
                val sharedPreferences = activity.getSharedPreferences("MyPrefs", 0)
                val language = sharedPreferences.getString("language", "en") ?: "en"
                val locale = Locale(language)

                // The fragment's resource configuration gets the stored locale, and
                // createConfigurationContext turns it into a context whose getString resolves that
                // language. For example, "fr" yields the French strings if the app has them, else
                // the defaults.
                val configuration = resources.configuration
                configuration.setLocale(locale)
                this.activity?.let { localizingActivity ->
                    if (localizingActivity is MainActivity) {
                        val localizedContext = localizingActivity.createConfigurationContext(configuration)

                        // Update UI elements with localized strings
                        binding!!.tvAllowAccessMessage.text = localizedContext.getString(R.string.allow_access_message)
                        binding!!.tvCameraLabel.text = localizedContext.getString(R.string.take_photo)
                        binding!!.tvGalleryLabel.text = localizedContext.getString(R.string.select_from_gallery)
                        binding!!.tvChooseFromApp.text = localizedContext.getString(R.string.choose_from_app)
                        binding!!.tvHeading.text = localizedContext.getString(R.string.allow_access_heading)
                        binding!!.btnAllowAccess.text = localizedContext.getString(R.string.allow_access)
                    }
                }

                // The popup appears only when all three hold: the user has not set DontShowDialog,
                // AppState.isRatingDialogShown is false, and the user is not subscribed.
                val dontShowAgain = sharedPreferences.getBoolean("DontShowDialog", false)
                if (!dontShowAgain && !AppState.isRatingDialogShown && !AppState.isSubscribed) {
                    this.activity?.let { dialogActivity ->
                        if (dialogActivity is MainActivity) {

                            val dialogBinding = DialogLayoutBinding.inflate(
                                layoutInflater
                            )

                            // Create an AlertDialog with the inflated layout
                            val popupDialog = AlertDialog.Builder(dialogActivity, R.style.PopupDialogTheme)
                                .setView(dialogBinding.root) // Set the root view of the binding
                                .show()

                            // Not cancelable, so the back key and outside touches do not dismiss
                            // it; only its two buttons do.
                            popupDialog.setCancelable(false)
                            // Set a custom width and height for the dialog
                            val window: Window? = popupDialog.getWindow()
                            // Resized after show() so the dialog window exists, making it fill the
                            // screen in both directions.
                            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) // Fullscreen width and height

                            // Handle button actions
                            dialogBinding.dialogRatingButton.setOnClickListener(
                                RatingClickListener(dialogActivity, popupDialog, 0)
                            )

                            // The later button only dismisses the popup; the rating button's
                            // listener also gets the activity.
                            dialogBinding.dialogRatingLater.setOnClickListener(
                                DismissClickListener(popupDialog, 0)
                            )
                        }
                    }
                }
            }
        }

        // set selected for marquee text views
        binding!!.tvCameraLabel.setSelected(true)
        binding!!.tvGalleryLabel.setSelected(true)
        binding!!.tvChooseFromApp.setSelected(true)
        binding!!.tvAllowAccessMessage.setSelected(true)

        // getImageSaveCount needs a context, and `!!` throws if the fragment has none. During
        // onViewCreated one is normally attached.
        spanCount = context?.let { AppPreferences.getImageSaveCount(it) }!!
        // The premium status is observed only if getFragmentHostOrNull returns an owner.
        UiHelpers.getFragmentHostOrNull(this)?.let { owner ->
            PremiumState.premiumStatus.observe(owner, FunctionObserver(15, UploadTabHandler(this, 0)))
        }
        // onViewCreated runs before onResume, so when the permission is already held the grid is
        // usually loaded here and the onResume check then finds imagesLoaded true.
        if (PermissionHelper.checkMediaPermission(this) && !imagesLoaded) {
            this.loadImages()
            imagesLoaded = true
        }
        UiHelpers.invokeSafely(UploadTabAction(this, 5))
        activity?.let { activity ->
            if (activity is MainActivity) {
                // These click handlers are attached only when the host is MainActivity; otherwise
                // the buttons stay inert.
                AnalyticsClickHelper.setClickAction(binding!!.btnAllowAccess, activity, onClick = UploadTabAction(this, 3))
                AnalyticsClickHelper.setClickAction(binding!!.tvChooseFromApp, activity, onClick = UploadTabAction(this, 4))
                binding!!.cameraLayout.setOnClickListener(ClickDispatcher(19, this, activity))
            }
        }
    }

    /**
     * Called when the flow finishes: pending requests are cancelled and the generation observer is
     * detached. imagesListener is not cleared, and removing an observer that is no longer
     * registered does nothing in LiveData.
     */
    override fun onComplete() {
        getUploadViewModel().cancelRequests()
        val l: UiStateObserver? = imagesListener
        if (l != null) {
            getUploadViewModel().ghibliState.removeObserver(l)
        }
    }

    /**
     * Opens the camera right after the permission is granted, so a launcher must already be set
     * for anything to launch.
     */
    override fun onCameraPermissionGranted() {
        this.openCamera()
    }

    /**
     * Uses the same once-per-view guard as onResume and onViewCreated.
     */
    override fun onStoragePermissionGranted() {
        if (!imagesLoaded) {
            this.loadImages()
            imagesLoaded = true
        }
    }
}
