/*
 * Shows a seasonal free-trial paywall in the same way as the monthly one, on a DialogHostFragment
 * base: onCreateView checks the required views and builds a FreeTrialBinding, which onViewCreated
 * wires and onDestroyView clears. Price lines are written only when the host is MainActivity. Two
 * observers of PremiumState.premiumLiveData, one after a 4000 ms delay, call navigateToSplash when
 * premium is true. The privacy and terms links try Chrome first, then any browser, and finally
 * copy the link to the clipboard. An empty back-press callback holds the user on the screen until
 * onDestroyView removes it.
 */
package com.gardevex.funswap.presentation.ui.fragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ads.PremiumState
import bindings.FreeTrialBinding
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import app.locale.AppConstants
import app.locale.AppPreferences
import app.locale.UiHelpers
import app.config.AdConfig2
import app.ui2.DialogHostFragment
import androidx.activity.OnBackPressedCallback
import app.ads.PremiumState as AppHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.generation.NavigationViewModel
import app.ui.actions.ActivityViewModelLambda
import app.ui.actions.FreeTrialClickAction
import com.facebook.applinks.b_2
import views.ViewBinder

/**
 * Gets showRateUsDialog and navigateToSplash from DialogHostFragment, whose code is not shown
 * here.
 */
class FreeTrialMonthHalloweenFragment : DialogHostFragment() {

    private lateinit var onBackPressedCallback: OnBackPressedCallback
    var selectedVideo = ""
    /**
     * Scoped to the activity through activityViewModels, so the instance is shared with other
     * fragments of the same activity.
     */
    private val viewModel: NavigationViewModel by activityViewModels()

    /** The activity's navigation view model, as the trial's callbacks read it (a lazy). */
    @JvmField val navigationViewModel = b_2.b(this, NavigationViewModel::class, ActivityViewModelLambda(this, 0),
        ActivityViewModelLambda(this, 1), ActivityViewModelLambda(this, 2))

    /**
     * Non-null only from onCreateView until onDestroyView; the binding!! reads in onViewCreated
     * depend on that order.
     */
    var binding : FreeTrialBinding?  = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with no parent and is not attached, so the fragment manager
        // attaches the returned root itself.
        val view = layoutInflater.inflate(R.layout.ins_fragment_trial15days_hallowen66, null, false)

        // Views are looked up in layout order; the first missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views without a binding slot are still looked up so that a missing one fails here
        // through missingView instead of later.
        ViewBinder.findChildViewById(R.id.close_bg, view) as ImageFilterView? ?: missingView(R.id.close_bg)
        ViewBinder.findChildViewById(R.id.close_icon, view) as ImageView? ?: missingView(R.id.close_icon)
        val closeLayout = ViewBinder.findChildViewById(R.id.close_layout, view) as ConstraintLayout?
            ?: missingView(R.id.close_layout)
        ViewBinder.findChildViewById(R.id.feature_text_1, view) as TextView? ?: missingView(R.id.feature_text_1)
        ViewBinder.findChildViewById(R.id.feature_text_3, view) as TextView? ?: missingView(R.id.feature_text_3)
        ViewBinder.findChildViewById(R.id.feature_text_5, view) as TextView? ?: missingView(R.id.feature_text_5)
        ViewBinder.findChildViewById(R.id.img_decoration_1, view) as ImageView? ?: missingView(R.id.img_decoration_1)
        ViewBinder.findChildViewById(R.id.img_decoration_2, view) as ImageView? ?: missingView(R.id.img_decoration_2)
        ViewBinder.findChildViewById(R.id.plan_layout, view) as ConstraintLayout? ?: missingView(R.id.plan_layout)
        val purchaseLayout = ViewBinder.findChildViewById(R.id.purchase_layout, view) as ConstraintLayout?
            ?: missingView(R.id.purchase_layout)
        ViewBinder.findChildViewById(R.id.scroll_view, view) as ScrollView? ?: missingView(R.id.scroll_view)
        ViewBinder.findChildViewById(R.id.tv_trial_label, view) as TextView? ?: missingView(R.id.tv_trial_label)
        val priceText = ViewBinder.findChildViewById(R.id.tv_price, view) as TextView?
            ?: missingView(R.id.tv_price)
        val privacyText = ViewBinder.findChildViewById(R.id.tv_privacy, view) as TextView?
            ?: missingView(R.id.tv_privacy)
        ViewBinder.findChildViewById(R.id.tv_info, view) as TextView? ?: missingView(R.id.tv_info)
        val thenPriceText = ViewBinder.findChildViewById(R.id.tv_then_price, view) as TextView?
            ?: missingView(R.id.tv_then_price)
        val termsText = ViewBinder.findChildViewById(R.id.tv_terms, view) as TextView?
            ?: missingView(R.id.tv_terms)
        ViewBinder.findChildViewById(R.id.tv_title, view) as TextView? ?: missingView(R.id.tv_title)

        // The root must be a ConstraintLayout or the cast throws; only the close, purchase, price,
        // link and then-price views are kept.
        binding = FreeTrialBinding(
            view as ConstraintLayout, closeLayout, purchaseLayout, priceText, privacyText,
            thenPriceText, termsText, 2
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards a view destroyed before onViewCreated assigned the callback; the callback was
        // added without a lifecycle owner, so it is removed here explicitly.
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
        }
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentActivity = activity
        if (currentActivity is MainActivity) {
            currentActivity.bannerLoaded.observe(viewLifecycleOwner) { }
        }



        // As in FreeTrialMonthFragment, a cancelled delay (the view is gone) ends the coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                delay(4000)
            } catch (e: CancellationException) {
                return@launch
            }

            try {
                withTimeout(4000) {
                    // Unlike the monthly screen there is no once-flag here, so each true emission
                    // calls navigateToSplash again, and the observer stays attached for the life
                    // of the view.
                    PremiumState.premiumLiveData.observe(viewLifecycleOwner) { premiumState ->
                        if (premiumState) {
                            navigateToSplash()
                        }
                    }
                }

            } catch (e: TimeoutCancellationException) {
            }
        }

        // Under any host other than MainActivity the price lines keep the text from the layout.
        if (activity is MainActivity) {
            val pref = requireActivity().createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            val productIDTrial = AppConstants.trialPlanId
            val subscriptionPrice = AppHelpers.findSubscriptionPrice(productIDTrial, null)
            (binding!!.priceText as TextView).text =
                "${subscriptionPrice?.price}/Month after ${AdConfig2.trialPeriod} free trial"
            val productID = AppConstants.trialPlanId

            val selectedPlanId = AppConstants.trialOfferId
            val selectedPlan = PremiumState.billingHelper?.getProductPriceByKey(productID, selectedPlanId)
            // A missing plan or a null or blank price takes this branch, which swaps in the price
            // followed by trial_only and fills the then-price line.
            if ((selectedPlan?.price ?: "").isBlank()) {
                val pref = requireActivity().createDeviceProtectedStorageContext()
                    .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                val productIDTrial = productID
                val subscriptionPrice = AppHelpers.findSubscriptionPrice(productIDTrial, null)
                (binding!!.priceText as TextView).text = "${subscriptionPrice?.price} ${getString(R.string.trial_only)}"
                (binding!!.thenPriceText as TextView).text = activity?.getString(R.string.then_price)
            }
        }
        // Registered without the delay, so premium can trigger navigateToSplash both here and from
        // the delayed observer.
        PremiumState.premiumLiveData.observe(viewLifecycleOwner) {
            if (it) {
                navigateToSplash()
            }
        }

        (binding!!.closeLayout as ConstraintLayout).setOnClickListener {
            navigateToSplash()
        }

        (binding!!.purchaseLayout as ConstraintLayout).setOnClickListener {
            // The action is built from this fragment and 2; when invokeSafely yields null, the tap
            // leaves through navigateToSplash.
            UiHelpers.invokeSafely {
                FreeTrialClickAction(this, 2)()
            } ?: navigateToSplash()
        }

        (binding!!.privacyText as TextView).setOnClickListener {
            try {
                val uri = Uri.parse("https://funswap.example/privacy.html")
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    // Pinning the Chrome package makes startActivity throw when Chrome is missing
                    // or disabled, which sends control to the fallback below.
                    setPackage("com.android.chrome")
                }
                startActivity(intent)
            } catch (_: Exception) {
                try {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://funswap.example/privacy.html"))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val clipboard =
                        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(
                        "Privacy Policy URL",
                        "https://funswap.example/privacy.html"
                    )
                    clipboard.setPrimaryClip(clip)
                    val toast = Toast.makeText(
                        requireActivity(),
                        "No browser found. URL copied to clipboard.",
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
        }

        (binding!!.termsText as TextView).setOnClickListener {
            try {
                val uri = Uri.parse("https://funswap.example/terms.html")
                // Same three steps as the privacy link: Chrome, then any browser, then the
                // clipboard.
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    setPackage("com.android.chrome")
                }
                startActivity(intent)
            } catch (_: Exception) {
                try {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://funswap.example/terms.html"))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException reaches this branch; other exceptions from
                    // the second startActivity propagate out of the listener.
                    val clipboard =
                        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(
                        "Privacy Policy URL",
                        "https://funswap.example/terms.html"
                    )
                    clipboard.setPrimaryClip(clip)
                    val toast = Toast.makeText(
                        requireActivity(),
                        "No browser found. URL copied to clipboard.",
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
        }

        // Any exception while creating or adding the callback is swallowed, which can leave
        // onBackPressedCallback unassigned for onDestroyView's guard.
        try {

            // Enabled and empty, so while this view is alive the back presses it receives do
            // nothing.
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        }catch (e:Exception) {
        }

    }

    /** The UI refresh after the trial's delayed navigation: the rate-us check. */
    fun updateUi() = applyLocaleIfNeeded()

    /**
     * The dialog is shown only when the stored rating is exactly "Null" and a context is
     * available; a null context compares unequal and skips it.
     */
    fun applyLocaleIfNeeded() {
        if (context?.let { AppPreferences.getRating(it) }.equals("Null", false)) {
            context?.let {
                showRateUsDialog(it)
            }
        }
    }


}
