/*
 * Shows a list of avatar style templates, with shimmer placeholders while loading and an offline
 * panel when MainActivity reports no network. onCreateView inflates the layout, checks that every
 * required child exists and packs the ones it uses into the binding. onViewCreated watches the
 * avatar_template_data table through Room's invalidation tracker and refills the templates list,
 * which the adapter also holds. It then picks the offline, loading or ready state. loadContent
 * resets to the loading state and falls back to the offline panel with a toast. The binding exists
 * only between onCreateView and onDestroyView, so every read of it must happen in that window.
 */
package com.gardevex.funswap.presentation.ui.fragments

import Da.VideoResultBinding
import app.ui2.BackPressCallback
import app.ui.actions.AvatarTemplateClickListener
import app.ui.actions.ChooseAvatarLambda
import app.ui.actions.HiltInjectableFragment2 as Hilt_HiltInjectableDialogFragment
import app.generation.MediaDbViewModel
import app.generation.NavigationViewModel
import Ac.ChannelConfig
import app.ads.PremiumState
import app.json.SwitchTask
import app.locale.UiHelpers
import app.locale.gone
import app.locale.safeCall
import app.locale.viewLifecycleOwnerOrNull
import app.locale.visible
import app.adapters2.AvatarStylesAdapter
import g8.TemplateClickHandler
import g8.ViewFinder
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChooseAvatarTemplateFragment : Hilt_HiltInjectableDialogFragment() {


    /**
     * Holds the view binding from onCreateView until onDestroyView, and is null outside that
     * window.
     */
    var _binding: VideoResultBinding? = null
    /**
     * Non-null access to _binding that throws NullPointerException if it is read before
     * onCreateView or after onDestroyView, for example from a callback that outlives the view.
     */
    val binding get() = _binding!!

    var backCallback: BackPressCallback? = null


    /**
     * Owned by the fragment and outlives its view, so it still holds the last rows when the view
     * is recreated. The LiveData only delivers once the view lifecycle starts, so the isEmpty
     * check in onViewCreated still sees those earlier rows.
     */
    val templates = ArrayList<Any>()


    /**
     * Created on first use and kept for the fragment's lifetime, so it survives view recreation;
     * onDestroyView only detaches it from the RecyclerView.
     */
    val adapter by lazy { AvatarStylesAdapter() }


    /**
     * Fragment-scoped view model whose repository's Room database supplies the invalidation
     * tracker observed in onViewCreated.
     */
    val avatarViewModel: MediaDbViewModel by viewModels()

    init {
        // Created and discarded; this handler is not attached to any scope.
        CoroutineExceptionHandler { _, _ -> }
    }

    /**
     * Assigned with = rather than by, so this holds the Lazy delegate for the activity-scoped
     * model, and readers must call value.
     */
    val sharedViewModel = activityViewModels<NavigationViewModel>()

    /** The shared view model under the name AvatarTemplateClickListener reads. */
    val navigationViewModel get() = sharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // root.
        val view = layoutInflater.inflate(R.layout.fragment_choose_avatar_template, null, false)

        // Every child below is required; the first one that is missing aborts with its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Only the views passed to VideoResultBinding are kept; the other lookups just confirm
        // that the layout contains them.
        val allItemsRecyclerView = ViewFinder.findChildViewById(R.id.allItemsRecyclerView, view) as RecyclerView? ?: missingView(R.id.allItemsRecyclerView)
        ViewFinder.findChildViewById(R.id.animMediaContainer, view) as ConstraintLayout? ?: missingView(R.id.animMediaContainer)
        ViewFinder.findChildViewById(R.id.animMessageText, view) as TextView? ?: missingView(R.id.animMessageText)
        ViewFinder.findChildViewById(R.id.button, view) as AppCompatButton? ?: missingView(R.id.button)
        val ivArrow = ViewFinder.findChildViewById(R.id.ivBack, view) as ImageView? ?: missingView(R.id.ivBack)
        val ivPremium = ViewFinder.findChildViewById(R.id.ivPremium, view) as ConstraintLayout? ?: missingView(R.id.ivPremium)
        val overlayView = ViewFinder.findChildViewById(R.id.ivOverlay, view) as View? ?: missingView(R.id.ivOverlay)
        val lockAnimation = ViewFinder.findChildViewById(R.id.lockAnimation, view) as LottieAnimationView? ?: missingView(R.id.lockAnimation)
        ViewFinder.findChildViewById(R.id.noNetHeading, view) as TextView? ?: missingView(R.id.noNetHeading)
        val noNetLayout = ViewFinder.findChildViewById(R.id.noNetLayout, view) as ConstraintLayout? ?: missingView(R.id.noNetLayout)
        ViewFinder.findChildViewById(R.id.noNetLogo, view) as ImageView? ?: missingView(R.id.noNetLogo)
        val labelOfflineAlertText = ViewFinder.findChildViewById(R.id.noNetText, view) as TextView? ?: missingView(R.id.noNetText)
        val shimmerLayout = ViewFinder.findChildViewById(R.id.shimmerLayout, view) as ShimmerFrameLayout? ?: missingView(R.id.shimmerLayout)
        val shimmerLayout2 = ViewFinder.findChildViewById(R.id.shimmerLayout2, view) as ShimmerFrameLayout? ?: missingView(R.id.shimmerLayout2)
        val shimmerLayout3 = ViewFinder.findChildViewById(R.id.shimmerLayout3, view) as ShimmerFrameLayout? ?: missingView(R.id.shimmerLayout3)
        ViewFinder.findChildViewById(R.id.tvLabelCamera, view) as TextView? ?: missingView(R.id.tvLabelCamera)
        val whiteStars = ViewFinder.findChildViewById(R.id.whiteStars, view) as ImageView? ?: missingView(R.id.whiteStars)
        ViewFinder.findChildViewById(R.id.wifiButton, view) as AppCompatButton? ?: missingView(R.id.wifiButton)

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        _binding = VideoResultBinding(
            root, allItemsRecyclerView, ivArrow, ivPremium, overlayView, lockAnimation,
            noNetLayout, labelOfflineAlertText, shimmerLayout, shimmerLayout2, shimmerLayout3, whiteStars
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Takes the back callback, if one was set, off the dispatcher so it does not fire once
        // this view is gone.
        backCallback?.apply {
            isEnabled = false
            remove()
        }
        // Clearing the adapter lets the RecyclerView release its view holders while the long-lived
        // adapter stays with the fragment; after _binding is set to null, any binding read throws.
        binding.allItemsRecyclerView.adapter = null
        _binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to viewLifecycleOwner, so the observer is removed with the view. The false
        // argument makes Room run the query outside a transaction.
        avatarViewModel.repository.userDao.database.invalidationTracker
            .createLiveData(arrayOf("avatar_template_data"), false, ChannelConfig(3))
            .observe(viewLifecycleOwner, Observer { data ->
                templates.clear()
                // The list is refilled in place rather than replaced, so the adapter keeps the
                // same instance it was given: each cached row's JSON becomes a style, then the
                // list shows in place of the shimmers.
                UiHelpers.invokeSafely(SwitchTask(14, data, this)); adapter.notifyDataSetChanged(); ChooseAvatarLambda(this, 1).invoke()
            })
        // Puts the screen into the loading state, or the offline state when there is no network,
        // before the adapter is attached.
        loadContent()
        binding.allItemsRecyclerView.setHasFixedSize(true)
        adapter.callback = TemplateClickHandler(this)
        // The adapter reads the same list that the observer refills, so later changes only need
        // notifyDataSetChanged.
        adapter.templates = templates

        binding.allItemsRecyclerView.adapter = adapter
        val currentActivity = activity
        // The network check and screen events run only under MainActivity; any other host keeps
        // the state that loadContent set.
        if (currentActivity is MainActivity) {
            if (!MainActivity.isNetworkAvailable(currentActivity)) {

                binding.allItemsRecyclerView.gone()


                binding.shimmerLayout.gone()
                binding.shimmerLayout2.gone()
                binding.shimmerLayout3.gone()

                binding.labelOfflineAlertText.text = getString(R.string.go_offline)
                binding.noNetLayout.visible()

            }


            else if (templates.isEmpty()) {
                binding.noNetLayout.gone()
                binding.shimmerLayout.visible()
                binding.shimmerLayout2.visible()
                binding.shimmerLayout3.visible()

                loadContent()
            }
            else{
                adapter.templates = templates
            }
            // Both events are logged on every view creation under MainActivity, whatever the
            // network state.
            currentActivity.logSessionEvent("see_more_templates_screen_on_create_view")
            currentActivity.logSessionEvent("see_more_templates_page")
        }


        // For premium users the badge shows but is disabled, the lock animation is hidden and the
        // white stars appear.
        if (PremiumState.isPremium) {

            binding.lockAnimation.gone()
            binding.ivPremium.isEnabled = false
            binding.ivPremium.visible()
            binding.whiteStars.visible()
        }

        // Listeners are set only under MainActivity: code 0 goes to the back arrow and code 1 to
        // the premium badge.
        binding.apply {
            if (activity is MainActivity) {

                ivArrow.setOnClickListener(AvatarTemplateClickListener(this@ChooseAvatarTemplateFragment, 0))

                ivPremium.setOnClickListener(AvatarTemplateClickListener(this@ChooseAvatarTemplateFragment, 1))
            }

        }
        safeCall(ChooseAvatarLambda(this, 0))
        }

    /** The premium button's action (AvatarTemplateClickListener 1): the premium dialog. */
    fun selectCurrentTemplate() = showPremiumDialog()

    /**
     * Shows the shimmers and the list, then swaps them for the offline panel and a short toast
     * when MainActivity reports no network. With a network it only waits one second on the view
     * lifecycle scope, and that wait is cancelled if the view is destroyed.
     */
    fun loadContent() {

        binding.noNetLayout.gone()
        binding.shimmerLayout.visible()
        binding.shimmerLayout2.visible()
        binding.shimmerLayout3.visible()
        binding.allItemsRecyclerView.visible()
        val currentActivity = activity
        if (currentActivity is MainActivity) {

            if (!MainActivity.isNetworkAvailable(currentActivity)) {

                binding.allItemsRecyclerView.gone()

                binding.shimmerLayout.gone()
                binding.shimmerLayout2.gone()
                binding.shimmerLayout3.gone()


                binding.labelOfflineAlertText.text = getString(R.string.go_offline)
                binding.noNetLayout.visible()
                // Reads activity again, and the toast shows only while the host is a MainActivity.
                val toastActivity = activity
                if (toastActivity is MainActivity) {
                    Toast.makeText(toastActivity, getString(R.string.go_offline), Toast.LENGTH_SHORT).show()
                }

            }

            else {

                val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
                // When no view lifecycle owner is returned, ?.let skips the launch entirely.
                viewLifecycleOwnerOrNull()?.let { owner ->
                    owner.lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {

                        delay(1000)

                    }
                }

            }


        }

    }



}
