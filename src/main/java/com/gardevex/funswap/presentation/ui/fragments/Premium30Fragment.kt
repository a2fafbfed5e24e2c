package com.gardevex.funswap.presentation.ui.fragments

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

    var binding: LayoutBinding? = null
    var backPressedCallback: BackPressedCallbackHolder? = null
    private val viewModel: NavigationViewModel by activityViewModels()

    /** The activity's navigation view model, as the offer's actions read it (a lazy). */
    @JvmField val navigationViewModel = b_2.b(this, NavigationViewModel::class, Premium30ViewModelAccessor(this, 0),
        Premium30ViewModelAccessor(this, 1), Premium30ViewModelAccessor(this, 2))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent, so the root's layout params from the XML are not
        // resolved against the container.
        val view = layoutInflater.inflate(2131558521, null, false)

        // Returns the child with the given id, or fails naming the missing view
        fun findRequired(id: Int): View = ViewBinder.findView(id, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Views that are only checked to be present
        findRequired(2131361986) as TextView
        // Each cast throws ClassCastException if the layout gives that id a different view type,
        // so the screen fails at creation rather than later.
        findRequired(2131362063) as Barrier
        findRequired(2131362135) as TextView
        val continueBtn = findRequired(2131362192) as ConstraintLayout
        findRequired(2131362206) as ImageFilterView
        findRequired(2131362207) as ImageView
        val planBtn = findRequired(2131362208) as ConstraintLayout
        findRequired(2131362217) as TextView
        findRequired(2131362372) as ConstraintLayout
        val ivBgpic = findRequired(2131362582) as ImageView
        val ivIcon = findRequired(2131362587) as ImageView
        val rootLayout = view as ConstraintLayout
        val tvPriceInfo = findRequired(2131362864) as TextView
        val tvSecondary = findRequired(2131362869) as TextView
        val spacerView = findRequired(2131362909)
        findRequired(2131362924) as ScrollView
        findRequired(2131363162) as TextView
        val tvOfferPrice = findRequired(2131363180) as TextView
        val tvOriginalPrice = findRequired(2131363185) as TextView
        findRequired(2131363194) as TextView
        findRequired(2131363254) as TextView

        // The root layout is passed twice, once as the binding root and once as the view whose
        // background the theme branch changes.
        binding = LayoutBinding(
            rootLayout, continueBtn, planBtn, ivBgpic, ivIcon, rootLayout,
            tvPriceInfo, tvSecondary, spacerView, tvOfferPrice, tvOriginalPrice, 5
        )
        invokeSafely(Premium30FragmentAction(this, 3))
        (activity as? MainActivity)?.let {
            Analytics.appsFlyer?.logEvent(it, "premium_30_display", null, AppsFlyerLaunchListener(1))
            it.logEvent("premium_30_display")
        }
        // Binding is non-null from here until onDestroyView, which is what the later binding!!
        // uses rely on.
        return binding!!.root as ConstraintLayout
    }


    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.apply {
            isEnabled = false
            remove()
        }
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The flag is set again on every resume, so it is true after returning to this screen from
        // another one.
        AppConstants.isPremiumScreenShowing = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner removes the observer at onDestroyView, so a recreated
        // view does not register a second one.
        PremiumState.purchaseCompleted.observe(
            viewLifecycleOwner,
            FunctionObserver(8, DispatchLambda(this, 13))
        )
        (activity as? MainActivity)?.let {
            val context = it

            // Fetch prices from the billing system
            context.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            // The base plan price with no offer is shown struck through as the original price, and
            // the offer price is shown beside it. A missing price turns into the text "null"
            // through toString.
            val monthlyPrice = findSubscriptionPrice(AppConstants.basePlanId, null)?.price

            context.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            val weeklyPrice = findSubscriptionPrice(
                AppConstants.basePlanId,
                AppConstants.premium30OfferId
            )?.price

            // Update UI
            (binding!!.tvOriginalPrice as TextView).text = monthlyPrice.toString()
            val tvOriginalPrice = binding!!.tvOriginalPrice as TextView
            tvOriginalPrice.paintFlags =
                (binding!!.tvOriginalPrice as TextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            (binding!!.tvOfferPrice as TextView).text = weeklyPrice.toString()
            (binding!!.tvPriceInfo as TextView).text =
                "$weeklyPrice${getString(2132017470)}$monthlyPrice${getString(2132018104)}"

            // This branch runs after the prices are set and only overrides images, background and
            // sizes. Without the flag, the layout keeps its XML values.
            if (AdConfig2.isHalloweenTheme) {
                (binding!!.ivBgpic as ImageView).hide()
                (binding!!.rootLayout as ConstraintLayout).setBackgroundResource(2131231712)

                (binding!!.ivIcon as ImageView).setImageDrawable(context.getDrawable(2131231462))

                // The params must be reassigned, because that assignment is what requests a new
                // layout.
                val layoutParams = (binding!!.spacerView as View).layoutParams
                layoutParams.height =
                    context.resources.getDimensionPixelSize(2131165295)
                (binding!!.spacerView as View).layoutParams = layoutParams

                // The icon width uses the same dimension as the spacer height.
                val weeklyIconLayoutParams = (binding!!.ivIcon as ImageView).layoutParams
                weeklyIconLayoutParams.height =
                    context.resources.getDimensionPixelSize(2131165239)
                weeklyIconLayoutParams.width =
                    context.resources.getDimensionPixelSize(2131165295)
                (binding!!.ivIcon as ImageView).layoutParams = weeklyIconLayoutParams
            }

            // Function Observer setup
            context.purchaseLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver(8, MainActivityCallback(context, 4))
            )

        }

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
