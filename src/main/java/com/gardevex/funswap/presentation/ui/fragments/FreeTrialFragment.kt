/*
 * Builds and runs the free-trial subscription screen. onCreateView inflates fragment_free_trial,
 * checks that each required child view exists, keeps the ones used later in a LayoutBinding and
 * logs session events. onViewCreated then fills the description, price and commitment texts from
 * subscription price lookups and today's date, picks the text variant from AdConfig2 flags and
 * attaches click listeners. The binding field is shared by these steps: it is set in onCreateView,
 * read with !! in onViewCreated and cleared in onDestroyView, so onViewCreated relies on
 * onCreateView having returned normally first. Most of the visual setup runs only when the host
 * activity is MainActivity.
 */
package com.gardevex.funswap.presentation.ui.fragments

import ads.nativead.LayoutBinding
import app.ads.PremiumState
import app.dispatch2.DispatchLambda
import app.generation.NavigationViewModel
import app.locale.AppConstants
import app.locale.UiHelpers
import app.ads.PremiumState as AppHelpers
import app.ui.actions.BackPressedCallback
import app.ui.actions.FreeTrialActions
import app.ui.actions.FreeTrialClickListener
import app.ui.actions.FreeTrialOwnerLambda
import app.ui.actions.FreeTrialRunnable
import app.ui.actions.FunctionObserver
import app.ui.actions.HiltInjectableFragment6
import app.ui.actions.MainActivityCallback
import app.ui.actions.freeTrialDelayCoroutine
import app.config.AdConfig2
import g8.ViewFinder
import com.facebook.applinks.b_2
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FreeTrialFragment : HiltInjectableFragment6() {
    /**
     * Null outside the span from a successful onCreateView to onDestroyView; every access below
     * uses !!, so reading it outside that span throws.
     */
    var binding: LayoutBinding? = null
    /**
     * Disabled and removed in onDestroyView if non-null.
     */
    var trialCallbacks: BackPressedCallback? = null
    var trialText = ""

    val viewModel4 by b_2.b(this,NavigationViewModel::class,FreeTrialOwnerLambda(this, 0), FreeTrialOwnerLambda(this, 1), FreeTrialOwnerLambda(this, 2))

    /** The navigation view model under the name the trial's actions read. */
    val viewModel get() = viewModel4
    /**
     * Inflates through the fragment's own layoutInflater rather than the inflater argument, with
     * attachToRoot false so the fragment manager attaches the returned root. Either returns the
     * bound root or throws when a required view is absent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_free_trial, container, false)

        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var id = R.id.startTrialButton
        // A return@missing leaves only this block and falls through to the throw below; the
        // success path instead returns from onCreateView itself, so the throw is reached only when
        // a lookup yields null.
        run missing@{
            val startTrialButton = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@missing
            id = R.id.crossBg
            // Views whose result is discarded are looked up only to confirm that the layout
            // contains them; they are not kept in the binding.
            ViewFinder.findChildViewById(id, view) as ImageFilterView? ?: return@missing
            id = R.id.infoClose
            ViewFinder.findChildViewById(id, view) as ImageView? ?: return@missing
            id = R.id.crossBtnLayout
            val closeButton = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@missing
            id = R.id.trialHeaderImage
            ViewFinder.findChildViewById(id, view) as ImageView? ?: return@missing
            id = R.id.trialFeatureText1
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialFeatureText2
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialFeatureText3
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialFeatureText4
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialFeatureText5
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialFeatureText6
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialFeatureText7
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialFeatureText8
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialFeatureText9
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialFeatureText10
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialFeaturesLayout
            ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@missing
            // The inflated root itself must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException instead of the missing-view error below.
            val rootLayout = view as ConstraintLayout
            id = R.id.trialPriceLayout
            ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@missing
            id = R.id.aiProcessingScroll
            val scrollView = ViewFinder.findChildViewById(id, view) as NestedScrollView? ?: return@missing
            id = R.id.trialDescriptionText
            val descriptionText = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialTitleText
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialSubtitleText1
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialSubtitleText2
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialOfferText
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialPriceText
            val priceText = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.onboardingSkipButton
            val privacyPolicyText = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.paywallSubtitleText
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialCommitmentText
            val commitmentText = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.onboardingBackButton
            val termsText = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.tvTryLimited
            val skipText = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing
            id = R.id.trialLabelText
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missing

            // Only the views that onViewCreated reads are passed in, and rootLayout is passed
            // twice.
            binding = LayoutBinding(
                rootLayout, startTrialButton, closeButton, rootLayout, scrollView, descriptionText,
                priceText, privacyPolicyText, commitmentText, termsText, skipText, 1
            )

            // Both events are logged only when the host is MainActivity; under any other host the
            // view is still returned but nothing is logged.
            if (activity != null && activity is MainActivity) {
                (activity as MainActivity).logSessionEvent("trial_screen_on_create_view")
                "trial_page".let { (activity as MainActivity).logSessionEvent(it) }
            }

            return binding!!.root as ConstraintLayout
        }
        // id holds the last id assigned before the failing lookup, so if crossBtnLayout were
        // missing this reports the resource name of R.id.crossBtnLayout, in package:type/entry
        // form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Turns off and detaches the back-press callback before dropping the binding, so a back press
     * after the view is gone no longer reaches it; binding is nulled because the fragment can
     * outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        trialCallbacks?.run {
            isEnabled = false
            remove()
        }
        binding = null

    }

    /**
     * Sets the global flag on every resume; nothing in this class clears it.
     */
    override fun onResume() {
        super.onResume()
        AppConstants.isPremiumScreenShown = true
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // new one is added if the view is recreated.
        PremiumState.premiumStatus.observe(viewLifecycleOwner, FunctionObserver(2, DispatchLambda(this, 11)))

        val calendar1 = Calendar.getInstance()
        // The pattern gives a two-digit day, the month abbreviation in the default locale and a
        // four-digit year.
        val simpleDateFormat = SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault())
        val startDate = simpleDateFormat.format(calendar1.time)
        val date: String = simpleDateFormat.format(calendar1.time)
        // Stays empty when the host is not MainActivity. Inside the branch,
        // details?.price.toString() yields the text "null" when no price is found, because
        // toString is called on the null result.
        var price = ""
        if (activity != null && activity is MainActivity) {

            val context = activity as MainActivity
            context.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)

            val details = AppHelpers.findSubscriptionPrice(AppConstants.basePlanId, null)
            price = details?.price.toString()
        }
        // date and startDate were both formatted before this shift, so the text below shows the
        // same day twice; the resource strings and values are joined with no separators between
        // them.
        calendar1.add(Calendar.DATE, 2)
        (binding!!.descriptionText as TextView).text =
            "${getString(R.string.get_uninterrupted_access_with_offer)}${date}${getString(R.string.auto_renewing)}${startDate}${getString(R.string.y_will_charged)}${price}${getString(R.string.free_trail_seven_days)}"

        // The close button and skip text are hidden here, and nothing in this class makes them
        // visible again; the posted runnable and the coroutine below run only after this method
        // returns.
        if (activity != null && activity is MainActivity) {

            (binding!!.closeButton as ConstraintLayout).visibility = View.INVISIBLE
            (binding!!.skipText as TextView).visibility = View.INVISIBLE

            // When the flag is false, the layout's own background is kept.
            if (AdConfig2.useNoSpacingTrialBackground) {
                (binding!!.mainLayout as ConstraintLayout).setBackgroundResource(R.drawable.trial_bg_no_spacing)
            }

            val activityMain = activity as MainActivity
            // Observed with viewLifecycleOwner, so this subscription ends with the view.
            val bannerLoaded = activityMain.bannerLoaded

            bannerLoaded.observe(viewLifecycleOwner, FunctionObserver(2, MainActivityCallback(activityMain, 0)))

            (binding!!.scrollView as NestedScrollView).post(FreeTrialRunnable(this, 1))
            // lifecycleScope belongs to the fragment, so this coroutine is cancelled when the
            // fragment's lifecycle is destroyed, not when its view is.
            lifecycleScope.launch {
                freeTrialDelayCoroutine(this@FreeTrialFragment)
            }

            activityMain.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            // Overwrites the price text. If the lookup returns null, the nullable plus turns it
            // into the text "null" followed by the resource string.
            val details = AppHelpers.findSubscriptionPrice(AppConstants.basePlanId, null)
            (binding!!.priceText as TextView).text = (details?.price + getString(R.string.free_trail_seven_days_price))


            // The value 1 is tested first, so with trialScreenType 2 and trialOfferType 1 this
            // branch runs and the branch for 2 is skipped. When neither flag is 1 or 2, the texts
            // set above stay as they are.
            if(AdConfig2.trialScreenType == 1 || AdConfig2.trialOfferType == 1){
                // Looks up the offer price for basePlanId and offerId; a missing billingHelper or
                // product gives an empty string.
                val price = PremiumState.billingHelper?.getProductPriceByKey(AppConstants.basePlanId, AppConstants.offerId)?.price ?: ""

                // The texts are rewritten only when no offer price is found; with a non-blank
                // offer price the texts set above remain.
                if(price.isBlank())
                {
                    val calendar = Calendar.getInstance()
                    val simpleDateFormat1 = SimpleDateFormat("dd/MMM/yyyy")
                    val startDate1 = simpleDateFormat1.format(calendar.time)
                    // The end date is seven calendar days after today, rolling over month and year
                    // ends as Calendar does.
                    calendar.add(Calendar.DAY_OF_YEAR, 7)
                    val endDate1 = simpleDateFormat1.format(calendar.time)

                    activityMain.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                    val details = AppHelpers.findSubscriptionPrice(AppConstants.basePlanId, null)
                    // price becomes the text "null" if no subscription is found, and it appears
                    // twice in the description.
                    val price = details?.price.toString()
                    activityMain.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                    val priceDetails = AppHelpers.findSubscriptionPrice(AppConstants.basePlanId, null)
                    (binding!!.priceText as TextView).text = (priceDetails?.price + getString(R.string.free_trail_seven_days_price_new))
                    (binding!!.commitmentText as TextView).text = activity?.getString(R.string.no_commitment_cancel_anytime)
                    (binding!!.descriptionText as TextView).text =
                        "${getString(R.string.get_uninterrupted_access_with_offer_new)}${getString(R.string.free_trial_three_days_offer_new)} ${price} ${getString(R.string.after_trial_ends_your_card_will_be_charged_for_your_subscription_new)} ${startDate1} ${getString(R.string.to)} ${price} ${getString(R.string.y_will_charged_after_new)} $endDate1 ${getString(
                            R.string.auto_renew_every_three_days_until_cancelled_new
                        )}"

                }

            }
            else if(AdConfig2.trialScreenType == 2 || AdConfig2.trialOfferType == 2){
                // Writes the same texts as the blank-price case of the first branch, but without
                // any check on the offer price.
                val calendar = Calendar.getInstance()
                val simpleDateFormat1 = SimpleDateFormat("dd/MMM/yyyy")
                val startDate1 = simpleDateFormat1.format(calendar.time)
                calendar.add(Calendar.DAY_OF_YEAR, 7)
                val endDate1 = simpleDateFormat1.format(calendar.time)

                activityMain.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                val details = AppHelpers.findSubscriptionPrice(AppConstants.basePlanId, null)
                val price = details?.price.toString()
                activityMain.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                val priceDetails = AppHelpers.findSubscriptionPrice(AppConstants.basePlanId, null)

                (binding!!.priceText as TextView).text = (priceDetails?.price + getString(R.string.free_trail_seven_days_price_new))
                (binding!!.commitmentText as TextView).text = activity?.getString(R.string.no_commitment_cancel_anytime)
                (binding!!.descriptionText as TextView).text =
                    "${getString(R.string.get_uninterrupted_access_with_offer_new)}${getString(R.string.free_trial_three_days_offer_new)} ${price} ${getString(R.string.after_trial_ends_your_card_will_be_charged_for_your_subscription_new)} ${startDate1} ${getString(R.string.to)} ${price} ${getString(R.string.y_will_charged_after_new)} $endDate1 ${getString(
                        R.string.auto_renew_every_three_days_until_cancelled_new
                    )}"
            }

        }


        (binding!!.startTrialButton as ConstraintLayout).setOnClickListener(FreeTrialClickListener(this, 0))
        (binding!!.skipText as TextView).setOnClickListener(FreeTrialClickListener(this, 1))
        (binding!!.closeButton as ConstraintLayout).setOnClickListener(FreeTrialClickListener(this, 2))
        (binding!!.privacyPolicyText as TextView).setOnClickListener(FreeTrialClickListener(this, 3))
        (binding!!.termsText as TextView).setOnClickListener(FreeTrialClickListener(this, 4))
        // Click listeners above are attached for every host, after all text is filled, each
        // FreeTrialClickListener built with a different index from 0 to 4. FreeTrialActions(this,
        // 0) runs as the last step.
        UiHelpers.invokeSafely(FreeTrialActions(this, 0))
    }

}
