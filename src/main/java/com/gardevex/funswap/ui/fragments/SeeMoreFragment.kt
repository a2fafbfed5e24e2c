/*
 * Shows the templates of one category in a list, with shimmer placeholders while loading and an
 * offline layout when there is no network. The category title comes from the shared companion
 * field templateData. onCreateView picks one of three paths: offline, where the offline layout is
 * shown; first load, where loadTemplates clears the list and starts a background fetch; or return,
 * where the list still held by this instance is rebound to the adapter. onViewCreated then wires
 * back navigation, the top bar and the gallery shortcut.
 */
package com.gardevex.funswap.ui.fragments

import adapters.TemplateAdapter
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import com.gardevex.funswap.ui.models.TemplateDataResponse
import databinding.SeeMoreBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.hide
import utils.show

class SeeMoreFragment : BaseFragment() {

    companion object {
        /**
         * Held in the companion object, so every instance sees the same value; a null value leaves
         * the title text null.
         */
        var templateData: TemplateDataResponse? = null
    }

    /**
     * Inflated once per fragment instance, so each later onCreateView returns the same view tree,
     * with its earlier state.
     */
    private val binding by lazy { SeeMoreBinding.inflate(layoutInflater) }

    private val adapter by lazy {
        TemplateAdapter()
    }

    /**
     * Lives in the fragment instance rather than the view, so it survives view recreation; in
     * onCreateView, its emptiness decides whether to fetch again or just rebind.
     */
    private val templates = ArrayList<Any>()

    /**
     * Passed with the list to adapter.bind when an existing list is rebound.
     */
    private var page = 1
    private var pageCount = 1
    private val pageSize = 50

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.i("checkTAG", "exceptionHandler: $throwable")
    }

    lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Loading and network checks happen only when hosted by MainActivity; under any other
        // host, just the root view is returned.
        if (activity != null && activity is MainActivity) {
            if (!MainActivity.isNetworkAvailable(requireActivity())) {
                // The placeholders are hidden so they do not stay visible over the offline layout.
                hideShimmer()
                // no network: hide the list and show the offline layout
                binding.allItemsRecyclerView.hide()
                binding.noNetText.text = getString(R.string.check_network_connection)
                binding.noNetLayout.show()
                if (activity != null && activity is MainActivity) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.check_network_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Example: on the first visit the list is empty, so shimmer is shown and
                // loadTemplates runs; coming back to the same instance from the back stack, the
                // list is filled, so adapter.bind(page, templates) runs with no new request.
                if (templates.isEmpty()) {
                    Log.i("checkTAG", "onCreateView: empty $templates")
                    binding.noNetLayout.hide()
                    showShimmer()
                    loadTemplates()
                } else {
                    Log.i("checkTAG", "onCreateView: not empty $templates")
                    adapter.bind(page, templates)
                }
            }
        }
        // Both screen-view events are logged on every view creation, online or offline.
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).logScreenView("see_more_templates_screen_on_create_view")
            (activity as MainActivity).logScreenView("see_more_templates_page")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // Registering with viewLifecycleOwner ties the callback to the view, so it is removed
            // when the view is destroyed.
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        } catch (e: IllegalStateException) {
            // the callback could not be registered; ignored
        }
        // The title is taken from the shared templateData; save and share are hidden on this
        // screen.
        binding.topBar.categoryName.text = templateData?.category_name
        binding.topBar.categoryName.show()
        binding.topBar.btnSave.hide()
        binding.topBar.btnShare.hide()
        binding.topBar.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.btnGoBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.galleryButton.setOnClickListener {
            findNavController().navigate(R.id.action_see_more_to_app_gallery)
        }
        context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            ?.getInt("image_save_count", 0)!!
    }

    // Loads the templates list
    private fun loadTemplates() {
        // Reset the list before loading new data
        templates.clear()

        // Because the list was cleared first, an offline call leaves it empty, so the next
        // onCreateView takes the first-load path again.
        if (activity != null && activity is MainActivity) {
            if (!MainActivity.isNetworkAvailable(requireActivity())) {
                binding.noNetLayout.show()
                binding.noNetText.text = getString(R.string.check_network_connection)
                if (activity != null && activity is MainActivity) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.check_network_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                binding.noNetLayout.hide()
                showShimmer()
                // fetchTemplatesPage receives this fragment and runs on the IO dispatcher in a
                // scope of its own, so it is not cancelled together with the view.
                CoroutineScope(Dispatchers.IO).launch {
                    fetchTemplatesPage(this@SeeMoreFragment)
                }
            }
        }
    }

    /**
     * Toggles all four shimmer layouts together; showShimmer below is its mirror.
     */
    private fun hideShimmer() {
        binding.shimmerLayout.hide()
        binding.shimmerLayout2.hide()
        binding.shimmerLayout3.hide()
        binding.shimmerLayout4.hide()
    }

    private fun showShimmer() {
        binding.shimmerLayout.show()
        binding.shimmerLayout2.show()
        binding.shimmerLayout3.show()
        binding.shimmerLayout4.show()
    }
}
