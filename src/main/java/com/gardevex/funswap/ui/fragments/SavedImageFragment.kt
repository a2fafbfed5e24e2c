/*
 * Shows the most recent saved image with its file name and size, offers sharing a store link, and
 * fills a native ad slot chosen by AdConfig.notificationFlag. onCreateView opens the saved-image
 * DAO, which onViewCreated's background load needs when no bitmap is held. The image source is
 * chosen on an IO coroutine, and the work that needs the view switches back to Main before calling
 * Glide. onResume registers a back callback created disabled, and the toolbar and download buttons
 * go to a shared click listener by index.
 */
package com.gardevex.funswap.ui.fragments

import ads.AdCallback
import ads.NativeAdLoader
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import com.gardevex.funswap.ui.db.UserDatabase
import config.AdConfig
import dao.SavedImageDao
import databinding.FragmentSavedImageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.SavedImageClickListener
import utils.DebouncedClickListener
import java.io.ByteArrayOutputStream

class SavedImageFragment : BaseFragment() {
    companion object{
        /**
         * Set to an empty string by the back callback before it navigates to the main fragment.
         */
        var imageSource: String? = null
    }

    val binding by lazy { FragmentSavedImageBinding.inflate(layoutInflater) }

    lateinit var onBackPressedCallback: OnBackPressedCallback
    lateinit var savedImageDao: SavedImageDao
    /**
     * When non-null it is shown directly and the database is not read.
     */
    var savedBitmap: Bitmap? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (activity is MainActivity) {
            (activity as MainActivity).logScreenView("saved_image_screen_on_create_view")
            (activity as MainActivity).logScreenView("saved_image_page")


        }

        // Must be assigned here, before onViewCreated's coroutine reads it; reading the lateinit
        // field earlier would throw.
        savedImageDao = UserDatabase.getDatabase(requireContext()).savedImageDao()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.apply {
                isEnabled = false
                remove()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        try {

            if (::onBackPressedCallback.isInitialized) {
                onBackPressedCallback.remove()
            }
            // Created disabled, so the dispatcher skips it and handleOnBackPressed runs only if
            // something sets isEnabled to true.
            onBackPressedCallback = object : OnBackPressedCallback(false) {

                override fun handleOnBackPressed() {
                    try {
                        imageSource = ""
                        // Navigation failures are swallowed, so a failed navigation leaves the
                        // user on this screen.
                        findNavController().navigate(R.id.mainFragment)
                    } catch (e: Exception) {

                    }
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (e: Exception) {

        }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The rating prompt is shown until a rating has been stored
        if (context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                ?.getString("rating", "Null").equals("Null", false)
        ) {
            context?.let {
                showRateUsDialog(it)
            }
        }





        binding.customToolbar.categoryName.text = getString(R.string.saved)
        b_2.N(binding.customToolbar.categoryName)


        b_2.N(binding.customToolbar.btnHome)

        // Both values must be non-null; otherwise the labels keep the text from the layout.
        if (SwapResultFragment.exportedImagePath != null && SwapResultFragment.fileSizeLabel != null) {
            binding.imageSizeTextView.text = SwapResultFragment.fileSizeLabel
            binding.fileName.text = SwapResultFragment.exportedImagePath
        }

        CoroutineScope(Dispatchers.IO).launch {


            if (savedBitmap != null) {
                withContext(Dispatchers.Main) {

                    try{

                        // The held bitmap is encoded to PNG bytes on the main thread and Glide
                        // loads those bytes; PNG is lossless, so the quality of 100 has no effect.
                        val stream = ByteArrayOutputStream()
                        savedBitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        // The corner radius of 16 dp is converted to pixels before it is handed to
                        // RoundedCorners.
                        Glide.with(this@SavedImageFragment)
                            .load(stream.toByteArray()).placeholder(R.drawable.image_placeholder)
                            .transform(CenterCrop(), RoundedCorners(convertDpToPixels(16f)))
                            .into(binding.ivImage)


                    }
                    catch (e:Exception){

                    }

                }
            } else { // If saved bitmap is null then we will use image path to set image
                // Only this database read runs on IO; the colorMap of the returned row is what
                // Glide loads.
                val image = savedImageDao.getLastElement()
                withContext(Dispatchers.Main) {

                    try{
                        Glide.with(this@SavedImageFragment)
                            .load(image?.colorMap).placeholder(R.drawable.image_placeholder)
                            .transform(CenterCrop(), RoundedCorners(convertDpToPixels(16f)))
                            .into(binding.ivImage)


                    }
                    catch (e:Exception){

                    }
                }
            }
        }

        // Flags 1 and 2 resize the container and load a native ad, differing in the height
        // dimension, the first argument and the tag; 0 and any other value pass the container to
        // b_2.F instead.
        when (AdConfig.notificationFlag) {
            0 -> {
                b_2.F(binding.nativeLayout.nativeContainerMain)
            }

            1 -> {

                val layoutParams: ViewGroup.LayoutParams = binding.nativeLayout.nativeContainerMain.layoutParams

                layoutParams.height =
                    requireContext().resources.getDimensionPixelSize(R.dimen.native_small_height_large_LandScape)

                // The changed params are assigned back so the container is laid out again at the
                // new height.
                binding.nativeLayout.nativeContainerMain.layoutParams = layoutParams


                val adNativeLoader = NativeAdLoader(requireContext())


                NativeAdLoader.loadNativeAd(
                    271,
                    AdCallback(1),
                    binding.nativeLayout.admobNativeContainerMain,
                    binding.nativeLayout.nativeContainerMain,
                    adNativeLoader,
                    "savedImageAd",
                    AdConfig.NATIVE_EXIT_DIALOG
                )

            }
            2 -> {
                val layoutParams = binding.nativeLayout.nativeContainerMain.layoutParams
                layoutParams.height =
                    requireContext().resources.getDimensionPixelSize(R.dimen.native_adjustable_height)
                binding.nativeLayout.nativeContainerMain.layoutParams = layoutParams

                val adNativeLoader = NativeAdLoader(requireContext())


                NativeAdLoader.loadNativeAd(
                    351,
                    AdCallback(1),
                    binding.nativeLayout.admobNativeContainerMain,
                    binding.nativeLayout.nativeContainerMain,
                    adNativeLoader,
                    "",
                    AdConfig.NATIVE_EXIT_DIALOG
                )


            }

            else -> {
                b_2.F(binding.nativeLayout.nativeContainerMain)
            }

        }

        // The back, home and download views share one listener class, told apart by the indices 0,
        // 1 and 2.
        binding.customToolbar.btnBack.setOnClickListener(SavedImageClickListener(this, 0))
        binding.customToolbar.btnHome.setOnClickListener(SavedImageClickListener(this, 1))

        // Taps closer together than 300 ms are debounced; the shared text carries a store link
        // built from the app's own package name, and the chooser lets the user pick the target
        // app.
        binding.shareOtersLayout.setOnClickListener(DebouncedClickListener(requireContext(), 300L, "") {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Download Now: https://play.google.com/store/apps/details?id=${requireContext().applicationContext.packageName}"
            )
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, "share via"))
        })

        binding.ivDownload.setOnClickListener(SavedImageClickListener(this, 2))
    }



}
