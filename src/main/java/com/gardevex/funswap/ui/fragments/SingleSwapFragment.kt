/*
 * This fragment runs a single face-swap screen. It wires the back, swap and ad buttons, sizes and
 * loads a native ad, and then decides which template and source images to show from static state
 * left by other screens. Companion fields carry that state between screens, and onViewCreated
 * reads them each time the view is built, clearing some as it goes. Uploads and template fetches
 * run as coroutines on Dispatchers.IO that receive this fragment, and a database observer fills
 * the uploads list. The swap counter is computed last from savedImagePath, so the image branches
 * must run before it.
 */
package com.gardevex.funswap.ui.fragments

import adapters.UploadsAdapter
import ads.AdCallback
import ads.AdsDisabledFlag
import ads.NativeAdLoader
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.gardevex.funswap.R
import com.gardevex.funswap.databinding.ClickAction
import com.gardevex.funswap.databinding.UploadImageBinding
import com.gardevex.funswap.ui.activities.MainActivity
import com.gardevex.funswap.ui.db.UserDatabase
import com.gardevex.funswap.ui.models.SwapFacesByTextAndText
import config.AdConfig
import dao.AdManager
import imaging.ImageTransformation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import swap.GlideListener
import swap.fetchTemplateTask
import swap.uploadSourceTask
import swap.uploadTemplateTask
import utils.setDebouncedClickListener

class SingleSwapFragment : BaseFragment() {

    /**
     * Created inside a try in onViewCreated, so it may never be assigned; that is why it is
     * lateinit and why onDestroyView checks isInitialized before touching it.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Companion fields are static. They outlive this fragment instance, so values set on one
     * visit, or by other screens' code, are still present the next time onViewCreated runs.
     */
    companion object {
        var canSwap: Boolean = true
        var swapResult: SwapFacesByTextAndText? = null
        var savedImagePath: String? = null
        var templateSelected: Boolean=false
        var uploadInProgress: Boolean = false
        var serverFilePath: String? = null
        var templateImageUrl: String? = null
        var pendingImagePath: String? = null
    }

    /**
     * Per-instance selection state. onViewCreated clears it first and then sets it from whichever
     * image branch applies.
     */
    private var selectedPath: String? = null
    private var uploadPath: String? = null
    private var pickedUri: Uri? = null
    private var isGalleryImage =false
    private var templateUri: Uri? = null

    /**
     * When true, the non-upload branch of onViewCreated clears the swap button tint and enables
     * the button. onDestroyView puts it back to false.
     */
    private var swapButtonReset = false

    private var userUploadDao: AdManager? = null
   /**
    * Despite its name, this is an exception handler. It is added to the context of the upload
    * launches so that a throw inside them prints a stack trace instead of reaching the thread's
    * default handler. The fetchTemplateTask launch does not include it.
    */
   private val coroutineScope = CoroutineExceptionHandler { _, throwable ->
       throwable.printStackTrace()
   }
    /**
     * Set to true only in the branch where no template upload is started.
     */
    private var swapRequested = false
    lateinit var binding: UploadImageBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with attachToParent false because the fragment host attaches the
        // root itself. Two screen-view events are logged, but only when the host is MainActivity.
        binding = UploadImageBinding.inflate(layoutInflater, container, false).also {
            if (activity is MainActivity) (activity as MainActivity).also {
                it.logScreenView("upload_image_screen_on_create_view")
                it.logScreenView("upload_image_page")
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized guard covers the case where registration in onViewCreated threw.
        // Disabling and removing the callback keeps back presses from reaching navigateUp after
        // the view is gone.
        if (this::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
        }
        swapButtonReset = false
    }

    /**
     * Built on first access and kept by the fragment instance, so the same adapter is reattached
     * to the new RecyclerView each time the view is recreated.
     */
    private val adapter by lazy { UploadsAdapter() }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get reference to Room database
        userUploadDao = UserDatabase.getInstance(requireContext()).userUploadDao()

        // Any failure while creating or registering the callback is swallowed, which leaves the
        // lateinit field unassigned.
        try {
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
            // The callback is added without a lifecycle owner, so the dispatcher keeps it until
            // onDestroyView removes it by hand.
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (_: Exception) {
        }

        binding.templateSelectedLabel.isSelected = true
        binding.recyclerView.adapter = adapter
        // The listener receives this fragment and its binding so that item clicks can act on this
        // screen.
        adapter.listener = ClickAction(this, binding)

        binding.ivBack.setDebouncedClickListener(requireContext(), id = "back_from_upload_image") {
            findNavController().navigateUp()
        }

        binding.btnBackAlt.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnSwapAlt.setOnClickListener {

            if(AdsDisabledFlag.isEnabled){
                onSwapFaceClick()
            }else{

            onSwapFaceClick()
        }
        }
        // Uses a 500 ms debounce window, unlike btnSwapAlt, which uses a plain click listener.
        binding.btnSwapFace.setDebouncedClickListener(debounceDelay = 500L) {
            onSwapFaceClick()
        }

        binding.btnWatchAd.setOnClickListener {
            watchRewardedAd()
        }

        binding.tvShowAd.setOnClickListener {
            try {
                // requireContext throws IllegalStateException if the fragment is detached; the
                // catch prints the stack trace instead of crashing.
                loadAdmobInterstitialAd(false, requireContext(), AdConfig.adUnitId, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //below code is for adjusting the native container layout
        when (AdConfig.nativeAdSize) {
            in 350..399 -> {
                // Native container height depends on AdConfig.nativeAdSize. A size from 350 to 399
                // uses dp_170 and a size from 270 to 279 uses dp_128; for example, 360 gives
                // dp_170. Any other value, such as 300, keeps the layout's own height.
                val params = binding.nativeAdLayout.nativeContainerMain.layoutParams
                params.height = requireContext().resources.getDimensionPixelSize(R.dimen.dp_170)
                binding.nativeAdLayout.nativeContainerMain.layoutParams = params
            }

            in 270..279 -> {
                val params = binding.nativeAdLayout.nativeContainerMain.layoutParams
                params.height = requireContext().resources.getDimensionPixelSize(R.dimen.dp_128)
                binding.nativeAdLayout.nativeContainerMain.layoutParams = params
            }
        }

        // A native ad is requested only when enabled, passing AdCallback(1), both containers and
        // an empty string argument. Otherwise the container goes through b_2.F.
        if (AdConfig.isNativeAdEnabled) {

            val nativeAdLoader = NativeAdLoader(requireContext())
            NativeAdLoader.loadNativeAd(
                AdConfig.nativeAdSize, AdCallback(1),
                binding.nativeAdLayout.admobNativeContainerMain, binding.nativeAdLayout.nativeContainerMain,
                nativeAdLoader, "", AdConfig.adUnitId
            )

        } else {
            b_2.F(binding.nativeAdLayout.nativeContainerMain)
        }

        // Whether b_2.F or b_2.N is applied to the counter and watch-ad views depends only on
        // AdsDisabledFlag.
        if (AdsDisabledFlag.isEnabled) {
            b_2.F(binding.tvSwapCounter)
            b_2.F(binding.icWatchAd)
            b_2.F(binding.tvWatchAnAd)
        }else{
            b_2.N(binding.tvSwapCounter)
            b_2.N(binding.icWatchAd)
            b_2.N(binding.tvWatchAnAd)
        }


        // Reset state when fragment is created
        this@SingleSwapFragment.pickedUri = null
        uploadPath = null
        selectedPath = null
        templateUri = null
        templateSelected=false
        // The swap button starts disabled. In this method, only the swapButtonReset branch enables
        // it again.
        binding.btnSwapFace.isEnabled = false


        Log.i("","target upload call ${UploadTabFragment.photoPath}  and $uploadInProgress")
        // A template upload starts only if a gallery photo path exists and uploadInProgress is
        // false. If the path exists and the flag is already true, the else branch runs and sets
        // the flag true again. If the path is null, the else branch leaves the flag unchanged.
        if (UploadTabFragment.photoPath != null && !uploadInProgress) {
            b_2.N(binding.progressBar)
      CoroutineScope(Dispatchers.IO + coroutineScope).launch {
          uploadTemplateTask(this@SingleSwapFragment)
      }
        }

        else {
            b_2.F(binding.progressBar)
            if (UploadTabFragment.photoPath != null) uploadInProgress = true
            swapRequested = true

            if (swapButtonReset) {
                binding.btnSwapFace.backgroundTintList = null
                binding.btnSwapFace.isEnabled = true
            }
        }

        // When a source path is pending, the swap button is tinted red_52 and disabled before the
        // source upload is launched in the background.
        if (SourcePickerFragment.lastSelectedPath != null) {
            Log.i("checkFiles","source upload call ${SourcePickerFragment.lastSelectedPath}")
            val inActiveBtnColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(), R.color.red_52
                )
            )
            binding.btnSwapFace.backgroundTintList = inActiveBtnColor
            binding.btnSwapFace.isEnabled = false
            CoroutineScope(Dispatchers.IO + coroutineScope).launch {
                uploadSourceTask(this@SingleSwapFragment)
            }
        }

        // templateImageUrl is static, so a URL from an earlier visit is loaded again here. The
        // same image goes into the template, source and blurred views, and only the template load
        // gets GlideListener(this, 1).
        if(templateImageUrl!=null){
            Log.i("checkT","checkTemplateImage: ")

            val inActiveBtnColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(), R.color.red_52
                )
            )
            binding.btnSwapFace.backgroundTintList = inActiveBtnColor
            binding.btnSwapFace.isEnabled = false
            b_2.N(binding.progressBar)
            Glide.with(requireContext())
                .load(templateImageUrl)
                .placeholder(R.drawable.ic_placeholder_img)
                .error(R.drawable.ic_placeholder_img)
                .listener(GlideListener(this, 1))
                .into(binding.ivTemplate)

            Glide.with(requireContext())
                .load(templateImageUrl)
                .placeholder(R.drawable.ic_placeholder_img)
                .error(R.drawable.ic_placeholder_img)
                .into(binding.ivSource)

            Glide.with(requireContext())
                .load(templateImageUrl)
                .placeholder(R.drawable.ic_placeholder_img)
                .error(R.drawable.ic_placeholder_img)
                .transform(ImageTransformation())
                .into(binding.ivBlur)

            templateUri = Uri.parse(templateImageUrl)
            templateSelected= true
            selectedPath  = templateImageUrl
        }


        Log.i("checkTAG", "onViewCreated: filePath= $serverFilePath")
        // This block runs after the templateImageUrl block and overwrites its result. The fixed
        // host prefix is joined to serverFilePath, so a path of "/a.jpg" becomes host + "/a.jpg".
        // The template load uses GlideListener(this, 0), and serverFilePath is then cleared. A
        // later onViewCreated therefore takes the templateImageUrl branch instead.
        if (serverFilePath != null ) {
            Log.i("checkTemplateimg", "checkTemplateImage: 1")
            b_2.N(binding.progressBar)

            val inActiveBtnColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(), R.color.red_52
                )
            )
            binding.btnSwapFace.backgroundTintList = inActiveBtnColor
            binding.btnSwapFace.isEnabled = false
            // Load image using filePath and set it to the ImageView
             templateImageUrl =  "https://faceswap.example" + serverFilePath

            Glide.with(requireContext())
                .load(templateImageUrl)
                .placeholder(R.drawable.ic_placeholder_img)
                .error(R.drawable.ic_placeholder_img)
                .listener(GlideListener(this, 0))
                .into(binding.ivTemplate)

            Glide.with(requireContext())
                .load(templateImageUrl)
                .placeholder(R.drawable.ic_placeholder_img)
                .error(R.drawable.ic_placeholder_img)
                .into(binding.ivSource)

            Glide.with(requireContext())
                .load(templateImageUrl)
                .placeholder(R.drawable.ic_placeholder_img)
                .error(R.drawable.ic_placeholder_img)
                .transform(ImageTransformation())
                .into(binding.ivBlur)

            templateUri = Uri.parse(templateImageUrl)
            isGalleryImage = false
            serverFilePath = null

            templateSelected= true
            selectedPath  = templateImageUrl
            // templateImageUrl is already String?, so this cast keeps the same value.
            savedImagePath = templateImageUrl as? String
        }


        Log.i("checkTAG", "onViewCreated: imgFromGallery= ${UploadTabFragment.photoPath}")
        // The gallery branch runs last among the image branches, so its selectedPath and
        // savedImagePath replace any template values set above. It also marks the image as coming
        // from the gallery rather than from a template.
        if (UploadTabFragment.photoPath != null ) {
            Log.i("checkTemplateimg", "checkTemplateImage: 2")
            Log.i("checkTemplateimg", UploadTabFragment.photoPath.toString())
            Glide.with(requireContext())
                .load(UploadTabFragment.photoPath)
                .placeholder(R.drawable.ic_placeholder_img)
                .error(R.drawable.ic_placeholder_img)
                .into(binding.ivTemplate)
            Glide.with(requireContext())
                .load(UploadTabFragment.photoPath)
                .placeholder(R.drawable.ic_placeholder_img)
                .error(R.drawable.ic_placeholder_img)
                .into(binding.ivSource)
            Glide.with(requireContext())
                .load(UploadTabFragment.photoPath)
                .placeholder(R.drawable.ic_placeholder_img)
                .error(R.drawable.ic_placeholder_img)
                .transform(ImageTransformation())
                .into(binding.ivBlur)
            // Paths under the media picker prefix or the app's own content authority are resolved
            // through getRealPathFromUri and then parsed. Any other path is parsed directly. If
            // the host is not MainActivity, the two resolved cases yield null.
            val uri =
                if (UploadTabFragment.photoPath!!.startsWith(
                        "content://media/picker/",
                        false
                    )
                ) {
                    (activity as? MainActivity)?.let { mainActivity ->
                        Uri.parse(
                            UploadTabFragment.photoPath?.let {
                                BaseFragment.getRealPathFromUri(
                                    mainActivity,
                                    it.toUri()
                                )
                            }
                        )
                    }
                } else if (UploadTabFragment.photoPath!!.startsWith(
                        "content://com.ai.lab.face.swap",
                        false
                    )
                ) {
                    (activity as? MainActivity)?.let { mainActivity ->
                        Uri.parse(
                            UploadTabFragment.photoPath?.let {
                                BaseFragment.getRealPathFromUri(
                                    mainActivity,
                                    it.toUri()
                                )
                            }
                        )
                    }
                } else {
                    Uri.parse(UploadTabFragment.photoPath)
                }

            isGalleryImage = true
            templateSelected= false
            selectedPath  = UploadTabFragment.photoPath
            savedImagePath = UploadTabFragment.photoPath as? String
        }


        // Observe database and submit to adapter
        userUploadDao?.let { dao ->
            dao.getAllUploads()
                .observe(viewLifecycleOwner, Observer { entities ->
                    val items = entities.map { entity ->
                        SampleItem(
                            id = entity.id,
                            title = entity.title,
                            description = entity.description,
                            upicon = entity.upicon,
                            url = "https://faceswap.example" + entity.url,
                            isPremium = entity.isPremium,
                            pinnedTimestamp = entity.pinnedTimestamp,
                            downloads = entity.downloads,
                            io = entity.io,
                            type = entity.type
                        )
                    }
                    // The observer is tied to viewLifecycleOwner, so it stops at onDestroyView.
                    // Each emission maps every entity to a SampleItem, with the host prefix joined
                    // to the url, and submits the whole list.
                    adapter.submitList(items)
                })
        }

        SourcePickerFragment.lastSelectedPath?.let { sourcePath ->
            CoroutineScope(Dispatchers.IO).launch {
                // This coroutine runs on Dispatchers.IO without the exception handler the upload
                // launches use.
                fetchTemplateTask(this@SingleSwapFragment, sourcePath)

            }
        }

        // savedImagePath is static. If no branch above set it, a value from an earlier visit
        // decides the counter.
        val imagePath = savedImagePath
        if (imagePath != null) {
            // A path beginning with "http" (case-sensitive) uses the template limit with false;
            // anything else uses the gallery limit with true. The counter shows "(count/limit)",
            // so a count of 2 with a limit of 5 reads "(2/5)".
            if (imagePath.startsWith(
                    "http",
                    false
                )
            ) {
                val (isSwapAllowed, swapCount) = c_2.g(
                    requireContext(),
                    AdConfig.templateSwapLimit,
                    false
                )
                binding.tvSwapCounter.text =
                    "(${swapCount}/${AdConfig.templateSwapLimit})"
            } else {
                val (isSwapAllowed, swapCount) = c_2.g(
                    requireContext(),
                    AdConfig.gallerySwapLimit,
                    true
                )
                binding.tvSwapCounter.text =
                    "(${swapCount}/${AdConfig.gallerySwapLimit})"
            }
        }

    }

    /**
     * The error toast appears only when hosted by MainActivity, but resetState is called in every
     * case.
     */
    fun showToastAndReset() {
        if (activity is MainActivity) {
            Toast.makeText(context, getString(R.string.error_occurred), Toast.LENGTH_SHORT).show()
        }
        resetState()
    }
}
