package com.gardevex.funswap.presentation.ui.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ads.PremiumState
import com.android.billingclient.api.BillingClient
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each paywall shows its plan's price from the billing stand-in; its purchase button starts the stand-in's purchase
 * flow, which ends unpaid, so the paywall stays. A purchase the test records makes the user premium (stored), and
 * every paywall then leaves for the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallsTest {
    private val app = SwapScreens()
    private val flowResults = mutableListOf<Int>()
    private lateinit var listener: BillingClient

    @Before
    fun setUp() {
        app.start()
        // The test's own ear on purchase flows (the app's client, built by the splash, reports to PremiumState).
        listener = BillingClient.newBuilder(app.activity).setListener { result, _ -> flowResults += result.responseCode }.build()
    }

    @After
    fun tearDown() {
        FunSolBillingHelper.clearPurchasesForTest()
        app.activity.getSharedPreferences("VTK_PREFS", 0).edit().clear().commit()
        PremiumState.restore(app.activity)
        shadowOf(Looper.getMainLooper()).idle() // delivers the posted state: a pending post would swallow later ones
        app.controller.close()
    }

    /** Opens [destination], checks [price] shows [expected], taps [buy] and checks the stand-in's flow ended unpaid. */
    private fun <T : Fragment> buyOn(destination: Int, expected: String, price: (T) -> View, buy: (T) -> View): T {
        val paywall = app.open<T>(destination)
        assertTrue((price(paywall) as TextView).text.contains(expected))
        val before = flowResults.size
        buy(paywall).performClick()
        app.await { flowResults.size.takeIf { it > before } }
        assertEquals(destination, app.navController.currentDestination!!.id)
        assertFalse(PremiumState.isPremium)
        return paywall
    }

    @Test
    fun eachPaywallShowsItsPriceAndItsPurchaseEndsUnpaid() {
        buyOn<FreeTrialFragment>(R.id.freeTrialFragment, "$3.99", { it.binding!!.priceText }, { it.binding!!.startTrialButton })
        buyOn<FreeTrialMonthFragment>(R.id.freeTrialMonthFragment, "$7.99", { it.binding!!.priceText }, { it.binding!!.purchaseLayout })
        buyOn<FreeTrialMonthHalloweenFragment>(R.id.freeTrialMonthHalloweenFragment, "$7.99", { it.binding!!.priceText }, { it.binding!!.purchaseLayout })
        buyOn<Premium30Fragment>(R.id.premium30Fragment, "$3.99", { it.binding!!.tvOfferPrice }, { it.binding!!.continueBtn })
        buyOn<Premium50Fragment>(R.id.premium50Fragment, "$3.99", { it.requireView().findViewById(R.id.tvOfferPrice) }, { it.requireView().findViewById(R.id.continueBtn) })
        buyOn<PremiumViewPagerFragment>(R.id.premiumViewPagerFragment, "$29.99", { it.binding!!.priceText }, { it.binding!!.purchaseBtn })
        val plans = buyOn<PremiumFragment>(R.id.premiumFragment, "$3.99", { it.binding.weeklyPrice }, { it.binding.lifetimeButton })
        assertTrue(flowResults.all { it == BillingClient.BillingResponseCode.USER_CANCELED })

        // The lifetime plan is a one-time product: its purchase goes through the app's Play Billing client.
        app.await { plans.binding.lifeTimePrice.text.toString().takeIf { it.contains("$49.99") } }
        plans.binding.ivMonthly.performClick()
        val cancelled = flowResults.size
        plans.binding.lifetimeButton.performClick()
        app.await { flowResults.size.takeIf { it > cancelled } }
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, flowResults.last())
        assertEquals(R.id.premiumFragment, app.navController.currentDestination!!.id)
    }

    @Test
    fun aRecordedPurchaseLeavesEveryPaywallForTheMainScreen() {
        val shown = mutableListOf<Int>()
        app.navController.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        fun leftForMain(paywall: Int) = shown.lastIndexOf(paywall).let { it >= 0 && R.id.mainFragment in shown.drop(it + 1) }
        // The purchase, recorded while the free trial shows, takes it to the main screen.
        app.open<FreeTrialFragment>(R.id.freeTrialFragment)
        FunSolBillingHelper.recordPurchaseForTest("weekly")
        app.await { leftForMain(R.id.freeTrialFragment).takeIf { it } }
        assertTrue(PremiumState.isPremium)
        // Every paywall passes a premium user on to the main screen.
        for (paywall in listOf(R.id.freeTrialMonthFragment, R.id.freeTrialMonthHalloweenFragment, R.id.premium30Fragment,
                R.id.premium50Fragment, R.id.premiumViewPagerFragment, R.id.premiumFragment)) {
            app.navController.navigate(paywall)
            app.await { leftForMain(paywall).takeIf { it } }
        }

        // Stored: a later start restores the premium state.
        PremiumState.isPremium = false
        PremiumState.restore(app.activity)
        assertTrue(PremiumState.isPremium)
    }
}
