/*
 * Shows the premium-50 offer screen, which adds a 30-minute countdown clock to a subscription
 * offer. onCreateView inflates the layout, checks every expected view, wraps the views it uses in
 * a ChooseTemplateBinding and logs a display event. onViewCreated fills in prices, applies the
 * Halloween theme, restarts the countdown from the session's elapsed time, wires the buttons and
 * registers a back-press callback that onDestroyView later removes. Every binding!! relies on the
 * binding living from onCreateView to onDestroyView. checkCountry opens the rate-us dialog only
 * for one stored rating value.
 */
package com.gardevex.funswap.presentation.ui.fragments

import com.gardevex.funswap.R
import app.ui.actions.BackPressedCallback
import app.ui.actions.FunctionObserver
import app.ui.actions.MainActivityCallback
import app.ui.actions.Premium50ClickListener
import app.ads.Analytics
import app.ads.AppsFlyerLaunchListener
import app.ads.PremiumState
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.ads.findSubscriptionPrice
import com.asp.fliptimerviewlibrary.CountDownClock
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import app.ui.actions.Premium50Callback as PremiumCountdownListener
import app.config.AdConfig2
import ui.countdown.PremiumCountdownTimer
import app.dispatch2.DispatchLambda
import app.generation.NavigationViewModel
import kotlin.jvm.internal.Ref
import layouts.ChooseTemplateBinding
import app.locale.AppConstants
import app.locale.AppPreferences
import app.locale.getFragmentHostOrNull
import app.locale.hide
import app.locale.show
import androidx.core.content.res.ResourcesCompat as FontLoader
import app.ui2.DialogHostFragment
import app.ui.actions.Premium50ViewModelProvider
import com.facebook.applinks.b_2
import views.ViewBinder

class Premium50Fragment : DialogHostFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; it is read with !! only in between.
     */
    private var binding: ChooseTemplateBinding? = null

    /**
     * Assigned in onViewCreated just before it is registered, so onDestroyView can unregister it.
     */
    private var backPressedCallback: BackPressedCallback? = null
    private val viewModel: NavigationViewModel by activityViewModels()

    /** The activity's navigation view model, as the offer's listeners read it (a lazy). */
    @JvmField val navigationViewModel = b_2.b(this, NavigationViewModel::class, Premium50ViewModelProvider(this, 0),
        Premium50ViewModelProvider(this, 1), Premium50ViewModelProvider(this, 2))


    /**
     * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    private val timerDurationMillis = 30 * 60 * 1000L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_premium50, null, false)

        // Returns the child with the given id, or fails naming the missing view
        fun findRequired(id: Int): View = ViewBinder.findView(id, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Views that are only checked to be present
        findRequired(R.id.offerTitleText) as TextView
        val continueBtn = findRequired(R.id.continueBtn) as ConstraintLayout
        findRequired(R.id.crossBg) as ImageFilterView
        findRequired(R.id.infoClose) as ImageView
        val planBtn = findRequired(R.id.crossBtnLayout) as ConstraintLayout
        findRequired(R.id.p50Text1) as TextView
        val gradient = findRequired(R.id.gradient)
        val ivIcon = findRequired(R.id.p50Icon) as ImageView
        val ivHalloweenTxt = findRequired(R.id.ivHalloweenTxt) as ImageView
        findRequired(R.id.p50Image1) as ImageView
        findRequired(R.id.p50Image2) as ImageView
        val rootLayout = view as ConstraintLayout
        findRequired(R.id.p50PriceLayout) as ConstraintLayout
        val tvPriceInfo = findRequired(R.id.tvPriceInfo) as TextView
        val tvSecondary = findRequired(R.id.tvSecondary) as TextView
        findRequired(R.id.aiProcessingScroll) as ScrollView
        val countDownClock = findRequired(R.id.countDownClock) as CountDownClock
        val headerText = findRequired(R.id.p50HeaderText) as TextView
        val bodyText = findRequired(R.id.p50BodyText) as TextView
        val tvOfferPrice = findRequired(R.id.tvOfferPrice) as TextView
        findRequired(R.id.p50Text2) as TextView
        val footerView = findRequired(R.id.p50Footer)
        findRequired(R.id.p50Image3) as ImageView
        findRequired(R.id.p50Image4) as ImageView

        binding = ChooseTemplateBinding(
            rootLayout, continueBtn, planBtn, gradient, ivIcon, ivHalloweenTxt, rootLayout,
            tvPriceInfo, tvSecondary, countDownClock, headerText, bodyText, tvOfferPrice,
            footerView
        )

        (activity as? MainActivity)?.let {
            // This logging is skipped entirely when the host activity is not a MainActivity.
            Analytics.appsFlyer?.logEvent(it, "premium_50_display", null, AppsFlyerLaunchListener(1))
            it.logEvent("premium_50_display")
        }
        return binding!!.root
    }


    /**
     * Disables and unregisters the callback added in onViewCreated, then drops the binding. The
     * callback was added without a lifecycle owner, so it would otherwise stay on the activity's
     * dispatcher after this view is gone.
     */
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
        AppConstants.isPremiumScreenShowing = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Bound to viewLifecycleOwner, so the observer stops together with the view.
        PremiumState.purchaseCompleted.observe(
            viewLifecycleOwner,
            FunctionObserver(9, DispatchLambda(this, 14))
        )
        (activity as? MainActivity)?.let {
            // The reset runs before getSessionElapsedMillis is read further down, so the countdown
            // is computed from the state left after the reset.
            if (!AppPreferences.isSessionActive(it)) {
                AppPreferences.resetAppState(it)
            }

            it.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            // Base plan price with no offer. It appears after the price_instead_of text in the
            // price info line.
            val weeklyPrice = findSubscriptionPrice(AppConstants.basePlanId, null)?.price

            it.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            // Price under the premium-50 offer id, shown as the offer price. A null result is
            // rendered as the text "null".
            val monthlyPrice = findSubscriptionPrice(
                AppConstants.basePlanId,
                AppConstants.premium50OfferId
            )?.price


            (binding!!.tvOfferPrice as TextView).text = monthlyPrice.toString()
            binding!!.tvPriceInfo.text =
                "$monthlyPrice${getString(R.string.price_instead_of)}$weeklyPrice${getString(R.string.price_per_week)}"


            // The Halloween theme hides the gradient and a text view, shows the Halloween text
            // image, and replaces the background colour, the icon and the title.
            if (AdConfig2.isHalloweenTheme) {
                binding!!.gradient.hide()

                (binding!!.tvDesc as TextView).hide()
                binding!!.ivHalloweenTxt.show()

                (binding!!.rootLayout as ConstraintLayout).setBackgroundColor(it.getColor(R.color.premium_halloween_bg))
                binding!!.ivIcon.setImageDrawable(it.getDrawable(R.drawable.premium50_halloween_icon))

                (binding!!.tvTitle as TextView).text = it.getString(R.string.premium50_halloween_title)

            }



            // The purchase observer is attached only when getFragmentHostOrNull returns an owner
            // for this fragment.
            getFragmentHostOrNull(this)?.let { owner ->
                it.purchaseLiveData.observe(owner, FunctionObserver(9, MainActivityCallback(it, 5)))
            }


            val elapsedMillis = AppPreferences.getSessionElapsedMillis(it)
            // For example, 10 minutes elapsed (600,000 ms) leaves 1,800,000 − 600,000 = 1,200,000
            // ms, so the clock resumes at 20 minutes. After more than 30 minutes the value is
            // negative.
            val remainingMillis = timerDurationMillis - elapsedMillis

            // getFont returns a nullable Typeface, and the !! below throws if it comes back null.
            val customTypeface = FontLoader.getFont(it, R.font.countdown_clock)

            (binding!!.countDownClock as CountDownClock).setCustomTypeface(customTypeface!!)

            // Restart the clock's timer with the time left in this session
            val clock = binding!!.countDownClock as CountDownClock
            // Cancels any timer already attached to the clock first, so a recreated view does not
            // leave two timers driving it.
            clock.countDownTimer?.cancel()
            val isRunning = Ref.BooleanRef()
            // The new timer is stored on the clock before start(), so a later pass through this
            // code can cancel it. isRunning is a mutable flag shared with the timer.
            PremiumCountdownTimer(remainingMillis, clock, isRunning, clock.countdownTickInterval)
                .also { timer -> clock.countDownTimer = timer }
                .start()

            (binding!!.countDownClock as CountDownClock).setCountdownListener(
                PremiumCountdownListener(12, it, this)
            )


        }

        animateButton(binding!!.continueBtn)


        // These listeners take only the fragment, so unlike the premium-30 screen they are
        // attached even when the host is not a MainActivity.
        binding!!.continueBtn.setOnClickListener(Premium50ClickListener(this, 0))

        binding!!.planBtn.setOnClickListener(Premium50ClickListener(this, 1))

        binding!!.secondaryView.setOnClickListener(Premium50ClickListener(this, 2))


        // The field is set before addCallback, so onDestroyView still disables this instance even
        // if registration throws the IllegalStateException that is swallowed here.
        try {
            val callback = BackPressedCallback(true, 4)
            backPressedCallback = callback
            activity?.onBackPressedDispatcher?.addCallback(callback)
        } catch (e: IllegalStateException) {

        }

    }


    fun checkCountry() {

        // rating is null when the fragment has no context.
        val rating = context?.let { AppPreferences.getRating(it) }
        // With a null receiver, String?.equals returns false here. The dialog therefore shows only
        // when the stored rating is exactly the text "Null".
        if (rating.equals("Null")) {
            context?.let { showRateUsDialog(it) }
        }
    }


}
