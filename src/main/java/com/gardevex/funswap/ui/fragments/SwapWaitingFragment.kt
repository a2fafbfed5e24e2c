/*
 * Shows a waiting screen with a native ad area, inflated from a layout that must contain five
 * required child views, and fails fast with the name of the first one missing. onCreateView stores
 * the bindings that onViewCreated then reads. In onViewCreated, AdConfig.nativeAdMode decides
 * whether the ad container goes to b_2.F or is resized and filled through NativeAdLoader. Each
 * resume installs a fresh back-press callback, and destroying the view disables and detaches it.
 */
package com.gardevex.funswap.ui.fragments

import a9.A_2
import ads.AdCallback
import ads.NativeAdLoader
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseFragment
import com.airbnb.lottie.LottieAnimationView
import config.AdConfig
import data.SavedImageDao
import databinding.NativeAdBinding
import handlers.BackPressedCallback
import handlers.PageLoaderTask
import views.ViewFinder

class SwapWaitingFragment : BaseFragment() {

    //  Binding
    lateinit var binding: NativeAdBinding

    //  onBackPressedCallback
    lateinit var onBackPressedCallback: BackPressedCallback

    init {
        // The instance is not kept
        PageLoaderTask(A_2.b, 10)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558530, container, false)
        // Binds the required child views, remembering the id that is checked
        var missingId = 2131362043
        val toolbarView = ViewFinder.findChildViewById(2131362043, view)
        if (toolbarView != null) {
            val toolbar = SavedImageDao.bind(toolbarView)
            missingId = 2131362153
            // The button, animation and text view are only tested for presence; no reference to
            // them is kept.
            if ((ViewFinder.findChildViewById(2131362153, view) as AppCompatButton?) != null) {
                missingId = 2131362558
                if ((ViewFinder.findChildViewById(2131362558, view) as LottieAnimationView?) != null) {
                    missingId = 2131363144
                    if ((ViewFinder.findChildViewById(2131363144, view) as TextView?) != null) {
                        missingId = 2131363379
                        val nativeView = ViewFinder.findChildViewById(2131363379, view)
                        if (nativeView != null) {
                            val nativeAd = NativeAdBinding.bind(nativeView)
                            val layout = view as ConstraintLayout
                            // Reached only when all five views exist; any earlier null leaves
                            // binding unset and ends in the throw below.
                            binding = NativeAdBinding(2, toolbar, nativeAd)
                            return layout
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::onBackPressedCallback.isInitialized) {
            // Disabling and then removing detaches the callback from the activity's dispatcher, so
            // it stops handling back presses once this view is gone.
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            if (::onBackPressedCallback.isInitialized) {
                // The previous callback is removed first so repeated resumes do not stack several
                // callbacks on the dispatcher.
                onBackPressedCallback.remove()
            }
            onBackPressedCallback = BackPressedCallback(true, 8)
            // With no activity the new callback is created but never registered.
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (e: IllegalStateException) {
            // An IllegalStateException here is only logged; the fragment carries on resuming.
            Log.i("backpressTAG", "catch: $e")

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b_2.F((binding.first as SavedImageDao).ivBack as ImageView)
        b_2.F((binding.first as SavedImageDao).categoryName as TextView)
        // Modes 0 and any unknown value treat the ad container the same way; modes 1 and 2 differ
        // only in the height dimension and the first number passed to loadNativeAd.
        when (AdConfig.nativeAdMode) {
            0 -> {
                b_2.F((binding.second as NativeAdBinding).second as ConstraintLayout)
            }

            1 -> {
                ((binding.second as NativeAdBinding).second as ConstraintLayout).apply {
                    // The params are read, changed and set back so the container requests a new
                    // layout at the resource height.
                    val layoutParams = layoutParams
                    layoutParams.height = requireContext().resources.getDimensionPixelSize(2131165184)
                    setLayoutParams(layoutParams)
                }
                val loader = NativeAdLoader(requireContext())
                val nativeAd = binding.second as NativeAdBinding
                val nativeContainer = nativeAd.second as ConstraintLayout
                val admobContainer = nativeAd.first as FrameLayout
                // The FrameLayout and the ConstraintLayout both come from the ad binding, and the
                // ad unit comes from AdConfig.nativeAdId.
                NativeAdLoader.loadNativeAd(
                    271,
                    AdCallback(1),
                    admobContainer,
                    nativeContainer, loader, "", AdConfig.nativeAdId
                )
            }

            2 -> {
                ((binding.second as NativeAdBinding).second as ConstraintLayout).apply {
                    val layoutParams = layoutParams
                    layoutParams.height = requireContext().resources.getDimensionPixelSize(2131165339)
                    setLayoutParams(layoutParams)
                }
                val loader = NativeAdLoader(requireContext())
                val nativeAd = binding.second as NativeAdBinding
                val nativeContainer = nativeAd.second as ConstraintLayout
                val admobContainer = nativeAd.first as FrameLayout
                NativeAdLoader.loadNativeAd(
                    351,
                    AdCallback(1),
                    admobContainer,
                    nativeContainer, loader, "", AdConfig.nativeAdId
                )
            }

            else -> {
                b_2.F((binding.second as NativeAdBinding).second as ConstraintLayout)
            }
        }
    }
}
