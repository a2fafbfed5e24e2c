/*
 * Shows one category's templates as a paged list, with shimmer placeholders while loading and a
 * no-network panel when offline. onCreateView builds the view binding by hand. onViewCreated
 * checks connectivity and then either shows the offline panel, starts a load, or refills the
 * adapter from templates it already holds. It then sets the header title from AppState and wires
 * the buttons. The fields templates, currentPage and totalPages live on the fragment instance, so
 * they outlast any single view. binding exists only between onCreateView and onDestroyView, and
 * every binding!! access relies on running inside that window.
 */
package com.gardevex.funswap.presentation.ui.fragments

import com.gardevex.funswap.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.gardevex.funswap.domain.models.TemplateItems
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import databinding.FragmentSeeMoreBinding as LayoutBinding
import app.adapters2.TemplateAdapter
import app.generation.FaceSwapViewModel2
import app.generation.NavigationViewModel
import app.locale.AppState
import app.locale.hide
import app.locale.invokeSafely
import app.locale.show
import app.ui.actions.SeeMoreFragmentAction
import app.ui.actions.SeeMoreClickListener
import app.ui.actions.seeMoreLoadCoroutine
import app.ui.actions.SeeMoreFragmentHiltBase
import androidx.activity.OnBackPressedCallback as BackPressCallback
import ads.nativead.ButtonBarBinding
import g8.ViewBinder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeeMoreFragment : SeeMoreFragmentHiltBase() {

    /**
     * Assigned in onCreateView and set back to null in onDestroyView; any binding!! access outside
     * that span throws NullPointerException.
     */
    @JvmField var binding: LayoutBinding? = null
    /**
     * Whatever callback is held here is disabled and detached in onDestroyView, so it cannot react
     * once the view is gone.
     */
    var progressController: BackPressCallback? = null
    /**
     * Created on first use and kept by the fragment instance, so the same adapter is reused when
     * the view is recreated.
     */
    @JvmField val adapter: Lazy<TemplateAdapter> =
        lazy {
            TemplateAdapter()
        }
    /**
     * onViewCreated uses this list to decide: when it is empty it starts a fresh load, and when it
     * is not it hands the list straight to the adapter.
     */
    @JvmField val templates = arrayListOf<TemplateItems>()
    /**
     * Both counters start at 1; currentPage is passed with templates to updateItems when the list
     * is restored.
     */
    @JvmField var currentPage: Int = 1
    @JvmField var totalPages: Int = 1
    val pageSize  = 50

    /**
     * The handler's lambda ignores both the context and the throwable, so any exception routed to
     * it is dropped without effect.
     */
    @JvmField val coroutineScope =
        CoroutineExceptionHandler { _, _ -> }

    /** The same handler, under the names the template coroutines use. */
    val scope get() = coroutineScope
    val scopeContext get() = coroutineScope

    /**
     * Scoped to this fragment, unlike categoriesViewModel below, which is shared with the hosting
     * activity.
     */
    @JvmField val templatesViewModel = viewModels<FaceSwapViewModel2>()

    @JvmField val categoriesViewModel = activityViewModels<NavigationViewModel>()

    /** Back from the list: the screen before. */
    fun openNextScreen() = navigateBack()

    /** The paged-templates view model, under the names the load coroutines use. */
    val viewModel get() = templatesViewModel.value
    fun viewModelOf() = templatesViewModel.value

    companion object {
        /**
         * Static form for callers that hold a fragment reference rather than running inside it.
         */
        @JvmStatic
        fun viewModelOf(fragment: SeeMoreFragment) = fragment.templatesViewModel.value
    }

    /**
     * Clears templates first so a reload never mixes old and new items. It does nothing when the
     * fragment has no activity or the activity is not a MainActivity. When offline it shows the
     * panel and a toast and starts no load.
     */
    fun loadTemplates() {
        templates.clear()
        activity?.let {
            if (it is MainActivity) {
                val isNetworkAvailable = MainActivity.isNetworkAvailable(it)
                if (!isNetworkAvailable) {
                    binding!!.noNetLayout.show()

                    binding!!.noNetText.text = getString(com.gardevex.funswap.R.string.no_network_available)

                    Toast.makeText(
                        it,
                        getString(com.gardevex.funswap.R.string.no_network_available),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    binding!!.noNetLayout.hide()

                    showShimmer()

                    // The load runs on the IO dispatcher in a newly created scope, receiving both
                    // this fragment and the activity.
                    CoroutineScope(Dispatchers.IO).launch { seeMoreLoadCoroutine(this@SeeMoreFragment, it) }
                }
            }
        }
    }

    /**
     * The four placeholders are toggled as a group; showShimmer below is the exact inverse.
     */
    fun hideShimmer() {
        binding!!.shimmerLayout.hide()

        binding!!.shimmerLayout2.hide()

        binding!!.shimmerLayout3.hide()


        binding!!.shimmerLayout4.hide()

    }
    private fun showShimmer() {

        binding!!.shimmerLayout.show()
        binding!!.shimmerLayout2.show()
        binding!!.shimmerLayout3.show()
        binding!!.shimmerLayout4.show()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's own layoutInflater is used with no parent and attachToRoot false; the
        // inflater and container parameters are not read.
        val view = layoutInflater.inflate(R.layout.fragment_see_more, null, false)
        // Each required child view is looked up in turn; the first missing one is reported by its id
        var id = R.id.allItemsRecyclerView
        val allItemsRecyclerView = ViewBinder.findChildViewById(R.id.allItemsRecyclerView, view) as RecyclerView?
        if (allItemsRecyclerView != null) {
            id = R.id.appBar
            val categoryView = ViewBinder.findChildViewById(R.id.appBar, view)
            if (categoryView != null) {
                // The app bar is wrapped in its own binding, which supplies the categoryName,
                // btnSave, btnShare and backButton views used in onViewCreated.
                val categoryLayout = ButtonBarBinding.bind(categoryView)
                id = R.id.button
                val button = ViewBinder.findChildViewById(R.id.button, view) as AppCompatButton?
                if (button != null) {
                    id = R.id.noNetHeading
                    // Only presence is checked here; this heading, like noNetLogo below, is not
                    // kept in the binding.
                    if ((ViewBinder.findChildViewById(R.id.noNetHeading, view) as TextView?) != null) {
                        id = R.id.noNetLayout
                        val noNetLayout = ViewBinder.findChildViewById(R.id.noNetLayout, view) as ConstraintLayout?
                        if (noNetLayout != null) {
                            id = R.id.noNetLogo
                            if ((ViewBinder.findChildViewById(R.id.noNetLogo, view) as ImageView?) != null) {
                                id = R.id.noNetText
                                val noNetText = ViewBinder.findChildViewById(R.id.noNetText, view) as TextView?
                                if (noNetText != null) {
                                    id = R.id.shimmerLayout
                                    val shimmerLayout =
                                        ViewBinder.findChildViewById(R.id.shimmerLayout, view) as ShimmerFrameLayout?
                                    if (shimmerLayout != null) {
                                        id = R.id.shimmerLayout2
                                        val shimmerLayout2 =
                                            ViewBinder.findChildViewById(R.id.shimmerLayout2, view) as ShimmerFrameLayout?
                                        if (shimmerLayout2 != null) {
                                            id = R.id.shimmerLayout3
                                            val shimmerLayout3 =
                                                ViewBinder.findChildViewById(R.id.shimmerLayout3, view) as ShimmerFrameLayout?
                                            if (shimmerLayout3 != null) {
                                                id = R.id.shimmerLayout4
                                                val shimmerLayout4 =
                                                    ViewBinder.findChildViewById(R.id.shimmerLayout4, view) as ShimmerFrameLayout?
                                                if (shimmerLayout4 != null) {
                                                    id = R.id.wifiButton
                                                    val retryButton =
                                                        ViewBinder.findChildViewById(R.id.wifiButton, view) as AppCompatButton?
                                                    if (retryButton != null) {
                                                        // The root is cast to ConstraintLayout, so a layout
                                                        // with another root type fails here with
                                                        // ClassCastException.
                                                        binding = LayoutBinding(
                                                            view as ConstraintLayout,
                                                            allItemsRecyclerView,
                                                            categoryLayout,
                                                            button,
                                                            noNetLayout,
                                                            noNetText,
                                                            shimmerLayout,
                                                            shimmerLayout2,
                                                            shimmerLayout3,
                                                            shimmerLayout4,
                                                            retryButton,
                                                            6
                                                        )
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
        // id still holds the lookup that failed, because each step overwrites it before searching;
        // getResourceName turns it into the readable name used in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Detaches the back callback first, then clears AppState.currentTemplateData, which
     * onViewCreated reads as the fallback title, and drops the binding last.
     */
    override fun onDestroyView() {

        super.onDestroyView()
        progressController?.isEnabled = false
        progressController?.remove()
        AppState.currentTemplateData = null
        binding = null

    }

    /**
     * Connectivity is only checked when the host is a MainActivity; with any other host, the title
     * and listeners below are still set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            if (it is MainActivity) {
                val isNetworkAvailable = MainActivity.isNetworkAvailable(it)
                if (!isNetworkAvailable) {

                    // Offline: the shimmer and the list are both hidden so only the no-network
                    // panel and the toast remain.
                    hideShimmer()
                        binding!!.allItemsRecyclerView.hide()
                        binding!!.noNetText.text = getString(com.gardevex.funswap.R.string.no_network_available)
                        binding!!.noNetLayout.show()
                        Toast.makeText(
                            it,
                            getString(com.gardevex.funswap.R.string.no_network_available),
                            Toast.LENGTH_SHORT
                        ).show()



                } else {


                    // A non-empty list means this fragment instance already loaded data before its
                    // view was recreated, so the adapter is refilled without a network call.
                    if (templates.isEmpty()) {
                        binding!!.noNetLayout.hide()

                        showShimmer()
                        loadTemplates()
                    } else {
                        adapter.value.updateItems(currentPage, templates)
                    }

                }
                // Both events are logged on every view creation, online or offline, but only under
                // a MainActivity host.
                it.logSessionEvent("see_more_templates_screen_on_create_view")
                it.logSessionEvent("see_more_templates_page")
            }
        }


        // AppState.cacheKey takes precedence as the title; otherwise the category_name of the
        // current template data is used, and the title is empty when both are null.
        if (AppState.cacheKey != null) {
            binding!!.categoryLayout.categoryName.text = AppState.cacheKey
        }
        else {
            binding!!.categoryLayout.categoryName.text = AppState.currentTemplateData?.category_name
        }


        // The shared header shows only the title here; the save and share buttons are hidden.
        binding!!.categoryLayout.categoryName.show()
        binding!!.categoryLayout.btnSave.hide()
        binding!!.categoryLayout.btnShare.hide()


        invokeSafely(SeeMoreFragmentAction(this, 0))

        // One listener type serves all three buttons; the integer selects the action: 0 for back,
        // 1 for button, 2 for the retry button.
        binding!!.categoryLayout.backButton.setOnClickListener(SeeMoreClickListener(this, 0))

        binding!!.button.setOnClickListener(SeeMoreClickListener(this, 1))

        binding!!.retryButton.setOnClickListener(SeeMoreClickListener(this, 2))
    }

}
