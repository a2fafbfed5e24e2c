package app.media.handler

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.funsol.iap.billing.FunSolBillingHelper

/** Play Billing's connection listener (kind 20: the splash's billing start): logs the connection state. */
class BillingConnectionListener(private val helper: FunSolBillingHelper, private val kind: Int) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        Log.i("billing", "onBillingSetupFinished: ${result.responseCode}")
    }

    override fun onBillingServiceDisconnected() {
        Log.i("billing", "onBillingServiceDisconnected")
    }
}
