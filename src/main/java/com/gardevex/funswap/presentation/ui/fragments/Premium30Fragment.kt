/*
 * Shows the premium-30 subscription offer screen as a dialog-hosted fragment. onCreateView
 * inflates the layout, checks that each expected view exists, wraps the views it uses later in a
 * LayoutBinding and logs a display event. onViewCreated then fills in prices from
 * findSubscriptionPrice, applies the Halloween theme when AdConfig2 turns it on, observes purchase
 * results and wires the three buttons. The binding is state shared by these callbacks: it is set
 * in onCreateView, read with !! afterwards and cleared in onDestroyView, so views may only be
 * touched inside that window. onResume marks the premium screen as showing through AppConstants.
 */
package com.gardevex.funswap.presentation.ui.fragments

import com.gardevex.funswap.R
import app.ui.actions.FunctionObserver
import app.ui.actions.MainActivityCallback
import app.ui.actions.Premium30ClickListener
import app.ui.actions.Premium30FragmentAction
import app.ads.Analytics
import app.ads.AppsFlyerLaunchListener
import app.ads.PremiumState
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.ads.findSubscriptionPrice
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import ads.nativead.LayoutBinding
import app.config.AdConfig2
import app.dispatch2.DispatchLambda
import app.generation.NavigationViewModel
import app.locale.AppConstants
import app.locale.hide
import app.locale.invokeSafely
import app.ui2.DialogHostFragment
import app.ui.actions.Premium30ViewModelAccessor
import com.facebook.applinks.b_2
import views.ViewBinder

class Premium30Fragment : DialogHostFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! below relies on
     * that.
     */
    var binding: LayoutBinding? = null
    /**
     * This class only disables and removes this callback, in onDestroyView; no code here assigns
     * it.
     */
    var backPressedCallback: BackPressedCallbackHolder? = null
    /**
     * Scoped to the activity, so this is the same instance that other fragments of the host
     * activity get through activityViewModels.
     */
    private val viewModel: NavigationViewModel by activityViewModels()

    /** The activity's navigation view model, as the offer's actions read it (a lazy). */
    @JvmField val navigationViewModel = b_2.b(this, NavigationViewModel::class, Premium30ViewModelAccessor(this, 0),
        Premium30ViewModelAccessor(this, 1), Premium30ViewModelAccessor(this, 2))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with no parent and without attaching, so the fragment manager adds the returned
        // view itself; the inflater parameter is not used.
        val view = layoutInflater.inflate(R.layout.fragment_premium30, null, false)

        // Returns the child with the given id, or fails naming the missing view
        fun findRequired(id: Int): View = ViewBinder.findView(id, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Views that are only checked to be present
        findRequired(R.id.p30BadgeText) as TextView
        findRequired(R.id.p30Barrier) as Barrier
        findRequired(R.id.offerTitleText) as TextView
        val continueBtn = findRequired(R.id.continueBtn) as ConstraintLayout
        findRequired(R.id.crossBg) as ImageFilterView
        findRequired(R.id.infoClose) as ImageView
        val planBtn = findRequired(R.id.crossBtnLayout) as ConstraintLayout
        findRequired(R.id.p30Text2) as TextView
        findRequired(R.id.p30FeatureLayout) as ConstraintLayout
        val ivBgpic = findRequired(R.id.ivBgpic) as ImageView
        val ivIcon = findRequired(R.id.premiumIcon) as ImageView
        val rootLayout = view as ConstraintLayout
        val tvPriceInfo = findRequired(R.id.tvPriceInfo) as TextView
        val tvSecondary = findRequired(R.id.tvSecondary) as TextView
        val spacerView = findRequired(R.id.spacerView)
        findRequired(R.id.aiProcessingScroll) as ScrollView
        findRequired(R.id.p30Text3) as TextView
        val tvOfferPrice = findRequired(R.id.tvOfferPrice) as TextView
        val tvOriginalPrice = findRequired(R.id.tvOriginalPrice) as TextView
        findRequired(R.id.p30Text4) as TextView
        findRequired(R.id.p30Text5) as TextView

        // Collects the views that onViewCreated reads or changes, so they are not looked up a
        // second time.
        binding = LayoutBinding(
            rootLayout, continueBtn, planBtn, ivBgpic, ivIcon, rootLayout,
            tvPriceInfo, tvSecondary, spacerView, tvOfferPrice, tvOriginalPrice, 5
        )
        invokeSafely(Premium30FragmentAction(this, 3))
        (activity as? MainActivity)?.let {
            // Logs the display to AppsFlyer when Analytics holds an instance, and also through the
            // activity's own logEvent; neither runs if the host is not a MainActivity.
            Analytics.appsFlyer?.logEvent(it, "premium_30_display", null, AppsFlyerLaunchListener(1))
            it.logEvent("premium_30_display")
        }
        return binding!!.root as ConstraintLayout
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Turns off and unregisters a back-press callback if one was set. It then drops the
        // binding so the fragment no longer holds the destroyed view tree.
        backPressedCallback?.apply {
            isEnabled = false
            remove()
        }
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Set again on each resume, including when the user comes back from another screen.
        AppConstants.isPremiumScreenShowing = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again if the view is recreated.
        PremiumState.purchaseCompleted.observe(
            viewLifecycleOwner,
            FunctionObserver(8, DispatchLambda(this, 13))
        )
        (activity as? MainActivity)?.let {
            // The activity serves both as the Context for resources and as the owner of
            // purchaseLiveData, which is observed at the end of this block.
            val context = it

            // Fetch prices from the billing system
            context.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            // Price of the base plan with no offer, shown struck through as the original price. If
            // no matching plan is found this is null, and the text below reads "null".
            val monthlyPrice = findSubscriptionPrice(AppConstants.basePlanId, null)?.price

            context.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            // Price of the same base plan under the premium-30 offer id, shown as the offer price.
            // The price info line is built as offer price, then the price_instead_of text, then
            // the base price, then the price_per_week text.
            val weeklyPrice = findSubscriptionPrice(
                AppConstants.basePlanId,
                AppConstants.premium30OfferId
            )?.price

            // Update UI
            (binding!!.tvOriginalPrice as TextView).text = monthlyPrice.toString()
            // Adds the strike-through flag to the existing paint flags with a bitwise or, so flags
            // that are already set are kept.
            val tvOriginalPrice = binding!!.tvOriginalPrice as TextView
            tvOriginalPrice.paintFlags =
                (binding!!.tvOriginalPrice as TextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            (binding!!.tvOfferPrice as TextView).text = weeklyPrice.toString()
            (binding!!.tvPriceInfo as TextView).text =
                "$weeklyPrice${getString(R.string.price_instead_of)}$monthlyPrice${getString(R.string.price_per_week)}"

            // The Halloween theme hides the photo background, puts a drawable on the root instead,
            // replaces the icon and resizes the spacer and the icon from dimension resources.
            if (AdConfig2.isHalloweenTheme) {
                (binding!!.ivBgpic as ImageView).hide()
                (binding!!.rootLayout as ConstraintLayout).setBackgroundResource(R.drawable.premium30_halloween_bg)

                (binding!!.ivIcon as ImageView).setImageDrawable(context.getDrawable(R.drawable.premium30_halloween_icon))

                // The layout params are edited and then assigned back, because assigning
                // layoutParams requests a new layout pass while editing them in place does not.
                val layoutParams = (binding!!.spacerView as View).layoutParams
                layoutParams.height =
                    context.resources.getDimensionPixelSize(R.dimen.premium_halloween_size)
                (binding!!.spacerView as View).layoutParams = layoutParams

                val weeklyIconLayoutParams = (binding!!.ivIcon as ImageView).layoutParams
                // The icon's width uses premium_halloween_size, the same dimension as the spacer
                // height, and its height uses a separate dimension.
                weeklyIconLayoutParams.height =
                    context.resources.getDimensionPixelSize(R.dimen.premium_halloween_icon_height)
                weeklyIconLayoutParams.width =
                    context.resources.getDimensionPixelSize(R.dimen.premium_halloween_size)
                (binding!!.ivIcon as ImageView).layoutParams = weeklyIconLayoutParams
            }

            // Function Observer setup
            context.purchaseLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver(8, MainActivityCallback(context, 4))
            )

        }

        // Runs even when the host is not a MainActivity, while the click listeners below are
        // attached only when it is.
        animateButton(binding!!.continueBtn as ConstraintLayout)


        (activity as? MainActivity)?.let { mainActivity ->
            (binding!!.planBtn as ConstraintLayout).setOnClickListener(
                Premium30ClickListener(mainActivity, this, 0)
            )

            (binding!!.continueBtn as ConstraintLayout).setOnClickListener(
                Premium30ClickListener(mainActivity, this, 1)
            )

            (binding!!.tvSecondary as TextView).setOnClickListener(
                Premium30ClickListener(mainActivity, this, 2)
            )
        }


        invokeSafely(Premium30FragmentAction(this, 2))
    }


}
