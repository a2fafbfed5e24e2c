package com.gardevex.funswap.presentation.ui.fragments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ads.PremiumState
import app.ui.actions.SplashAdInitListener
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
import org.robolectric.shadows.ShadowLog

/**
 * Waits in src/test/pending until MainActivity and the paywalls are in the build. Each paywall shows its plan's
 * price from the billing stand-in; its purchase button reaches the stand-in, which ends the flow unpaid, so the
 * paywall stays. A purchase the test records makes the user premium (stored), and the paywall leaves.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallsTest {
    private val app = SwapScreens()
    private val flowResults = mutableListOf<Int>()
    private lateinit var purchases: BillingClient
    private lateinit var listener: BillingClient

    @Before
    fun setUp() {
        app.start()
        PremiumState.restore(app.activity)
        // The app's purchase listener, as the splash builds it once ads are set up; and the test's own ear on flows.
        purchases = BillingClient.newBuilder(app.activity).setListener(PremiumState.purchasesListener).enablePendingPurchases().build()
        listener = BillingClient.newBuilder(app.activity).setListener { result, _ -> flowResults += result.responseCode }.build()
        if (SplashAdInitListener.billingClient == null) SplashAdInitListener.billingClient = purchases
        SplashAdInitListener.billingClient!!.startConnection(object : com.android.billingclient.api.BillingClientStateListener {
            override fun onBillingSetupFinished(result: com.android.billingclient.api.BillingResult) = Unit
            override fun onBillingServiceDisconnected() = Unit
        })
    }

    @After
    fun tearDown() {
        FunSolBillingHelper.clearPurchasesForTest()
        app.activity.getSharedPreferences("VTK_PREFS", 0).edit().clear().commit()
        PremiumState.restore(app.activity)
        app.controller.close()
    }

    private fun subscribeCalls() = ShadowLog.getLogsForTag("FunSolBillingHelper").count { it.msg.startsWith("Subscribe") }

    /** Opens [destination], checks [price] shows [expected], taps [buy] and checks the stand-in was asked, unpaid. */
    private fun <T : Fragment> buyOn(destination: Int, expected: String, price: (T) -> View, buy: (T) -> View): T {
        val paywall = app.open<T>(destination)
        assertTrue((price(paywall) as TextView).text.contains(expected))
        val before = subscribeCalls()
        buy(paywall).performClick()
        app.await { subscribeCalls().takeIf { it > before } }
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
        buyOn<Premium50Fragment>(R.id.premium50Fragment, "$3.99", { it.binding!!.tvOfferPrice }, { it.binding!!.continueBtn })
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
    fun aRecordedPurchaseLeavesThePaywallAndOpensThePremiumGates() {
        app.open<Premium50Fragment>(R.id.premium50Fragment)
        FunSolBillingHelper.recordPurchaseForTest("weekly")
        app.await { app.navController.currentDestination!!.id.takeIf { it == R.id.mainFragment } }
        assertTrue(PremiumState.isPremium)

        // Stored: a later start restores the premium state.
        PremiumState.isPremium = false
        PremiumState.restore(app.activity)
        assertTrue(PremiumState.isPremium)
        app.open<FreeTrialMonthFragment>(R.id.freeTrialMonthFragment)
        app.await { app.navController.currentDestination!!.id.takeIf { it == R.id.mainFragment } }
    }
}
