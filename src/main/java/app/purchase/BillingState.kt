package app.purchase

import app.ui.actions.SplashAdInitListener
import com.funsol.iap.billing.model.ErrorType

/**
 * The billing state the premium screen's lifetime purchase reads: the app's Play Billing client (built at the
 * splash, its purchases reported to PremiumState) and the listener billing errors go to (none is set in this app).
 */
object BillingState {
    val billingClient get() = SplashAdInitListener.billingClient
    var billingListener: BillingErrorListener? = null
}

/** Hears the billing errors of a purchase that could not start. */
fun interface BillingErrorListener {
    fun onBillingError(error: ErrorType)
}
