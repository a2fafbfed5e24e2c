/*
 * Checks PremiumState against the billing helper and the VTK_PREFS store. restore reads the stored
 * flag, the purchases listener grants premium only for a recorded purchase, and that purchase
 * writes USER_PREMIUM, so a later restore brings premium back with ads disabled.
 */
package app.ads

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.funsol.iap.billing.FunSolBillingHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PremiumStateTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read fetches the preferences afresh after the code under test has written
     * them.
     */
    private val stored get() = context.getSharedPreferences("VTK_PREFS", Context.MODE_PRIVATE)

    @After
    fun forgetPurchases() = FunSolBillingHelper.clearPurchasesForTest()

    @Test
    fun premiumIsRestoredFromTheStoredPurchaseStateAndOnlyAPurchaseGrantsIt() {
        PremiumState.restore(context)
        ShadowLooper.idleMainLooper()
        assertFalse(PremiumState.isPremium)
        assertEquals(false, PremiumState.premiumLiveData.value)

        // The stand-in's purchase flow ends cancelled: still unpaid.
        BillingClient.newBuilder(context).setListener(PremiumState.purchasesListener).enablePendingPurchases().build()
        // A cancelled result comes with a null purchase list and changes nothing.
        PremiumState.purchasesListener.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null)
        assertFalse(PremiumState.isPremium)

        FunSolBillingHelper.recordPurchaseForTest("weekly")
        ShadowLooper.idleMainLooper()
        assertTrue(PremiumState.isPremium)
        assertTrue(stored.getBoolean("USER_PREMIUM", false))

        // Next start: the stored purchase is restored before billing reports anything.
        PremiumState.isPremium = false
        PremiumState.restore(context)
        ShadowLooper.idleMainLooper()
        assertTrue(PremiumState.isPremium)
        assertTrue(PremiumState.adsDisabled)
        assertEquals(true, PremiumState.premiumLiveData.value)
    }
}
