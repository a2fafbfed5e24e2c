/*
 * Builds this screen's view binding by hand, then picks where the face preview comes from.
 * onCreateView inflates the layout and looks up each required child view by id in a fixed order,
 * throwing with the name of the first one missing. onViewCreated runs several FragmentCallback
 * steps through Utils.execute, then, inside MainActivity only, either shows the stored preview URL
 * or loads one asynchronously and stores it in AppPreferences. The binding is set in onCreateView,
 * read with !! in onViewCreated and cleared in onDestroyView, so view access is only valid between
 * those calls.
 */
package com.gardevex.funswap.presentation.ui.fragments

import databinding.AgingVideoBinding

import ads.model.AppConfig as ScopeHolder

import androidx.activity.OnBackPressedCallback

import app.locale.AppPreferences as Config
import app.locale.AppPreferences as Prefs
import app.locale.UiHelpers as Utils

import app.ui2.DialogHostFragment as BaseFragment

import callbacks.FragmentCallback
import callbacks.loadPreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity

import kotlinx.coroutines.launch

import ads.nativead.NativeAdBinding
import android.view.View as AndroidView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

class AgingVideoFragment : BaseFragment() {
    /**
     * Added to Dispatchers.Main as context for the preview-loading coroutine launched in
     * onViewCreated.
     */
    @JvmField
    val scope = ScopeHolder(CoroutineExceptionHandler.Key, 4)

    /**
     * Becomes true once a preview URL is stored or shown; nothing in this class sets it back to
     * false.
     */
    @JvmField
    var loaded = false
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!,
     * so use outside that window throws.
     */
    @JvmField
    var binding: AgingVideoBinding? = null
    /**
     * Never assigned here; if set elsewhere, onDestroyView disables and detaches it so it stops
     * handling back presses once the view is gone.
     */
    @JvmField
    var loadingDialog: OnBackPressedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the root must be a ConstraintLayout for the
        // cast made when the binding is built.
        val view = layoutInflater.inflate(R.layout.fragment_ai_enhancer, null, false)
        // Id of the required child view checked last, reported if it is missing
        var missingId = R.id.btnGallery
        // The lookups are nested, so each later id is checked only when all earlier views exist; a
        // child of the wrong type throws ClassCastException here instead of reaching the
        // missing-view error.
        val filterImage = ViewBindings.findChildViewById<AndroidView>(view, R.id.btnGallery) as ImageFilterView?
        if (filterImage != null) {
            missingId = R.id.aiProcessingCancel
            val startButton = ViewBindings.findChildViewById<AndroidView>(view, R.id.aiProcessingCancel) as ConstraintLayout?
            if (startButton != null) {
                missingId = R.id.exo_audio_track
                // Checked for presence only and not passed into the binding, as are the ivPremium
                // view and the third text view.
                if (ViewBindings.findChildViewById<AndroidView>(view, R.id.exo_audio_track) as ConstraintLayout? != null) {
                    missingId = R.id.navigateToSwappingSfsScreen
                    val iconImage = ViewBindings.findChildViewById<AndroidView>(view, R.id.navigateToSwappingSfsScreen) as ImageView?
                    if (iconImage != null) {
                        missingId = R.id.navigation_header_container
                        val imagePreview = ViewBindings.findChildViewById<AndroidView>(view, R.id.navigation_header_container) as ImageFilterView?
                        if (imagePreview != null) {
                            missingId = R.id.open_search_view_background
                            val actionImage = ViewBindings.findChildViewById<AndroidView>(view, R.id.open_search_view_background) as ImageView?
                            if (actionImage != null) {
                                missingId = R.id.ivPremium
                                if (ViewBindings.findChildViewById<AndroidView>(view, R.id.ivPremium) as ImageView? != null) {
                                    missingId = R.id.transition_scene_layoutid_cache
                                    val progressBar = ViewBindings.findChildViewById<AndroidView>(view, R.id.transition_scene_layoutid_cache) as ProgressBar?
                                    if (progressBar != null) {
                                        missingId = 2131363207
                                        val titleText = ViewBindings.findChildViewById<AndroidView>(view, 2131363207) as TextView?
                                        if (titleText != null) {
                                            missingId = 2131363241
                                            val subtitleText = ViewBindings.findChildViewById<AndroidView>(view, 2131363241) as TextView?
                                            if (subtitleText != null) {
                                                missingId = 2131363246
                                                if (ViewBindings.findChildViewById<AndroidView>(view, 2131363246) as TextView? != null) {
                                                    missingId = 2131363266
                                                    // This child is wrapped in its own NativeAdBinding
                                                    // and nested inside the screen binding.
                                                    val includedView: View? = ViewBindings.findChildViewById<AndroidView>(view, 2131363266)
                                                    if (includedView != null) {
                                                        val includedBinding =
                                                            NativeAdBinding.bind(includedView)
                                                        binding = AgingVideoBinding(
                                                            view as ConstraintLayout,
                                                            filterImage, startButton, iconImage, imagePreview,
                                                            actionImage, progressBar, titleText, subtitleText,
                                                            includedBinding
                                                        )
                                                        // The binding keeps the view references until
                                                        // onDestroyView clears them.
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
        // Reached when any lookup returns null; missingId was updated just before that lookup, so
        // if btnGallery exists but aiProcessingCancel does not, the message names
        // aiProcessingCancel.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.let {
            it.isEnabled = false
            it.remove()
        }
        // Dropping the binding releases the view tree; later !! access throws rather than touching
        // a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback steps run in the order 2, 0, 3 before the preview setup and 1 after it.
        Utils.execute(FragmentCallback(this, 2))

        Utils.execute(FragmentCallback(this, 0))

        Utils.execute(FragmentCallback(this, 3))

        // The preview logic runs only when hosted by MainActivity; otherwise only the callback
        // steps run.
        activity?.let {
            if(it is MainActivity){
                if(Prefs.previewUrl.isEmpty()){
                    // Config and Prefs are aliases of the same AppPreferences class, so both read
                    // the same previewUrl property.
                    if(!Config.previewUrl.startsWith("http")) {
                        Utils.show(binding!!.progressBar as ProgressBar)
                        // With no lifecycle owner the launch is skipped, leaving the progress bar
                        // shown and nothing stored.
                        Utils.lifecycleOwnerOrNull(this@AgingVideoFragment)?.lifecycleScope?.launch(Dispatchers.Main + scope) {
                            // Loads the preview for the activity and keeps it once available
                            val url = it.loadPreview()
                            // A null result leaves previewUrl empty and loaded false, so the next
                            // onViewCreated tries the load again.
                            if (url != null) {
                                Prefs.previewUrl = url
                                loaded = true
                            }
                        }
                    }else{
                        // Clearing the tint and enabling the start button marks it usable once a
                        // preview URL is known.
                        Prefs.previewUrl = Config.previewUrl
                        loaded = true
                        (binding!!.startButton as ConstraintLayout).backgroundTintList = null
                        (binding!!.startButton as ConstraintLayout).isEnabled = true
                    }
                }else{
                    // The request is bound to the activity, not the fragment; the placeholder and
                    // error drawables are the same, so a failed load still shows the default face.
                    val request = Glide.with(it)
                        .load(Prefs.previewUrl)
                        .placeholder(R.drawable.ic_face_preview)
                        .error(R.drawable.ic_face_preview)
                    request.into(binding!!.imagePreview as ImageFilterView)
                    loaded = true
                    (binding!!.startButton as ConstraintLayout).backgroundTintList = null
                    (binding!!.startButton as ConstraintLayout).isEnabled = true
                }

            }
        }
        // This runs right after the preview branch starts; the asynchronous load may not have
        // finished yet.
        Utils.execute(FragmentCallback(this, 1))

    }


}
