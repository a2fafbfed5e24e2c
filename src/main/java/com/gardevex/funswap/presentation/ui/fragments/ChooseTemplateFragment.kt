/*
 * Lists the template categories for the selected category and handles taps on templates, sending
 * each one to the premium offer, the video swap or face detection. onCreateView builds and checks
 * the layout, runs ChooseTemplateAction 4 and keeps the premium views in step with PremiumState.
 * onViewCreated then observes the Room table template_data for AppState.selectedCategory, shows
 * placeholders or the no-network state, fills the adapter from newItemsList and wires the buttons.
 * binding and loader are created with the view and released in onDestroyView, so every binding!!
 * here only holds between onCreateView and onDestroyView.
 */
package com.gardevex.funswap.presentation.ui.fragments

import com.gardevex.funswap.R
import app.dispatch2.DispatchLambda
import app.adapters2.TemplateCategoryAdapter
import android.os.Bundle
import android.util.Log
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BackPressCallback
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import ads.model.AppConfig
import app.avatar.AvatarQuery
import app.avatar.DaoAction
import databinding.ChooseTemplateBinding
import app.media.handler.MultiTypeHandler
import app.media.handler.PremiumDialogBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dispatch3.ClickDispatcher
import app.dispatch3.ClickDispatcher2
import app.ads.PremiumState
import app.ui.actions.ChooseTemplateAction
import app.ui.actions.FunctionObserver
import app.ui.actions.HiltInjectableFragment3
import app.ui.actions.templateDelay
import app.locale.AppPreferences
import app.locale.AppConstants
import app.locale.AppState
import api.ServerSettings
import app.locale.DebouncedClickListener
import app.locale.getFragmentHostOrNull
import app.locale.hide
import app.locale.invokeSafely
import app.locale.show
import app.generation.MediaDbViewModel
import app.generation.NavigationViewModel
import bindutil.ViewBinder
import java.util.ArrayList
import com.gardevex.funswap.domain.models.TemplateDataResponse
import com.gardevex.funswap.domain.models.TemplateItems
import app.ads.LoadingDialogHelper
import app.ui.actions.loadTemplateCoroutine

/**
 * Implementing PremiumDialogBinding.TemplateScreen lets this fragment be passed as the template
 * listener's target and exposes onTemplateClick.
 */
class ChooseTemplateFragment : HiltInjectableFragment3(), PremiumDialogBinding.TemplateScreen {

    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so it is null whenever the
     * fragment has no view.
     */
    var binding: ChooseTemplateBinding? = null

    /**
     * onDestroyView disables and removes whatever callback is held here; backPressCallback reads
     * and writes this same field.
     */
    var loader: BackPressCallback? = null

    /**
     * The adapter's source list: each onViewCreated clears the adapter's items and adds this
     * list's current contents.
     */
    val newItemsList: ArrayList<TemplateDataResponse> = ArrayList()

    /** The categories SwitchTask 16 reads from the cache (the same list). */
    val templates get() = newItemsList

    /**
     * Created on first access and kept for the fragment's whole life, so it outlives each view;
     * onDestroyView only detaches it from the RecyclerView and leaves its items and listeners in
     * place.
     */
    val adapter by lazy { TemplateCategoryAdapter() }

    // Exception handler added to the context of the template loading coroutine
    val scope = AppConfig(CoroutineExceptionHandler.Key, 8)

    /**
     * Scoped to this fragment; onViewCreated reaches its repository's database to get the
     * invalidation tracker it observes.
     */
    val categoryViewModel: MediaDbViewModel by viewModels()

    /**
     * The Lazy itself is the field, so callers outside Kotlin get the delegate and reach the
     * activity-scoped view model through its value.
     */
    @JvmField val templatesViewModel = activityViewModels<NavigationViewModel>()

    /** The activity's navigation view model, as the template actions name it. */
    val sharedViewModel get() = templatesViewModel.value

    /** The back-press callback ChooseTemplateAction 4 registers (held in [loader]). */
    var backPressCallback: BackPressCallback?
        get() = loader
        set(value) { loader = value }

    /** The premium icon's action: the premium offer. */
    fun refreshTemplates() = showPremiumDialog()

    /**
     * A tapped template: premium ones open the premium offer for users without it; a video (home's video mode) is
     * the video swap's target, as SeeMore's (SwitchTask 4); the others are face-detected (loadTemplateCoroutine),
     * which opens the single or the multi swap.
     */
    override fun onTemplateClick(item: TemplateItems) {
        // A local copy lets the smart cast to MainActivity hold inside the last branch, which a
        // property read could not.
        val activity = activity
        // Premium templates are blocked only while PremiumState.isSubscribed is false; for a
        // subscriber they fall through to the video or image branches.
        if (!PremiumState.isSubscribed && item.is_premium) {
            showPremiumDialog()
        } else if (item.mime_type == "video/mp4") {
            // The URL is the server's media host followed by the item's file path, and it is
            // stored in AppConstants before the navigation.
            AppConstants.mediaUrl = ServerSettings.host("media") + item.file
            navigateTo(null, com.gardevex.funswap.R.id.videoSwapFragment)
        } else if (activity is MainActivity) {
            // The dialog is shown on the main thread before the work starts; the coroutine then
            // runs on the IO dispatcher with scope added to its context, and it belongs to the
            // fragment's lifecycleScope, so destroying the fragment cancels it.
            LoadingDialogHelper.showLoadingDialog(activity, getString(com.gardevex.funswap.R.string.lbl_face_swapping))
            lifecycleScope.launch(Dispatchers.IO + scope) { loadTemplateCoroutine(item, activity, this@ChooseTemplateFragment) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The passed inflater and container are ignored: the fragment's own layoutInflater is
        // used, with no parent. binding is set first so that ChooseTemplateAction 4, run next,
        // finds the views.
        binding = inflateBinding(layoutInflater)
        invokeSafely(ChooseTemplateAction(this, 4))

        // Premium users get the premium icon shown but disabled, the stars shown and the lock
        // animation hidden; for everyone else the layout's own visibility stays.
        if (PremiumState.isPremium) {
            binding!!.lockAnimation.hide()
            binding!!.ivPremium.isEnabled = false

            binding!!.ivPremium.show()
            binding!!.whiteStars.show()
        }

        // Bound to viewLifecycleOwner, so the observer goes away with each view and is added again
        // for the next one; LiveData also delivers its current value once the view is started.
        PremiumState.premiumLiveData.observe(viewLifecycleOwner, FunctionObserver(1, DispatchLambda(this, 10)))

        // Skipped when the fragment has no context.
        context?.let { AppPreferences.initialize(it) }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is disabled and then removed with the view, so it no longer takes back
        // presses once the view is gone; the next onCreateView runs ChooseTemplateAction 4 again.
        loader?.let {
            it.isEnabled = false
            it.remove()
        }
        // Detaching the adapter lets the old RecyclerView be released while the adapter itself
        // lives on with the fragment.
        binding?.templatesRecyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The category is read once here, so a later change to AppState.selectedCategory takes
        // effect only with a new view. The Room LiveData runs AvatarQuery(category, 4) outside a
        // transaction and runs it again whenever template_data changes. Each result goes to
        // DaoAction 7 along with the activity.
        activity?.let { if (it is MainActivity) {
            Log.d("getTemplates123", "getTemplates: 0 => ${AppState.selectedCategory}")
            val category = AppState.selectedCategory
            categoryViewModel.templateUseCase.repository.swapDao.database.invalidationTracker
                .createLiveData(arrayOf("template_data"), false, AvatarQuery(category, 4))
                .observe(viewLifecycleOwner, FunctionObserver(1, DaoAction(7, this, it)))
        } }
        // Starting state: placeholders and list visible, no-network layout hidden. The offline
        // branch below reverses this.
        binding!!.noNetLayout.hide()
        binding!!.shimmerLayout.show()
        binding!!.shimmerLayout2.show()
        binding!!.shimmerLayout3.show()
        binding!!.templatesRecyclerView.show()
        activity?.let { if (it is MainActivity) {
            // Offline, the list and all three placeholders are hidden, the no-network message is
            // shown in the layout and in a short toast, and templateDelay is not started. The
            // table observer above stays registered.
            if (!MainActivity.isNetworkAvailable(it)) {
                binding!!.apply {
                    templatesRecyclerView.hide()
                    shimmerLayout.hide()
                    shimmerLayout2.hide()
                    shimmerLayout3.hide()
                    noNetText.text = getString(R.string.no_internet_connection)
                    noNetLayout.show()
                }
                Log.d("getTemplates123", "getTemplates: 2")
                activity?.let { current -> if (current is MainActivity) {
                    Toast.makeText(current, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                } }
            } else {
                // Online, templateDelay runs on the main dispatcher in the host's lifecycleScope
                // with the activity; if getFragmentHostOrNull returns null, nothing is started.
                getFragmentHostOrNull(this)?.let { vlo ->
                    vlo.lifecycleScope.launch(Dispatchers.Main + scope) { templateDelay(it) }
                }
            }
        } }
        // Lets the RecyclerView skip measuring itself again when its contents change.
        binding!!.templatesRecyclerView.setHasFixedSize(true)
        // Both listeners are built with selector 15 on this fragment; the template listener
        // receives it as a PremiumDialogBinding.TemplateScreen.
        adapter.templateClickListener = PremiumDialogBinding(this, 15)
        adapter.categoryClickListener = MultiTypeHandler(this, 15)
        // A clear, a re-add and a full notify mean a recreated view shows exactly newItemsList,
        // with no duplicates left from an earlier view.
        adapter.items.clear()
        adapter.items.addAll(newItemsList)
        adapter.notifyDataSetChanged()
        binding!!.templatesRecyclerView.adapter = adapter
        binding!!.apply {
            activity?.let { if (it is MainActivity) {
                // Back and premium taps are both debounced by 600 ms. Only the back listener gets
                // the activity and the event name choose_templates_back, and it is set only under
                // MainActivity.
                ivBack.setOnClickListener(DebouncedClickListener(600L, it, "choose_templates_back",
                    ChooseTemplateAction(this@ChooseTemplateFragment, 2)))
            } }
            ivPremium.setOnClickListener(DebouncedClickListener(600L, null, "",
                ChooseTemplateAction(this@ChooseTemplateFragment, 3)))
            // Inside apply, this is the binding, so ClickDispatcher receives both the fragment and
            // the binding.
            primaryButton.setOnClickListener(ClickDispatcher(14, this@ChooseTemplateFragment, this))
            secondaryButton.setOnClickListener(ClickDispatcher2(this@ChooseTemplateFragment, 13))
        }
    }

    // Binds the layout's views, failing with the id of the first one that is missing
    private fun inflateBinding(inflater: LayoutInflater): ChooseTemplateBinding {
        // With no parent, the root's layout_ attributes are not applied at inflation.
        val rootView = inflater.inflate(R.layout.fragment_choose_template, null, false)
        // i always holds the id being looked up, so the throw at the end names the first view that
        // was not found.
        var i = R.id.animMediaContainer
        // animMediaContainer, animMessageText, noNetHeading, noNetLogo and tvLabelCamera are only
        // checked for presence and are not passed to the binding. A view of the wrong type fails
        // the cast with a ClassCastException rather than the missing-view error.
        if ((ViewBinder.findChildViewById(R.id.animMediaContainer, rootView) as ConstraintLayout?) != null) {
            i = R.id.animMessageText
            if ((ViewBinder.findChildViewById(R.id.animMessageText, rootView) as TextView?) != null) {
                i = R.id.button
                val button = ViewBinder.findChildViewById(R.id.button, rootView) as AppCompatButton?
                if (button != null) {
                    i = R.id.ivBack
                    val imageView = ViewBinder.findChildViewById(R.id.ivBack, rootView) as ImageView?
                    if (imageView != null) {
                        i = R.id.ivPremium
                        val layout = ViewBinder.findChildViewById(R.id.ivPremium, rootView) as ConstraintLayout?
                        if (layout != null) {
                            i = R.id.ivOverlay
                            // ivOverlay is taken as a plain View with no cast, so any view type
                            // passes.
                            val scrim = ViewBinder.findChildViewById(R.id.ivOverlay, rootView)
                            if (scrim != null) {
                                i = R.id.lockAnimation
                                val lockAnimation = ViewBinder.findChildViewById(R.id.lockAnimation, rootView) as LottieAnimationView?
                                if (lockAnimation != null) {
                                    i = R.id.noNetHeading
                                    if ((ViewBinder.findChildViewById(R.id.noNetHeading, rootView) as TextView?) != null) {
                                        i = R.id.noNetLayout
                                        val layout1 = ViewBinder.findChildViewById(R.id.noNetLayout, rootView) as ConstraintLayout?
                                        if (layout1 != null) {
                                            i = R.id.noNetLogo
                                            if ((ViewBinder.findChildViewById(R.id.noNetLogo, rootView) as ImageView?) != null) {
                                                i = R.id.noNetText
                                                val textView = ViewBinder.findChildViewById(R.id.noNetText, rootView) as TextView?
                                                if (textView != null) {
                                                    i = R.id.shimmerLayout
                                                    val shimmerLayout = ViewBinder.findChildViewById(R.id.shimmerLayout, rootView) as ShimmerFrameLayout?
                                                    if (shimmerLayout != null) {
                                                        i = R.id.shimmerLayout2
                                                        val shimmerLayout2 = ViewBinder.findChildViewById(R.id.shimmerLayout2, rootView) as ShimmerFrameLayout?
                                                        if (shimmerLayout2 != null) {
                                                            i = R.id.shimmerLayout3
                                                            val shimmerLayout3 = ViewBinder.findChildViewById(R.id.shimmerLayout3, rootView) as ShimmerFrameLayout?
                                                            if (shimmerLayout3 != null) {
                                                                i = R.id.templatesRecyclerView
                                                                val recyclerView = ViewBinder.findChildViewById(R.id.templatesRecyclerView, rootView) as RecyclerView?
                                                                if (recyclerView != null) {
                                                                    i = R.id.tvLabelCamera
                                                                    if ((ViewBinder.findChildViewById(R.id.tvLabelCamera, rootView) as TextView?) != null) {
                                                                        i = R.id.whiteStars
                                                                        val imageView2 = ViewBinder.findChildViewById(R.id.whiteStars, rootView) as ImageView?
                                                                        if (imageView2 != null) {
                                                                            i = R.id.wifiButton
                                                                            val button2 = ViewBinder.findChildViewById(R.id.wifiButton, rootView) as AppCompatButton?
                                                                            if (button2 != null) {
                                                                                // Reached only when all eighteen lookups succeed; 13
                                                                                // of those views plus the root go into the binding,
                                                                                // and a root that is not a ConstraintLayout fails
                                                                                // the cast.
                                                                                return ChooseTemplateBinding(
                                                                                    rootView as ConstraintLayout,
                                                                                    button,
                                                                                    imageView,
                                                                                    layout,
                                                                                    scrim,
                                                                                    lockAnimation,
                                                                                    layout1,
                                                                                    textView,
                                                                                    shimmerLayout,
                                                                                    shimmerLayout2,
                                                                                    shimmerLayout3,
                                                                                    recyclerView,
                                                                                    imageView2,
                                                                                    button2
                                                                                )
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
                    }
                }
            }
        }
        // getResourceName gives the full resource name, so if ivBack is the first view not found,
        // the message ends in id/ivBack.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(i)))
    }
}
