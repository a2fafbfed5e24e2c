/*
 * Shows the device's images in a gallery grid, asks for media permission when it is missing, takes
 * camera photos into app storage and sends a chosen image path to UCropActivity for cropping.
 * onViewCreated sets up the screen and its buttons, and loads images at once when permission is
 * already held. onResume and onGalleryReady load them again later. The companion fields are shared
 * by every instance, and startCrop reads its source from pendingCropPath. launchCamera and
 * startCrop both advance the same "camera_images" counter in MyPrefs, so each capture or crop gets
 * a new file name.
 */
package com.gardevex.funswap.ui.fragments

import D1.BackPressedCallback
import F1.LiveDataObserver
import a9.A_2
import a9.P_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.fragment.app.S_2
import androidx.lifecycle.G_2
import com.ironsource.mediationsdk.B_2
import com.gardevex.funswap.ui.activities.MainActivity
import com.yalantis.ucrop.UCropActivity
import e.c_2
import f7.FragmentSourcePickerBinding
import h7.GalleryAdapter
import i7.AppFlags
import java.io.File
import k7.BaseFragment
import p2.GalleryItemClickHandler
import p7.AnalyticsEvent
import p7.GalleryImagesLoader
import p7.SourcePickerAction
import p7.SourcePickerClickListener
import p7.SourcePickerObserver
import p7.SourcePickerResultCallback
import u7.DebouncedClickListener

class SourcePickerFragment : BaseFragment() {
    companion object {
        /**
         * Kept in the companion, so the value outlives a single fragment instance. When it is
         * null, startCrop shows a toast instead of cropping.
         */
        var pendingCropPath: String? = null
        var lastSelectedPath: String? = null
        var permissionGranted: Boolean = false
    }

    /**
     * The binding getter casts this lazy's value to FragmentSourcePickerBinding, so the lazy must
     * produce that type. onCreateView is the first place that reads it.
     */
    val bindingLazy = lazy(SourcePickerAction(this, 0))

    val imageAdapterHolder = lazy(B_2(20))
    var images: List<String>? = null
    var cameraImageUri: Uri? = null
    private var permissionObserverOwner: Any? = null
    lateinit var takePictureLauncher: c_2<Any?>
    lateinit var onBackPressedCallback: BackPressedCallback

    val hasPermissionState = G_2(false)
    val analytics = AnalyticsEvent(A_2.b, 8)
    val binding get() = bindingLazy.value as FragmentSourcePickerBinding

    /**
     * Both launchers are registered in field initializers, which run before the fragment is
     * created, as registerForActivityResult requires. The second argument of
     * SourcePickerResultCallback tells the two result handlers apart.
     */
    val galleryLauncher = registerForActivityResult(S_2(1), SourcePickerResultCallback(this, 1))
    val cropLauncher = registerForActivityResult(S_2(3), SourcePickerResultCallback(this, 2))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root: ConstraintLayout = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The assignment in onViewCreated sits inside a try, so the callback may never have been
        // set. The guard avoids an UninitializedPropertyAccessException when the view is torn
        // down.
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.c(false)
            onBackPressedCallback.b()
        }
    }

    /**
     * The images reload on every resume while permission is held, so access granted while the
     * fragment was away shows up on return.
     */
    override fun onResume() {
        super.onResume()
        if (BaseFragment.hasMediaPermission(this)) {
            loadImages()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("galleryTAG", "onViewCreated: gallery fragment")
        try {
            onBackPressedCallback = BackPressedCallback(this, 12)
            activity?.onBackPressedDispatcher?.a(onBackPressedCallback)
        } catch (e1: java.lang.IllegalStateException) {
            Log.i("backpressTAG", "catch: ${e1}")
        }
        // Only the request is made here. Loading waits for a later path, such as onResume or
        // onGalleryReady, once access exists.
        if (!BaseFragment.hasMediaPermission(this)) {
            BaseFragment.requestMediaPermission(this)
        }
        binding.titleText.setSelected(true)


        binding.btnCamera.setSelected(true)

        binding.subtitleText.setSelected(true)


        // images count
        val switch = context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            ?.getInt("image_save_count", 0)!!


        // The view's lifecycle owner is passed rather than the fragment, because the view can be
        // destroyed and rebuilt while the fragment instance lives on.
        AppFlags.premiumState.d(
            this@SourcePickerFragment.viewLifecycleOwner,
            LiveDataObserver(13, SourcePickerObserver(this, 1))
        )
        // Without permission, the denial event is logged only when the host is MainActivity.
        // Otherwise nothing happens.
        if (BaseFragment.hasMediaPermission(this)) {
            Log.i("imagesTAG", "onViewCreated: ")
            loadImages()
        } else {
            (getActivity() as? MainActivity)?.logEvent("photo_video_permission_denied")
        }
        AnalyticsEvent(A_2.b, 6)

        try {
            takePictureLauncher =
                registerForActivityResult(S_2(5), SourcePickerResultCallback(this, 0))
        } catch (e: Exception) {

        }
        // The second argument of SourcePickerClickListener picks the action for each button: 0 for
        // back, 1 for camera and 2 for upgrade.
        binding.btnBack.setOnClickListener(SourcePickerClickListener(this, 0))
        (activity as? MainActivity)?.let { mainActivity ->
            binding.btnAllowAccess.setOnClickListener(
                DebouncedClickListener(
                    mainActivity, 500L, "", SourcePickerAction(this, 1)
                )
            )
        }
        binding.btnCamera.setOnClickListener(SourcePickerClickListener(this, 1))

        binding.btnUpgrade.setOnClickListener(SourcePickerClickListener(this, 2))


    }

    /**
     * The counter is bumped first and then read back to name the file. A stored 2 becomes 3,
     * giving "camera_photo3" in filesDir. The read-back sees the new value because edit applies
     * changes to the in-memory preferences at once.
     */
    fun launchCamera() {
        val counter = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val newCount = counter.getInt("camera_images", 0) + 1
        counter.edit { putInt("camera_images", newCount) }

        val switch = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        val imageFile = File(
            requireContext().filesDir, "camera_photo${switch.getInt("camera_images", 0)}"
        )
        // FileProvider.getUriForFile throws IllegalArgumentException unless this authority and the
        // filesDir path match a provider declared in the manifest.
        val authority = "${requireContext().packageName}.fileprovider"
        val uri = FileProvider.getUriForFile(requireContext(), authority, imageFile)
        // The URI is stored before the launch, so it is already set when the capture result
        // arrives.
        this.cameraImageUri = uri
        takePictureLauncher.a(uri)
    }

    override fun onCameraReady() {
        launchCamera()
    }

    override fun onGalleryReady() {
        loadImages()
    }

    /**
     * This runs from onViewCreated, onResume and onGalleryReady, so it may run many times for one
     * view.
     */
    fun loadImages() {
        AnalyticsEvent(A_2.b, 7)
        android.support.v4.media.session.b_2.F(binding.allowAccessLayout)
        android.support.v4.media.session.b_2.N(binding.allItemsRecyclerView)
        a9.G_2.v(a9.G_2.b(P_2.b), null, null, GalleryImagesLoader(this, null), 3)
        // The observer is added once per view lifecycle owner. Without this check, each resume
        // would stack another observer on hasPermissionState.
        if (permissionObserverOwner !== viewLifecycleOwner) {
            permissionObserverOwner = viewLifecycleOwner
            hasPermissionState.d(viewLifecycleOwner, LiveDataObserver(13, SourcePickerObserver(this, 0)))
        }
        (imageAdapterHolder.value as GalleryAdapter).itemClickListener = GalleryItemClickHandler(
            this@SourcePickerFragment
        )
    }

    /**
     * The output name comes from the counter written just above. A camera_images count of 4 stores 5
     * under camera_images, giving "sample_cropped5.jpg" in cacheDir.
     */
    fun startCrop() {
        try {
            // A null path skips the counter update and cropping entirely and falls through to the
            // toast.
            val source = pendingCropPath?.let { File(it) }
            if (source != null) {
                val counter = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                val newCount = counter.getInt("camera_images", 0) + 1
                counter.edit { putInt("camera_images", newCount) }

                val cropCount =
                    requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("camera_images", 0)
                val title = "sample_cropped$cropCount.jpg"
                val destinationDir = requireContext().cacheDir

                val sourceUri = Uri.fromFile(source)
                val destinationUri = Uri.fromFile(File(destinationDir, title))

                val options = Bundle()

                val crop = f7.b_2.z(sourceUri, destinationUri)
                (crop.d as Bundle).putAll(options)

                (crop.d as Bundle).putFloat("com.yalantis.ucrop.AspectRatioX", 0f)
                (crop.d as Bundle).putFloat("com.yalantis.ucrop.AspectRatioY", 0f)


                // The intent is aimed explicitly at UCropActivity with the bundle as extras. Its
                // result goes to the callback registered for cropLauncher.
                cropLauncher.a((crop.c as Intent).setClass(requireContext(), UCropActivity::class.java).putExtras(
                    (crop.d as Bundle)
                ))
            } else {
                (activity as? MainActivity)?.let {
                    // The toast appears only when the host is MainActivity.
                    Toast.makeText(it, getString(2132017705), 0).show()
                }
            }
        } catch (_: IllegalArgumentException) {
        } catch (_: OutOfMemoryError) {
        }
    }

}
