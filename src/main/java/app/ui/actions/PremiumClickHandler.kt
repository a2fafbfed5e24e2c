/*
 * Handles every click on the premium screen, and the action code fixed at construction picks what
 * the click does. Codes 0 and 1 run the "try limited" and close flows: they either navigate on,
 * spend a one-time free pass held in AppState, or ask the fragment to show its paywall. Codes 2 to
 * 4 select the weekly, monthly or lifetime plan: they write the fragment's selectedPlan and
 * defaultPlan, apply a plan expiry and restyle all three plan rows. Any other code starts a
 * purchase of whatever the plan branches last stored, so a plan click changes what the buy button
 * sells.
 */
package app.ui.actions

import android.content.Context
import android.view.View
import android.widget.Toast
import com.android.billingclient.api.BillingFlowParams
import com.funsol.iap.billing.model.ErrorType
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.PremiumFragment
import app.ads.InterstitialAdManager as NetworkChecker
import app.errors.BillingErrorLogger
import app.purchase.ProductStore as ProductRepository
import app.generation.NavigationViewModel.Companion.navigateTo
import app.locale.AppConstants
import app.locale.AppState
import app.locale.UiHelpers
import app.net.tls.AppLogger
import app.purchase.BillingState

/**
 * The action code is set when the listener is built, so each view needs its own instance with the
 * right code.
 */
class PremiumClickHandler(
    private val fragment: PremiumFragment,
    private val action: Int
) : View.OnClickListener {
    /**
     * The clicked view is not read, and the behaviour depends only on the action code.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // If the host is not MainActivity, nothing happens at all, not even the analytics
                // event.
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).logSessionEvent("try_limited_pressed")
                    // This check comes before the first-launch and VIP checks, and it clears both
                    // flags after navigating. For example, with isRefreshing true and
                    // isFirstLaunch true, the first click navigates and leaves isFirstLaunch set,
                    // so the next click takes the first-launch branch.
                    if (AppState.isRefreshing || AppState.isFaceDetected) {
                        navigateTo(fragment.viewModel, R.id.navigateToSwappingSfsScreen)
                        AppState.isRefreshing = false
                        AppState.isFaceDetected = false
                    } else {
                        // The first-launch pass is one-shot: the flag is cleared and permission is
                        // marked granted before onClickAction runs, so later clicks go on to the
                        // VIP or paywall path.
                        if (AppState.isFirstLaunch) {
                            AppState.isFirstLaunch = false
                            AppState.isPermissionGranted = true
                            fragment.viewModel.onClickAction()
                        } else {
                            // The VIP pass is also one-shot. onClickAction runs first and the flag
                            // is reset afterwards, so the next click reaches showPaywallIfNeeded.
                            if (AppState.isVipUser) {
                                fragment.viewModel.onClickAction()
                                AppState.isVipUser = false
                            } else {
                                fragment.showPaywallIfNeeded()
                            }
                        }
                    }
                }
            }

            // This branch is the same as code 0 except for the event name "cross_button_pressed",
            // so a change to either flow must be copied to the other.
            1 -> {
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).logSessionEvent("cross_button_pressed")
                    if (AppState.isRefreshing || AppState.isFaceDetected) {
                        navigateTo(fragment.viewModel, R.id.navigateToSwappingSfsScreen)
                        AppState.isRefreshing = false
                        AppState.isFaceDetected = false
                    } else {
                        if (AppState.isFirstLaunch) {
                            AppState.isFirstLaunch = false
                            AppState.isPermissionGranted = true
                            fragment.viewModel.onClickAction()
                        } else {
                            if (AppState.isVipUser) {
                                fragment.viewModel.onClickAction()
                                AppState.isVipUser = false
                            } else {
                                fragment.showPaywallIfNeeded()
                            }
                        }
                    }
                }
            }

            2 -> {
                // The purchase id and the analytics label differ here: selectedPlan takes the
                // configured product id, while defaultPlan "weekly" feeds event names such as
                // "buy_weekly_prem_home". Because the id is not "lifetime", a purchase of this
                // plan goes through the subscription helper.
                fragment.selectedPlan = AppConstants.defaultProductId
                PremiumFragment.applyPlanExpiry("one_weekly")
                fragment.defaultPlan = "weekly"
                if (fragment.activity is MainActivity) {
                    // Each plan branch sets all three icons, all three titles, all six price texts
                    // and all three backgrounds. The final look therefore does not depend on which
                    // plan was selected before. binding!! throws if the fragment's binding is
                    // null.
                    fragment.binding!!.ivPlanIconA
                        .setImageDrawable(
                            fragment.activity?.getDrawable(R.drawable.cb_selected)
                        )
                    fragment.binding!!.tvTitleA
                        .setTextColor(
                            (fragment.activity as MainActivity)
                                .getColor(R.color.color_black)
                        )
                    fragment.binding!!
                        .tvTitleB
                        .setTextColor((fragment.activity as MainActivity).getColor(R.color.color_black))
                    fragment.binding!!
                        .tvTitleC
                        .setTextColor((fragment.activity as MainActivity).getColor(R.color.color_black))
                    // One drawable instance is fetched and set on both unselected icons.
                    val unselectedIcon = fragment.activity?.getDrawable(R.drawable.cb_un_selected)
                    fragment.binding!!.ivPlanIconB
                        .setImageDrawable(unselectedIcon)
                    fragment.binding!!.ivPlanIconC
                        .setImageDrawable(unselectedIcon)
                    fragment.binding!!
                        .tvPriceA
                        .setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!.tvPriceB.setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!
                        .tvPriceC
                        .setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!.tvPriceD.setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!
                        .tvPriceE
                        .setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!.tvPriceF.setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!
                        .bgPlanA
                        .setBackgroundResource(R.drawable.bg_selected_plan)
                    fragment.binding!!
                        .bgPlanB
                        .setBackgroundResource(R.drawable.bg_un_selected_plan)
                    fragment.binding!!
                        .bgPlanC
                        .setBackgroundResource(R.drawable.bg_un_selected_plan)
                }
                // This line is outside the MainActivity check, so it runs, and dereferences
                // binding, even when the host is another activity.
                UiHelpers.show(fragment.binding!!.tvRenew)
            }

            3 -> {
                // The literal "monthly" is both the purchase id and the label, so buying it calls
                // subscribe with "monthly".
                fragment.selectedPlan = "monthly"
                PremiumFragment.applyPlanExpiry("one_month")
                fragment.defaultPlan = "monthly"
                if (fragment.activity is MainActivity) {
                    fragment.binding!!.ivPlanIconB
                        .setImageDrawable(fragment.activity?.getDrawable(R.drawable.cb_selected))
                    fragment.binding!!
                        .tvPriceA
                        .setTextColor(
                            (fragment.activity as MainActivity)
                                .getColor(R.color.color_black)
                        )
                    fragment.binding!!.tvPriceE.setTextColor((fragment.activity as MainActivity).getColor(R.color.color_black))
                    fragment.binding!!
                        .tvPriceB
                        .setTextColor((fragment.activity as MainActivity).getColor(R.color.color_black))
                    val unselectedIcon = fragment.activity?.getDrawable(R.drawable.cb_un_selected)
                    fragment.binding!!
                        .ivPlanIconA
                        .setImageDrawable(unselectedIcon)
                    fragment.binding!!.ivPlanIconC.setImageDrawable(unselectedIcon)
                    fragment.binding!!.tvTitleA.setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!.tvTitleC.setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!.tvPriceC.setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!
                        .tvPriceD
                        .setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!.tvTitleB.setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!
                        .tvPriceF
                        .setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!.bgPlanC.setBackgroundResource(R.drawable.bg_selected_plan)
                    fragment.binding!!
                        .bgPlanA
                        .setBackgroundResource(R.drawable.bg_un_selected_plan)
                    fragment.binding!!
                        .bgPlanB
                        .setBackgroundResource(R.drawable.bg_un_selected_plan)
                }
                // The renew text is shown for both recurring plans and hidden only by the lifetime
                // branch.
                UiHelpers.show(fragment.binding!!.tvRenew)
            }

            4 -> {
                // Only this exact string makes the purchase branch take the one-time in-app path
                // at the "lifetime" check.
                fragment.selectedPlan = "lifetime"
                PremiumFragment.applyPlanExpiry("lifetime")
                fragment.defaultPlan = "lifetime"
                if (fragment.activity is MainActivity) {
                    fragment.binding!!
                        .ivPlanIconC
                        .setImageDrawable(fragment.activity?.getDrawable(R.drawable.cb_selected))
                    fragment.binding!!
                        .tvPriceC
                        .setTextColor(
                            (fragment.activity as MainActivity)
                                .getColor(R.color.color_black)
                        )
                    fragment.binding!!.tvPriceF.setTextColor((fragment.activity as MainActivity).getColor(R.color.color_black))
                    fragment.binding!!.tvPriceD.setTextColor((fragment.activity as MainActivity).getColor(R.color.color_black))
                    val unselectedIcon = fragment.activity?.getDrawable(R.drawable.cb_un_selected)
                    fragment.binding!!.ivPlanIconA.setImageDrawable(unselectedIcon)
                    fragment.binding!!
                        .ivPlanIconB
                        .setImageDrawable(unselectedIcon)
                    fragment.binding!!
                        .tvPriceA
                        .setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!
                        .tvPriceB
                        .setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!.tvTitleA.setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!.tvTitleC.setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!.tvTitleB.setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!
                        .tvPriceE
                        .setTextColor((fragment.activity as MainActivity).getColor(R.color.color474545))
                    fragment.binding!!.bgPlanB.setBackgroundResource(R.drawable.bg_selected_plan)
                    fragment.binding!!
                        .bgPlanA
                        .setBackgroundResource(R.drawable.bg_un_selected_plan)
                    fragment.binding!!
                        .bgPlanC
                        .setBackgroundResource(R.drawable.bg_un_selected_plan)
                }
                // INVISIBLE keeps the text's space in the layout, so the plan rows do not shift
                // when switching to or from lifetime.
                fragment.binding!!.tvRenew.visibility = View.INVISIBLE
            }
            else -> {
                // The event name is built from screenTag and the current defaultPlan. For example,
                // "settings" with "monthly" logs "buy_monthly_prem_settings", and any unlisted tag
                // is logged with the "_prem_splash" suffix.
                if (fragment.activity is MainActivity) {
                    when (PremiumFragment.screenTag) {
                        "home" -> {
                            (fragment.activity as MainActivity)
                                .logSessionEvent("buy_${fragment.defaultPlan}_prem_home")
                        }

                        "settings" -> {
                            (fragment.activity as MainActivity)
                                .logSessionEvent("buy_${fragment.defaultPlan}_prem_settings")
                        }

                        "swapping_screen" -> {
                            (fragment.activity as MainActivity)
                                .logSessionEvent("buy_${fragment.defaultPlan}_prem_swapping_screen")
                        }

                        "swap_result_screen" -> {
                            (fragment.activity as MainActivity)
                                .logSessionEvent("buy_${fragment.defaultPlan}_prem_swapping_screen")
                        }

                        else -> {
                            (fragment.activity as MainActivity)
                                .logSessionEvent("buy_${fragment.defaultPlan}_prem_splash")
                        }
                    }
                    // The network check guards every billing call. When offline, only the toast at
                    // the end is shown.
                    if (NetworkChecker.isNetworkConnected(fragment.activity as MainActivity)) {
                        // If selectedPlan is null, the click does nothing further: no toast and no
                        // billing call.
                        fragment.selectedPlan?.let {
                            // A selectedPlan that is not exactly "lifetime" is sent to the
                            // subscription helper in the else branch.
                            if (it == "lifetime") {
                                val activity = fragment.activity as? MainActivity ?: return@let

                                activity
                                    .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)

                                // 1. Get Billing Client
                                val client = BillingState.billingClient ?: run {
                                    // A missing client aborts the purchase. The error is passed to
                                    // BillingErrorLogger only when a billing listener is
                                    // registered, otherwise it is just logged.
                                    AppLogger.log("Error: Billing client is null.")
                                    if (BillingState.billingListener != null) {
                                        BillingErrorLogger.logBillingError(ErrorType.SERVICE_DISCONNECTED)
                                    }
                                    return@let
                                }

                                // 2. Get Product Details for the requested lifetime purchase
                                val productDetails =
                                    ProductRepository.getProductDetails(
                                        it,
                                        null,

                                        "inapp"
                                    )

                                // Details are looked up as an "inapp" product under the same id. A
                                // null result aborts with PRODUCT_NOT_EXIST, reported on the same
                                // listener condition.
                                if (productDetails == null) {
                                    AppLogger.log("Error: IN-APP product details missing for product ID: $it")
                                    if (BillingState.billingListener != null) {
                                        BillingErrorLogger.logBillingError(ErrorType.PRODUCT_NOT_EXIST)
                                    }
                                    return@let
                                }

                                // 3. Build the BillingFlowParams for IN_APP type
                                val billingFlowParams =
                                    BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(
                                            listOf(
                                                BillingFlowParams
                                                    .ProductDetailsParams
                                                    .newBuilder()
                                                    .setProductDetails(productDetails)
                                                    .build()
                                            )
                                        )
                                        .setIsOfferPersonalized(false)
                                        .build()

                                // 4. Launch the purchase flow
                                client.launchBillingFlow(activity, billingFlowParams)
                                // The returned BillingResult is not inspected, and this log only
                                // means the flow was requested. Play Billing reports the purchase
                                // outcome to the client's purchases listener.
                                AppLogger.log("Initiating purchase for IN-APP product: $it")

                            } else {
                                // A new helper is built on every purchase click and is given the
                                // host activity twice, with the plan id and an empty third
                                // argument.
                                FunSolBillingHelper(fragment.activity as MainActivity).subscribe(
                                    fragment.activity as MainActivity,
                                    it,
                                    ""
                                )
                            }
                        }

                    } else {
                        // The offline toast text comes from the fragment's string resources.
                        Toast.makeText(
                            fragment.activity as MainActivity,
                            fragment.getString(R.string.internet_not_connected),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
