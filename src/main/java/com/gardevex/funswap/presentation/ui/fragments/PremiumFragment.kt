package com.gardevex.funswap.presentation.ui.fragments

import app.ads.PremiumState as AdsDisabledFlag
import app.locale.AppConstants as AppFlags
import android.os.Build
import android.os.Bundle
import app.locale.UiHelpers
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.ui2.DialogHostFragment as BaseFragment
import com.funsol.iap.billing.FunSolBillingHelper as BillingHelper
import com.bumptech.glide.Glide
import com.funsol.iap.billing.model.ErrorType
import com.funsol.iap.billing.model.ProductPriceInfo
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import config.AdConfig
import databinding.PremiumPlansBinding as FragmentPremiumBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.actions.PremiumClickHandler as PremiumClickListener
import app.purchase.ProductStore as BillingProductsHolder
import app.locale.AppConstants
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.errors.BillingErrorLogger
import app.generation.NavigationViewModel
import app.locale.AppState
import app.net.tls.AppLogger
import app.purchase.BillingState
import app.ui.actions.PremiumActivityViewModelLambda
import app.ui2.BackPressCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * Subscription screen. It fills the plan prices twice: first from cached offer pricing, then from
 * an asynchronous lookup. It consumes back presses while resumed.
 */
class PremiumFragment : BaseFragment() {
    companion object {
        var splashSource = "splash"

        /** The screen that opened the paywall ("home", "settings", "swapping_screen", ...); purchase events name it. */
        @JvmField var screenTag = "splash"

        /** The plan whose expiry the screen describes ("one_weekly", "one_month" or "lifetime"), as the plan buttons set it. */
        @JvmField var expiryPlan = "one_month"

        fun applyPlanExpiry(plan: String) {
            expiryPlan = plan
        }
    }

    /** The activity's navigation view model, as the plan buttons read it (a lazy). */
    @JvmField val navigationViewModel = com.facebook.applinks.b_2.b(this, NavigationViewModel::class,
        PremiumActivityViewModelLambda(this, 0), PremiumActivityViewModelLambda(this, 1), PremiumActivityViewModelLambda(this, 2))
    val viewModel get() = navigationViewModel.value

    /** The plan the purchase event names ("weekly", "monthly" or "lifetime"). */
    var defaultPlan = "monthly"

    /** The back-press callback registered while a purchase dialog shows. */
    var loadingDialog: BackPressCallback? = null

    /** Try-limited or close by a user who is neither on a first launch nor a VIP: back to where the paywall opened. */
    fun showPaywallIfNeeded() = viewModel.navigateBack()

    /**
     * Asks the app's Play Billing client for [productKeys] (subscriptions) and the lifetime product; the store's
     * answer is kept (ProductStore) and the subscriptions' first pricing phases go to [onResult], by id.
     */
    fun getPricesForProducts(productKeys: List<String>, onResult: (Map<String, ProductDetails.PricingPhase?>) -> Unit) {
        val client = BillingState.billingClient ?: return
        BillingProductsHolder.query(client, productKeys, BillingClient.ProductType.SUBS) { details ->
            onResult(details.associate { it.productId to it.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull() })
        }
        BillingProductsHolder.query(client, listOf(AppConstants.LIFETIME), BillingClient.ProductType.INAPP) {}
    }

    /** Navigates by [actionId] to [destinationId] (the other build's dialog-style routes). */
    private fun setDialogStyle(actionId: Int, destinationId: Int) = navigateTo(actionId, destinationId)

    /**
     * Lazy, so the binding is built once per fragment instance and onCreateView returns the same
     * root every time.
     */
    val binding by lazy { FragmentPremiumBinding.inflate(layoutInflater) }

    var selectedPlan: String = "monthly"
    var selectedPlanType: String = "monthly"
    lateinit var onBackPressedCallback: OnBackPressedCallback
    val iconList = listOf(R.drawable.polygonone)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs before the view is returned. It needs an attached context because it calls
        // requireContext.
        updatePremiumDescription("one_month")
        if (activity is MainActivity) {
            (activity as MainActivity).logScreenView("premium_screen_on_create_view")
            (activity as MainActivity).logScreenView("premium_page")


        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is only assigned in onResume, so a view destroyed before the first resume
        // would otherwise throw UninitializedPropertyAccessException.
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.apply {
                isEnabled = false
                remove()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        try {


            // Enabled from creation, so it swallows every back press while registered. It is added
            // to the activity dispatcher and removed at the next resume or in onDestroyView.
            if (::onBackPressedCallback.isInitialized) onBackPressedCallback.remove()
            onBackPressedCallback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back presses are consumed while this screen is shown
                    }
                }
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (e: Exception) {

        }
        AppFlags.canShowInterstialAd = true


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        AdsDisabledFlag.state.observe(viewLifecycleOwner) {
            if (it) navigateToSplash()
        }

        try {
            Glide.with(requireContext()).load(R.drawable.imageonlyadremovedbg)
                .override(R.drawable.imageonlyadremovedbg)
                .error(R.drawable.imageonlyadremovedbg).into(binding.onlyAdsRemoved)
            Glide.with(requireContext()).load(R.drawable.imageonlyadremovedbg)
                .transform(CenterCrop()).into(binding.ivImage)

        } catch (e: OutOfMemoryError) {
            // Images are skipped when memory runs out
        }


        AdsDisabledFlag.isPremiumLiveData.observe(viewLifecycleOwner) {

        }



        if (screenTag == "home") {
            binding.tvContinue.visibility = View.INVISIBLE
        } else {
            UiHelpers.show(binding.tvContinue)
        }


        // These values replace the ones set synchronously below once the lookup returns. A missing
        // price makes the text end in "null", because toString is called on a null formattedPrice.
        lifecycleScope.launch {
           getPricesForProducts(
               productKeys = BillingProductsHolder.SUB_PRODUCT_KEYS,
               onResult = { productPrices ->

                   // Skip UI updates once the fragment is no longer attached
                   if (!isAdded) return@getPricesForProducts

                   lifecycleScope.launch(Dispatchers.Main) {
                       val myPrice = getString(R.string.weekly)
                           .toString() + " " + productPrices[AppConstants.ONE_WEEKLY]?.formattedPrice.toString()

                       val myPrice2 = getString(R.string.monthly)
                           .toString() + " " + productPrices[AppConstants.ONE_MONTH]?.formattedPrice.toString()

                       // The lifetime price is read from the holder rather than from
                       // productPrices. A null price is appended as "null".
                       val myPrice3 = getString(R.string.lifetime) + " " +
                               BillingProductsHolder.getPriceDetails(AppConstants.LIFETIME)?.price

                       binding.weeklyPrice.text = myPrice
                       binding.monthlyPrice.text = myPrice2
                       binding.lifeTimePrice.text = myPrice3

                   }
               }
           )
        }

        // Shown until the asynchronous lookup above delivers. An empty offer key is passed.
        binding.weeklyPrice.text =
            BillingHelper(requireContext()).getProductPriceByKey(AppConstants.weeklyProductKey, "")?.price
        binding.monthlyPrice.text =
            BillingHelper(requireContext()).getProductPriceByKey("monthly", "")?.price

        // Looks up the one-time "lifetime" product among the loaded products
        BillingHelper(requireContext())
        // Keeps the first in-app product with id "lifetime". Any exception during the scan leaves
        // this null, which is then reported as PRODUCT_NOT_EXIST.
        var lifetimePriceInfo: ProductPriceInfo? = null
        try {
            for (details in BillingProductsHolder.getAllProducts()) {
                if (details.productType == "inapp" && details.productId == "lifetime") {
                    val priceInfo = ProductPriceInfo()
                    priceInfo.title = details.title
                    priceInfo.type = details.productType
                    priceInfo.productId = details.productId
                    priceInfo.basePlanId = ""
                    priceInfo.offerId = ""
                    // A missing one-time offer becomes the string "null", not a null price.
                    priceInfo.price = details.oneTimePurchaseOfferDetails?.formattedPrice.toString()
                    priceInfo.duration = "lifeTime"
                    lifetimePriceInfo = priceInfo
                    break
                }
            }
        } catch (e: Exception) {
        }
        if (lifetimePriceInfo == null) {
            AppLogger.log("IN-APP Product Price not found because product is missing")
            BillingErrorLogger.logBillingError(ErrorType.PRODUCT_NOT_EXIST)
        }
        // A null price here clears the text view.
        binding.lifeTimePrice.text = lifetimePriceInfo?.price

        // Only API 30 exactly takes this branch. Every other level, older or newer, gets the
        // layout flag instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            // Hiding status and navigation bar for android 11
            activity?.window?.let {
                WindowCompat.setDecorFitsSystemWindows(it, false)
            }
            activity?.window?.let { window ->
                val insetsController = WindowCompat.getInsetsController(window, activity?.window!!.decorView)
                insetsController.let {
                    it.hide(WindowInsets.Type.systemBars())
                    // When the screen is swiped up at the bottom
                    // of the application, the navigationBar shall
                    // appear for some time
                    it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        } else {
            // Lets the window extend under the system bars on other versions
            activity?.window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
        // Each view gets its own index so one listener class can tell the six buttons apart. The
        // indices must stay distinct.
        binding.tvContinue.setOnClickListener(PremiumClickListener(this, 0))
        binding.ivWeekly.setOnClickListener(PremiumClickListener(this, 1))
        binding.monthlyButton.setOnClickListener(PremiumClickListener(this, 2))
        binding.btnUpgrade.setOnClickListener(PremiumClickListener(this, 3))
        binding.ivMonthly.setOnClickListener(PremiumClickListener(this, 4))
        binding.lifetimeButton.setOnClickListener(PremiumClickListener(this, 5))


    }
    /**
     * Two-digit day, abbreviated month name and four-digit year, separated by slashes. The month
     * name follows the device locale.
     */
    fun formatDate(calendar: Calendar): String {
        val dateFormat = SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }
    /**
     * Checked in order, so the first-time state wins over ad availability.
     */
    fun applyDialogStyle() {
        if (AppState.isFirstTime) {
            setDialogStyle(R.id.premium_style_first_time, R.id.premium_style_first_time_target)
        }else if (AdConfig.isAdAvailable) {
            setDialogStyle(R.id.premium_style_ad_available, R.id.premium_style_ad_available_target)
        }
        else {
            setDialogStyle(R.id.premium_style_default, R.id.premium_style_default_target)
        }

    }
    fun updatePremiumDescription(plan: String) {
        Log.i("premiumTAG", "updatePremiumDescription: $plan")
        // Today's date, taken before the calendar is moved by a plan.
        val calendar = Calendar.getInstance()
        val formattedDate = formatDate(calendar)

        // Any other plan string changes nothing. "lifetime" adds no time.
        when (plan) {

            "one_weekly" -> {
                val weeklyPrice =
                    BillingHelper(requireContext()).getProductPriceByKey(AppConstants.weeklyProductKey, "")?.price
                calendar.add(Calendar.WEEK_OF_YEAR, +1)
            }

            "one_month" -> {
                val monthlyPrice = BillingHelper(requireContext()).getProductPriceByKey("monthly", "")?.price
                // Calendar clamps overflowing days. The 31st plus one month, when the next month
                // has 30 days, gives the 30th, and the extra day below then gives the 1st of the
                // month after.
                calendar.add(Calendar.MONTH, +1)
                calendar.add(Calendar.DAY_OF_MONTH, +1)
                val oneMonthFormattedDate = formatDate(calendar)
            }

            "lifetime" -> {
            }
        }

    }
}
