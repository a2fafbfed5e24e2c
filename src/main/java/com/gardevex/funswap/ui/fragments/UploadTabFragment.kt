/*
 * Lets the user pick a source photo from the device gallery, from the camera, or from within the
 * app, and then crop it. When media permission is held, checked in onViewCreated and again on
 * every resume, loadImages starts an asynchronous load and wires the adapter's item click;
 * otherwise a denial event is logged and the allow-access button remains. Results from the
 * gallery, crop and camera launchers all go to UploadResultCallback with modes 0, 1 and 2.
 * openCamera and doCrop share the "camera_images" counter in "MyPrefs" to number their output
 * files, and doCrop reads the picked path from photoPath.
 */
package com.gardevex.funswap.ui.fragments

import a9.A_2
import adapters.GalleryAdapter
import ads.AdsDisabledFlag
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.fragment.app.S_2
import androidx.lifecycle.MutableLiveData
import base.BaseFragment
import com.gardevex.funswap.ui.activities.MainActivity
import com.yalantis.ucrop.UCropActivity
import databinding.NativeAdBinding
import databinding.UploadTabBinding
import handlers.LanguageCallback
import handlers.LoadImagesBlock
import handlers.PageLoaderTask
import handlers.UploadResultCallback
import handlers.UploadStateAction
import handlers.UploadTabAction
import listeners.ClickHandler
import observers.LiveDataObserver
import strings.StringUtils
import utils.setSafeClickListener
import java.io.File
import java.util.Locale

class UploadTabFragment : BaseFragment() {
    companion object {
        /**
         * Lives in the companion, so it is shared by every instance; doCrop crops this path and
         * shows a toast instead when it is null.
         */
        var photoPath: String? = null
        var permissionGranted = false
    }

    /**
     * Registered in onViewCreated; openCamera launches it, so the view must have been created
     * first.
     */
    lateinit var takePictureLauncher: ActivityResultLauncher<Uri>

    /**
     * Holds the FileProvider URI of the latest camera file, set just before the camera is
     * launched.
     */
    var cameraImageUri: Uri? = null

    var lastUpdateTime: Long = 0

    /**
     * Loaded from "image_save_count", a separate key from the "camera_images" counter used to name
     * files.
     */
    var cameraImageCount: Int = 0

    // Upload List:
    var selectedItems: List<String?>? = null

    // Upload page:
    val binding by lazy { UploadTabBinding.inflate(layoutInflater) }

    // Adapters:
    val galleryAdapter by lazy {
        GalleryAdapter()
    }

    // Permission live data:
    val permissionState = MutableLiveData(false)

    val pageLoaderTask = PageLoaderTask(A_2.b, 13)

    /**
     * Registered while the fragment is constructed, which is before it is created, as the Activity
     * Result API requires.
     */
    val galleryLauncher = registerForActivityResult(S_2(1), UploadResultCallback(this, 0))

    val cropLauncher = registerForActivityResult(S_2(3), UploadResultCallback(this, 1))

    override fun onCameraAllowed() {
        // To launch device camera
        openCamera()
    }

    override fun onMediaAllowed() {
        loadImages()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Screen view event for the upload page appearance
        (activity as? MainActivity)?.logScreenView("upload_on_create_view")

        // The first read of the lazy binding inflates the layout; later reads return that same
        // instance.
        val binding = binding.root
        return binding
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means a permission granted while away shows the images on
        // return.
        if (BaseFragment.hasPermission(this)) {
            loadImages()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("checkTAG", "onViewCreated: uploadtabfrag")

        val prefs = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val language = prefs.getString("language", "en")
        // A null stored language also falls back to "en".
        val locale = Locale(language ?: "en") // Default to English if no language is stored

        val configuration = resources.configuration
        configuration.setLocale(locale)

        // get the context with updated configuration
        val updatedContext = requireContext().createConfigurationContext(configuration)

        // apply translated strings to views
        binding.titleText.text = updatedContext.getString(2132018021)
        binding.firstOptionText.text = updatedContext.getString(2132017761)
        binding.secondOptionText.text = updatedContext.getString(2132017814)
        binding.tvChooseFromApp.text = updatedContext.getString(2132017332)
        binding.accessHintText.text = updatedContext.getString(2132017265)
        binding.btnAllowAccess.text = updatedContext.getString(2132017264)

        binding.firstOptionText.isSelected = true
        binding.secondOptionText.isSelected = true
        binding.tvChooseFromApp.isSelected = true
        binding.titleText.isSelected = true

        // Defaults to 0 when the key is absent.
        cameraImageCount = context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            ?.getInt("image_save_count", 0)!!

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed.
        AdsDisabledFlag.state.observe(viewLifecycleOwner, LiveDataObserver(15, UploadStateAction(this, 0)))

        // Load images if permission is granted
        if (BaseFragment.hasPermission(this)) {
            Log.i("imagesTAG", "onViewCreated: ")
            loadImages()
        } else {
            // Permission is missing
            (activity as? MainActivity)?.logEvent("photo_video_permission_denied")
        }

        PageLoaderTask(A_2.b, 11)
        try {
            // If registration throws, the exception is dropped and takePictureLauncher stays
            // unset.
            takePictureLauncher = registerForActivityResult(S_2(5), UploadResultCallback(this, 2))
        } catch (e: Exception) {
            // Registration failures are ignored
        }

        (activity as? MainActivity)?.let {
            // Both listeners are set only when the host is a MainActivity, each with a 500 ms
            // delay.
            binding.btnAllowAccess.setSafeClickListener(it, delay = 500L, action = UploadTabAction(this, 1))
            binding.tvChooseFromApp.setSafeClickListener(it, delay = 500L, action = UploadTabAction(this, 2))
        }

        binding.actionButton.setOnClickListener(ClickHandler(this, 18))
    }

    fun openCamera() {
        // Unique name for the image file
        val context = requireContext()
        // Reads, increments and stores the shared counter; apply updates the in-memory preferences
        // at once, so the read below already sees it. A stored 4 becomes 5, and the file name is
        // built by StringUtils.join from 5 and "camera_photo" inside filesDir.
        val cameraImageCount = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            .getInt("camera_images", 0) + 1

        val editor = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
        editor.putInt("camera_images", cameraImageCount)
        editor.apply()

        val updatedCount = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            .getInt("camera_images", 0)

        val imageFile = File(requireContext().filesDir, StringUtils.join(updatedCount, "camera_photo"))
        // The authority is the package name plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException when no provider with that authority covers the file.
        val uriForFile = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider",
            imageFile
        )
        cameraImageUri = uriForFile

        // Launch the camera with the URI to store the image
        takePictureLauncher.launch(uriForFile)
    }

    /**
     * Safe to call repeatedly; each call reapplies visibility, starts a new load and rebinds the
     * observer and click handler.
     */
    fun loadImages() {
        PageLoaderTask(A_2.b, 12)
        // Hide no permission, show photos
        b_2.F(binding.allowAccessLayout)
        b_2.N(binding.allItemsRecyclerView)

        // Load images async:
        a9.G_2.v(a9.G_2.b(a9.P_2.b), null, null, LoadImagesBlock(this, null), 3)

        // Permission state monitoring:
        permissionState.removeObservers(viewLifecycleOwner)
        permissionState.observe(viewLifecycleOwner, LiveDataObserver(15, UploadStateAction(this, 1)))

        galleryAdapter.onItemClick = LanguageCallback(this)
    }

    fun doCrop() {
        try {
            val path = photoPath
            if (path != null) {
                val context = requireContext()
                // The next value is read from and stored under "camera_images".
                // For example, a count of 2 writes 3 and names the output
                // sample_cropped3.jpg.
                val cameraImageCount = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    .getInt("camera_images", 0) + 1

                val editor = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                editor.putInt("camera_images", cameraImageCount)
                editor.apply()

                val updatedCount = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    .getInt("camera_images", 0)

                // Both source and destination are file-scheme URIs; the output goes to cacheDir.
                val uri = Uri.fromFile(File(path))
                val destinationFileCacheUri = Uri.fromFile(File(requireContext().cacheDir, "sample_cropped$updatedCount.jpg"))
                // Additional parameters:
                val options = Bundle()
                // NativeAdBinding.forCrop returns a pair of the Intent and its extras Bundle,
                // which the next lines read back by casting.
                val cropRequest = NativeAdBinding.forCrop(uri, destinationFileCacheUri)
                (cropRequest.second as Bundle).putAll(options)
                val cropOptions = cropRequest.second as Bundle
                cropOptions.putFloat("com.yalantis.ucrop.AspectRatioX", 0.0f)
                cropOptions.putFloat("com.yalantis.ucrop.AspectRatioY", 0.0f)
                // Now launch the crop screen
                val intent = cropRequest.first as Intent
                // setClass makes the intent explicit, targeting UCropActivity.
                intent.setClass(requireContext(), UCropActivity::class.java)
                intent.putExtras(cropRequest.second as Bundle)
                // The crop result is delivered to UploadResultCallback in mode 1.
                cropLauncher.launch(intent)
            } else {
                (activity as? MainActivity)?.let {
                    // Shown only when photoPath is null and the host is a MainActivity.
                    Toast.makeText(it, getString(2132017705), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } catch (e: IllegalArgumentException) {
            // Invalid file paths are ignored
        }
    }
}
